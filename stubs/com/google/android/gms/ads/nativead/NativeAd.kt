// Stand-in for Google Mobile Ads' native ad (play-services-ads); see MobileAds.kt. Its texts come from
// the test call that made the load fill (StandInAds.fillNextNative).
package com.google.android.gms.ads.nativead

/**
 * Holds only the three texts, with no icon, images or media.
 */
class NativeAd internal constructor(val headline: String?, val body: String?, val callToAction: String?) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
