/*
 * Receives Facebook native ad callbacks for one FacebookNativeAd: a load shows the headline
 * through AdmobNativeAd.showHeadline, and an error calls its Listener.
 */
package app.guide.utils.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/** Shows the loaded Facebook ad's headline in the frame, or tells the listener of an error. */
public class FacebookNativeListener implements NativeAdListener {

    public final FacebookNativeAd facebookNativeAd;

    public FacebookNativeListener(FacebookNativeAd facebookNativeAd) {
        this.facebookNativeAd = facebookNativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The headline comes from the nativeAd field, not the ad argument, so that field must hold
        // the loading ad before this runs.
        AdmobNativeAd.showHeadline(facebookNativeAd.frameLayout, facebookNativeAd.nativeAd.getAdHeadline());
    }

    @Override
    public void onError(Ad ad, AdError error) {
        facebookNativeAd.listener.onAdFailed();
    }
}
