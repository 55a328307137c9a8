/*
 * Singleton wrapper around the private "splash_pref" SharedPreferences file; it reads and writes
 * string values and returns an empty string for a missing key.
 */
package garbedor.applock.security.app.locker.Splash.TokanData;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    private static final String PREF_NAME = "splash_pref";
    private static PreferencesUtils instance;
    private final Context appContext;
    private final SharedPreferences sharedPreferences;

    private PreferencesUtils(Context appContext) {
        this.appContext = appContext;
        sharedPreferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesUtils getInstance(Context context) {
        // The application context is kept instead of the caller's, so the singleton does not hold
        // on to an Activity; the caller's context is used only when it has none.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (instance == null || instance.appContext != appContext) {
            instance = new PreferencesUtils(appContext);
        }
        return instance;
    }

    public String getPrefString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setPrefString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
