/*
 * Tests the ad helpers against StandInAds and a local CustomAdServer. It covers NativeAdLoader's
 * failure callback, CustomAdManager's parsed ad and its error paths, and AdManager.showAd
 * completing with and without a loaded interstitial. fetch sets the custom_ad_api property on each
 * call, and the property is cleared after every test.
 */
package com.velvarix.sketch.ads

import ads.AdManager
import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAd
import customadapi.CustomAdServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun clearSetting() {
        System.clearProperty("custom_ad_api")
    }

    @Test
    fun failedNativeAdRunsTheFailurePath() {
        val calls = mutableListOf<String>()
        val loader = NativeAdLoader(RuntimeEnvironment.getApplication())
        loader.setListener(object : NativeAdLoader.NativeAdListener() {
            override fun onNativeAdLoaded(ad: NativeAd) { calls += "loaded" }
            override fun onNativeAdFailed() { calls += "failed" }
        })
        loader.loadAd(AdConfig.nativeId())
        looper.idle()
        // The list keeps order and count, so a loaded call or a second failure breaks the
        // equality.
        assertEquals(listOf("failed"), calls)
    }

    @Test
    fun customAdFromServerReachesOnAdLoaded() {
        val server = CustomAdServer()
        try {
            val ad = fetch(server) as CustomAd
            assertEquals("Sketch Pro", ad.Title)
            assertEquals("Turn photos into sketches", ad.Description)
            assertEquals("Install", ad.InstallText)
            // The icon and feature URLs sit beside /ad on the same server; for example, …/ad
            // becomes …/icon.png.
            assertEquals(server.url.replace("/ad", "/icon.png"), ad.IconUrl)
            assertEquals(server.url.replace("/ad", "/feature.png"), ad.FeatureUrl)
            assertEquals("com.example.sketchpro", ad.AppUrl)
        } finally {
            server.stop()
        }
    }

    @Test
    fun statusFalseAndServerDownReachOnError() {
        val server = CustomAdServer(0, false)
        assertEquals("No ad to serve", fetch(server))
        server.stop()
        // After stop the connection fails, and the exception's text, which names ConnectException,
        // reaches onError.
        assertEquals(true, (fetch(server) as String).contains("ConnectException"))
    }

    @Test
    fun showAdCompletesWithAndWithoutAnAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var completed = 0
        val callback = AdManager.AdCallback { completed++ }
        StandInAds.fillNextInterstitial()
        // With no interstitial loaded yet, showAd completes at once instead of showing one.
        AdManager.getInstance().showAd(activity, callback)
        assertEquals(1, completed)
        looper.idle() // the next interstitial loads
        // Now an ad is loaded, so showAd shows it and completion waits for the dismissal that the
        // next idle runs.
        AdManager.getInstance().showAd(activity, callback)
        assertEquals(1, completed)
        looper.idle() // shown, then dismissed
        assertEquals(2, completed)
    }

    /** The ad, or the error message, CustomAdManager reports from [server]. */
    private fun fetch(server: CustomAdServer): Any {
        System.setProperty("custom_ad_api", server.url)
        var answer: Any? = null
        CustomAdManager.getInstance().loadCustomAd(object : CustomAdManager.CustomAdListener {
            override fun onError(error: String) { answer = error }
            override fun onAdLoaded(ad: CustomAd) { answer = ad }
        })
        val end = System.currentTimeMillis() + 10_000
        // Polls every 10 ms for up to 10 s; if neither callback comes, answer!! throws.
        while (answer == null && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(10)
        }
        return answer!!
    }
}
