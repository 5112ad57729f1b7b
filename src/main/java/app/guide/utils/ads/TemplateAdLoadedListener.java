/*
 * Receives a loaded custom template native ad and passes it to AdmobNativeAd.show, which keeps it
 * for destroy, puts its headline in the frame and records an impression.
 */
package app.guide.utils.ads;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

/** Hands a loaded custom template ad to the exit dialog's AdmobNativeAd. */
public class TemplateAdLoadedListener implements NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener {

    public final AdmobNativeAd admobNativeAd;

    public TemplateAdLoadedListener(AdmobNativeAd admobNativeAd) {
        this.admobNativeAd = admobNativeAd;
    }

    @Override
    public void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad) {
        admobNativeAd.show(ad);
    }
}
