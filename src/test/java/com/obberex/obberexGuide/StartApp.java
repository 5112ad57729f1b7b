/*
 * Follows the app from its launcher entry through every screen it opens on its own. Each screen is
 * built from the intent that started it, so extras carry over. It then gets up to 100 rounds of 20
 * ms real sleep plus 100 ms of main looper time to start the next one. That is about 2 seconds of
 * wall time and 10 seconds of looper time, and the first screen that starts nothing ends the walk.
 */
package com.obberex.obberexGuide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, with Robolectric as its host: the launcher activity from the
 * manifest, then each activity that the app asks for, printing each screen's texts, until a screen
 * waits for the user. Run by the README's start command; left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The package manager resolves the manifest's launcher activity; if there is none, the
        // result is null and the loop never runs.
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (next != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // Cleared so the intent that built this screen cannot end its polling loop at once.
            next = null;
            // The app waits on its looper, and on the network for its ad config.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("(waiting for the user)");
    }

    private static void print(View view) {
        // A view that is gone or invisible hides its whole subtree, because its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so only text that a user could read is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
