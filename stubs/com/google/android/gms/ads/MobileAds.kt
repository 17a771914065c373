// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which this machine can't
// reach: a network with no ad to serve. Each load answers "no fill" on the main looper unless a test's
// own StandInAds call makes the next one fill.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    private var requestConfiguration = RequestConfiguration.Builder().build()

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // The status passed holds nothing, whatever adapters the SDK would report.
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(InitializationStatus()) }
    }

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }
}

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds = listOf<String>()
        fun setTestDeviceIds(ids: List<String>?) = apply { testDeviceIds = ids.orEmpty() }
        fun build() = RequestConfiguration(testDeviceIds)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class AdLoader private constructor(
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?
) {
    fun loadAd(request: AdRequest) =
        StandInAds.answer(StandInAds.natives.removeFirstOrNull(), { onLoaded?.onNativeAdLoaded(it) }) {
            listener?.onAdFailedToLoad(it)
        }

    /**
     * The context and ad unit id are not kept, so every loader, whatever its unit id, gets the
     * same queued ads.
     */
    class Builder(context: Context, adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { this.onLoaded = onLoaded }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(onLoaded, listener)
    }
}

/** Not in the real SDK: what the stand-in network serves; a test's own call makes the next load fill. */
object StandInAds {
    internal var interstitialFills = 0
    /**
     * Served first in, first out, one per loadAd, so an ad queued by fillNextNative goes to
     * whichever loader loads next.
     */
    internal val natives = ArrayDeque<NativeAd>()

    @JvmStatic
    fun fillNextInterstitial() {
        interstitialFills++
    }

    @JvmStatic
    fun fillNextNative(headline: String, body: String, callToAction: String) {
        natives.addLast(NativeAd(headline, body, callToAction))
    }

    internal fun <T> answer(ad: T?, loaded: (T) -> Unit, failed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (ad != null) loaded(ad) else failed(LoadAdError(3, "No fill.", "com.google.android.gms.ads"))
        }
    }
}
