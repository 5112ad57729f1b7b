/*
 * Handles the start screen's Share button: each click builds a plain-text ACTION_SEND intent with
 * the app name as subject, and the name plus a store page link as text. A chooser titled with the
 * app name lets the user pick the target app.
 */
package app.guide.utils;

import android.content.Intent;
import android.view.View;

import com.obberex.obberexGuide.R;
import com.obberex.obberexGuide.StartActivity;

/** Share: a chooser over a plain-text send of the app's name and its store link. */
public class ShareClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public ShareClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String appName = activity.getString(R.string.app_name);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, appName);
        // The link ends with getPackageName, so it follows the installed package id.
        send.putExtra(Intent.EXTRA_TEXT, appName + "\nhttps://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, appName));
    }
}
