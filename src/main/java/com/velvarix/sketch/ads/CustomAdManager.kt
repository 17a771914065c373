/*
 * loadCustomAd starts a new thread on every call. That thread reads the API address, fetches the
 * JSON, parses it into CustomAdApiResult and posts the outcome to the main looper. Every failure,
 * including a missing setting or a null parse, becomes onError with the exception text.
 */
package com.velvarix.sketch.ads

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.net.URL
import java.util.Properties
import kotlin.concurrent.thread

/**
 * Fetches the custom ad from the custom ad API off the main thread and reports it on the main thread.
 */
class CustomAdManager private constructor() {

    fun loadCustomAd(listener: CustomAdListener) {
        thread {
            val result = try {
                // readText blocks this worker thread; !! turns an empty body, which Gson parses to
                // null, into an exception that the catch below reports.
                Gson().fromJson(URL(apiUrl()).readText(), CustomAdApiResult::class.java)!!
            } catch (e: Exception) {
                CustomAdApiResult().apply { Msg = e.toString() }
            }
            Handler(Looper.getMainLooper()).post {
                val ad = result.Ad
                if (result.Status && ad != null) listener.onAdLoaded(ad) else listener.onError(result.Msg)
            }
        }
    }

    interface CustomAdListener {
        fun onError(error: String)
        fun onAdLoaded(ad: CustomAd)
    }

    companion object {
        private const val SETTING = "custom_ad_api"
        private val instance = CustomAdManager()

        fun getInstance() = instance

        /** The API address: the custom_ad_api setting of custom_ad.properties, or a system property of that name. */
        private fun apiUrl(): String = System.getProperty(SETTING) ?: Properties().apply {
            CustomAdManager::class.java.getResourceAsStream("/custom_ad.properties")!!.use { load(it) }
        }.getProperty(SETTING)
    }
}
