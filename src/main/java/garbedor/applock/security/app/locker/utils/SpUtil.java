/*
 * Keeps one shared wrapper around a private SharedPreferences file and reads and writes booleans,
 * ints, longs and strings by key. init must run before any getter or setter, because they all go
 * through the preferences field, which stays null until then.
 */
package garbedor.applock.security.app.locker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/* Preferences of the lock engine; AppLockApplication gives it its Context with init(Context) */
public class SpUtil {
    private static final String PREFS_NAME = "applock_sp";
    private static SpUtil instance;
    private SharedPreferences preferences;

    private SpUtil() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return
     * that instance.
     */
    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil();
        }
        return instance;
    }

    public void init(Context context) {
        // Uses the application context, so the stored preferences object does not hold on to an
        // Activity passed in.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
