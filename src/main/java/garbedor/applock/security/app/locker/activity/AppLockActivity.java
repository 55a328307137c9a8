/*
 * Shows the launchable, non-system apps in a list where each can be locked or unlocked, with a
 * search filter and one toggle that locks or unlocks them all. On creation it starts LockService
 * if it is not running, reconciles the stored lock table with the current launcher activities,
 * then loads the stored entries off the main thread in LoadAppInfo. LoadAppInfo drops entries
 * whose package no longer resolves, and its result reaches loadAppInfoSuccess after a 1.5 second
 * delay. That method fills the shared list field, applies any pending per-package lock from
 * preferences and hands the list to MainAdapter. The search listener is attached only once the
 * adapter has entries.
 */
package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.applockadapter.MainAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.common.myUttils;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.model.ApplockModel;
import garbedor.applock.security.app.locker.modelapplock.CommLockInfo;
import garbedor.applock.security.app.locker.services.BackgroundManager;
import garbedor.applock.security.app.locker.services.LockService;
import garbedor.applock.security.app.locker.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppLockActivity extends BaseActivity implements View.OnClickListener, MainAdapter.AppLock {

    private ImageView ivBackAppLock, ivSearchApp, ivLockAllApp, ivSetting, ivBackSearch;
    private EditText edtSearch;
    private TextView tvTitleAppLock, tvEmptyMessage;
    private LinearLayout llSearchView, llEmpty;
    private ImageView ivEmptyImage;
    private RelativeLayout rlAppLock;
    private RecyclerView rvAppLock;
    /**
     * Entries shown in the adapter, filtered by loadAppInfoSuccess; it is created in
     * CallAllAppsListOthr during onCreate, which the lock-all branch of onClick relies on.
     */
    private List<CommLockInfo> list;
    private List<CommLockInfo> data;
    private boolean isLock = false;
    public Activity activity;
    public PackageManager mPackageManager;
    private LoadAppInfo mLoadAppInfo;
    /**
     * Delays delivery of the loaded results; onDestroy removes its pending callbacks so a delayed
     * loadAppInfoSuccess does not run after destruction.
     */
    private final Handler mHandler = new Handler();
    private ArrayList<ApplockModel> applockModels;

    public MainAdapter mMainAdapter;

    public CommLockInfoManager mLockInfoManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        InitTollBar();
        // activity must be assigned before this call, because InitComponant passes it to
        // CommLockInfoManager and the loader's progress dialog uses it.
        InitComponant();
    }

    private void InitTollBar() {

        ivBackAppLock = findViewById(R.id.ivBackAppLock);
        rlAppLock = findViewById(R.id.rlAppLock);
        tvTitleAppLock = findViewById(R.id.tvTitleAppLock);

        llSearchView = findViewById(R.id.llSearchView);
        ivBackSearch = findViewById(R.id.ivBackSearch);
        ivSearchApp = findViewById(R.id.ivSearchApp);
        ivLockAllApp = findViewById(R.id.ivLockAllApp);
        ivSetting = findViewById(R.id.ivSetting);

        edtSearch = findViewById(R.id.edtSearch);


        // The search bar starts hidden and opens only through ivSearchApp; the settings icon is
        // never made visible here.
        llSearchView.setVisibility(View.GONE);
        ivSetting.setVisibility(View.GONE);

        ivBackAppLock.setOnClickListener(this);
        ivSearchApp.setOnClickListener(this);
        ivLockAllApp.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivBackSearch.setOnClickListener(this);

        rlAppLock.setVisibility(View.VISIBLE);

        tvTitleAppLock.setText(getString(R.string.applock));

        // A true LOCK_UNLOCK_ALL preference shows the unlocked icon, meaning the next tap will
        // lock everything; false shows the lock icon, meaning the next tap unlocks everything.
        if (isLock = SharedPrefrencesData.getBoolenLock(Constant.LOCK_UNLOCK_ALL)) {

            ivLockAllApp.setImageResource(R.drawable.ic_un_locked);
        } else {
            ivLockAllApp.setImageResource(R.drawable.ic_app_lock);
        }

    }

    private void InitComponant() {
        applockModels = new ArrayList<>();
        mPackageManager = getPackageManager();
        mLockInfoManager = new CommLockInfoManager(activity);

        rvAppLock = findViewById(R.id.rvAppLock);
        llEmpty = findViewById(R.id.llEmpty);
        tvEmptyMessage = findViewById(R.id.tvEmptyMessage);
        ivEmptyImage = findViewById(R.id.ivEmptyImage);

        ivEmptyImage.setImageResource(R.drawable.ic_empty_list);
        tvEmptyMessage.setText(getString(R.string.no_recent_app));

        Constant.RecyclerViewLinearLayout(activity, rvAppLock);

        // LockService is started only when not already running, but the alarm is scheduled on
        // every creation.
        if (!BackgroundManager.getInstance().init(this).isServiceRunning(LockService.class)) {

            BackgroundManager.getInstance().init(this).startService(LockService.class);

        }
        BackgroundManager.getInstance().init(this).startAlarmManager();

        CallAllAppsListOthr();
    }

    /**
     * Each text change passes the trimmed query to the adapter's filter; this is called only from
     * loadAppInfoSuccess when the list is non-empty, so with no apps the search box filters
     * nothing.
     */
    private void CallEdittextChnageListner() {

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.e("Text==>", s.toString().trim());
                if (mMainAdapter != null) {
                    mMainAdapter.getFilter().filter(s.toString().trim());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBackAppLock:
                onBackPressed();
                break;
            case R.id.ivSearchApp:

                // Clearing the text first re-runs the filter with an empty query, so reopening
                // search shows the full list again.
                edtSearch.setText("");
                llSearchView.setVisibility(View.VISIBLE);
                myUttils.showKeyBoard(ivSearchApp, activity);
                edtSearch.requestFocus();
                break;
            case R.id.ivBackSearch:
                llSearchView.setVisibility(View.GONE);
                myUttils.hideKeyBoard(ivBackSearch, activity);
                break;
            case R.id.ivLockAllApp:
                // The preference flips on each tap: when true, every entry in list is marked
                // locked and passed to lockCommApplication, then the flag becomes false; when
                // false, every entry is unlocked and the flag becomes true. Example: flag true
                // with 5 apps locks all 5 and the next tap unlocks all 5.
                if (isLock = SharedPrefrencesData.getBoolenLock(Constant.LOCK_UNLOCK_ALL)) {

                    ivLockAllApp.setImageResource(R.drawable.ic_app_lock);

                    if (list.size() > 0) {
                        Log.e("LockAppAll", "Yes");

                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setLocked(true);
                            mLockInfoManager.lockCommApplication(list.get(i).getPackageName());
                        }

                        String lockmsg = activity.getString(R.string.locked_message);

                        Constant.ShowCustomToast(activity, lockmsg + "all app");

                    } else {
                        Log.e("LockAppAll", "No ");
                    }
                    SharedPrefrencesData.setBoolenLock(Constant.LOCK_UNLOCK_ALL, false);
                } else {

                    ivLockAllApp.setImageResource(R.drawable.ic_un_locked);
                    SharedPrefrencesData.setBoolenLock(Constant.LOCK_UNLOCK_ALL, true);

                    if (list.size() > 0) {
                        Log.e("LockAppAll", "Yes");

                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setLocked(false);
                            mLockInfoManager.unlockCommApplication(list.get(i).getPackageName());
                        }

                        String unlockmsg = activity.getString(R.string.unlocked_message);

                        Constant.ShowCustomToast(activity, unlockmsg + "all app");

                    } else {
                        Log.e("LockAppAll", "No ");
                    }

                }

                // Entries were changed in place, so refreshing the existing adapter is enough to
                // update the rows.
                if (mMainAdapter != null) {
                    mMainAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ivSetting:

                startActivity(new Intent(activity, SettingActivity.class));

                break;
        }
    }

    /**
     * Builds a fresh adapter on every call and appends to list rather than replacing it, which is
     * why CallAllAppsListOthr recreates list before starting the loader.
     */
    public void loadAppInfoSuccess(List<CommLockInfo> data) {
        mMainAdapter = new MainAdapter(activity);
        mMainAdapter.RegisterInterface(this);
        rvAppLock.setAdapter(mMainAdapter);

        for (CommLockInfo item : data) {
            // The app's own package is skipped so it never appears as lockable; system apps are
            // skipped as well.
            if (!item.getPackageName().equals("garbedor.applock.security.app.locker")) {
                if (!item.isSysApp()) {
                    list.add(item);
                }
            }

        }


        if (mMainAdapter == null) return;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {

                String mPackageName = list.get(i).getPackageName();

                // The stored value for a package marks a pending lock request; it applies only
                // when it equals that package name, and it is then cleared so it takes effect
                // once. Example: if the entry for com.example.mail holds com.example.mail, that
                // app is locked and the entry reset.
                String topApp = SharedPrefrencesData.GetTopAppLock(mPackageName);

                if (topApp.equalsIgnoreCase("")) {

                    Log.e("Store", "Nu;;");

                } else {

                    if (TextUtils.equals(mPackageName, topApp)) {

                        Log.e("Store", topApp);

                        list.get(i).setLocked(true);
                        SharedPrefrencesData.SetTopAppLock(topApp, "");
                        mLockInfoManager.lockCommApplication(list.get(i).getPackageName());
                    }

                }

            }

            llEmpty.setVisibility(View.GONE);
            rvAppLock.setVisibility(View.VISIBLE);
            mMainAdapter.setLockInfos(list);
            // The search listener is attached only after the adapter holds data.
            CallEdittextChnageListner();
        } else {
            // No user apps remain after filtering, so the empty message replaces the list.
            llEmpty.setVisibility(View.VISIBLE);
            rvAppLock.setVisibility(View.GONE);
        }
    }

    /**
     * Syncs the lock table with the launcher. On the first run, when lock_is_init_db is false, it
     * sets the flag and seeds the table with every launcher activity. On later runs it adds
     * launcher packages missing from the table and deletes table entries with no launcher
     * activity. Example: table {a, b} and launcher {b, c} adds c and removes a.
     */
    private void CallAllAppsListOthr() {

        SpUtil.getInstance().getBoolean("lock_is_init_faviter", false);

        boolean init = SpUtil.getInstance().getBoolean("lock_is_init_db", false);

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // A package with several launcher activities appears once per activity here.
        List<ResolveInfo> pkgAppsList = mPackageManager.queryIntentActivities(mainIntent, 0);

        if (init) {

            List<ResolveInfo> resultInfoList = new ArrayList<>();

            List<CommLockInfo> bdInfoList = mLockInfoManager != null ? mLockInfoManager.getAllCommLockInfos() : null;


            for (ResolveInfo item : pkgAppsList) {
                if (!item.activityInfo.packageName.equals("garbedor.applock.security.app.locker")) { // 排除自己
                    resultInfoList.add(item);
                }
            }

            if (resultInfoList.size() > 0) {

                Log.e("SORTING==>", "If");
                List<ResolveInfo> addPkgInfos = new ArrayList<>();
                // Keying by package name gives fast membership checks and collapses duplicate
                // table rows.
                HashMap<String, CommLockInfo> tempMap = new HashMap<>();
                for (CommLockInfo item : bdInfoList) {
                    tempMap.put(item.getPackageName(), item);
                }


                for (ResolveInfo item : resultInfoList) {
                    if (!tempMap.containsKey(item.activityInfo.packageName)) {
                        addPkgInfos.add(item);
                    }
                }

                //add
                try {
                    if (addPkgInfos.size() != 0) {
                        mLockInfoManager.instanceCommLockInfoTable(addPkgInfos);
                    }


                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // This pass runs whenever the table has entries, even if no launcher apps were found;
            // in that case every stored entry is deleted.
            if (bdInfoList.size() > 0) {


                Log.e("SORTING==>", "Else If");


                List<CommLockInfo> delPkgInfos = new ArrayList<>();
                HashMap<String, ResolveInfo> tempMap = new HashMap<>();
                for (ResolveInfo item : resultInfoList) {
                    tempMap.put(item.activityInfo.packageName, item);
                }

                for (CommLockInfo item : bdInfoList) {
                    if (!tempMap.containsKey(item.getPackageName())) {
                        delPkgInfos.add(item);
                    }
                }
                if (delPkgInfos.size() != 0) {
                    mLockInfoManager.deleteCommLockInfoTable(delPkgInfos);

                }
            }


        } else {


            // The flag is set before seeding, so if seeding throws, the next launch takes the
            // reconciliation path instead of seeding again.
            SpUtil.getInstance().putBoolean("lock_is_init_db", true);

            try {
                if (mLockInfoManager != null) {
                    mLockInfoManager.instanceCommLockInfoTable(pkgAppsList);
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // list is reset here, before the loader starts, so loadAppInfoSuccess appends to an empty
        // list.
        data = new ArrayList<>();
        list = new ArrayList<CommLockInfo>();
        this.mLoadAppInfo = new LoadAppInfo();
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        this.mLoadAppInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search and clears the query, which resets the filter;
        // otherwise it opens HomeActivity and finishes this screen.
        if (llSearchView.getVisibility() == View.VISIBLE) {
            myUttils.hideKeyBoard(ivBackSearch, activity);
            edtSearch.setText("");
            llSearchView.setVisibility(View.GONE);
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }

    }

    @Override
    public void ClickAppLock(String yesNo) {

        if (yesNo.equalsIgnoreCase("Yes")) {

            llEmpty.setVisibility(View.GONE);
            rvAppLock.setVisibility(View.VISIBLE);

        } else {

            llEmpty.setVisibility(View.VISIBLE);
            rvAppLock.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoadAppInfo.cancel(true);
        mHandler.removeCallbacksAndMessages(null);
        // Hides the progress dialog in case the activity is destroyed before the delayed runnable
        // would have hidden it.
        BaseLoaderActivity.hideProgressDialog();
    }

    private class LoadAppInfo extends AsyncTask<Void, String, List<CommLockInfo>> {
        private LoadAppInfo() {
        }

        public void onPreExecute() {
            super.onPreExecute();
            // The dialog stays up until the delayed runnable posted in onPostExecute hides it.
            BaseLoaderActivity.ShowProgressDialog(activity, getString(R.string.please_wait));
        }

        /**
         * Runs on a worker thread. It drops each stored entry that no longer resolves or has no
         * icon, attaches ApplicationInfo to the rest, and counts those still locked. Example: 10
         * entries with 1 uninstalled and 3 locked returns 9 and stores 3 under lock_faviter_num.
         */
        public List<CommLockInfo> doInBackground(Void... params) {
            List<CommLockInfo> commLockInfos = mLockInfoManager.getAllCommLockInfos();
            int faviterNum = 0;

            for (Iterator<CommLockInfo> iterator = commLockInfos.iterator(); iterator.hasNext(); ) {

                CommLockInfo item = iterator.next();
                try {
                    // GET_UNINSTALLED_PACKAGES also resolves packages that were removed but kept
                    // their data; a missing package throws and is removed in the catch block.
                    ApplicationInfo applicationInfo = mPackageManager.getApplicationInfo(item.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                    if (applicationInfo == null) {
                        iterator.remove();
                    } else if (mPackageManager.getApplicationIcon(applicationInfo) == null) {
                        iterator.remove();
                    } else {

                        item.setAppInfo(applicationInfo);
                        String finalPackageName = item.getPackageName();


                        Log.e("FinalPkg", finalPackageName);

                        // Only entries that Constant.openable accepts get the top title; the
                        // others keep whatever title they already had.
                        if (Constant.openable(getPackageManager(), finalPackageName)) {
                            item.setTopTitle("User Application");
                        }


                        if (item.isLocked()) {
                            faviterNum++;
                        }

                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("PackageNameNotFound==>", e.getMessage());
                    e.printStackTrace();
                    iterator.remove();
                }


            }
            SpUtil.getInstance().putInt("lock_faviter_num", faviterNum);

            return commLockInfos;
        }

        public void onPostExecute(final List<CommLockInfo> commLockInfos) {
            super.onPostExecute(commLockInfos);
            // The result is delivered on the main thread 1500 ms after loading finishes, and the
            // progress dialog is hidden in the same step.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAppInfoSuccess(commLockInfos);
                    BaseLoaderActivity.hideProgressDialog();
                }
            }, 1500);


        }
    }
}
