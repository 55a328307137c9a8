package garbedor.applock.security.app.locker.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import garbedor.applock.security.app.locker.modelapplock.CommLockInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The lock table: one row per launchable app (packageName, isLocked, isSysApp, isSetUnLock).
 * Used from the UI thread and from background threads, so all instances share one
 * SQLiteOpenHelper per application context.
 */
public class CommLockInfoManager {

    private static final String DB_NAME = "applock.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE_NAME = "CommLockInfo";
    private static final String COLUMN_PACKAGE_NAME = "packageName";
    private static final String COLUMN_IS_LOCKED = "isLocked";
    private static final String COLUMN_IS_SYS_APP = "isSysApp";
    private static final String COLUMN_IS_SET_UNLOCK = "isSetUnLock";

    private static LockDbHelper sDbHelper;
    private static Context sDbContext;

    private Context mContext;
    private PackageManager mPackageManager;
    private LockDbHelper mDbHelper;

    public CommLockInfoManager(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mPackageManager = mContext.getPackageManager();
        this.mDbHelper = getHelper(mContext);
    }

    private static synchronized LockDbHelper getHelper(Context context) {
        if (sDbHelper == null || sDbContext != context) {
            sDbHelper = new LockDbHelper(context);
            sDbContext = context;
        }
        return sDbHelper;
    }

    /**
     * All rows, as a new mutable list (callers remove items while iterating).
     */
    public List<CommLockInfo> getAllCommLockInfos() {
        List<CommLockInfo> commLockInfos = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME,
                new String[]{COLUMN_PACKAGE_NAME, COLUMN_IS_LOCKED, COLUMN_IS_SYS_APP},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(0);
                boolean isLocked = cursor.getInt(1) == 1;
                boolean isSysApp = cursor.getInt(2) == 1;
                commLockInfos.add(new CommLockInfo(packageName, isLocked, isSysApp));
            }
        } finally {
            cursor.close();
        }
        return commLockInfos;
    }

    /**
     * Adds one unlocked row per resolveInfo package. Skips this app, packages already in
     * the table and duplicates within the list.
     */
    public void instanceCommLockInfoTable(List<ResolveInfo> resolveInfos) throws PackageManager.NameNotFoundException {
        if (resolveInfos == null || resolveInfos.isEmpty()) {
            return;
        }
        String ownPackageName = mContext.getPackageName();
        Set<String> existPackageNames = new HashSet<>();
        for (CommLockInfo info : getAllCommLockInfos()) {
            existPackageNames.add(info.getPackageName());
        }

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (resolveInfo == null || resolveInfo.activityInfo == null) {
                    continue;
                }
                String packageName = resolveInfo.activityInfo.packageName;
                if (packageName == null || packageName.equals(ownPackageName)
                        || existPackageNames.contains(packageName)) {
                    continue;
                }
                ApplicationInfo appInfo = mPackageManager.getApplicationInfo(packageName, 0);
                boolean isSysApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

                ContentValues values = new ContentValues();
                values.put(COLUMN_PACKAGE_NAME, packageName);
                values.put(COLUMN_IS_LOCKED, 0);
                values.put(COLUMN_IS_SYS_APP, isSysApp ? 1 : 0);
                values.put(COLUMN_IS_SET_UNLOCK, 0);
                db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                existPackageNames.add(packageName);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the rows of these packages (uninstalled apps).
     */
    public void deleteCommLockInfoTable(List<CommLockInfo> commLockInfos) {
        if (commLockInfos == null || commLockInfos.isEmpty()) {
            return;
        }
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (CommLockInfo info : commLockInfos) {
                if (info != null && info.getPackageName() != null) {
                    db.delete(TABLE_NAME, COLUMN_PACKAGE_NAME + "=?", new String[]{info.getPackageName()});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Locks the app. A locked app is no longer "kept unlocked", so isSetUnLock is cleared too.
     */
    public void lockCommApplication(String packageName) {
        if (packageName == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_LOCKED, 1);
        values.put(COLUMN_IS_SET_UNLOCK, 0);
        mDbHelper.getWritableDatabase().update(TABLE_NAME, values, COLUMN_PACKAGE_NAME + "=?", new String[]{packageName});
    }

    /**
     * Unlocks the app (temporary unlock after the right credential, or "unlock all").
     */
    public void unlockCommApplication(String packageName) {
        if (packageName == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_LOCKED, 0);
        mDbHelper.getWritableDatabase().update(TABLE_NAME, values, COLUMN_PACKAGE_NAME + "=?", new String[]{packageName});
    }

    /**
     * True only when the row exists and is locked.
     */
    public boolean isLockedPackageName(String packageName) {
        return getFlag(packageName, COLUMN_IS_LOCKED);
    }

    /**
     * True when the user set this app to stay unlocked (the watcher must not re-lock it).
     */
    public boolean isSetUnLock(String packageName) {
        return getFlag(packageName, COLUMN_IS_SET_UNLOCK);
    }

    /**
     * Sets the per-app "keep unlocked" flag (from the app list toggle).
     */
    public void setIsUnLockThisApp(String packageName, boolean isSetUnLock) {
        if (packageName == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_SET_UNLOCK, isSetUnLock ? 1 : 0);
        mDbHelper.getWritableDatabase().update(TABLE_NAME, values, COLUMN_PACKAGE_NAME + "=?", new String[]{packageName});
    }

    private boolean getFlag(String packageName, String column) {
        if (packageName == null) {
            return false;
        }
        Cursor cursor = mDbHelper.getReadableDatabase().query(TABLE_NAME, new String[]{column},
                COLUMN_PACKAGE_NAME + "=?", new String[]{packageName}, null, null, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        } finally {
            cursor.close();
        }
    }

    private static class LockDbHelper extends SQLiteOpenHelper {

        LockDbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + COLUMN_PACKAGE_NAME + " TEXT PRIMARY KEY, "
                    + COLUMN_IS_LOCKED + " INTEGER DEFAULT 0, "
                    + COLUMN_IS_SYS_APP + " INTEGER DEFAULT 0, "
                    + COLUMN_IS_SET_UNLOCK + " INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
