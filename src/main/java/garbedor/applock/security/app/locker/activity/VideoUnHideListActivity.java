/*
 * Lists the videos kept in the app's private hidden-video folder and lets the user select some and
 * restore them to public storage. GetHidenVideo fills the shared imageLists in the background and
 * then attaches the adapter, which calls back into ClickSelection when an item is tapped.
 * SelectionCount and isAllSelect track selection and decide which bottom button is shown through
 * CallSelectionCount. Unlockvideos moves each selected file back, to its saved original path or to
 * DCIM, and registers it with MediaStore. When it finishes, the restored items are dropped from
 * the list.
 */
package garbedor.applock.security.app.locker.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.adapter.VideoUnHideListAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.modelphotovideo.HidePhoto;
import garbedor.applock.security.app.locker.modelphotovideo.ImageList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoUnHideListActivity extends BaseActivity implements View.OnClickListener, VideoUnHideListAdapter.ImageListData {
    private ImageView ivPhotoListBack;
    public ImageView ivSelectAll;
    private TextView tvTitleImageList;
    private TextView tvSellectUnSelectAll;
    private RelativeLayout rlPhotoList;
    public RecyclerView rvPhotoHideList;
    private LinearLayout llEmpty;
    private ImageView ivEmptyImage;
    private TextView tvEmptyMessage;
    private TextView tvPhotoUnHide, tvAddVideo;
    public VideoUnHideListAdapter photoValutImageListAdapter;
    /**
     * Kept equal to the number of items in imageLists whose selected flag is set;
     * CallSelectionCount reads it to pick the bottom button and its label.
     */
    public int SelectionCount = 0;
    /**
     * True means the next tap on ivSelectAll selects every item, false means it clears them all.
     */
    public boolean isAllSelect = true;
    /**
     * Request code for the add-video screen; onActivityResult reloads the list only for this code.
     */
    private int BACK_CODE = 100;
    public Activity activity;
    /**
     * Shared by the loading task, the adapter and the unhide task; GetHidenVideo replaces it with
     * a new list on each load.
     */
    public ArrayList<ImageList> imageLists;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_un_hide_list);
        // Fullscreen is set after the layout is inflated; InitTollBar must run before
        // InitComponant because the load started there ends by touching ivSelectAll.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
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
                // Taps are ignored when there is nothing listed, so the flag and icon only change
                // while items exist.
                if (imageLists.size() > 0) {
                    if (isAllSelect) {
                        isAllSelect = false;
                        for (int i = 0; i < imageLists.size(); i++) {
                            imageLists.get(i).setSelected(true);
                        }
                        // Setting the count straight to the list size keeps it in step with the
                        // flags just set, without counting them.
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
                    // Refreshes the bottom buttons, e.g. with 5 items a select-all tap shows the
                    // unhide button labelled with (5).
                    CallSelectionCount();
                }

            }
        });

        tvTitleImageList.setText(getString(R.string.un_hide_video));
    }


    private void InitComponant() {
        rvPhotoHideList = findViewById(R.id.rvPhotoHideList);
        llEmpty = findViewById(R.id.llEmpty);
        ivEmptyImage = findViewById(R.id.ivEmptyImage);
        ivEmptyImage.setImageResource(R.drawable.ic_empty_video);
        tvPhotoUnHide = findViewById(R.id.tvPhotoUnHide);
        tvAddVideo = findViewById(R.id.tvAddVideo);
        tvEmptyMessage = findViewById(R.id.tvEmptyMessage);
        tvEmptyMessage.setText("Video hide list empty");
        Constant.RecyclerViewGridLayout(activity, rvPhotoHideList, 3);
        tvPhotoUnHide.setOnClickListener(this);
        tvAddVideo.setOnClickListener(this);
        tvAddVideo.setVisibility(View.VISIBLE);
        tvPhotoUnHide.setVisibility(View.GONE);
        // Started last so every view the task's onPostExecute uses has already been found.
        new GetHidenVideo().execute();
    }

    /**
     * Shows the add button when nothing is selected and the unhide button otherwise; with
     * SelectionCount 3 the label becomes the unhide text followed by " (3)".
     */
    public void CallSelectionCount() {
        Log.e("SelectionCount", "" + SelectionCount);
        if (SelectionCount == 0) {
            tvAddVideo.setVisibility(View.VISIBLE);
            tvPhotoUnHide.setVisibility(View.GONE);
            tvPhotoUnHide.setText(getString(R.string.un_hide_video));
        } else {
            tvAddVideo.setVisibility(View.GONE);
            tvPhotoUnHide.setVisibility(View.VISIBLE);
            tvPhotoUnHide.setText(getString(R.string.un_hide_video) + " (" + SelectionCount + ")");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddVideo:
                // Opening the add screen needs read storage, write storage and camera permissions;
                // if any one is missing the permission screen opens instead, with no result
                // expected.
                if (Constant.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && Constant.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && Constant.checkPermission(activity, Manifest.permission.CAMERA)) {
                    startActivityForResult(new Intent(activity, VideoValuteNewActivity.class), BACK_CODE);
                } else {
                    startActivity(new Intent(activity, PermissionRuntimeActivity.class));
                }
                break;
            case R.id.tvPhotoUnHide:
                // With items listed but none selected, a toast is shown and no restore runs.
                if (imageLists.size() > 0) {
                    if (SelectionCount == 0) {
                        Constant.ShowCustomToast(activity, getString(R.string.please_select_one_photo));
                    } else {
                        new Unlockvideos().execute();
                    }
                }
                break;
            default:
                onBackPressed();
                break;
        }
    }


    @Override
    public void ClickImagePath(int position) {
    }

    /**
     * Flips the selected flag of the tapped item and moves SelectionCount by one in the same
     * direction, so the count stays equal to the number of selected items.
     */
    @Override
    public void ClickSelection(int position) {
        if (imageLists.size() > 0) {
            if (imageLists.get(position).isSelected()) {
                SelectionCount--;
                imageLists.get(position).setSelected(false);
            } else {
                SelectionCount++;
                imageLists.get(position).setSelected(true);
            }

            if (photoValutImageListAdapter != null) {
                photoValutImageListAdapter.notifyDataSetChanged();
            }
        }

        CallSelectionCount();
    }

    /**
     * Creates the folder and any missing parents; an existing directory is left as is, and a
     * failed mkdirs is only printed, so the caller carries on either way.
     */
    public void createdir(String path) {
        File f = new File(path);
        if (f.exists() && f.isDirectory()) {
            Log.e("is directory", "true");
        } else {
            try {
                boolean result = f.mkdirs();
                if (result) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Takes the text after the last dot, ignoring case, so "clip.MP4" gives "MP4" and matches; a
     * name with no dot yields the whole name, since lastIndexOf gives -1 and the substring starts
     * at 0.
     */
    public boolean isVideoFile(File file) {
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (extension.equalsIgnoreCase("m4v") ||
                extension.equalsIgnoreCase("wmv") ||
                extension.equalsIgnoreCase("3gp") ||
                extension.equalsIgnoreCase("mp4") ||
                extension.equalsIgnoreCase("mkv") ||
                extension.equalsIgnoreCase("flv") ||
                extension.equalsIgnoreCase("avi")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Restores the selected files on a background thread; items that fail stay in the list
     * deselected, and isFailed makes onPostExecute show an error toast.
     */
    public class Unlockvideos extends AsyncTask<Void, String, Void> {
        Gson gson = new Gson();
        /**
         * Created with the task, so the dialog belongs to the activity that started it.
         */
        ProgressDialog progress = new ProgressDialog(activity);
        HashMap<String, String> VideoPathList;
        boolean isFailed = false;

        /**
         * Reads a JSON map from the preference "actual_video_path" that gives each hidden file's
         * name its original full path; if parsing throws, VideoPathList stays null and the lookups
         * below throw and are caught.
         */
        public Unlockvideos() {
            try {
                String actualPath = SharedPrefrencesData.GetStringData("actual_video_path");
                VideoPathList = gson.fromJson(actualPath, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } catch (Exception e) {

            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            String OldPath = null;
            for (int i = 0; i < imageLists.size(); i++) {
                if (imageLists.get(i).isSelected()) {
                    File hiddenFile = new File(imageLists.get(i).getFilePath());
                    // restore to the file's original path if known, otherwise into DCIM
                    try {
                        // Looks up by file name only, so two hidden files with the same name share
                        // one saved path.
                        OldPath = VideoPathList.get(hiddenFile.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String directoryPath;
                    if (!TextUtils.isEmpty(OldPath)) {
                        // The saved path's parent folder is created below, so a restore into a
                        // folder that no longer exists still works.
                        directoryPath = new File(OldPath).getParent();
                    } else {
                        directoryPath = Environment.getExternalStorageDirectory() + File.separator + "DCIM/";
                    }
                    createdir(directoryPath);
                    // Without a saved path, a hidden "a.mp4" goes to the DCIM folder under
                    // external storage as DCIM/a.mp4; with one, the file goes back to the exact
                    // saved path.
                    File restoredFile = new File(TextUtils.isEmpty(OldPath) ? directoryPath + "/" + hiddenFile.getName() : OldPath);
                    // A rename is tried first; it returns false rather than throwing, for example
                    // across file systems, and then the copy-and-delete branch runs.
                    if (hiddenFile.renameTo(restoredFile)) {
                        // register the restored file with the gallery
                        if (isVideoFile(restoredFile)) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Video.Media.DATA, restoredFile.getPath());
                            values.put(MediaStore.Video.Media.DATE_TAKEN, restoredFile.lastModified());
                            activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            Uri localUri;
                            // Below Android N a file URI is used; from N on the URI comes from the
                            // FileProvider with authority package name plus ".provider".
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                                localUri = Uri.fromFile(restoredFile);
                            else
                                localUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", restoredFile);
                            activity.getContentResolver().notifyChange(localUri, null);
                        } else {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, restoredFile.getPath());
                            values.put(MediaStore.Images.Media.DATE_TAKEN, restoredFile.lastModified());
                            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            Uri localUri;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                                localUri = Uri.fromFile(restoredFile);
                            else
                                localUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", restoredFile);
                            activity.getContentResolver().notifyChange(localUri, null);
                        }
                    } else {
                        try {
                            // Copies the bytes to the target; the hidden file is deleted only
                            // after the copy and the MediaStore insert both succeed.
                            copyFile(hiddenFile, restoredFile);
                            // register the restored file with the gallery
                            if (isVideoFile(restoredFile)) {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.DATA, restoredFile.getPath());
                                values.put(MediaStore.Video.Media.DATE_TAKEN, restoredFile.lastModified());
                                activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                Uri localUri;
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                                    localUri = Uri.fromFile(restoredFile);
                                else
                                    localUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", restoredFile);
                                activity.getContentResolver().notifyChange(localUri, null);
                            } else {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.Media.DATA, restoredFile.getPath());
                                values.put(MediaStore.Images.Media.DATE_TAKEN, restoredFile.lastModified());
                                activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                Uri localUri;
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                                    localUri = Uri.fromFile(restoredFile);
                                else
                                    localUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", restoredFile);
                                activity.getContentResolver().notifyChange(localUri, null);
                            }

                            hiddenFile.delete();

                        } catch (IOException e) {
                            e.printStackTrace();
                            // Deselecting the item keeps it in the list after onPostExecute
                            // filters out selected items, so a file that was not restored stays
                            // visible.
                            imageLists.get(i).setSelected(false);
                            isFailed = true;
                        }
                    }
                }
            }

            // After all files are handled, a single media scan request for the external storage
            // root is sent on KitKat and later; older versions get a media-mounted broadcast
            // instead.
            if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                activity.sendBroadcast(intent);
            } else {
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Every item still selected at this point was restored, so only unselected items are
            // kept.
            ArrayList<ImageList> imageListNew = new ArrayList<>();
            if (imageLists.size() > 0) {
                NotEmptyViewVisibleGone();
                for (int i = 0; i < imageLists.size(); i++) {
                    if (!imageLists.get(i).isSelected()) {
                        imageListNew.add(imageLists.get(i));
                    }
                }

                // Clearing and refilling the same list object keeps the adapter, which holds this
                // list, in step, and notifyDataSetChanged redraws it.
                imageLists.clear();
                imageLists.addAll(imageListNew);
                if (imageLists.size() > 0) {
                    NotEmptyViewVisibleGone();
                    if (photoValutImageListAdapter != null) {
                        photoValutImageListAdapter.notifyDataSetChanged();
                    }
                } else {
                    EmptyViewVisibleGone();
                }
            } else {
                EmptyViewVisibleGone();
            }
            if (isFailed) {
                Constant.ShowCustomToast(activity, getString(R.string.went_wrong));
            }
            // The count is reset to zero because every item left in the list is unselected.
            SelectionCount = 0;
            CallSelectionCount();
            // Dismiss is wrapped so an exception from it, for example when the dialog's window is
            // already gone, is printed instead of being thrown.
            try {
                progress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the grid and the select-all icon and hides the empty message; EmptyViewVisibleGone
     * does the reverse.
     */
    public void NotEmptyViewVisibleGone() {
        rvPhotoHideList.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        ivSelectAll.setVisibility(View.VISIBLE);
    }

    public void EmptyViewVisibleGone() {
        rvPhotoHideList.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        ivSelectAll.setVisibility(View.GONE);
    }

    /**
     * Returns true at once without copying when both files share an absolute path, so a file is
     * never opened for writing onto itself.
     */
    public boolean copyFile(File src, File dst) throws IOException {
        if (src.getAbsolutePath().equals(dst.getAbsolutePath())) {
            return true;
        }
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(dst);
            // Reads and writes in 1024-byte blocks until read returns 0 or -1; both streams are
            // closed in finally, even when the output cannot be opened.
            byte[] buf = new byte[1024];
            int len;
            while ((len = inStream.read(buf)) > 0) {
                outStream.write(buf, 0, len);
            }
        } finally {
            inStream.close();
            if (outStream != null) {
                outStream.close();
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen reloads the list; the select-all flag is
        // reset so the next tap selects every item.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == BACK_CODE) {
                tvAddVideo.setVisibility(View.VISIBLE);
                tvPhotoUnHide.setVisibility(View.GONE);
                isAllSelect = true;
                new GetHidenVideo().execute();
            }
        }
    }

    public class GetHidenVideo extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work, so the list the background step
            // fills is new on each load.
            imageLists = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... voids) {
            new TypeToken<List<HidePhoto>>() {
            }.getType();
            Log.e("Final", getExternalFilesDir(null).getAbsolutePath() + "/." + getString(R.string.app_name_final) + "/.Video/");
            // Builds the hidden-video folder path inside the app's external files directory, with
            // a dot-prefixed app-name folder and a .Video subfolder, and stores it in the shared
            // Constant.SDCARD_PATH.
            Constant.SDCARD_PATH = getExternalFilesDir(null).getAbsolutePath() + "/." + getString(R.string.app_name_final) + "/.Video/";
            File file = new File(Constant.SDCARD_PATH);
            // listFiles returns null when the folder does not exist or cannot be read; that case
            // leaves the list empty and the empty view is shown.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.exists()) {
                        // Every entry starts unselected and is added without any check of its
                        // type.
                        imageLists.add(new ImageList(f.getPath(), false));
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (imageLists.size() > 0) {
                NotEmptyViewVisibleGone();
                // A new adapter is made on every load and this activity is registered as its
                // callback for selection taps.
                photoValutImageListAdapter = new VideoUnHideListAdapter(activity, imageLists);
                photoValutImageListAdapter.RegisterInterface(VideoUnHideListActivity.this);
                rvPhotoHideList.setAdapter(photoValutImageListAdapter);
            } else {
                EmptyViewVisibleGone();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the home screen and finishes this one, whatever screen came before.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
