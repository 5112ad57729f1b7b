// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a custom template native ad.
package com.google.android.gms.ads.formats;

public interface NativeCustomTemplateAd {
  CharSequence getText(String assetName);

  void recordImpression();

  void destroy();

  interface OnCustomTemplateAdLoadedListener {
    void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
  }

  interface OnCustomClickListener {
    void onCustomClick(NativeCustomTemplateAd ad, String assetName);
  }
}
