/*
 * Holds the native ad shown in the exit dialog's frame. Loader listeners hand it either a unified
 * native ad or a custom template ad. Each show keeps the ad so destroy can release it, and both
 * kinds render only their headline through showHeadline, which FacebookNativeListener also uses.
 * Listener carries load failures back to the owner.
 */
package app.guide.utils.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obberex.obberexGuide.StartActivity;

/** The exit dialog's AdMob native ad, shown as its headline in the frame. */
public class AdmobNativeAd {

    public interface Listener {
        void onAdFailed();
    }

    public final Context context;
    public final FrameLayout frameLayout;
    public final Listener listener;
    public UnifiedNativeAd unifiedNativeAd;
    public NativeCustomTemplateAd templateAd;

    public AdmobNativeAd(StartActivity activity, FrameLayout frameLayout, Listener listener) {
        this.context = activity;
        this.frameLayout = frameLayout;
        this.listener = listener;
    }

    public void show(UnifiedNativeAd ad) {
        unifiedNativeAd = ad;
        showHeadline(frameLayout, ad.getHeadline());
    }

    public void show(NativeCustomTemplateAd ad) {
        templateAd = ad;
        // Template assets are fetched by name, so "Headline" must match the asset name in the
        // template.
        showHeadline(frameLayout, ad.getText("Headline"));
        // The impression is recorded by hand here, after the headline is in place.
        ad.recordImpression();
    }

    /** Shows a native ad, of either network, as its headline in the frame. */
    public static void showHeadline(FrameLayout frameLayout, CharSequence headline) {
        TextView headlineView = new TextView(frameLayout.getContext());
        headlineView.setText(headline);
        // Clearing first keeps at most one headline view in the frame when another ad arrives.
        frameLayout.removeAllViews();
        frameLayout.addView(headlineView);
    }

    public void destroy() {
        // Either field stays null if that kind of ad never loaded, so each is checked.
        if (unifiedNativeAd != null)
            unifiedNativeAd.destroy();
        if (templateAd != null)
            templateAd.destroy();
        frameLayout.removeAllViews();
    }
}
