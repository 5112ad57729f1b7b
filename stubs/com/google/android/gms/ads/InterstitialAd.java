// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load reports later on the main
// looper, failing for an empty ad unit id; show() reports the ad closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private String adUnitId = "";
  private AdListener adListener;
  private boolean loaded;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void loadAd(AdRequest request) {
    main.post(() -> {
      loaded = adUnitId != null && !adUnitId.isEmpty();
      if (adListener == null) return;
      if (loaded) adListener.onAdLoaded();
      else adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    });
  }

  /**
   * Displays nothing here: it clears loaded and posts onAdClosed, with no onAdOpened as Mobile Ads
   * would send.
   */
  public void show() {
    if (!loaded) return;
    loaded = false;
    main.post(() -> {
      if (adListener != null) adListener.onAdClosed();
    });
  }
}
