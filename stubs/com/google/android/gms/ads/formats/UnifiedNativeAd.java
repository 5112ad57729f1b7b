// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a plain native ad.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
  private final String headline;

  public UnifiedNativeAd(String headline) {
    this.headline = headline;
  }

  public String getHeadline() {
    return headline;
  }

  /**
   * Frees nothing here.
   */
  public void destroy() {
  }

  public interface OnUnifiedNativeAdLoadedListener {
    void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
  }
}
