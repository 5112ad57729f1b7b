/*
 * Runs the start screen. It starts the AdMob and Audience Network SDKs and shows two banners when
 * ads are enabled. Each route goes through showAdThenRoute, which stores the action in
 * pendingAction, shows the shared interstitial and then calls routeByConfig. routeByConfig opens
 * MainActivity, or picks an exit dialog from the saved exit ad type. The two dialog methods share
 * one Dialog, and a failed native ad can hand off from one network to the other when isBoth allows
 * it.
 */
package com.obberex.obberexGuide;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.guide.utils.AdManager;
import app.guide.utils.AdPrefs;
import app.guide.utils.ShareClickListener;
import app.guide.utils.StartClickListener;
import app.guide.utils.ads.AdmobNativeAd;
import app.guide.utils.ads.AdmobNativeListener;
import app.guide.utils.ads.BannerAds;
import app.guide.utils.ads.FacebookNativeAd;
import app.guide.utils.ads.FacebookNativeListener;
import app.guide.utils.ads.InterstitialManager;
import app.guide.utils.ads.TemplateAdClickListener;
import app.guide.utils.ads.TemplateAdLoadedListener;
import app.guide.utils.ads.UnifiedAdLoadedListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class StartActivity extends AppCompatActivity {

    public Context context;
    public AdManager adManager;
    public int pendingAction; // 11 = open MainActivity, 12 = back press
    /**
     * Set by the exit-dialog methods and read by their delayed loaders; it keeps an earlier value
     * when a call makes no new ad.
     */
    public FacebookNativeAd facebookNativeAd;
    public AdmobNativeAd admobNativeAd;
    public LinearLayout bannerOneLayout, bannerTwoLayout;
    /**
     * Created on the first exit-dialog call and reused afterwards, so both ad networks fill the
     * same fl_ad_placeholder.
     */
    public Dialog exitDialog;


     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }

        context = this;

        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(context);

        adManager = new AdManager(context);
         bannerOneLayout=findViewById(R.id.ll_banner_one_start);
        bannerTwoLayout=findViewById(R.id.ll_banner_two_start);
         findViewById(R.id.tv_start).setOnClickListener(new StartClickListener(this));
        findViewById(R.id.tv_share).setOnClickListener(new ShareClickListener(this));

         // Banners appear only when ads are enabled, and the second one is shown 500 ms after the
         // first.
         if (adManager.isAdEnabled()){
            BannerAds.showBanner(this, bannerOneLayout, BannerAds.BannerType.BANNER_RECTANGLE);
             BannerAds.showBannerDelayed(this, bannerTwoLayout, BannerAds.BannerType.BANNER_SMALL, 500);
        }
    }
    /**
     * Stores the action before the interstitial, because routeByConfig runs later from the
     * callback and reads it from the field. With no application instance, it routes at once.
     */
    public void showAdThenRoute(int action) {
        pendingAction = action;
        if (MyApplication.getInstance() != null) {
            MyApplication application = MyApplication.getInstance();
            InterstitialManager interstitialManager = application.adManager;
            // A manager made here is used for this call only; it is not stored on the application.
            if (interstitialManager == null) {
                interstitialManager = new InterstitialManager(application);
            }
            interstitialManager.showInterstitial(this, new InterstitialManager.Callback() {
                @Override
                public void onFinished() {
                    routeByConfig();
                }
            });
        } else {
            routeByConfig();
        }
    }

    /**
     * Acts on pendingAction. 11 opens MainActivity without finishing this activity, 12 shows an
     * exit dialog, and any other value does nothing.
     */
    public final void routeByConfig() {


        if (pendingAction == 11) {
            startActivity(new Intent(StartActivity.this, MainActivity.class));
        } else if (pendingAction == 12) {

            String exitAdType = AdPrefs.getExitAdType(context);
            // Character.MAX_VALUE matches no case, so an unknown exit type falls through to the last
            // else.
            char c = Character.MAX_VALUE;
             // The switch on hashCode, then equals, maps the type string to c: "1" gives 0, "2"
             // gives 2, "3" gives 1, "4" gives 3, "5" gives 4, "6" gives 5. Both "1" and unknown
             // types end in the final else.
             switch (exitAdType.hashCode()) {
                case 49:
                    if (exitAdType.equals("1")) {
                        c = 0;
                    }
                     break;
                case 50:
                    if (exitAdType.equals("2")) {
                        c = 2;
                    }
                     break;
                case 51:
                    if (exitAdType.equals("3")) {
                        c = 1;
                    }
                     break;
                case 52:
                    if (exitAdType.equals("4")) {
                        c = 3;
                    }
                     break;
                case 53:
                    if (exitAdType.equals("5")) {
                        c = 4;
                    }
                     break;
                case 54:
                    if (exitAdType.equals("6")) {
                        c = 5;
                    }
                     break;
            }

             // Outcome by type: 1 or unknown gives AdMob with Facebook fallback, 3 AdMob only, 2
             // Facebook with AdMob fallback, 4 Facebook only, and 5 and 6 pick by the ad counter,
             // 6 with fallback.
             if (c == 1) {
                showAdmobExitDialog(false);
            } else if (c == 2) {
                showFacebookExitDialog(true);
            } else if (c == 3) {
                showFacebookExitDialog(false);
            } else if (c == 4) {
                // An odd counter picks Facebook and an even one AdMob; for example, counter 3
                // gives 3 % 2 = 1, so Facebook. Each dialog call updates the counter in its
                // delayed task.
                if (AdPrefs.getAdCounter(context) % 2 != 0) {
                    showFacebookExitDialog(false);
                } else {
                    showAdmobExitDialog(false);
                }
            } else if (c == 5) {
                if (AdPrefs.getAdCounter(context) % 2 != 0) {
                    showFacebookExitDialog(true);
                } else {
                    showAdmobExitDialog(true);
                }
            } else {
                showAdmobExitDialog(true);
            }
        }
    }

    /**
     * Back does not close the screen directly. It runs the interstitial flow with action 12, which
     * ends in the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showAdThenRoute(12);
    }

    /**
     * Fills the shared exit dialog with an AdMob native ad and shows the dialog if it is not
     * already showing. isBoth lets a failed AdMob ad fall back to Facebook. The fallback call
     * passes false, so the two methods cannot keep handing off to each other.
     */
    public final void showAdmobExitDialog(boolean isBoth) {
        // The dialog is built once. Later calls, including a fallback from the Facebook method,
        // only redo the ad and the buttons.
        if (exitDialog == null) {
            exitDialog = new Dialog(this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.dialog_exit);
            // Not cancelable, so Back and outside taps cannot dismiss it; only the three buttons
            // close it.
            exitDialog.setCancelable(false);
        }

        FrameLayout frameLayout = exitDialog.findViewById(R.id.fl_ad_placeholder);

        // A native ad is made only when exit native ads are on ("true", in any case) and ads are
        // enabled. Otherwise the loader below runs only if an earlier call left an ad in the
        // field.
        if (AdPrefs.getExitNativeEnabled(context).equalsIgnoreCase("true")) {
            if (adManager.isAdEnabled()) {
                admobNativeAd = new AdmobNativeAd(StartActivity.this, frameLayout, new AdmobNativeAd.Listener() {
                    @Override
                    public void onAdFailed() {
                        // With isBoth, the Facebook ad is tried in the dialog that is showing.
                        if (isBoth)
                            showFacebookExitDialogFor(StartActivity.this, false);
                    }
                });
            }
        }


        try {
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each button cancels the dialog and destroys the native ad. Only tv_exit also calls
        // AppExit.exit().
        exitDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.cancel();
                if (admobNativeAd != null)
                    admobNativeAd.destroy();
            }
        });

        exitDialog.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.cancel();
                if (admobNativeAd != null)
                    admobNativeAd.destroy();
                AppExit.exit();
            }
        });

        exitDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exitDialog.cancel();
                if (admobNativeAd != null)
                    admobNativeAd.destroy();
            }
        });

        // show() below runs before this task, so the dialog appears first and the ad request
        // starts 100 ms later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (admobNativeAd != null) {
                    // Ad ids come from the saved remote config when enabled, else from resources.
                    Context adContext = admobNativeAd.context;
                    AdLoader.Builder builder = new AdLoader.Builder(adContext,
                            AdPrefs.getRemoteIdsEnabled(adContext).equalsIgnoreCase("true")
                                    ? PreferenceManager.getDefaultSharedPreferences(adContext).getString("admob_native", "")
                                    : adContext.getResources().getString(R.string.google_native_ad_id));
                    // Unified and custom template ads both report back through listeners built on
                    // the same admobNativeAd.
                    builder.forUnifiedNativeAd(new UnifiedAdLoadedListener(admobNativeAd));
                    // Unlike the unit id, a missing remote template id falls back to the resource
                    // value.
                    String templateId = AdPrefs.getRemoteIdsEnabled(adContext).equalsIgnoreCase("true")
                            ? PreferenceManager.getDefaultSharedPreferences(adContext).getString("admob_native_template_id",
                                    adContext.getResources().getString(R.string.google_native_ad_template_id))
                            : adContext.getResources().getString(R.string.google_native_ad_template_id);
                    builder.forCustomTemplateAd(templateId, new TemplateAdLoadedListener(admobNativeAd),
                            new TemplateAdClickListener(admobNativeAd));
                    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                    builder.withAdListener(new AdmobNativeListener(admobNativeAd)).build()
                            .loadAd(new PublisherAdRequest.Builder().build());
                }
                // The counter is updated on every run, even when no native ad was made;
                // routeByConfig reads it for exit types 5 and 6.
                AdPrefs.updateAdCounter(context);
            }
        }, 100);

        // The isShowing check keeps a fallback call, made while the dialog is up, from showing it
        // a second time.
        if (!exitDialog.isShowing())
            exitDialog.show();
    }

    /**
     * Works like showAdmobExitDialog but with a Facebook native ad. isBoth lets a failure fall
     * back to AdMob, and that fallback call passes false.
     */
    public final void showFacebookExitDialog(boolean isBoth) {
        if (exitDialog == null) {
            exitDialog = new Dialog(this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.dialog_exit);
            exitDialog.setCancelable(false);
        }

        FrameLayout frameLayout = exitDialog.findViewById(R.id.fl_ad_placeholder);

        if (AdPrefs.getExitNativeEnabled(context).equalsIgnoreCase("true")) {
            if (adManager.isAdEnabled()) {
                facebookNativeAd = new FacebookNativeAd(StartActivity.this, frameLayout, new FacebookNativeAd.Listener() {
                    @Override
                    public void onAdFailed() {
                        // With isBoth, the AdMob ad is tried in the dialog that is showing.
                        if (isBoth)
                            showAdmobExitDialogFor(StartActivity.this, false);
                    }
                });
            }
        }

        try {
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These listeners replace any set by an earlier showAdmobExitDialog call. Unlike those,
        // they cancel the dialog without destroying a native ad.
        exitDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.cancel();
            }
        });

        exitDialog.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.cancel();
                AppExit.exit();
            }
        });

        exitDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exitDialog.cancel();
            }
        });

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (facebookNativeAd != null) {
                    // The placement id comes from the saved remote config when enabled, else from resources.
                    Context adContext = facebookNativeAd.context;
                    NativeAd nativeAd = new NativeAd(adContext,
                            AdPrefs.getRemoteIdsEnabled(adContext).equalsIgnoreCase("true")
                                    ? PreferenceManager.getDefaultSharedPreferences(adContext).getString("fb_native", "")
                                    : adContext.getResources().getString(R.string.fb_native));
                    facebookNativeAd.nativeAd = nativeAd;
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                            .withAdListener(new FacebookNativeListener(facebookNativeAd)).build());
                }
                AdPrefs.updateAdCounter(context);
            }
        }, 100);

        if (!exitDialog.isShowing())
            exitDialog.show();
    }
    /**
     * Static entry to routeByConfig for callers outside this class that hold the activity.
     */
    public static void continueRouting(StartActivity activity) {
        activity.routeByConfig();
    }

    /**
     * The AdMob failure callback uses this wrapper, and the Facebook one uses
     * showAdmobExitDialogFor, to make the cross-network fallback call.
     */
    public static void showFacebookExitDialogFor(StartActivity who, boolean both) {
        who.showFacebookExitDialog(both);
    }

    public static void showAdmobExitDialogFor(StartActivity who, boolean both) {
        who.showAdmobExitDialog(both);
    }
}
