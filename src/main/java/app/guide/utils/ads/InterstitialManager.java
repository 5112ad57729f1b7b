/*
 * Keeps one interstitial loading and shows it between screens, running a callback once the ad
 * closes or at once when no ad can show. The constructor starts the first load, and every close
 * loads a fresh ad for the next show. The pending callback is the state shared by showInterstitial
 * and the close listener.
 */
package app.guide.utils.ads;

import android.app.Activity;
import android.content.Context;

import app.guide.utils.AdManager;
import app.guide.utils.AdPrefs;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Keeps one interstitial loading and shows it between screens. */
public class InterstitialManager {

    public interface Callback {
        void onFinished();
    }

    public final Context context;
    public InterstitialAd interstitialAd;
    public Callback callback;

    public InterstitialManager(Context context) {
        this.context = context;
        loadInterstitial();
    }

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AdPrefs.getInterstitialId(context));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The callback is taken and cleared before reloading and calling it, so it runs
                // once even if onFinished starts another show.
                Callback finished = callback;
                callback = null;
                loadInterstitial();
                if (finished != null)
                    finished.onFinished();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded interstitial when ads are on, else calls onFinished at once. */
    public void showInterstitial(Activity activity, Callback callback) {
        // Shows only when a load has finished and the ads switch is on; otherwise onFinished runs
        // before this returns.
        if (interstitialAd.isLoaded() && new AdManager(context).isAdEnabled()) {
            this.callback = callback;
            interstitialAd.show();
        } else {
            callback.onFinished();
        }
    }
}
