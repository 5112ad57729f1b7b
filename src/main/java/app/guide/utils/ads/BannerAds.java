/*
 * Builds banners in code: showBanner makes an AdView sized by BannerType, takes its unit id from
 * AdPrefs.getAdId, adds it to the layout and starts a load. showBannerDelayed posts that same call
 * to the main thread after the delay.
 */
package app.guide.utils.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import app.guide.utils.AdPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obberex.obberexGuide.R;

/** Adds a banner of the given type to a layout, at once or after a delay in milliseconds. */
public class BannerAds {

    public enum BannerType {
        BANNER_RECTANGLE, BANNER_SMALL
    }

    public static void showBanner(Activity activity, LinearLayout layout, BannerType type) {
        AdView adView = new AdView(activity);
        // BANNER_RECTANGLE gives the medium rectangle size; any other type, BANNER_SMALL included,
        // gives the standard banner.
        adView.setAdSize(type == BannerType.BANNER_RECTANGLE ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER);
        adView.setAdUnitId(AdPrefs.getAdId(activity, "admob_banner", R.string.google_banner_ad_id));
        // The view is added before loading, so it holds its place in the layout while the ad
        // loads.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showBannerDelayed(final Activity activity, final LinearLayout layout,
            final BannerType type, long delayMillis) {
        // The main looper means the view is built and added on the UI thread whatever thread calls
        // this; the activity and layout stay referenced until the delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showBanner(activity, layout, type);
            }
        }, delayMillis);
    }
}
