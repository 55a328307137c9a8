/*
 * Shows the installed non-system apps that also appear in the favorites list from
 * Constant.initFavoriteApps, lets the user tick which ones to lock, and then opens a permission
 * screen. onCreate builds the views and starts a background scan. The scan puts every non-system
 * app into applockModels, then copies the favorite ones into applockModelsPass, which both the
 * adapter and the click handlers read. If the "Hits" preferences hold "done" under
 * "permissiontop", onCreate saves the ticked apps and goes straight to HomeActivity.
 */
package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.Splash.Activity.Sec_Start_Activity;
import garbedor.applock.security.app.locker.adapter.TopApplicationAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.firsttry.FirstskipTopappPermissionActivity;
import garbedor.applock.security.app.locker.firsttry.TopappPermissionActivity;
import garbedor.applock.security.app.locker.model.ApplockModel;

import java.util.ArrayList;
import java.util.List;

public class TopApplicationListActivity extends BaseActivity implements View.OnClickListener, TopApplicationAdapter.TopApplication {
    public List<String> TopApplication;
    public Activity activity;
    public CommLockInfoManager mLockInfoManager;
    public RecyclerView rvTopApplication;
    public TopApplicationAdapter topApplicationAdapter;
    public ArrayList<ApplockModel> applockModels;
    public ArrayList<ApplockModel> applockModelsPass;
    public AsyncTask mMyTask = null;
    public LinearLayout llEmpty;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvLock;

    private ImageView ivEmptyImage;
    private TextView tvEmptyMessage;

    /**
     * Request code passed with both permission screens this activity opens, the one from the lock
     * button and the one from skip.
     */
    private int PERMISSION_GRANT_CHECK_CODE = 123;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_application_list);
        // Hides the status bar so the screen runs fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedPreferences = getSharedPreferences("Hits", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        activity = TopApplicationListActivity.this;

        InitTollBar();
        InitComponant();

        // A finished permission step means this screen is not needed. The ticked packages are
        // saved, the top-app step is marked "Done", and finish() stops back navigation from
        // returning here.
        if (sharedPreferences.getString("permissiontop", "").equals("done")) {
            Constant.LockScreenShowPermission = true;
            if (applockModelsPass.size() > 0) {
                for (int i = 0; i < applockModelsPass.size(); i++) {
                    if (applockModelsPass.get(i).isSelected()) {
                        Log.e("AppLock==", applockModelsPass.get(i).getAppPackageName());

                        // The package name is passed as both arguments.
                        SharedPrefrencesData.SetTopAppLock(applockModelsPass.get(i).getAppPackageName(),
                                applockModelsPass.get(i).getAppPackageName());
                    }
                }
            }

            SharedPrefrencesData.SetStringName(Constant.IS_CLICK_TOP_APP, "Done");
            startActivity(new Intent(activity, HomeActivity.class));
            finish();
        }

    }

    private void InitTollBar() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.app_con_tnc));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void InitComponant() {
        // The lists must exist before the task starts, because doInBackground appends to them and
        // onPostExecute reads them.
        applockModels = new ArrayList();
        applockModelsPass = new ArrayList();
        TopApplication = new ArrayList<>();
        // The favorites list decides which scanned apps are shown.
        TopApplication.addAll(Constant.initFavoriteApps());
        tvLock = findViewById(R.id.tvLock);
        rvTopApplication = findViewById(R.id.rvTopApplication);
        llEmpty = findViewById(R.id.llEmpty);

        //for when there no list
        ivEmptyImage = findViewById(R.id.ivEmptyImage);
        ivEmptyImage.setImageResource(R.drawable.ic_empty_list);
        tvEmptyMessage = findViewById(R.id.tvEmptyMessage);
        tvEmptyMessage.setText("Top application list empty");


        // Gives the recycler view its linear layout before the adapter arrives in onPostExecute.
        Constant.RecyclerViewLinearLayout(activity, rvTopApplication);
        tvLock.setOnClickListener(this);

        mLockInfoManager = new CommLockInfoManager(activity);


        // Runs on the thread pool rather than AsyncTask's default serial executor. The handle is
        // kept so onDestroy can cancel the scan.
        mMyTask = new TopApplicationList().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        findViewById(R.id.tvskip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip unticks every listed app and passes each one to lockCommApplication before
                // opening the skip permission screen. Nothing is saved through SetTopAppLock on
                // this path.
                for (int i = 0; i < applockModelsPass.size(); i++) {
                    applockModelsPass.get(i).setSelected(false);
                    mLockInfoManager.lockCommApplication(applockModelsPass.get(i).getAppPackageName());
                }
                startActivityForResult(new Intent(activity, FirstskipTopappPermissionActivity.class).putExtra(Constant.INTENT_CHECk_FROM, "TopApplication"), PERMISSION_GRANT_CHECK_CODE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLock:
                // Only ticked entries are written. Unticked entries are left as they are in
                // preferences, not cleared.
                for (int i = 0; i < applockModelsPass.size(); i++) {
                    if (applockModelsPass.get(i).isSelected()) {
                        SharedPrefrencesData.SetTopAppLock(applockModelsPass.get(i).getAppPackageName(),
                                applockModelsPass.get(i).getAppPackageName());
                    }
                }
                startActivityForResult(new Intent(activity, TopappPermissionActivity.class).putExtra(Constant.INTENT_CHECk_FROM, "TopApplication"), PERMISSION_GRANT_CHECK_CODE);
                break;
        }
    }


    @Override
    public void ClickTopAppName(int position) {

    }

    @Override
    public void ClickCheckUnCheck(int position) {
        // Ignores clicks while the list is still empty. The position indexes applockModelsPass,
        // which is the adapter's own list, so the positions line up.
        if (applockModelsPass.size() > 0) {
            if (applockModelsPass.get(position).isSelected()) {
                applockModelsPass.get(position).setSelected(false);
            } else {
                applockModelsPass.get(position).setSelected(true);
            }
            // The adapter is only created in onPostExecute, so it may still be null here.
            if (topApplicationAdapter != null) {
                topApplicationAdapter.notifyDataSetChanged();
            }
        }
    }

    private class TopApplicationList extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the scan, so the dialog covers the whole load.
            BaseLoaderActivity.ShowProgressDialog(activity, getString(R.string.please_wait));
        }

        @Override
        public void onPostExecute(String result) {
            BaseLoaderActivity.hideProgressDialog();
            if (applockModelsPass.size() > 0) {

                rvTopApplication.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                // Each found app is set to unticked and passed to lockCommApplication before
                // display, so the list always starts with nothing ticked.
                for (int i = 0; i < applockModelsPass.size(); i++) {
                    applockModelsPass.get(i).setSelected(false);
                    mLockInfoManager.lockCommApplication(applockModelsPass.get(i).getAppPackageName());
                }
                // The adapter is handed applockModelsPass itself rather than a copy. That is why a
                // toggle in ClickCheckUnCheck shows after notifyDataSetChanged.
                topApplicationAdapter = new TopApplicationAdapter(activity, applockModelsPass);
                topApplicationAdapter.RegisterInterface(TopApplicationListActivity.this);
                rvTopApplication.setAdapter(topApplicationAdapter);

            } else {
                rvTopApplication.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onCancelled(String s) {
            super.onCancelled(s);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public String doInBackground(String... params) {

            PackageManager manager = getPackageManager();
            List<ApplicationInfo> infos = manager.getInstalledApplications(0);
            for (int i = 0; i < infos.size(); i++) {
                // Keeps only apps whose FLAG_SYSTEM bit is zero. Preinstalled apps, including
                // updated ones, carry that bit and are left out.
                if ((infos.get(i).flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    applockModels.add(new ApplockModel(infos.get(i).loadLabel(getPackageManager()).toString(),
                            infos.get(i).packageName,
                            infos.get(i).loadIcon(getPackageManager())));
                }
            }
            // Matches each installed package against the favorites list, so the result keeps
            // installed-app order, not favorites order. Example: installed [a, b, c] and favorites
            // [c, a] give [a, c]. The break stops an app being added twice when a favorite is
            // listed twice.
            for (int i = 0; i < applockModels.size(); i++) {
                String mAppToLock = applockModels.get(i).getAppPackageName();
                for (int j = 0; j < TopApplication.size(); j++) {
                    if (TextUtils.equals(TopApplication.get(j), mAppToLock)) {
                        applockModelsPass.add(applockModels.get(i));
                        break;
                    }
                }
            }
            // The return value is unused. onPostExecute reads the shared lists instead.
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the scan, and AsyncTask then calls onCancelled instead of
        // onPostExecute, so the views of a destroyed activity are not touched. mMyTask is always
        // set by InitComponant during onCreate.
        mMyTask.cancel(true);
    }

    @Override
    public void onBackPressed() {
        // Back opens Sec_Start_Activity and finishes this screen instead of returning to the
        // previous activity.
        startActivity(new Intent(this, Sec_Start_Activity.class));
        finish();
    }

}
