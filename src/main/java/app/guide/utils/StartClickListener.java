/*
 * Passes the Start button's click to the activity's showAdThenRoute with the code 11; the activity
 * holds the ad and the navigation.
 */
package app.guide.utils;

import android.view.View;

import com.obberex.obberexGuide.StartActivity;

/** Start: the interstitial, then MainActivity. */
public class StartClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAdThenRoute(11);
    }
}
