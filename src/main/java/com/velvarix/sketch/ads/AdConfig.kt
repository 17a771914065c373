/*
 * Fixed ad settings as static methods, so Java code such as AdManager can call
 * AdConfig.interstitialId() without an instance.
 */
package com.velvarix.sketch.ads

/**
 * The one holder of ad settings: interstitial mode 1 lets the splash load an interstitial; the ids
 * are Google's published test ad units.
 */
object AdConfig {
    @JvmStatic
    fun interstitialMode(): Int = 1

    @JvmStatic
    fun interstitialId(): String = "ca-app-pub-3940256099942544/1033173712"

    @JvmStatic
    fun nativeId(): String = "ca-app-pub-3940256099942544/2247696110"
}
