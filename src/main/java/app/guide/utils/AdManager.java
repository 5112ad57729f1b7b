/*
 * Decides whether ads may show by reading the saved config's ads_enabled string; any value other
 * than "true", in any letter case, turns ads off.
 */
package app.guide.utils;

import android.content.Context;

/** Reads the config's ads switch. */
public class AdManager {

    public final Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    public boolean isAdEnabled() {
        return AdPrefs.prefs(context).getString("ads_enabled", "true").equalsIgnoreCase("true");
    }
}
