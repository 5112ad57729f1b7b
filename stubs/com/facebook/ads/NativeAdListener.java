// Stand-in for Facebook Audience Network (an ad service, not rebuilt): a native ad's callbacks.
package com.facebook.ads;

/**
 * Only two callbacks; the SDK's listener also has onAdClicked, onLoggingImpression and
 * onMediaDownloaded.
 */
public interface NativeAdListener {
  void onAdLoaded(Ad ad);

  void onError(Ad ad, AdError error);
}
