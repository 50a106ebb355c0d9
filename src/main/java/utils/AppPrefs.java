/*
 * The app's preferences: the default shared preferences of the application.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppPrefs {

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    // A preset's style, kept per annotation type, preset index and key.
    public static void saveAnnotStyle(int annotType, int index, Context context, String key, String json) {
        getPrefs(context).edit().putString("pref_preset_annot_style_" + annotType + "_" + index + "_" + key, json).apply();
    }

    public static String loadAnnotStyle(int annotType, int index, Context context, String key) {
        return getPrefs(context).getString("pref_preset_annot_style_" + annotType + "_" + index + "_" + key, null);
    }
}
