/*
 * Decides where the app goes after the splash screen. With a network up, it fetches the ad config
 * as JSON and saves it with AdPrefs, then either loads an interstitial or opens StartActivity. A
 * failed fetch opens StartActivity at once, and no network opens it after 1.5 s. The static
 * helpers take the activity, so the request listener and SplashAdListener drive the same routing.
 */
package com.obberex.obberexGuide;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.guide.utils.AdManager;
import app.guide.utils.AdPrefs;
import app.guide.utils.SplashAdListener;
import b.b.a.e;
import b.b.a.i;
import b.b.a.j;
import b.b.e.f;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public Context context;
   public String logTag="Splash_activity";
    public InterstitialAd interstitialAd;
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        context = this;

        // getSupportActionBar gives null when there is no action bar, which makes hide() throw;
        // the catch lets the splash go on.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }

                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo gives null when no network is active, so that is checked
                // before isConnected().
                boolean isConnected = (connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isConnected());

      if (isConnected) {
            String url = getResources().getString(R.string.ad_config);
            e.e_2 requestBuilder = new e.e_2<>(url);
            requestBuilder.a = i.HIGH;
            e request = new e<>(requestBuilder);
            f listener = new f() {
                @Override
                public void a(JSONObject response) {
                    AdPrefs.saveConfig(context, response);
                    if (new AdManager(context).isAdEnabled()) {
                        loadInterstitial(SplashActivity.this);
                    } else {
                        openStartActivity(SplashActivity.this);
                    }
                }

                @Override
                public void b(Exception error) {
                    // A failed fetch still routes on to StartActivity instead of leaving the user
                    // on the splash.
                    Log.d(logTag, "ad config: " + error);
                    openStartActivity(SplashActivity.this);
                }
            };
            request.f = j.JSON_OBJECT;
            request.x = listener;
            b.b.f.a_2 requestQueue = b.b.f.a_2.a();
            try {
                requestQueue.a.add(request);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The sequence number comes from the queue's shared atomic counter, so each
                // request gets its own value.
                request.e_3 = requestQueue.b.incrementAndGet();
                b.b.b.a_2 executor;
                b.b.f.d_2 runnable;
                // Only IMMEDIATE requests go to the second executor. This request is HIGH, so it
                // takes the else branch. Both branches wrap it in the same runnable type.
                if (request.b_4 == i.IMMEDIATE) {
                    executor = b.b.b.b_2.a().a.b;
                    runnable = new b.b.f.d_2(request);
                } else {
                    executor = b.b.b.b_2.a().a.a;
                    runnable = new b.b.f.d_2(request);
                }
                executor.submit(runnable);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Log.d(logTag, "onCreate:no internet ");
            // With no network, StartActivity opens after 1500 ms, so the splash layout stays on
            // screen that long.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    openStartActivity(SplashActivity.this);
                }
            }, 1500);
        }
    }

    /**
     * Builds a new interstitial with the unit id saved in AdPrefs and starts loading it. What
     * follows the load is left to SplashAdListener, which is given the activity.
     */
    public static void loadInterstitial(SplashActivity activity) {
        activity.interstitialAd = new InterstitialAd(activity);
        activity.interstitialAd.setAdUnitId(AdPrefs.getInterstitialId(activity.context));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(interstitialRequest);

        if (activity.interstitialAd.getAdListener() == null) {
            activity.interstitialAd.setAdListener(new SplashAdListener(activity));
        }
    }
    public static void openStartActivity(SplashActivity activity) {
        Intent intent = new Intent(activity, StartActivity.class);
        activity.startActivity(intent);
        // finish() takes the splash off the back stack, so Back in StartActivity does not return
        // to it.
        activity.finish();
    }
    /**
     * The empty body ignores Back, so the user cannot leave the splash before routing is done.
     */
    @Override
    public void onBackPressed() {
    }
}
