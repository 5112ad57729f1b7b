/*
 * Tests StartActivity and MainActivity under Robolectric, with ad loads that report back on the
 * main looper. Each activity's preferences are written with commit before it is built, so they are
 * in place when it reads them. start builds the activity and runs tasks already due. exit adds a
 * back press and a simulated second, so the interstitial closes and the exit dialog fills its
 * native ad. adShown then tells which ad network filled the dialog by which native ad field is
 * set.
 */
package com.obberex.obberexGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obberex.obberexGuide.activity.DownloadApkActivity;
import com.obberex.obberexGuide.activity.InstallApkActivity;
import com.obberex.obberexGuide.activity.LaunchOnTvActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The app's default preferences, the same store that SplashActivity saves the ad config to.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * idle(0) runs only the tasks due now, such as ad loads posted without a delay.
     */
    private StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /** Back, the interstitial, then the exit dialog with its native ad loaded. */
    private StartActivity exit(String exitAdType, int counter) {
        // commit writes synchronously, so the values are stored before start() builds the
        // activity.
        prefs.edit().putString("exit_ad_type", exitAdType).putInt("ad_counter", counter).commit();
        StartActivity activity = start();
        activity.onBackPressed();
        // One second of looper time covers the interstitial's close and the native ad's load.
        idle(1000);
        assertTrue(activity.exitDialog.isShowing());
        return activity;
    }

    private static String adShown(StartActivity activity) {
        ViewGroup frame = activity.exitDialog.findViewById(R.id.fl_ad_placeholder);
        // Exactly one ad view must sit in the placeholder.
        assertEquals(1, frame.getChildCount());
        // A null facebookNativeAd is read as an AdMob ad, so this tells the two apart only after
        // the frame check has passed.
        return activity.facebookNativeAd == null ? "admob" : "facebook";
    }

    @Test
    public void startOpensTheMenuAfterTheInterstitial() {
        // The ad manager must exist before any activity uses it.
        assertNotNull(MyApplication.getInstance().adManager);
        StartActivity activity = start();
        activity.findViewById(R.id.tv_start).performClick();
        // Runs the callbacks posted by the interstitial before the next activity is read.
        idle(0);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsAChooser() {
        StartActivity activity = start();
        activity.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text carries the package name as an id parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.obberex.obberexGuide"));
    }

    @Test
    public void bannersOnlyWhenAdsAreOn() {
        StartActivity activity = start();
        // The first banner loads at once; the second appears only after 500 ms of looper time.
        assertEquals(1, activity.bannerOneLayout.getChildCount());
        assertEquals(0, activity.bannerTwoLayout.getChildCount());
        idle(500);
        assertEquals(1, activity.bannerTwoLayout.getChildCount());

        // The string "false" under ads_enabled must keep both banners empty.
        prefs.edit().putString("ads_enabled", "false").commit();
        activity = start();
        idle(500);
        assertEquals(0, activity.bannerOneLayout.getChildCount() + activity.bannerTwoLayout.getChildCount());
    }

    @Test
    public void exitTypePicksTheNativeAd() {
        // Each row gives the exit type, the ad counter and the expected network. Types 1 and 3
        // give AdMob and types 2 and 4 give Facebook. For types 5 and 6 the counter decides: in
        // these rows an even counter gives AdMob and an odd one Facebook, so type 6 with counter 3
        // gives Facebook.
        String[][] cases = {{"1", "0", "admob"}, {"2", "0", "facebook"}, {"3", "0", "admob"}, {"4", "0", "facebook"},
                {"5", "0", "admob"}, {"5", "1", "facebook"}, {"6", "2", "admob"}, {"6", "3", "facebook"}};
        for (String[] c : cases) {
            assertEquals("exit type " + c[0] + ", counter " + c[1], c[2], adShown(exit(c[0], Integer.parseInt(c[1]))));
        }
    }

    @Test
    public void failedNativeAdFallsBackOnlyForBothTypes() {
        // Remote ids on, a Facebook id set and an empty AdMob id make every AdMob load fail.
        prefs.edit().putString("remote_ids", "true").putString("fb_native", "fb").putString("admob_native", "").commit();
        // Type 1 falls back to Facebook when AdMob fails.
        assertEquals("facebook", adShown(exit("1", 0)));
        // Type 3 gets no fallback: no native ad loads, yet the dialog still shows.
        StartActivity noFallback = exit("3", 0);
        assertNull(noFallback.facebookNativeAd);
        assertTrue(noFallback.exitDialog.isShowing());

        // Now the Facebook load fails and the AdMob load succeeds.
        prefs.edit().putString("fb_native", "").putString("admob_native", "admob").commit();
        StartActivity fallback = exit("2", 0);
        assertNotNull(fallback.admobNativeAd);
        // The fallback ad's first view is a TextView with non-empty text.
        assertTrue(((TextView) ((ViewGroup) fallback.exitDialog.findViewById(R.id.fl_ad_placeholder)).getChildAt(0)).length() > 0);
        // Type 4 does not fall back to AdMob.
        assertNull(exit("4", 0).admobNativeAd);
    }

    @Test
    public void exitDialogButtons() {
        StartActivity activity = exit("1", 0);
        // Cancel and close only dismiss the dialog. Only exit kills the process, which
        // ShadowProcess records rather than performs.
        activity.exitDialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(activity.exitDialog.isShowing());
        activity = exit("1", 0);
        activity.exitDialog.findViewById(R.id.iv_close).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        activity = exit("1", 0);
        activity.exitDialog.findViewById(R.id.tv_exit).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void menuOpensEachGuideScreen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_download_apk, R.id.btn_install_apk, R.id.btn_launch_on_tv};
        Class<?>[] screens = {DownloadApkActivity.class, InstallApkActivity.class, LaunchOnTvActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only its
            // own button's screen.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
