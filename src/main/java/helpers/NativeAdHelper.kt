/*
 * Inflates the layout detached from the parent, sets the headline, body and call to action, then
 * appends the view; each call adds one more view.
 */
package helpers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.velvarix.sketch.photo.R

/**
 * The one native-ad binder: inflates the ad layout into the parent and fills it from the ad.
 */
object NativeAdHelper {
    @JvmStatic
    fun showNativeAd(ad: NativeAd, layoutRes: Int, parent: ViewGroup) {
        val adView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        // The layout must hold all three TextView ids; an ad text that is null shows as empty.
        adView.findViewById<TextView>(R.id.ad_headline).text = ad.headline
        adView.findViewById<TextView>(R.id.ad_body).text = ad.body
        adView.findViewById<TextView>(R.id.ad_call_to_action).text = ad.callToAction
        parent.addView(adView)
    }
}
