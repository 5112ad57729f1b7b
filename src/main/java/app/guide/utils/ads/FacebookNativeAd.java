/*
 * Bundles what a Facebook native ad load needs: the context, the frame its headline goes into and
 * a Listener for failures. FacebookNativeListener reads frameLayout and nativeAd from it once the
 * ad loads.
 */
package app.guide.utils.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.obberex.obberexGuide.StartActivity;

/** The exit dialog's Facebook native ad; StartActivity sets nativeAd before loading it. */
public class FacebookNativeAd {

    public interface Listener {
        void onAdFailed();
    }

    public final Context context;
    public final FrameLayout frameLayout;
    public final Listener listener;
    public NativeAd nativeAd;

    public FacebookNativeAd(StartActivity activity, FrameLayout frameLayout, Listener listener) {
        this.context = activity;
        this.frameLayout = frameLayout;
        this.listener = listener;
    }
}
