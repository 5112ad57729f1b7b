/*
 * Handles clicks on a custom template native ad by logging the clicked asset's name under the tag
 * TemplateAd; the held AdmobNativeAd plays no part in the click.
 */
package app.guide.utils.ads;

import android.util.Log;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

/** Logs the clicked asset of a custom template ad. */
public class TemplateAdClickListener implements NativeCustomTemplateAd.OnCustomClickListener {

    public final AdmobNativeAd admobNativeAd;

    public TemplateAdClickListener(AdmobNativeAd admobNativeAd) {
        this.admobNativeAd = admobNativeAd;
    }

    @Override
    public void onCustomClick(NativeCustomTemplateAd ad, String assetName) {
        Log.d("TemplateAd", "clicked: " + assetName);
    }
}
