// Stand-in for Google Mobile Ads' interstitial ads (play-services-ads); see MobileAds.kt. Showing an ad
// reports it shown and then dismissed, on the main looper.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StandInAds

class InterstitialAd private constructor(val adUnitId: String) {
    private var callback: FullScreenContentCallback? = null

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        this.callback = callback
    }

    /**
     * Nothing is displayed and the activity is not used, while Google Mobile Ads reports the
     * dismissal only once the user closes the ad.
     */
    fun show(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            callback?.onAdShowedFullScreenContent()
            callback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            val fill = StandInAds.interstitialFills > 0
            if (fill) StandInAds.interstitialFills--
            StandInAds.answer(if (fill) InterstitialAd(adUnitId) else null, callback::onAdLoaded, callback::onAdFailedToLoad)
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
