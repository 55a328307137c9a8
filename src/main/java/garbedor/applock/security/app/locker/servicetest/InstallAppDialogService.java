/*
 * Shows a full-screen overlay offering to lock a just-installed package, then syncs the lock
 * database with the installed launcher apps and locks that package if it is still waiting.
 * onCreate builds the overlay and fills in the icon and name from Constant.INSTALLPKG.
 * onStartCommand, which runs after it, may replace PackageName from the intent and records it as
 * waiting in SharedPrefrencesData. Pressing lock broadcasts to LockOpenScreenReciver, closes the
 * overlay and runs InitAppList, whose AsyncTask filters the database entries and, 1.5 s later on
 * the main thread, locks each entry whose waiting record matches. Closing the dialog clears the
 * waiting record instead.
 */
package garbedor.applock.security.app.locker.servicetest;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.BaseLoaderActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.modelapplock.CommLockInfo;
import garbedor.applock.security.app.locker.receiver.LockOpenScreenReciver;
import garbedor.applock.security.app.locker.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InstallAppDialogService extends Service {

    public WindowManager mWindowManager;
    public View mFloatingView;
    public PackageManager mPackageManager;
    public CommLockInfoManager mLockInfoManager;
    private LoadAppInfo mLoadAppInfo;
    private List<CommLockInfo> data;
    /**
     * Set from Constant.INSTALLPKG in onCreate and from the "PackageName" extra in onStartCommand.
     * The button and key handlers read it when they run, not when they are created.
     */
    public String PackageName = "";
    /**
     * Holds the non-system entries collected by loadAppInfoSuccess. It is reset to empty before
     * each load.
     */
    private List<CommLockInfo> list;

    public InstallAppDialogService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // When the intent or extra is missing, the value set by onCreate is kept.
        if (intent != null && intent.getStringExtra("PackageName") != null) {
            PackageName = intent.getStringExtra("PackageName");
        }
        Log.e("PackageNamePackageName", PackageName);

        // Both records map the package to itself. loadAppInfoSuccess reads the List record and
        // locks the package when its value matches; the close button sets it to "" to cancel.
        SharedPrefrencesData.SetInstallAppLock(PackageName, PackageName);
        SharedPrefrencesData.SetInstallAppLockList(PackageName, PackageName);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The root is a FrameLayout subclass so key presses on the overlay reach dispatchKeyEvent.
        // Window flags of 0 leave the overlay focusable, which is what lets it receive them.
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.dialog_app_install_lock, new FrameLayout(this) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {

                // Back is always consumed, and when a package is set it also removes the overlay
                // and stops the service. Home gets the same cleanup but is still passed to super.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    Log.e("BackService", "Back");
                    if (!TextUtils.isEmpty(PackageName)) {
                        if (mFloatingView != null) {
                            mWindowManager.removeView(mFloatingView);
                        }

                        Intent i = new Intent(InstallAppDialogService.this, InstallAppDialogService.class);
                        stopService(i);
                    }
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
                    Log.e("BackService", "KEYCODE_HOME");
                    if (!TextUtils.isEmpty(PackageName)) {
                        if (mFloatingView != null) {
                            mWindowManager.removeView(mFloatingView);
                        }

                        Intent i = new Intent(InstallAppDialogService.this, InstallAppDialogService.class);
                        stopService(i);
                    }
                }
                return super.dispatchKeyEvent(event);
            }
        });

        //Specify the view position
        int LAYOUT_FLAG;
        // TYPE_APPLICATION_OVERLAY is the overlay window type from O on; earlier versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT,
                LAYOUT_FLAG,
                0,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        // Top-left gravity makes y an offset of 100 px from the top edge.
        params.y = 100;

        //Add the view to the window
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Adding an overlay window needs the draw-over-other-apps permission; without it addView
        // throws and the rest of onCreate does not run.
        mWindowManager.addView(mFloatingView, params);


        //Initializing materical views by calling mFloatingView.findViewById
        ImageView ivAppLogoInstall = mFloatingView.findViewById(R.id.ivAppLogoInstall);
        TextView tvAppNameInstall = mFloatingView.findViewById(R.id.tvAppNameInstall);
        TextView tvMessageInstall = mFloatingView.findViewById(R.id.tvMessageInstall);
        TextView tvLock = mFloatingView.findViewById(R.id.tvLock);
        ImageView ivCloseInstallDialog = mFloatingView.findViewById(R.id.ivCloseInstallDialog);

        // Overwrites PackageName with Constant.INSTALLPKG. onCreate runs before the first
        // onStartCommand, so the dialog shows this package.
        PackageName =  Constant.INSTALLPKG;
        Log.e("INSTALLPKG", PackageName);

        if (!TextUtils.isEmpty(PackageName)) {

            try {
                // An unknown package leaves the layout's default icon. getAppNameFromPkgName then
                // returns "", so both texts also keep their defaults.
                ivAppLogoInstall.setImageDrawable(getPackageManager().getApplicationIcon(PackageName));

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String appName = getAppNameFromPkgName(InstallAppDialogService.this, PackageName);
            if (!TextUtils.isEmpty(appName)) {
                tvAppNameInstall.setText(appName);
                tvMessageInstall.setText(appName + "  is installed, lock it to application lock set");
            }

        } else {
            Log.e("EmptyPackageName", "Yes");
        }

        tvLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a package. Otherwise the overlay is removed and a stop
                // is requested, and InitAppList still runs afterward on this object, which serves
                // as context for the database manager and the progress dialog.
                if (!TextUtils.isEmpty(PackageName)) {

                    Intent intent_other_reciever = new Intent(getApplicationContext(), LockOpenScreenReciver.class);
                    intent_other_reciever.putExtra("type", "lockservice");
                    sendBroadcast(intent_other_reciever);

                    if (mFloatingView != null) {
                        mWindowManager.removeView(mFloatingView);
                    }

                    Intent i = new Intent(InstallAppDialogService.this, InstallAppDialogService.class);
                    stopService(i);
                    InitAppList();
                }
            }
        });
        ivCloseInstallDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the waiting record set to "", loadAppInfoSuccess finds no match, so the
                // package is not locked later.
                SharedPrefrencesData.SetInstallAppLockList(PackageName, "");
                if (mFloatingView != null) {
                    mWindowManager.removeView(mFloatingView);
                }

                Intent i = new Intent(InstallAppDialogService.this, InstallAppDialogService.class);
                stopService(i);

            }
        });

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the package's label, or "" when the package is not installed; callers treat "" as no
     * name.
     */
    public static String getAppNameFromPkgName(Context context, String Packagename) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(Packagename, PackageManager.GET_META_DATA);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void InitAppList() {


            // Both fields must be set here, before CallAllAppsListOthr and the LoadAppInfo task
            // read them.
            mPackageManager = getPackageManager();
            mLockInfoManager = new CommLockInfoManager(InstallAppDialogService.this);
            CallAllAppsListOthr();

    }


    /**
     * 查询手机内的APP信息
     */
    private void CallAllAppsListOthr() {
        SpUtil.getInstance().getBoolean("lock_is_init_faviter", false);
        // The lock_is_init_db flag chooses between a full first import and an incremental sync
        // against launcher activities.
        boolean isInitDb = SpUtil.getInstance().getBoolean("lock_is_init_db", false);
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Lists every activity with ACTION_MAIN/CATEGORY_LAUNCHER; a package with several such
        // activities appears more than once.
        List<ResolveInfo> cs = mPackageManager.queryIntentActivities(intent, 0);

        // An incremental sync adds new launcher packages and deletes missing ones. Example:
        // database {a, b} and launcher {b, c, this app} give addList {c} and deleteList {a}. This
        // app is filtered out first, so it is never added here.
        if (isInitDb) {
            //获取所有应用信息列表
            //获取本地有列表查询信息
            //判断是否有新安装或者卸载的应用
            //1.如果增加了应用
            List<ResolveInfo> addList = new ArrayList<>();
            List<ResolveInfo> newList = new ArrayList<>();
            List<CommLockInfo> allCommLockInfos = null;
            if (mLockInfoManager != null) {
                allCommLockInfos = mLockInfoManager.getAllCommLockInfos();
            }

            for (ResolveInfo info : cs) {
                //这里将包名是自己的应用去除
                if (!info.activityInfo.packageName.equals("garbedor.applock.security.app.locker")) {
                    newList.add(info);
                }
            }


            if (newList.size() > 0) {
                Log.e("SORTING==>", "If");
                //增加了应用
                Map<String, CommLockInfo> allCommLockInfosMap = new HashMap<>();
                for (CommLockInfo lockInfo : allCommLockInfos) {
                    allCommLockInfosMap.put(lockInfo.getPackageName(), lockInfo);
                }

                for (ResolveInfo resolveInfo : newList) {
                    // Looks up package names through the map instead of scanning the database list
                    // for each launcher entry.
                    if (!allCommLockInfosMap.containsKey(resolveInfo.activityInfo.packageName)) {
                        addList.add(resolveInfo);
                    }
                }

                try {
                    if (addList.size() != 0) {
                        mLockInfoManager.instanceCommLockInfoTable(addList);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (allCommLockInfos.size() > 0) {
                Log.e("SORTING==>", "Else If");
                List<CommLockInfo> deleteList = new ArrayList<>();

                // Keyed by package name, so several launcher activities of one package collapse
                // into a single entry.
                Map<String, ResolveInfo> resolveInfoMap = new HashMap<>();
                for (ResolveInfo resolveInfo : newList) {
                    resolveInfoMap.put(resolveInfo.activityInfo.packageName, resolveInfo);
                }

                for (CommLockInfo lockInfo : allCommLockInfos) {
                    if (!resolveInfoMap.containsKey(lockInfo.getPackageName())) {
                        deleteList.add(lockInfo);
                    }
                }

                if (deleteList.size() != 0) {
                    //将删除的应用从数据库移除
                    mLockInfoManager.deleteCommLockInfoTable(deleteList);

                }
            }
        } else {
            // On the first run the flag is set to true and every launcher activity, this app
            // included, goes into the table at once.
            SpUtil.getInstance().putBoolean("lock_is_init_db", true);
            try {
                if (mLockInfoManager != null) {
                    mLockInfoManager.instanceCommLockInfoTable(cs);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        data = new ArrayList<>();
        list = new ArrayList<>();
        mLoadAppInfo = new LoadAppInfo();
        // Runs on the shared thread pool so the task is not queued behind other AsyncTasks. Its
        // result comes back to onPostExecute on the main thread.
        mLoadAppInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private class LoadAppInfo extends AsyncTask<Void, String, List<CommLockInfo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            BaseLoaderActivity.ShowProgressDialog(InstallAppDialogService.this, getString(R.string.please_wait));

        }

        /**
         * Drops entries whose package is not found, has no ApplicationInfo or has no icon. It
         * attaches the ApplicationInfo to the rest and stores the locked count under
         * "lock_faviter_num". Example: three entries, one uninstalled and one locked, give a
         * two-item list and a count of 1.
         */
        @Override
        protected List<CommLockInfo> doInBackground(Void... voids) {

            List<CommLockInfo> list = mLockInfoManager.getAllCommLockInfos();
            int lockedCount = 0;

            Iterator<CommLockInfo> it = list.iterator();
            while (it.hasNext()) {
                CommLockInfo info = it.next();
                try {
                    //appInfo为空则需要删除
                    //Icon为空则需要删除
                    ApplicationInfo applicationInfo = mPackageManager.getApplicationInfo(info.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                    if (applicationInfo != null) {
                        Drawable drawable = mPackageManager.getApplicationIcon(applicationInfo);
                        if (drawable == null) {
                            it.remove();
                            continue;
                        }
                        info.setAppInfo(applicationInfo);
                        String packageName = info.getPackageName();
                        Log.e("FinalPkg", packageName);

                        // Packages that Constant.openable accepts get the "User Application"
                        // title; others keep theirs.
                        if (Constant.openable(getPackageManager(), packageName)) {
                            //true--用户App    fasle--系统App
                            info.setTopTitle("User Application");
                        }
                        if (info.isLocked()) {
                            lockedCount++;
                        }
                    } else {
                        it.remove();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("PackageNameNotFound==>", e.getMessage());
                    e.printStackTrace();
                    //包名未找到，可以直接删除
                    it.remove();
                }
            }

            SpUtil.getInstance().putInt("lock_faviter_num", lockedCount);
            return list;
        }

        /**
         * onPostExecute runs on the main thread, so the new Handler posts to the main looper. The
         * result is applied and the progress indicator hidden only after the 1500 ms delay.
         */
        @Override
        protected void onPostExecute(final List<CommLockInfo> data) {
            super.onPostExecute(data);

            Handler handle = new Handler();
            handle.postDelayed(new Runnable() {
                public void run() {


                    loadAppInfoSuccess(data);
                    BaseLoaderActivity.hideProgressDialog();

                }
            }, 1500);


        }
    }


    /**
     * Keeps only non-system entries, then reads each one's waiting record. When the record equals
     * the package name, the entry is marked locked, the record is cleared so this fires once, and
     * lockCommApplication is called. Example: onStartCommand with "pkg.a" stored pkg.a→pkg.a, so
     * pkg.a is locked here and its record becomes "".
     */
    public void loadAppInfoSuccess(List<CommLockInfo> infoList) {

        for (CommLockInfo commLockInfo : infoList) {
            commLockInfo.isSysApp();
        }
        for (CommLockInfo commLockInfo : infoList) {
            if (!commLockInfo.isSysApp()) {
                list.add(commLockInfo);
            }
        }

        if (list.size() > 0) {
            for (int q = 0; q < list.size(); q++) {
                String packageName = list.get(q).getPackageName();
                String waitingPackageName = SharedPrefrencesData.GetInstallAppLockList(packageName);
                if (waitingPackageName.equalsIgnoreCase("")) {
                    Log.e("Store", "Nu;;");
                } else {
                    if (TextUtils.equals(packageName, waitingPackageName)) {
                        Log.e("Store", waitingPackageName);
                        list.get(q).setLocked(true);
                        SharedPrefrencesData.SetInstallAppLockList(waitingPackageName, "");
                        mLockInfoManager.lockCommApplication(list.get(q).getPackageName());
                    }
                }


            }
        }

    }
}
