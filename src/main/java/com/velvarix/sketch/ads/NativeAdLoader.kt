/*
 * Builds a fresh AdLoader on every loadAd call and forwards the native ad, or a failure, to
 * whichever listener is set when the result arrives.
 */
package com.velvarix.sketch.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Loads one native ad and reports it, or its failure, to the listener.
 */
class NativeAdLoader(private val context: Context) {
    /**
     * Read at callback time: with none set, results are dropped, and a later setListener receives
     * the result of a load already pending.
     */
    private var listener: NativeAdListener? = null

    fun setListener(listener: NativeAdListener) {
        this.listener = listener
    }

    fun loadAd(adUnitId: String) {
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { listener?.onNativeAdLoaded(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    listener?.onNativeAdFailed()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Empty defaults let a listener override only the event it needs; the failure carries no error
     * detail.
     */
    abstract class NativeAdListener {
        open fun onNativeAdLoaded(ad: NativeAd) {}
        open fun onNativeAdFailed() {}
    }
}
