/*
 * Drives the splash screen's interstitial: the ad is shown as soon as it loads, and both a load
 * failure and the user closing the ad move on to the start screen.
 */
package app.guide.utils;

import com.google.android.gms.ads.AdListener;
import com.obberex.obberexGuide.SplashActivity;

/** Shows the splash's interstitial once loaded; a failed or closed ad opens the start screen. */
public class SplashAdListener extends AdListener {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Reads interstitialAd from the activity, so the activity must assign it before the load
        // starts.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        SplashActivity.openStartActivity(activity);
    }

    @Override
    public void onAdClosed() {
        SplashActivity.openStartActivity(activity);
    }
}
