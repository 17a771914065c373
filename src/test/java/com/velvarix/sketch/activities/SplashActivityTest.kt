/*
 * Checks SplashActivity under Robolectric's paused main looper, where idling 7 seconds of clock
 * runs the splash to its end; by then it must have started NewSelectActivity and be finishing. Ads
 * are primed through StandInAds before each start. Connectivity or the PROAPP preference is set
 * before start to take the offline and pro paths.
 */
package com.velvarix.sketch.activities

import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.bralelio.photo.NewSelectActivity
import com.google.android.gms.ads.StandInAds
import com.velvarix.sketch.photo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Pops the queue's next intent, so each splash can be checked only once.
     */
    private fun assertOpensSelectScreen(splash: SplashActivity) {
        assertEquals(NewSelectActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun afterSevenSecondsOpensSelectScreenAndOnResumeShowsStartAd() {
        // Primed before setup so the native ad loaded during start carries this headline.
        StandInAds.fillNextNative("Sketch ad", "Body", "Open")
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val progress = splash.findViewById<ProgressBar>(R.id.progress)
        assertEquals(100, progress.progress)
        assertEquals("Sketch ad", splash.findViewById<TextView>(R.id.ad_headline).text.toString())
        assertOpensSelectScreen(splash)

        controller.pause().resume() // the animation has ended and no interstitial loaded
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.splash_msg).visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.start_ad).visibility)
    }

    @Test
    fun loadedInterstitialShowsWhenTheSplashEnds() {
        StandInAds.fillNextInterstitial()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // interstitialAd is private, so it is read by reflection.
        val ad = SplashActivity::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }
        assertNull(ad.get(splash)) // shown: onAdShowedFullScreenContent cleared it
        assertOpensSelectScreen(splash) // from the ad's dismissal
    }

    @Test
    fun backDuringTheSplashOpensNothingLater() {
        // Built only up to resume; back is pressed, then the activity is destroyed before any
        // clock runs.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create().start().resume()
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        // Any activity started after destroy would show up in the queue checked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun offlineHidesAdParent() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network makes the device look offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.GONE, splash.findViewById<View>(R.id.ad_parent).visibility)
    }

    @Test
    fun proUserGoesStraightToSelectScreen() {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the flag is in place before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PROAPP", true).commit()
        // No idling is needed: with PROAPP set, the select screen starts during setup.
        assertOpensSelectScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
    }
}
