/*
 * Holds one ad's title, description, button text, image paths and store link as filled by Gson,
 * with each property tied to its JSON key by @SerializedName.
 */
package com.velvarix.sketch.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the properties that Gson fills by
 * reflection.
 */
@Keep
class CustomAd {
    @SerializedName("title")
    var Title: String? = null

    @SerializedName("description")
    var Description: String? = null

    @SerializedName("installButtonText")
    var InstallText: String? = null

    @SerializedName("iconPath")
    var IconUrl: String? = null

    @SerializedName("featurePath")
    var FeatureUrl: String? = null

    @SerializedName("playstoreURL")
    var AppUrl: String? = null
    override fun toString(): String {
        return "CustomAd(Title=$Title, Description=$Description, InstallText=$InstallText, IconUrl=$IconUrl, FeatureUrl=$FeatureUrl, AppUrl=$AppUrl)"
    }

}
