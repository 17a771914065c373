package com.velvarix.sketch.ads

import androidx.annotation.Keep
import ka.c_2

/**
 * Keep stops R8/ProGuard from removing or renaming this class and its members.
 */
@Keep
class CustomAd {
    @c_2("title")
    var Title: String? = null

    @c_2("description")
    var Description: String? = null

    @c_2("installButtonText")
    var InstallText: String? = null

    @c_2("iconPath")
    var IconUrl: String? = null

    @c_2("featurePath")
    var FeatureUrl: String? = null

    @c_2("playstoreURL")
    var AppUrl: String? = null
    /**
     * Any field never set prints as null.
     */
    override fun toString(): String {
        return "CustomAd(Title=$Title, Description=$Description, InstallText=$InstallText, IconUrl=$IconUrl, FeatureUrl=$FeatureUrl, AppUrl=$AppUrl)"
    }

}
