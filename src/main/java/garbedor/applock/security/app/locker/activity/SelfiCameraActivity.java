/*
 * Shows selfies stored as files in a dot-prefixed folder under the app's external files directory
 * in a RecyclerView grid, and lets the user take a new selfie or delete them all. Each onResume
 * starts a background task that rebuilds the list from that folder. The task's post-execute step,
 * on the main thread, then shows either the grid or the empty view. Taking a selfie only starts a
 * camera service with extras. Deleting opens a confirm dialog, and the activity registers itself
 * with Constant so the answer reaches ClickPositivNagativ. Back always goes to the home screen.
 */
package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.adapter.SelfieGetTakeAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.model.SelfieGetTakeList;
import garbedor.applock.security.app.locker.services.CamerSelfiService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public class SelfiCameraActivity extends BaseLoaderActivity implements View.OnClickListener, Constant.DialogPositivNagativInterface {
    /**
     * Handle to the list task started in onResume, so onDestroy can cancel it.
     */
    public AsyncTask mMyTask = null;
    public Activity activity;
    public RecyclerView rvSelfiList;
    /**
     * Replaced as a whole by GetTakeSelfiList on the worker thread, then read on the main thread
     * in onPostExecute.
     */
    public ArrayList<SelfieGetTakeList> selfieGetTakeLists;
    public SelfieGetTakeAdapter selfieGetTakeAdapter;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvTakeSelfie;
    private LinearLayout llEmpty;
    private ImageView ivEmptyImage;
    private TextView tvEmptyMessage;
    private TextView tvDeletePhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfi_camera);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {

        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvTitle.setText(getString(R.string.introduce_selfie));
    }

    private void InitComponant() {
        selfieGetTakeLists = new ArrayList<>();
        tvTakeSelfie = findViewById(R.id.tvTakeSelfie);
        rvSelfiList = findViewById(R.id.rvSelfiList);
        llEmpty = findViewById(R.id.llEmpty);
        ivEmptyImage = findViewById(R.id.ivEmptyImage);
        ivEmptyImage.setImageResource(R.drawable.ic_empty_selfie);
        tvEmptyMessage = findViewById(R.id.tvEmptyMessage);
        tvDeletePhoto = findViewById(R.id.tvDeletePhoto);
        tvEmptyMessage.setText("Selfie list empty");

        tvTakeSelfie.setOnClickListener(this);
        tvDeletePhoto.setOnClickListener(this);

        Constant.RecyclerViewGridLayout(activity, rvSelfiList, 3);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTakeSelfie:
                // The service does the capture with front-camera and quality extras. This screen
                // does not rescan the folder until its next onResume.
                Intent intent = new Intent(activity, CamerSelfiService.class);
                intent.putExtra("Front_Request", true);
                intent.putExtra("Quality_Mode", 0);
                startService(intent);
                break;
            case R.id.tvDeletePhoto:
                Constant.OpenAlertDialog(activity, "Delete", "Are you sure you want to delete all selfie?", false, "Yes", "No");
                // Registers this activity after the dialog opens, so the yes/no choice comes back
                // through ClickPositivNagativ.
                Constant.RegisterInterface(SelfiCameraActivity.this);
                break;
        }

    }

    @Override
    public void ClickPositivNagativ(DialogInterface dialog, String ActionType) {
        // Only the Positive action does anything; any other action type returns without touching
        // files or dismissing the dialog here.
        if (ActionType.equalsIgnoreCase("Positive")) {
            try {
                // Removes the whole Selfi folder along with its files. The empty view is shown at
                // once rather than rescanning, and a later scan finds no folder and yields an
                // empty list.
                FileUtils.deleteDirectory(new File(FilePathSelfie()));
                EmptyViewVisibleGone();
            } catch (IOException e) {
                e.printStackTrace();
                Constant.ShowCustomToast(activity, getString(R.string.went_wrong));
            }
            dialog.dismiss();
        }
    }

    /**
     * Runs on the worker thread from doInBackground. It builds a new list and assigns it once at
     * the end, rather than filling the shared field in place. A missing folder, or listFiles
     * returning null or no entries, leaves the list empty. Each entry is added with its name, its
     * absolute path and a false flag, in the order listFiles returns them.
     */
    public void GetTakeSelfiList() {
        ArrayList<SelfieGetTakeList> selfies = new ArrayList<>();
        File selfiList = new File(FilePathSelfie());
        if (selfiList.exists()) {
            File[] files = selfiList.listFiles();
            if (files != null && files.length > 0) {

                for (int i = 0; i < files.length; i++) {
                    Log.d("Files", "FileName:" + files[i].getName());
                    selfies.add(new SelfieGetTakeList(files[i].getName(), files[i].getAbsolutePath(), false));
                }
            }
        }
        selfieGetTakeLists = selfies;
    }

    public void NotEmptyViewVisibleGone() {
        rvSelfiList.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        tvDeletePhoto.setVisibility(View.VISIBLE);
    }

    public void EmptyViewVisibleGone() {
        rvSelfiList.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvDeletePhoto.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task is started each time the screen resumes, on the shared thread pool, so coming
        // back from the camera or elsewhere rescans the folder.
        mMyTask = new AllSelfiList().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the scan. AsyncTask then skips onPostExecute, so views are
        // not touched after destruction.
        if (mMyTask != null) {
            mMyTask.cancel(true);
        }
    }

    /**
     * The path always ends with a slash: a dot-prefixed folder named from app_name_final, then
     * Selfi, under the external files directory.
     */
    public String FilePathSelfie() {
        return getExternalFilesDir(null).getAbsolutePath()
                + "/" + "." + getString(R.string.app_name_final) + "/Selfi/";
    }

    private class AllSelfiList extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress dialog opens before the scan and is closed in onPostExecute.
            ShowProgressDialog(activity, getString(R.string.please_wait));
        }

        @Override
        public void onPostExecute(String result) {
            hideProgressDialog();

            // Runs after doInBackground on the main thread, so the list read here is the one just
            // built. A new adapter is created on every scan.
            if (selfieGetTakeLists.size() > 0) {
                NotEmptyViewVisibleGone();
                selfieGetTakeAdapter = new SelfieGetTakeAdapter(activity, selfieGetTakeLists);
                rvSelfiList.setAdapter(selfieGetTakeAdapter);

            } else {
                EmptyViewVisibleGone();
            }
        }

        @Override
        public void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
        }

        @Override
        public void onCancelled(String data) {
            super.onCancelled(data);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public String doInBackground(String... params) {
            // The returned value is unused; the result is handed over through the
            // selfieGetTakeLists field.
            GetTakeSelfiList();
            return null;
        }

    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
