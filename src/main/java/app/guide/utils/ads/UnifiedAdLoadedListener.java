/*
 * Receives a loaded unified native ad and passes it to AdmobNativeAd.show, which keeps it for
 * destroy and puts its headline in the frame.
 */
package app.guide.utils.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Hands a loaded unified native ad to the exit dialog's AdmobNativeAd. */
public class UnifiedAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final AdmobNativeAd admobNativeAd;

    public UnifiedAdLoadedListener(AdmobNativeAd admobNativeAd) {
        this.admobNativeAd = admobNativeAd;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        admobNativeAd.show(ad);
    }
}
