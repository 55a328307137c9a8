/*
 * Shows a start screen that reports an app token once, lists promoted apps in a three-column grid,
 * and leads on to Sec_Start_Activity behind an interstitial ad. onCreate builds the ad, binds the
 * views, then sends the token and fills the list. The list comes from JSON cached in
 * PreferencesUtils under "splash1_json". That cache is refreshed on a background thread when it is
 * six or more hours old, or when it is missing or empty. The fetch callback stores the response
 * and timestamp, then re-enters setAppInList, so the cached path draws the grid. The app lists and
 * the ad are static and shared by every instance.
 */
package garbedor.applock.security.app.locker.Splash.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.Splash.Adapter.AppList_Adapter_splash_1;
import garbedor.applock.security.app.locker.Splash.TokanData.CallAPI;
import garbedor.applock.security.app.locker.Splash.TokanData.Glob;
import garbedor.applock.security.app.locker.Splash.TokanData.PreferencesUtils;
import garbedor.applock.security.app.locker.Splash.TokanData.SendAppToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class First_Start_Activity extends AppCompatActivity implements View.OnClickListener {

    ImageView app_first_start_btn;
    /**
     * Static so that the static showAdmobInterstitial can reach it; it is assigned from
     * showAdmobFullAd and must be set before loadAdmobAd runs.
     */
    public static InterstitialAd mInterstitialAdMob;

    public RecyclerView app_list ;
    private SharedPreferences sp;
    private String gm;
    static SharedPreferences.Editor editor;

    private long diffMills = 0;
    private int totalHours;
    /**
     * Set once a fetch succeeds; showMoreApps checks it so that an empty "data" array after a
     * fresh fetch does not start another fetch.
     */
    private boolean isAlreadyCall = false;
    /**
     * Parallel lists indexed together, so entry i of each belongs to the same app. They are
     * static, cleared and refilled in showMoreApps, and handed to the adapter.
     */
    public static ArrayList<String> listIcon = new ArrayList<>();
    public static ArrayList<String> listName = new ArrayList<>();
    public static ArrayList<String> listUrl = new ArrayList<>();
    private PreferencesUtils pref;
    public static ArrayList<String> mResults = new ArrayList<String>();
    /**
     * Never changed in the shown code, so setStoreToken always runs its first-run check.
     */
    int callCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_first__start);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();

        bind();

        // Emptied on each creation because the list is static and would otherwise keep entries
        // from an earlier instance.
        mResults.clear();
        pref = PreferencesUtils.getInstance(this);
        // The app name string resource is the value sent as the token.
        setStoreToken(getResources().getString(R.string.app_name));
        setAppInList();
    }

    private void bind() {
        app_first_start_btn = findViewById(R.id.app_first_start_btn);
        app_first_start_btn.setOnClickListener(this);

        app_list = findViewById(R.id.grid_More_Apps);
        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this,3, LinearLayoutManager.VERTICAL,false);
        app_list.setLayoutManager(mGridLayoutManager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_first_start_btn:
                Intent in = new Intent(First_Start_Activity.this, Sec_Start_Activity.class);
                // The clear flags drop the existing task so back cannot return here; the ad is
                // shown after the next screen is started, and finish removes this one.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);

                showAdmobInterstitial();
                finish();
                break;
        }
    }

    /**
     * Uses the "gm" string in the package-named preferences as a send-once flag: "" means never
     * set, "0" means not yet sent, "1" means sent. For example, a first launch while offline turns
     * "" into "0" and sends nothing. A later online launch finds "0", starts SendAppToken and
     * stores "1", so every later launch skips the send.
     */
    private void setStoreToken(String token) {
        sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gm = sp.getString("gm", "");
        if(callCount==0) {
            // The value is re-read after the commit so that gm holds "0" for the check below.
            if (gm.equals("")) {
                sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.putString("gm", "0");
                ed.commit();
                sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
                gm = sp.getString("gm", "");
            }
        }


        // An offline launch leaves the flag at "0", so the send is tried again on the next launch
        // that finds a connection.
        if (isOnline()) {
            try {

                if (gm.equals("0")) {
                    new SendAppToken(getApplicationContext()).execute(token);
                    editor = sp.edit();
                    editor.putString("gm", "1");
                    editor.commit();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Chooses between the cached list and a fresh fetch from the age of the last fetch, counted in
     * whole hours. A gap of 5 h 59 min gives 21,540,000 ms / 3,600,000 = 5, so the cache is used;
     * a gap of 6 h gives 6, which refetches if online. With no stored timestamp, parsing throws
     * and totalHours falls to 0, so the cache path runs and, finding no cache, fetches anyway.
     */
    private void setAppInList() {

        Calendar calendar = Calendar.getInstance();
        // The current time is formatted and reparsed with the same pattern, which drops
        // milliseconds so it matches the precision of the stored value.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String strCurrentDate = sdf.format(calendar.getTime());
        String dateOfGetApp = pref.getPrefString("time_of_get_app_splash");
        try {
            Date d1 = sdf.parse(strCurrentDate);
            Date d2 = sdf.parse(dateOfGetApp);

            //in milliseconds
            diffMills = d1.getTime() - d2.getTime();

            totalHours = (int) (diffMills / (1000 * 60 * 60));

        } catch (Exception e) {
            e.printStackTrace();
            totalHours = 0;
        }

        // A negative age, as when the device clock moved back, fails the first test and is treated
        // like a stale cache.
        if (totalHours >= 0 && totalHours < 6) {
            showMoreApps();
        } else {
            // Offline, a stale cache is still shown rather than nothing.
            if (isOnline()) {
                callApiForApplist();
            } else {
                showMoreApps();
            }
        }
    }

    /**
     * Parses the cached JSON. Optional "ac_link" and "privacy_link" go to Glob for other screens,
     * and WebActivity loads the privacy link. Each "data" entry supplies a name, a link and an
     * icon file name, and the icon name becomes a URL under CallAPI.BASE_URL + "images/". An empty
     * cache leads to a fetch, and so does an empty "data" array, but only if no fetch has
     * succeeded yet. A JSONException, including a missing field in any entry, leaves the grid as
     * it was.
     */
    private void showMoreApps() {
        String splash1Json = pref.getPrefString("splash1_json");
        if (!TextUtils.isEmpty(splash1Json)) {
            try {
                final JSONObject jsonObject = new JSONObject(splash1Json);

                // optString gives "" rather than null for an absent key, so the emptiness test is
                // what keeps the existing Glob value.
                if(jsonObject.optString("ac_link")!=null&&!TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                    Glob.acc_link = jsonObject.optString("ac_link");
                }
                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                    Glob.privacy_link = jsonObject.optString("privacy_link");
                }

                JSONArray array = jsonObject.getJSONArray("data");
                if (array.length() != 0) {

                    listIcon.clear();
                    listName.clear();
                    listUrl.clear();
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);
                        String appName = object.getString("application_name");
                        String appLink = object.getString("application_link");
                        String appIcon = object.getString("icon");
                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + appIcon);
                        Log.e(" data ", "photo_name -" + appName);
                        Log.e(" data ", "photo_link -" + appLink);
                        Log.e(" data ", "photo_icon -" + appIcon);
                        listIcon.add(CallAPI.BASE_URL + "images/" + appIcon);
                        listName.add(appName);
                        listUrl.add(appLink);

                    }
                    final AppList_Adapter_splash_1 adapterApp = new AppList_Adapter_splash_1(First_Start_Activity.this, listUrl, listIcon, listName);
                    // This method can run on the fetch thread through the success callback, so
                    // setting the adapter is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            app_list.setAdapter(adapterApp);
                        }
                    });
                } else if (!isAlreadyCall) {
                    callApiForApplist();
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        } else {
            callApiForApplist();
        }
    }

    /**
     * Runs the GET on a new thread, with a path ending in Glob.appID. Only success does anything:
     * it stores the body as the new cache, stamps the time and re-runs setAppInList. That run
     * takes the cached path, since the age is now 0 hours. Failure and cancel leave the grid as it
     * was.
     */
    private void callApiForApplist() {

        new Thread(new Runnable() {
            public void run() {
                CallAPI.callGet("", "splash_27/" + Glob.appID, false, new CallAPI.ResultCallBack() {
                    @Override
                    public void onSuccess(int code, String responceData) {
                        isAlreadyCall = true;
                        System.out.println("Response-" + responceData);
                        System.out.println("Code-" + code);
                        pref.setPrefString("splash1_json", responceData);
                        setTimeForApp();
                        setAppInList();
                    }

                    @Override
                    public void onFailure(int code, String responceData) {
                    }

                    @Override
                    public void onCancelled() {
                    }
                });
            }
        }).start();
    }

    /**
     * Writes the current time in the same dd-MM-yyyy HH:mm:ss pattern that setAppInList parses.
     */
    void setTimeForApp() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String strCurrentDate = sdf.format(calendar.getTime());
        pref.setPrefString("time_of_get_app_splash", strCurrentDate);
    }

    /**
     * Back is ignored; the only way on is the start button.
     */
    @Override
    public void onBackPressed() {
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A connection that is still being set up counts as online.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Builds the ad but does not load it. When the ad is closed it loads the next one, so a later
     * showAdmobInterstitial call can find one ready.
     */
    private InterstitialAd showAdmobFullAd() {

        final InterstitialAd mInterstitialAdMob = new InterstitialAd(this);

        mInterstitialAdMob.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdMob.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdOpened() {
            }

            public void onAdClosed() {
                loadAdmobAd();


            }
        });
        return mInterstitialAdMob;
    }

    private void loadAdmobAd() {

        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad only once it has finished loading; otherwise it does nothing, and navigation
     * proceeds without an ad.
     */
    public static void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

}
