/*
 * Passes a native ad load failure from the SDK's AdListener to the Listener held by the
 * AdmobNativeAd, ignoring the error code.
 */
package app.guide.utils.ads;

import com.google.android.gms.ads.AdListener;

/** Tells the AdmobNativeAd's listener when the native ad fails to load. */
public class AdmobNativeListener extends AdListener {

    public final AdmobNativeAd admobNativeAd;

    public AdmobNativeListener(AdmobNativeAd admobNativeAd) {
        this.admobNativeAd = admobNativeAd;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        admobNativeAd.listener.onAdFailed();
    }
}
