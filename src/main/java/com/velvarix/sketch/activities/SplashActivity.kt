/*
 * Shows a splash screen whose progress bar fills over seven seconds, then opens NewSelectActivity,
 * showing an interstitial first if one has loaded. onCreate reads a PROAPP flag from the default
 * shared preferences. When it is set, the splash is skipped entirely. Otherwise the animator, the
 * native and interstitial ad loads and a flashing message all start together. Each animator frame
 * writes its value to the progress bar and to the progress field, which onResume reads to choose
 * between showing the ad, revealing the start_ad card or starting the animator again. onDestroy
 * strips the animator's listeners before cancelling it.
 */
package com.velvarix.sketch.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.velvarix.sketch.ads.AdConfig
import com.velvarix.sketch.ads.NativeAdLoader
import com.velvarix.sketch.photo.R
import com.bralelio.photo.NewSelectActivity
import helpers.NativeAdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashActivity : AppCompatActivity() {
    /**
     * Last whole percent reported by the animator, from 0 to 100.
     */
    private var progress = 0

    private var isPro = false
    /**
     * Guards startAnimation so the animator start and both ad loads happen once per instance.
     */
    private var animationStarted = false
    /**
     * Set by a successful load and cleared on failure, show or dismissal, so non-null means an ad
     * is ready to show.
     */
    private var interstitialAd: InterstitialAd? = null
    private lateinit var progressAnimator: ValueAnimator
    private var flashAnimation: YoYo.YoYoString? = null

    /**
     * Any exception, including the !! throwing when there is no active network, yields false.
     */
    private fun isNetworkConnected(): Boolean {
        return try {
            val connMgr =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            connMgr.activeNetworkInfo!!.isConnected
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The ad loads run alongside the 7000 ms animator, so the ads have until the bar fills to
     * arrive.
     */
    fun startAnimation() {
        if (animationStarted) return
        progressAnimator.start()
        loadNativeAd()
        loadInterstitialAd()
        animationStarted = true
    }

    fun loadInterstitialAd() {
        // Loads only when interstitialMode returns 1 and a network is up; otherwise interstitialAd
        // stays null and the animator's end opens the next screen directly.
        if (AdConfig.interstitialMode() == 1 && isNetworkConnected()) {
            val builder = AdRequest.Builder()
            val adRequest = builder.build()
            InterstitialAd.load(
                this, AdConfig.interstitialId(),
                adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.d("MyMessage", "SPLASH INT LOAD FAILED " + loadAdError.code
                                + " : " + loadAdError.message)
                        interstitialAd = null
                    }

                    override fun onAdLoaded(loadedAd: InterstitialAd) {
                        Log.d("MyMessage", "SPLASH INT LOADED")
                        interstitialAd = loadedAd
                        // When the ad is dismissed, continue to the next screen
                        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd = null
                                openSelectActivity()
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Once this is cleared, a later onResume with progress at 100
                                // reveals the start_ad card instead of showing the same ad again.
                                interstitialAd = null
                            }
                        })
                    }
                }
            )
        }
    }

    fun loadNativeAd() {
        // Without a network the ad container is hidden rather than left empty.
        if (!isNetworkConnected()) {
            findViewById<RelativeLayout>(R.id.ad_parent).visibility = View.GONE
            return
        }
        val loader = NativeAdLoader(this)
        loader.setListener(object : NativeAdLoader.NativeAdListener() {
            override fun onNativeAdFailed() {
                Log.wtf("MyMessage", "SINGLE NATIVE FAILED")
            }

            override fun onNativeAdLoaded(unifiedNativeAd: com.google.android.gms.ads.nativead.NativeAd) {
                Log.wtf("MyMessage", "ADMOB NATIVE LOADED")
                NativeAdHelper.showNativeAd(unifiedNativeAd, R.layout.admob_native_splash, findViewById<RelativeLayout>(R.id.ad_parent))
            }

        })
        loader.loadAd(AdConfig.nativeId())
    }


    /**
     * finish removes the splash from the back stack, so pressing back does not return to it.
     */
    fun openSelectActivity() {
        startActivity(Intent(this, NewSelectActivity::class.java))
        finish()
    }


    /**
     * YoYo.INFINITE keeps the flash running until onDestroy stops it.
     */
    fun playFlashAnimation() {
        val flashView = findViewById<TextView>(R.id.splash_msg)
        flashAnimation = YoYo.with(Techniques.Flash).duration(6000).repeat(YoYo.INFINITE).playOn(flashView)
    }

    fun updateProgress(progress: Int) {
        this.progress = progress
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        isPro = sharedPreference.getBoolean("PROAPP", false)
        // Animating from 0 to 100 lets the animated value be used directly as a percentage.
        progressAnimator = ValueAnimator.ofFloat(0f, 100f)
        progressAnimator.duration = 7000

        if (!isPro) {
            progressAnimator.addUpdateListener { onProgressChanged(this, it) }
            progressAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // A loaded interstitial is shown first; its dismissal callback moves on.
                    if (interstitialAd != null) interstitialAd?.show(this@SplashActivity) else openSelectActivity()
                }
            })
            startAnimation()
            playFlashAnimation()
        } else {
            openSelectActivity()
        }

    }


    override fun onResume() {
        super.onResume()

        // Progress reaches 100 only on the animator's final frame, so on return the held ad is
        // shown; if there is none, the loading views give way to the start_ad card.
        if (progress >= 100) {
            if (interstitialAd != null) {
                interstitialAd?.show(this)
            } else {
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                findViewById<TextView>(R.id.splash_msg).visibility = View.GONE
                findViewById<CardView>(R.id.start_ad).visibility = View.VISIBLE
            }
        } else if (progress <= 0) {
            // Progress still at 0 means no frame has been applied yet, so the animator is started
            // again.
            if (animationStarted) {
                progressAnimator.start()
            }
        }
    }

    override fun onDestroy() {
        // Without its listeners, cancel does not open the next screen after the user has left.
        progressAnimator.removeAllListeners()
        progressAnimator.cancel()
        flashAnimation?.stop()
        super.onDestroy()
    }

    companion object {
        private fun onProgressChanged(activity: SplashActivity, animation: ValueAnimator) {
            // The value is a Float because the animator was built with ofFloat; toInt truncates,
            // so 99.9f shows as 99 and 100 appears only when the final value 100f arrives.
            val progress = (animation.animatedValue as Float).toInt()
            activity.findViewById<ProgressBar>(R.id.progress).progress = progress
            activity.updateProgress(progress)
        }
    }


}
