package app.guide.utils.ads;

import android.widget.TextView;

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
        TextView headlineView = new TextView(facebookNativeAd.context);
        headlineView.setText(facebookNativeAd.nativeAd.getAdHeadline());
        facebookNativeAd.frameLayout.removeAllViews();
        facebookNativeAd.frameLayout.addView(headlineView);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        facebookNativeAd.listener.onAdFailed();
    }
}
