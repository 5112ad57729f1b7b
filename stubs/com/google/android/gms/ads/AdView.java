// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a banner shows as a grey box of
// its size once loaded with a non-empty ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
  private AdSize adSize = AdSize.BANNER;
  private String adUnitId = "";

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /**
   * Requests nothing: it only sizes the view from dp and greys it.
   */
  public void loadAd(AdRequest request) {
    if (adUnitId == null || adUnitId.isEmpty()) return;
    float density = getResources().getDisplayMetrics().density;
    setMinimumWidth((int) (adSize.width * density));
    setMinimumHeight((int) (adSize.height * density));
    setBackgroundColor(Color.LTGRAY);
  }
}
