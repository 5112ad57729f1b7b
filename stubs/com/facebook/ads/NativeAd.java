// Stand-in for Facebook Audience Network (an ad service, not rebuilt): a load reports later on the
// main looper, failing for an empty placement id, else loading a plain ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NativeAd implements Ad {
  private final String placementId;
  private boolean loaded;

  public NativeAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public String getAdHeadline() {
    // A fixed headline, not one served by Audience Network.
    return loaded ? "Sponsored" : null;
  }

  public LoadConfigBuilder buildLoadAdConfig() {
    return new LoadConfigBuilder();
  }

  public void loadAd(LoadConfig config) {
    // Requests nothing: any non-empty placement id loads, otherwise No fill is reported.
    new Handler(Looper.getMainLooper()).post(() -> {
      loaded = placementId != null && !placementId.isEmpty();
      if (config.listener == null) return;
      if (loaded) config.listener.onAdLoaded(this);
      else config.listener.onError(this, new AdError("No fill"));
    });
  }

  public static final class LoadConfig {
    final NativeAdListener listener;

    LoadConfig(NativeAdListener listener) {
      this.listener = listener;
    }
  }

  public static final class LoadConfigBuilder {
    private NativeAdListener listener;

    public LoadConfigBuilder withAdListener(NativeAdListener listener) {
      this.listener = listener;
      return this;
    }

    public LoadConfig build() {
      return new LoadConfig(listener);
    }
  }
}
