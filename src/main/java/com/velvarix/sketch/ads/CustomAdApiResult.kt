/*
 * Wraps an ad response for Gson as a status flag, an optional ad and a message, which default to
 * false, null and empty.
 */
package com.velvarix.sketch.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CustomAdApiResult {

    @SerializedName("status")
    var Status: Boolean = false

    @SerializedName("ad")
    var Ad: CustomAd? = null

    @SerializedName("msg")
    var Msg: String = ""

    override fun toString(): String {
        return "$Status : $Msg : $Ad"
    }
}
