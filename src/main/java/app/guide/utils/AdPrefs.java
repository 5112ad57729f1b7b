/*
 * Stores the remote ad config as strings in the default SharedPreferences and reads it back with
 * fixed defaults, so AdManager, BannerAds and InterstitialManager all share one store. getAdId
 * chooses between a saved remote id and a bundled resource id, and an int counter lives in the
 * same store.
 */
package app.guide.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obberex.obberexGuide.R;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The remote ad config, saved as strings in the default SharedPreferences. Before any config is
 * saved: ads on, remote ids off, exit native on, exit type "1", counter 0.
 */
public final class AdPrefs {

    private AdPrefs() {
    }

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Saves each key of the config as a string. */
    public static void saveConfig(Context context, JSONObject config) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns every value, whether a number, a boolean or a nested object, into a
            // string, so later getString reads meet only strings; keys missing from a newer config
            // keep their old values, since nothing is cleared.
            editor.putString(key, config.optString(key));
        }
        editor.apply();
    }

    /** The remote id under key when remote ids are on, else the resource. */
    public static String getAdId(Context context, String key, int resId) {
        // Remote ids are used only when remote_ids equals "true" in any case; a key never saved
        // then gives an empty string, not the resource.
        return getRemoteIdsEnabled(context).equalsIgnoreCase("true")
                ? prefs(context).getString(key, "")
                : context.getResources().getString(resId);
    }

    public static String getInterstitialId(Context context) {
        return getAdId(context, "admob_interstitial", R.string.google_interstitial_ad_id);
    }

    public static String getExitAdType(Context context) {
        return prefs(context).getString("exit_ad_type", "1");
    }

    public static String getExitNativeEnabled(Context context) {
        return prefs(context).getString("exit_native", "true");
    }

    public static String getRemoteIdsEnabled(Context context) {
        return prefs(context).getString("remote_ids", "false");
    }

    public static int getAdCounter(Context context) {
        return prefs(context).getInt("ad_counter", 0);
    }

    public static void updateAdCounter(Context context) {
        // Reads the count and stores one more, e.g. 0 becomes 1 on the first call; apply writes to
        // disk later, but the next read already sees the new value.
        prefs(context).edit().putInt("ad_counter", getAdCounter(context) + 1).apply();
    }
}
