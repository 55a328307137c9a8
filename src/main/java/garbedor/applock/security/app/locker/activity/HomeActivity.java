/*
 * Serves as the app's main menu: six tiles open the lock list, themes, photo and video hiding,
 * selfie capture and settings. The three media tiles first go through a runtime permission screen
 * when storage or camera access is missing. On creation it makes sure LockService is running and
 * starts the background alarm. Only on the first launch recorded in shared preferences does it
 * sync the lock database with the installed launcher apps, load that database on a background
 * task, and lock any non-system package queued in preferences. While resumed it loads a Facebook
 * interstitial and tries to show it three seconds later, and pausing cancels that attempt.
 */
package garbedor.applock.security.app.locker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.Splash.Activity.First_Start_Activity;
import garbedor.applock.security.app.locker.Splash.Activity.Sec_Start_Activity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.modelapplock.CommLockInfo;
import garbedor.applock.security.app.locker.services.BackgroundManager;
import garbedor.applock.security.app.locker.services.LockService;
import garbedor.applock.security.app.locker.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity implements View.OnClickListener  {

    /**
     * Holds this activity, used as the Context for intents, dialogs and permission checks.
     */
    public Activity activity;
    /**
     * Both managers are set only in InitAppList, so the loader task and loadAppInfoSuccess depend
     * on that having run first.
     */
    public PackageManager mPackageManager;
    public CommLockInfoManager mLockInfoManager;
    private LoadAppInfo mLoadAppInfo;
    /**
     * Non-system entries collected by loadAppInfoSuccess; created empty just before the loader
     * task starts and only appended to.
     */
    private List<CommLockInfo> list;
    private List<CommLockInfo> data;
    /**
     * Request code whose RESULT_OK sets Constant.LockScreenShowPermission to true without the
     * delayed reset used for codes 100 and 122.
     */
    private int BACK_CODE = 1000;
    private LinearLayout llAppLock,llTheme,llPhotoHide,llVideoHide,llIntroDuceSelfie,llSetting;
    /**
     * Remembers which media tile sent the user to the permission screen, so the result for request
     * 122 can open that same screen; empty until a media tile is clicked.
     */
    private String CHeckFromClick="";
    /**
     * Ad container, shown only when a network connection was active or being made at creation
     * time.
     */
    LinearLayout adsize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity=HomeActivity.this;

        // Views are bound before anything else touches them; InitComponant also decides the ad
        // container's visibility once, here, and not on later network changes.
        InitComponant();

        // Starts LockService only when BackgroundManager reports it is not already running,
        // avoiding a duplicate start request on repeated creations.
        if(BackgroundManager.getInstance().init(this).isServiceRunning(LockService.class)){
            Log.e("ServiceChecker","Running");
        }
        else{
            Log.e("ServiceChecker","Start");
            BackgroundManager.getInstance().init(this).startService(LockService.class);
        }

        // Runs on every creation, whether or not the service was already running.
        BackgroundManager.getInstance().init(HomeActivity.this).startAlarmManager();

        Constant.EnableLock();
        // The app list is built only when this preference holds an empty string; storing a
        // non-empty marker first means later creations skip InitAppList and the loader task
        // entirely.
        String Check=SharedPrefrencesData.getStringName("FIRSTLOCKK");
        if(Check.equalsIgnoreCase("")){
            SharedPrefrencesData.SetStringName("FIRSTLOCKK","CheckFirstTime");
            InitAppList();
        }
        else{
            Log.e("LockIssue",Check);
        }
    }

    private void InitAppList() {
        mPackageManager = getPackageManager();
        mLockInfoManager = new CommLockInfoManager(this);
        CallAllAppsListOthr();
    }
    private void CallAllAppsListOthr() {
        SpUtil.getInstance().getBoolean("lock_is_init_faviter", false);
        // False until the table has been filled once; it chooses between a full fill and an
        // incremental sync.
        final boolean isInitDb = SpUtil.getInstance().getBoolean("lock_is_init_db", false);

        // The launcher query returns one ResolveInfo per launcher activity, so a package with
        // several launcher activities appears several times; the maps below key by package name,
        // which folds those duplicates.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveApps = mPackageManager.queryIntentActivities(mainIntent, 0);
        if (isInitDb) {
            List<ResolveInfo> diffentList = new ArrayList<>();
            List<CommLockInfo> commLockLists = null;
            if (mLockInfoManager != null) {
                commLockLists = mLockInfoManager.getAllCommLockInfos();
            }

            ResolveInfo info;
            // Collects every launcher app except this one, so the locker never takes part in its
            // own sync.
            for (Iterator<ResolveInfo> iterator = resolveApps.iterator(); iterator.hasNext(); ) {
                info = iterator.next();
                if (!info.activityInfo.packageName.equals("garbedor.applock.security.app.locker")) {
                    diffentList.add(info);
                }
            }
            // apps installed since the table was filled
            if (diffentList.size() > 0) {
                Log.e("SORTING==>","If");
                // Example: launcher apps A, B, C against table rows A and D gives additions B and
                // C here, and the block below deletes D.
                List<ResolveInfo> addDiffentList = new ArrayList<>();
                Map<String, CommLockInfo> synMap = new HashMap<>();
                for (CommLockInfo infoTmp : commLockLists) {
                    synMap.put(infoTmp.getPackageName(), infoTmp);
                }
                for (ResolveInfo tmpInfo : diffentList) {
                    if (!synMap.containsKey(tmpInfo.activityInfo.packageName)) {
                        addDiffentList.add(tmpInfo);
                    }
                }
                try {
                    if (addDiffentList.size() != 0) {
                        // A NameNotFoundException from the insert is logged and swallowed, so the
                        // delete pass below still runs.
                        mLockInfoManager.instanceCommLockInfoTable(addDiffentList);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // apps uninstalled since the table was filled
            if (commLockLists.size() > 0) {
                Log.e("SORTING==>","Else If");
                // Any table row whose package no longer has a launcher activity is deleted,
                // including apps that are still installed but lost their launcher entry.
                List<CommLockInfo> removeDifferentList = new ArrayList<>();
                Map<String, ResolveInfo> removeSynMap = new HashMap<>();
                for (ResolveInfo tmpInfo : diffentList) {
                    removeSynMap.put(tmpInfo.activityInfo.packageName, tmpInfo);
                }
                for (CommLockInfo tmpInfo : commLockLists) {
                    if (!removeSynMap.containsKey(tmpInfo.getPackageName())) {
                        removeDifferentList.add(tmpInfo);
                    }
                }
                if (removeDifferentList.size() != 0) {
                    mLockInfoManager.deleteCommLockInfoTable(removeDifferentList);
                }
            }
        } else {
            // The flag is written before the insert, so if the insert throws, the next run takes
            // the sync path instead of retrying a full fill.
            SpUtil.getInstance().putBoolean("lock_is_init_db", true);
            try {

                if (mLockInfoManager != null) {
                    mLockInfoManager.instanceCommLockInfoTable(resolveApps);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Fresh lists on each call; list then receives the filtered results in loadAppInfoSuccess.
        data = new ArrayList<>();
        list = new ArrayList<>();
        mLoadAppInfo = new LoadAppInfo();
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them on the serial executor.
        mLoadAppInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class LoadAppInfo extends AsyncTask<Void, String, List<CommLockInfo>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up until the delayed runnable in onPostExecute hides it.
            BaseLoaderActivity.ShowProgressDialog(activity,getString(R.string.please_wait));
        }

        @Override
        public List<CommLockInfo> doInBackground(Void... voids) {

            // Reads the table on a worker thread; rows are resolved against PackageManager and
            // pruned in place, with removal going through the iterator so the loop can keep
            // walking the same list.
            List<CommLockInfo> dataList = mLockInfoManager.getAllCommLockInfos();
            int lockedNum = 0;
            Iterator<CommLockInfo> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                CommLockInfo commLockInfo = iterator.next();
                try {
                    // GET_UNINSTALLED_PACKAGES also resolves packages removed with their data
                    // retained; a package that cannot be found throws, and its row is dropped in
                    // the catch.
                    ApplicationInfo applicationInfo = mPackageManager.getApplicationInfo(commLockInfo.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                    if (applicationInfo != null) {
                        Drawable appIcon = mPackageManager.getApplicationIcon(applicationInfo);
                        if (appIcon != null) {
                            commLockInfo.setAppInfo(applicationInfo);
                            String packageName = commLockInfo.getPackageName();
                            Log.e("FinalPkg", packageName);
                            // Entries judged openable by Constant.openable get the User
                            // Application header; others keep whatever title the row already had.
                            boolean isOpenable = Constant.openable(getPackageManager(), packageName);
                            if (isOpenable) {
                                commLockInfo.setTopTitle("User Application");
                            }
                            if (commLockInfo.isLocked()) {
                                // Counted only for rows whose info and icon both resolved; the
                                // total is saved under lock_faviter_num.
                                lockedNum++;
                            }
                        }
                    } else {
                        iterator.remove();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("PackageNameNotFound==>", e.getMessage());
                    e.printStackTrace();
                    iterator.remove();
                }
            }
            SpUtil.getInstance().putInt("lock_faviter_num", lockedNum);
            return dataList;
        }

        @Override
        public void onPostExecute(final List<CommLockInfo> commLockInfos) {
            super.onPostExecute(commLockInfos);
            Handler handler =new Handler();
            // Delays the hand-off by 1.5 seconds, so the progress dialog stays visible that long
            // after loading ends; the Handler is created in onPostExecute on the main thread, so
            // the runnable runs there too.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAppInfoSuccess(commLockInfos);
                    BaseLoaderActivity.hideProgressDialog();
                                    }
            },1500);
        }
    }
    private void InitComponant() {
        llAppLock=findViewById(R.id.llAppLock);
        llTheme=findViewById(R.id.llTheme);
        llPhotoHide=findViewById(R.id.llPhotoHide);
        llVideoHide=findViewById(R.id.llVideoHide);
        llIntroDuceSelfie=findViewById(R.id.llIntroDuceSelfie);
        llSetting=findViewById(R.id.llSetting);

        llAppLock.setOnClickListener(this);
        llTheme.setOnClickListener(this);
        llPhotoHide.setOnClickListener(this);
        llVideoHide.setOnClickListener(this);
        llIntroDuceSelfie.setOnClickListener(this);
        llSetting.setOnClickListener(this);

        adsize=findViewById(R.id.adsize);
        // Checked once here; the container does not react to later connectivity changes.
        if(isOnline()){
            adsize.setVisibility(View.VISIBLE);
        }else{
            adsize.setVisibility(View.GONE);
        }
    }
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network means no connection, and a connection still being made counts as
        // online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Request code 100 makes onActivityResult briefly raise LockScreenShowPermission on
            // RESULT_OK.
            case R.id.llAppLock:
                    startActivityForResult(new Intent(activity, AppLockActivity.class), 100);
                    First_Start_Activity.showAdmobInterstitial();
                break;
            case R.id.llTheme:
                startActivity(new Intent(activity, ThemeActivity.class));
                First_Start_Activity.showAdmobInterstitial();
                break;
            case R.id.llPhotoHide:
                // Recorded before the permission check so the request 122 result path knows to
                // open the photo list.
                CHeckFromClick="llPhotoHide";
                // All three permissions are required; missing any one sends the user to
                // PermissionRuntimeActivity, and this tile's screen then opens from
                // onActivityResult without the interstitial.
                if(Constant.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)&&Constant.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)&& Constant.checkPermission(activity, Manifest.permission.CAMERA)){
                    startActivity(new Intent(activity, PhotoUnHideListActivity.class));
                    First_Start_Activity.showAdmobInterstitial();
                }
                else{
                    startActivityForResult(new Intent(activity, PermissionRuntimeActivity.class),122);
                }
                break;
            case R.id.llVideoHide:
                CHeckFromClick="llVideoHide";
                if(Constant.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)&&Constant.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)&& Constant.checkPermission(activity, Manifest.permission.CAMERA)){
                    startActivity(new Intent(activity,VideoUnHideListActivity.class));
                    First_Start_Activity.showAdmobInterstitial();
                }
                else{
                    startActivityForResult(new Intent(activity, PermissionRuntimeActivity.class),122);
                }
                break;
            case R.id.llIntroDuceSelfie:
                CHeckFromClick="Selfie";
                if(Constant.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)&&Constant.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)&& Constant.checkPermission(activity, Manifest.permission.CAMERA)){
                    startActivity(new Intent(activity,SelfiCameraActivity.class));
                    First_Start_Activity.showAdmobInterstitial();
                }
                else{
                    startActivityForResult(new Intent(activity, PermissionRuntimeActivity.class),122);
                }
                break;
            case R.id.llSetting:
                startActivity(new Intent(activity, SettingActivity.class));
                First_Start_Activity.showAdmobInterstitial();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial object is created on each resume, replacing the previous one; the
        // show attempt three seconds later succeeds only if this load has finished by then.
        loadFBInterstitialAd1();
        adHandler.postDelayed(adRunnable,3000);
         }
    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending runnable keeps the ad from showing after the activity has left the
        // foreground.
        adHandler.removeCallbacks(adRunnable);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("HomeBACK_CODE",""+BACK_CODE);
        // Only RESULT_OK is handled; cancelled or other results fall through without action.
        switch (resultCode) {
            case Activity.RESULT_OK:

                // BACK_CODE is checked first, and its value 1000 cannot collide with 100 or 122.
                if(requestCode==BACK_CODE){
                    Log.e("FinalGrant-==.","Yes");
                    Constant.LockScreenShowPermission=true;
                }
               else  if(requestCode==100){
                    // Raised for 750 ms and then cleared, a short window after returning from the
                    // lock list.
                    Constant.LockScreenShowPermission=true;
                                        Log.e("INTI","Shiw");
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Constant.LockScreenShowPermission=false;
                        }
                    }, 750);
                }
               else if(requestCode==122){
                    Log.e("IntentCall","Yes "+CHeckFromClick);
                    // Opens the screen the user originally tapped; the flag reset below runs
                    // whenever CHeckFromClick is non-empty, even if it matched none of the three
                    // names.
                    if(!TextUtils.isEmpty(CHeckFromClick)){
                        if(CHeckFromClick.equalsIgnoreCase("llPhotoHide")){
                            startActivity(new Intent(activity, PhotoUnHideListActivity.class));
                        }
                        else if(CHeckFromClick.equalsIgnoreCase("llVideoHide")){
                            startActivity(new Intent(activity,VideoUnHideListActivity.class));
                        }
                        else if(CHeckFromClick.equalsIgnoreCase("Selfie")){
                            startActivity(new Intent(activity,SelfiCameraActivity.class));
                        }

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                Constant.LockScreenShowPermission=false;
                            }
                        }, 750);
                    }
                }
                break;
        }
    }


    public void loadAppInfoSuccess(List<CommLockInfo> list) {
        // System apps are skipped; everything else is appended to the field list, not the
        // parameter of the same name.
        for (CommLockInfo commLockInfo : list) {
            if (!commLockInfo.isSysApp()) {
                this.list.add(commLockInfo);
            }
        }
        if(this.list.size()>0){
            for(int i=0;i<this.list.size();i++) {
                String CurrPkg=this.list.get(i).getPackageName();
                // A pending lock is stored under the package's own name and applies only when the
                // stored value equals that package name.
                String Storedata=SharedPrefrencesData.GetTopAppLock(CurrPkg);

                if(Storedata.equalsIgnoreCase("")){
                    Log.e("Store","Nu;;");
                }
                else{
                    if (TextUtils.equals(CurrPkg, Storedata)) {
                        Log.e("Store", Storedata);
                        // Example: stored value com.x for package com.x marks it locked, clears
                        // the preference so it is not applied again, and writes the lock to the
                        // database.
                        this.list.get(i).setLocked(true);
                        SharedPrefrencesData.SetTopAppLock(Storedata, "");
                        mLockInfoManager.lockCommApplication(this.list.get(i).getPackageName());
                    }
                }
            }
        }
    }
    public static void InStallLockApp() {
        Log.e("Instlll","Ok");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back leaves this screen for Sec_Start_Activity rather than only closing it;
        // super.onBackPressed already finishes the activity, and finish() is called again after
        // the new screen starts.
        startActivity(new Intent(HomeActivity.this, Sec_Start_Activity.class));
        finish();
    }

    Handler adHandler =new Handler();
    /**
     * Fires three seconds after each resume, gated by Sec_Start_Activity.firstfb; the dismiss
     * callback clears that flag, so once one ad has been dismissed no further ad shows from here
     * until the flag is set again.
     */
    Runnable adRunnable= new Runnable() {
        @Override
        public void run() {
            if(Sec_Start_Activity.firstfb){
                showFBInterstitial1();
            }
        }
    };



    ///////// FB Interstitial 1
    private com.facebook.ads.InterstitialAd interstitialAdFB1;

    public void loadFBInterstitialAd1() {
        interstitialAdFB1 = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial1));
        // Load ads into Interstitial Ads
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TAG", "Interstitial ad dismissed.");

                // Clears the shared flag, reloads an ad into the same object and cancels any
                // pending show attempt.
                Sec_Start_Activity.firstfb=false;
                interstitialAdFB1.loadAd();
                adHandler.removeCallbacks(adRunnable);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TAG", "Interstitial ad impression logged!");
            }

        };

        // The listener is attached through the load config; loading is asynchronous, so isAdLoaded
        // stays false until onAdLoaded fires.
        interstitialAdFB1.loadAd(
                interstitialAdFB1.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    private void showFBInterstitial1() {
        // Does nothing when no ad object exists yet or its load has not completed.
        if (interstitialAdFB1 != null && interstitialAdFB1.isAdLoaded()) {
            interstitialAdFB1.show();
        }
    }

}
