/*
 * Keeps one preloaded interstitial in a process-wide instance and hands control back through
 * AdCallback once an ad has been shown and dismissed, or has failed to show. showAd takes the
 * stored ad, clears the field and starts loading the next one before showing it. Each loaded ad is
 * therefore shown at most once, and a fresh one is already on the way.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.velvarix.sketch.ads.AdConfig;

/**
 * Shows the interstitial loaded earlier, if any, before the caller moves on, and loads the next one.
 */
public class AdManager {
    private static AdManager instance;
    private InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public void showAd(Activity activity, AdCallback callback) {
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        loadAd(activity);
        // With nothing loaded yet, on the first call or after a load that never succeeded, the
        // caller continues at once, inside this call.
        if (ad == null) {
            callback.onComplete();
            return;
        }
        // Both outcomes end in onComplete, so the caller moves on whether or not the ad was seen.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callback.onComplete();
            }
        });
        ad.show(activity);
    }

    private void loadAd(Activity activity) {
        InterstitialAd.load(activity, AdConfig.interstitialId(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    public interface AdCallback {
        void onComplete();
    }
}
