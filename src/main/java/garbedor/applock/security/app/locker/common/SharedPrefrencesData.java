package garbedor.applock.security.app.locker.common;

import android.content.Context;
import android.content.SharedPreferences;

/* Static key/value store of the app; AppLockApplication gives it its Context with init(Context).
   String getters return "" and boolean getters false when nothing was written. */
public class SharedPrefrencesData {
    private static final String PREFS_NAME = "applock_data";
    private static final String PREFIX_TOP_APP_LOCK = "top_app_lock_";
    private static final String PREFIX_INSTALL_APP_LOCK = "install_app_lock_";
    private static final String PREFIX_INSTALL_APP_LOCK_LIST = "install_app_lock_list_";
    private static final String DEFAULT_PHOTO_SORT_TYPE = "datetaken";
    private static final String DEFAULT_PHOTO_SORT_ASC_DES = "DESC";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        return preferences.getString(key, "");
    }

    private static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    private static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /* Theme name ("theme1".."theme16") */
    public static String getThemeName(String key) {
        return getString(key);
    }

    public static void SetThemName(String key, String value) {
        putString(key, value);
    }

    /* Lock type (PIN or pattern label) */
    public static String getPasswordType(String key) {
        return getString(key);
    }

    public static void SetPasswordType(String key, String value) {
        putString(key, value);
    }

    /* "This lock type has been created" marker */
    public static String getAllPasswordSet(String key) {
        return getString(key);
    }

    public static void SetAllPasswordSet(String key, String value) {
        putString(key, value);
    }

    /* PIN, digits separated by single spaces */
    public static String getPassword(String key) {
        return getString(key);
    }

    public static void SetPassword(String key, String value) {
        putString(key, value);
    }

    /* Pattern, node ids separated by commas */
    public static String getPasswordPattern(String key) {
        return getString(key);
    }

    public static void SetPasswordPattern(String key, String value) {
        putString(key, value);
    }

    /* "Done" once the first set-up is finished */
    public static String getPasswordDone(String key) {
        return getString(key);
    }

    public static void SetPasswordDone(String key, String value) {
        putString(key, value);
    }

    public static String getStringName(String key) {
        return getString(key);
    }

    public static void SetStringName(String key, String value) {
        putString(key, value);
    }

    /* JSON maps of the vault */
    public static String GetStringData(String key) {
        return getString(key);
    }

    public static void SaveStringData(String key, String value) {
        putString(key, value);
    }

    /* Vibrate setting */
    public static boolean getBoolenValue(String key) {
        return getBoolean(key);
    }

    public static void SetBoolenValue(String key, boolean value) {
        putBoolean(key, value);
    }

    /* Hide-pattern and fingerprint settings */
    public static boolean getBoolenValueSetting(String key) {
        return getBoolean(key);
    }

    public static void SetBoolenValueSetting(String key, boolean value) {
        putBoolean(key, value);
    }

    /* Lock all / unlock all state */
    public static boolean getBoolenLock(String key) {
        return getBoolean(key);
    }

    public static void setBoolenLock(String key, boolean value) {
        putBoolean(key, value);
    }

    /* Top apps picked at first run, waiting to be locked (key = package name) */
    public static String GetTopAppLock(String packageName) {
        return getString(PREFIX_TOP_APP_LOCK + packageName);
    }

    public static void SetTopAppLock(String packageName, String value) {
        putString(PREFIX_TOP_APP_LOCK + packageName, value);
    }

    /* Newly installed app shown in the install dialog (key = package name) */
    public static void SetInstallAppLock(String packageName, String value) {
        putString(PREFIX_INSTALL_APP_LOCK + packageName, value);
    }

    /* Newly installed apps waiting to be locked (key = package name) */
    public static String GetInstallAppLockList(String packageName) {
        return getString(PREFIX_INSTALL_APP_LOCK_LIST + packageName);
    }

    public static void SetInstallAppLockList(String packageName, String value) {
        putString(PREFIX_INSTALL_APP_LOCK_LIST + packageName, value);
    }

    /* No setter exists yet: the photo index is sorted by date taken, newest first */
    public static String getPhotoSortType() {
        return DEFAULT_PHOTO_SORT_TYPE;
    }

    public static String getPhotoSortASCDES() {
        return DEFAULT_PHOTO_SORT_ASC_DES;
    }
}
