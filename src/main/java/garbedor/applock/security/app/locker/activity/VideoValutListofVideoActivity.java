/*
 * Shows the videos of one folder in a three-column grid, lets the user pick some or all of them,
 * and moves the picked files into a hidden ".Video" folder under the app's external files
 * directory. The folder arrives as a serialized ModelFolderImage in the "PassClick" extra.
 * Selection state lives on each ImageList item, with a running tally in SelectionCount that drives
 * the hide button label. Hiding first builds the target folder and sets Constant.SDCARD_PATH, then
 * runs HideVideoTask off the main thread. That task records each moved file's original path in
 * shared preferences and ends by returning to VideoUnHideListActivity.
 */
package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.adapter.PhotoValutImageListAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.modelphotovideo.ImageList;
import garbedor.applock.security.app.locker.modelphotovideo.ModelFolderImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class VideoValutListofVideoActivity extends BaseActivity implements PhotoValutImageListAdapter.ImageListData, View.OnClickListener {
    public Activity activity;
    private RelativeLayout rlPhotoList;
    private ImageView ivPhotoListBack;
    private TextView tvTitleImageList, tvSellectUnSelectAll;
    public ImageView ivSelectAll;
    private RecyclerView rvImageList;
    private TextView tvPhotoHide;
    public ArrayList<ImageList> imageLists;
    public PhotoValutImageListAdapter photoValutImageListAdapter;
    /**
     * Number of items currently marked selected; kept in step by the select-all toggle and
     * ClickSelection, and read by hideVideo to refuse an empty selection.
     */
    public int SelectionCount = 0;
    /**
     * True means the next tap on ivSelectAll selects every item; false means it clears them all.
     */
    public boolean isAllSelect = true;
    private LinearLayout llEmpty;
    private TextView tvEmptyMessage;

    private ModelFolderImage modelFolderImage;
    /**
     * Set once HideVideoTask starts, so onBackPressed knows files may have been moved.
     */
    public boolean isVideoHideUnHideEdit = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_valut_listof_video);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = VideoValutListofVideoActivity.this;
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {
        rlPhotoList = findViewById(R.id.rlPhotoList);
        rlPhotoList.setVisibility(View.VISIBLE);
        ivPhotoListBack = findViewById(R.id.ivPhotoListBack);
        tvTitleImageList = findViewById(R.id.tvTitleImageList);
        tvSellectUnSelectAll = findViewById(R.id.tvSellectUnSelectAll);
        ivSelectAll = findViewById(R.id.ivSelectAll);

        ivPhotoListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing on an empty folder. Otherwise it flips every item to one state and
                // sets the count to match: all selected gives the list size, none gives 0.
                if (imageLists.size() > 0) {
                    if (isAllSelect) {
                        isAllSelect = false;
                        for (int i = 0; i < imageLists.size(); i++) {
                            imageLists.get(i).setSelected(true);
                        }
                        SelectionCount = imageLists.size();
                        ivSelectAll.setImageResource(R.drawable.radio_select);
                    } else {
                        isAllSelect = true;
                        for (int i = 0; i < imageLists.size(); i++) {
                            imageLists.get(i).setSelected(false);
                        }
                        SelectionCount = 0;
                        ivSelectAll.setImageResource(R.drawable.radio_unselect);
                    }
                    if (photoValutImageListAdapter != null) {
                        photoValutImageListAdapter.notifyDataSetChanged();
                    }
                    CallSelectionCount();
                }
            }
        });
        tvTitleImageList.setText(getString(R.string.video_hide));
    }

    private void InitComponant() {
        imageLists = new ArrayList<>();
        rvImageList = findViewById(R.id.rvImageList);
        tvPhotoHide = findViewById(R.id.tvPhotoHide);
        Constant.RecyclerViewGridLayout(activity, rvImageList, 3);

        llEmpty = findViewById(R.id.llEmpty);
        tvEmptyMessage = findViewById(R.id.tvEmptyMessage);
        tvEmptyMessage.setText("Folder is empty");

        tvPhotoHide.setOnClickListener(this);

        // The extra is cast straight to ModelFolderImage. A missing extra leaves the model null
        // and shows the empty view, but a null intent skips that branch and leaves the views as
        // the layout defines them.
        Intent intent = getIntent();
        if (intent != null) {
            modelFolderImage = (ModelFolderImage) intent.getSerializableExtra("PassClick");
            if (modelFolderImage != null) {
                tvTitleImageList.setText(modelFolderImage.getFolderName());
                imageLists.addAll(modelFolderImage.getImageLists());
                if (imageLists == null) {
                    EmptyVisibleGone();
                } else if (imageLists.size() > 0) {
                    NotEmptyVisibleGone();
                    photoValutImageListAdapter = new PhotoValutImageListAdapter(activity, imageLists);
                    photoValutImageListAdapter.RegisterInterface(this);
                    rvImageList.setAdapter(photoValutImageListAdapter);
                } else {
                    EmptyVisibleGone();
                }
            } else {
                EmptyVisibleGone();
            }
        }
    }

    private void EmptyVisibleGone() {
        rvImageList.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        ivSelectAll.setVisibility(View.GONE);
        tvPhotoHide.setVisibility(View.GONE);
    }

    private void NotEmptyVisibleGone() {
        rvImageList.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        ivSelectAll.setVisibility(View.VISIBLE);
        tvPhotoHide.setVisibility(View.VISIBLE);
    }

    @Override
    public void ClickImagePath(int Position) {
    }

    @Override
    public void ClickSelection(int Position) {
        // Position must be a valid index into imageLists. Tapping an item flips its flag and moves
        // the count by one in the matching direction.
        if (imageLists.size() > 0) {
            if (imageLists.get(Position).isSelected()) {
                SelectionCount--;
                imageLists.get(Position).setSelected(false);
            } else {
                SelectionCount++;
                imageLists.get(Position).setSelected(true);
            }
            if (photoValutImageListAdapter != null) {
                photoValutImageListAdapter.notifyDataSetChanged();
            }
        }
        CallSelectionCount();
    }

    /**
     * Appends the count to the hide label only when it is non-zero, e.g. three picked items add "
     * (3)".
     */
    public void CallSelectionCount() {
        Log.e("SelectionCount", "" + SelectionCount);
        if (SelectionCount == 0) {
            tvPhotoHide.setText(getString(R.string.video_hide));
        } else {
            tvPhotoHide.setText(getString(R.string.video_hide) + " (" + SelectionCount + ")");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPhotoHide:
                if (imageLists.size() > 0) {
                    hideVideo();
                }
                break;
            default:
                onBackPressed();
                break;
        }
    }

    /**
     * The directory is prepared before the count check, so Constant.SDCARD_PATH is set before
     * HideVideoTask reads it.
     */
    public void hideVideo() {
        createVideoDir();
        if (SelectionCount == 0) {
            Constant.ShowCustomToast(activity, getString(R.string.please_select_one_video));
        } else {
            new HideVideoTask().execute();
        }
    }

    /**
     * Builds the path "<external files dir>/.<app_name_final>/.Video/" and stores it in the shared
     * Constant.SDCARD_PATH. The trailing slash matters because file names are appended to it
     * directly. The directory is created only if it is not already a directory.
     */
    public void createVideoDir() {
        Log.e("Final", getExternalFilesDir(null).getAbsolutePath() + "/." + getString(R.string.app_name_final) + "/" + ".Video/");
        Constant.SDCARD_PATH = getExternalFilesDir(null).getAbsolutePath() + "/." + getString(R.string.app_name_final) + "/" + ".Video/";
        File fileDir = new File(getExternalFilesDir(null).getAbsolutePath() + "/." + getString(R.string.app_name_final) + "/" + ".Video/");
        if (fileDir.exists() && fileDir.isDirectory()) {
            System.out.println("Directory exist");
        } else {
            try {
                fileDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Streams src into dst in 1 KB chunks and returns false without touching anything when both
     * resolve to the same absolute path.
     */
    public boolean copyFile(File src, File dst) throws IOException {
        Log.e("SRC_DST==>", "src  " + src + " Dst==" + dst);
        if (src.getAbsolutePath().equals(dst.getAbsolutePath())) {
            return false;
        }
        // The input stream is opened outside the try, so a missing source throws before any output
        // file is created, while a failure opening dst still closes the input in the finally
        // block.
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
        } finally {
            inStream.close();
            if (outStream != null) {
                outStream.close();
            }
        }

        return true;

    }

    /**
     * Every branch starts VideoUnHideListActivity and finishes this one. After a hide, the folder
     * model is first given the current imageLists.
     */
    @Override
    public void onBackPressed() {
        if (isVideoHideUnHideEdit) {
            Intent returnIntent = new Intent();
            if (modelFolderImage != null) {
                modelFolderImage.setFolderName(modelFolderImage.getFolderName());
                modelFolderImage.setImageLists(null);
                modelFolderImage.setImageLists(imageLists);
            } else {
                startActivity(new Intent(VideoValutListofVideoActivity.this, VideoUnHideListActivity.class));
                finish();
            }
            returnIntent.putExtra("PassClick", modelFolderImage);
            startActivity(new Intent(VideoValutListofVideoActivity.this, VideoUnHideListActivity.class));
            finish();
        } else {
            startActivity(new Intent(VideoValutListofVideoActivity.this, VideoUnHideListActivity.class));
            finish();
        }
    }

    /**
     * Moves each selected video into Constant.SDCARD_PATH, showing a non-cancelable spinner while
     * it works. It is an inner class, so it reads and writes the activity's list and flags
     * directly.
     */
    public class HideVideoTask extends AsyncTask<Void, String, Void> {

        ProgressDialog progress;
        Gson gson = new Gson();
        boolean isFailed = false;


        public HideVideoTask() {
            this.progress = new ProgressDialog(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Flags the edit before any file is touched, so the back handling sees it even if the
            // task fails partway.
            isVideoHideUnHideEdit = true;

            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Loads the JSON map of hidden file name to original absolute path from the
            // "actual_video_path" preference. A missing or unparsable-to-null value starts a fresh
            // map, and new entries are merged into what earlier runs saved.
            HashMap<String, String> copyPathMap = gson.fromJson(SharedPrefrencesData.GetStringData("actual_video_path"), new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (copyPathMap == null) copyPathMap = new HashMap<>();
            for (int i = 0; i < imageLists.size(); i++) {
                // An empty SDCARD_PATH skips every item, leaving files in place, and only logs.
                if (!Constant.SDCARD_PATH.equalsIgnoreCase("")) {
                    boolean selected = imageLists.get(i).isSelected();
                    String file_path = imageLists.get(i).getFilePath();
                    if (selected) {
                        File file = new File(file_path);
                        String path = Constant.SDCARD_PATH + file.getName();
                        File destFile = new File(path);
                        // Avoids overwriting an already hidden file. If "clip.mp4" exists the
                        // target becomes "1_clip.mp4", then "2_clip.mp4", and so on until a free
                        // name is found.
                        for (int n = 1; destFile.exists(); n++) {
                            destFile = new File(Constant.SDCARD_PATH + n + "_" + file.getName());
                        }
                        // A plain rename is tried first. On success the mapping is saved and the
                        // MediaStore row matching the old path is deleted, so the gallery stops
                        // listing it.
                        boolean isrename = file.renameTo(destFile);
                        if (isrename) {
                            try {
                                copyPathMap.put(destFile.getName(), file.getAbsolutePath());
                                getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{file.getPath()});
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // When rename returns false, the file is copied, its MediaStore row
                            // removed, the mapping recorded, and the original deleted.
                            try {
                                copyFile(file, destFile);
                                getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{file.getPath()});
                                copyPathMap.put(destFile.getName(), file.getAbsolutePath());
                                file.delete();
                                Log.e("rename", "" + isrename);
                            } catch (Exception e) {
                                e.printStackTrace();
                                destFile.delete();
                                isFailed = true;
                            }
                        }
                    }
                } else {
                    Log.e("SDCARD_PATH", " Blank");
                }
            }
            // The whole map is written back once after the loop, so entries added in this run are
            // saved together.
            SharedPrefrencesData.SaveStringData("actual_video_path", gson.toJson(copyPathMap, new TypeToken<HashMap<String, String>>() {
            }.getType()));
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The dialog is dismissed only while the activity is still alive, so the window is
                // not touched after the activity finishes.
                if (progress != null && !VideoValutListofVideoActivity.this.isFinishing() && progress.isShowing()) {
                    progress.dismiss();
                }
                if (isFailed) {
                    Constant.ShowCustomToast(activity, getString(R.string.went_wrong));
                }
                // With isVideoHideUnHideEdit now true, this leaves for VideoUnHideListActivity
                // whether or not a failure was reported.
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
