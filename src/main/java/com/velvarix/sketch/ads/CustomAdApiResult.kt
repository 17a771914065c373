package com.velvarix.sketch.ads

import androidx.annotation.Keep
import ka.c_2

/**
 * Status is false and Msg empty until set; Ad may stay null.
 */
@Keep
class CustomAdApiResult {

    @c_2("status")
    var Status: Boolean = false

    @c_2("ad")
    var Ad: CustomAd? = null

    @c_2("msg")
    var Msg: String = ""

    override fun toString(): String {
        return "$Status : $Msg : $Ad"
    }
}
