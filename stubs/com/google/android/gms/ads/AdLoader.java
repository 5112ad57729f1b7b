// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load reports later on the main
// looper, failing for an empty ad unit id, else delivering a plain unified native ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
  private final Builder builder;

  AdLoader(Builder builder) {
    this.builder = builder;
  }

  /**
   * Ignores the request and fetches nothing: an empty unit id fails with no fill, and any other
   * delivers a fixed Sponsored ad.
   */
  public void loadAd(PublisherAdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (builder.adUnitId == null || builder.adUnitId.isEmpty()) {
        if (builder.adListener != null) builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
      } else if (builder.unifiedListener != null) {
        builder.unifiedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Sponsored"));
        if (builder.adListener != null) builder.adListener.onAdLoaded();
      }
    });
  }

  public static final class Builder {
    final String adUnitId;
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
    AdListener adListener;

    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
      unifiedListener = listener;
      return this;
    }

    /**
     * Ignores the template id and both listeners here.
     */
    public Builder forCustomTemplateAd(String templateId,
        NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener loadedListener,
        NativeCustomTemplateAd.OnCustomClickListener clickListener) {
      return this;
    }

    /**
     * Ignores the options.
     */
    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
