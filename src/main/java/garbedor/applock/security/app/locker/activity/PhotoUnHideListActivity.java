/*
 * Lists the files in the app's hidden photo folder, lets the user select some or all of them, and
 * moves the selected ones back into shared storage. GetHidenPhotos scans the folder into
 * imageLists, the list shared with PhotoUnHideListAdapter, whose callbacks return here through
 * ClickSelection. Selection lives on each ImageList entry, while SelectionCount drives
 * CallSelectionCount, which swaps the add button for the unhide button. Unlockphotos restores each
 * selected file to the original path recorded in a JSON map in preferences, registers it with
 * MediaStore, and then drops restored entries from the list. A successful return from the add
 * screen triggers a fresh scan.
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
import garbedor.applock.security.app.locker.adapter.PhotoUnHideListAdapter;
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

public class PhotoUnHideListActivity extends BaseActivity implements View.OnClickListener, PhotoUnHideListAdapter.ImageListData {

    /**
     * Replaced by a new list in GetHidenPhotos.onPreExecute on every scan; Unlockphotos later
     * changes it in place with clear and addAll.
     */
    public ArrayList<ImageList> imageLists;
    public PhotoUnHideListAdapter photoValutImageListAdapter;
    private TextView tvTitleImageList, tvAdd, tvPhotoUnHide, tvEmptyMessage;
    private ImageView ivPhotoListBack, ivEmptyImage;
    public ImageView ivSelectAll;
    public Activity activity;
    public RecyclerView rvPhotoHideList;
    private LinearLayout llEmpty;
    private RelativeLayout rlPhotoList;
    /**
     * Request code for PhotoValuteNewActivity; onActivityResult rescans only when the result
     * carries this code.
     */
    private int BACK_CODE = 100;
    /**
     * Number of entries currently selected. ClickSelection changes it by one, select-all sets it
     * to the list size or 0, and Unlockphotos resets it to 0.
     */
    public int SelectionCount = 0;
    /**
     * True means the next select-all tap selects everything; false means it clears everything.
     * ClickSelection never updates it.
     */
    public boolean isAllSelect = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_un_hide_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Context shared by the inner tasks, the adapter and the Constant helpers.
        activity = this;
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {
        rlPhotoList = findViewById(R.id.rlPhotoList);
        rlPhotoList.setVisibility(View.VISIBLE);
        ivPhotoListBack = findViewById(R.id.ivPhotoListBack);
        tvTitleImageList = findViewById(R.id.tvTitleImageList);
        ivSelectAll = findViewById(R.id.ivSelectAll);
        ivPhotoListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an empty list the tap does nothing, so the counter and the icon stay as
                // they are.
                if (imageLists.size() > 0) {

                    // With 5 photos, the first tap marks all 5, sets SelectionCount to 5 and the
                    // button reads the unhide label plus " (5)"; the next tap clears all and sets
                    // the count to 0.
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

        tvTitleImageList.setText(getString(R.string.un_hide_photo));
    }

    private void InitComponant() {
        rvPhotoHideList = findViewById(R.id.rvPhotoHideList);
        llEmpty = findViewById(R.id.llEmpty);
        ivEmptyImage = findViewById(R.id.ivEmptyImage);
        ivEmptyImage.setImageResource(R.drawable.ic_empty_image);
        tvAdd = findViewById(R.id.tvAdd);
        tvPhotoUnHide = findViewById(R.id.tvPhotoUnHide);
        tvEmptyMessage = findViewById(R.id.tvEmptyMessage);
        tvEmptyMessage.setText(getString(R.string.empty_photo_hide));
        Constant.RecyclerViewGridLayout(activity, rvPhotoHideList, 3);

        tvAdd.setOnClickListener(this);
        tvPhotoUnHide.setOnClickListener(this);

        tvAdd.setVisibility(View.VISIBLE);
        tvPhotoUnHide.setVisibility(View.GONE);

        // AsyncTask.execute runs onPreExecute on this thread before returning, so imageLists
        // exists before any click handler can run.
        new GetHidenPhotos().execute();
    }

    @Override
    public void ClickImagePath(int position) {
    }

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
     * Rebuilds imageLists from the hidden folder on a worker thread and, in onPostExecute,
     * attaches a new adapter when anything was found.
     */
    public class GetHidenPhotos extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            imageLists = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... voids) {
            new TypeToken<List<HidePhoto>>() {
            }.getType();
            // Hidden folder is "/." plus the app name plus "/.Photos/" under the app-specific
            // external files directory. The path is also stored in the static
            // Constant.SDCARD_PATH.
            String name = getExternalFilesDir(null).getAbsolutePath() + "/." + getString(R.string.app_name_final) + "/.Photos/";
            Log.e("Final", name);
            Constant.SDCARD_PATH = name;
            File file = new File(Constant.SDCARD_PATH);
            // listFiles returns null when the path is not a readable directory, which the next
            // check covers. Every entry, folders included, is added unselected, in whatever order
            // the file system returns.
            File list[] = file.listFiles();

            if (list != null)
                for (File f : list) {

                    if (f.exists()) {
                        imageLists.add(new ImageList(f.getPath(), false));
                    }
                }
            return null;
        }


        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Only a non-empty result gets an adapter. An empty result shows the empty view and
            // leaves any older adapter in place, hidden.
            if (imageLists.size() > 0) {

                NotEmptyViewVisibleGone();

                photoValutImageListAdapter = new PhotoUnHideListAdapter(activity, imageLists);
                photoValutImageListAdapter.RegisterInterface(PhotoUnHideListActivity.this);
                rvPhotoHideList.setAdapter(photoValutImageListAdapter);

            } else EmptyViewVisibleGone();
        }
    }

    /**
     * Shows the add button at a count of 0. Otherwise it shows the unhide button, labelled with
     * the string resource followed by the count, e.g. " (3)".
     */
    public void CallSelectionCount() {
        Log.e("SelectionCount", "" + SelectionCount);
        if (SelectionCount == 0) {
            tvPhotoUnHide.setText(getString(R.string.un_hide_photo));
            tvAdd.setVisibility(View.VISIBLE);
            tvPhotoUnHide.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.GONE);
            tvPhotoUnHide.setVisibility(View.VISIBLE);
            String unHids = getString(R.string.un_hide_photo) + " (" + SelectionCount + ")";
            tvPhotoUnHide.setText(unHids);
        }
    }

    /**
     * mkdirs also creates missing parent folders. A failure is only printed, so the caller goes
     * on, and the later rename or copy into the folder fails instead.
     */
    public void createdir(String nedirpath) {
        File file = new File(nedirpath);
        if (file.exists() && file.isDirectory()) {
            Log.e("is directory", "true");
        } else {
            try {
                boolean directoryCreated = file.mkdirs();
                if (directoryCreated) {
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
     * Takes the text after the last dot, ignoring case, so "clip.MP4" counts as video. A name with
     * no dot gives lastIndexOf -1, and the whole name is compared. Anything not in the list is
     * treated as an image.
     */
    public boolean isVideoFile(File file) {

        String filename = file.getName();
        String extension = filename.substring(filename.lastIndexOf(".") + 1);
        return (extension.equalsIgnoreCase("m4v") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("3gp")
                || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("avi"));
    }

    /**
     * Returns true at once when both paths match, since opening the output first would truncate
     * the source. Otherwise it copies in 1 KB chunks, overwrites any existing destination, and
     * lets IOException propagate to the caller.
     */
    public boolean copyFile(File sourceFile, File destFile) throws IOException {
        if (sourceFile.getAbsolutePath().equals(destFile.getAbsolutePath())) {
            return true;
        }

        FileInputStream fileInputStream = new FileInputStream(sourceFile);
        FileOutputStream fileOutputStream = null;
        // The input is opened before the try, so if opening the output fails, the finally block
        // still closes the input.
        try {
            fileOutputStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop.
            while ((length = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
        } finally {
            fileInputStream.close();
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two buttons fall through to the default branch and go back home.
        switch (view.getId()) {
            case R.id.tvAdd:
                // All three permissions must be granted to open the add screen; otherwise the
                // permission screen opens without expecting a result.
                if (Constant.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && Constant.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && Constant.checkPermission(activity, Manifest.permission.CAMERA)) {
                    startActivityForResult(new Intent(activity, PhotoValuteNewActivity.class), BACK_CODE);
                } else {
                    startActivity(new Intent(activity, PermissionRuntimeActivity.class));
                }
                break;
            case R.id.tvPhotoUnHide:
                // With nothing selected, only a toast is shown and no task starts.
                if (imageLists.size() > 0) {

                    if (SelectionCount == 0) {
                        Constant.ShowCustomToast(activity, getString(R.string.please_select_one_photo));
                    } else new Unlockphotos().execute();
                }
                break;
            default:
                onBackPressed();
        }
    }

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == BACK_CODE) {
            tvAdd.setVisibility(View.VISIBLE);
            tvPhotoUnHide.setVisibility(View.GONE);
            isAllSelect = true;
            new GetHidenPhotos().execute();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }


    /**
     * Restores selected files on a worker thread behind a non-cancelable spinner, then prunes the
     * list on the main thread. The constructor runs on the main thread and reads the
     * "actualphotopathist" preference as a map from hidden file name to original absolute path. If
     * parsing throws, PhotoPathList stays null.
     */
    public class Unlockphotos extends AsyncTask<Void, String, Void> {
        ProgressDialog progress;
        HashMap<String, String> PhotoPathList;
        Gson gson;
        /**
         * Set when the copy fallback throws; onPostExecute then shows the error toast.
         */
        boolean isFailed = false;

        public Unlockphotos() {
            gson = new Gson();
            progress = new ProgressDialog(activity);
            try {
                PhotoPathList = gson.fromJson(SharedPrefrencesData.GetStringData(
                        "actualphotopathist"), new TypeToken<HashMap<String, String>>() {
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
        public Void doInBackground(Void... params) {
            String value = null;
            // Only selected entries are processed; unselected ones are not touched.
            for (int i = 0; i < imageLists.size(); i++) {
                if (imageLists.get(i).isSelected()) {

                    File source = new File(imageLists.get(i).getFilePath());

                    try {
                        // A name missing from the map gives null, so the file goes to DCIM. A null
                        // map throws here, and the exception is caught and printed.
                        value = PhotoPathList.get(source.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Restore to the original path if known, otherwise to DCIM
                    String imagefinaldes = TextUtils.isEmpty(value) ? Environment.getExternalStorageDirectory() + File.separator + "DCIM/" : new File(value).getParent();
                    createdir(imagefinaldes);

                    String targetPath = TextUtils.isEmpty(value) ? imagefinaldes + "/" + source.getName() : value;
                    File destination = new File(targetPath);
                    // renameTo is a move that can fail, for example across file systems. A false
                    // result falls through to the copy-then-delete path.
                    boolean result = source.renameTo(destination);

                    if (result) {
                        // The extension chooses the Video or Images table. The new row stores the
                        // file path and uses its last-modified time in milliseconds as the date
                        // taken.
                        if (isVideoFile(destination)) {

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Video.Media.DATA, destination.getPath());
                            values.put(MediaStore.Video.Media.DATE_TAKEN, destination.lastModified());
                            activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String authority = activity.getPackageName() + ".provider";
                                uri = FileProvider.getUriForFile(activity, authority, destination);
                            } else uri = Uri.fromFile(destination);
                            activity.getContentResolver().notifyChange(uri, null);

                        } else {

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, destination.getPath());
                            values.put(MediaStore.Images.Media.DATE_TAKEN, destination.lastModified());
                            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String authority = activity.getPackageName() + ".provider";
                                uri = FileProvider.getUriForFile(activity, authority, destination);
                            } else uri = Uri.fromFile(destination);
                            activity.getContentResolver().notifyChange(uri, null);
                        }
                    } else {

                        // Copy fallback: the source is deleted only after the copy and MediaStore
                        // registration succeed, so a failed copy leaves the hidden file in place.
                        try {

                            copyFile(source, destination);
                            if (isVideoFile(destination)) {

                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.DATA, destination.getPath());
                                values.put(MediaStore.Video.Media.DATE_TAKEN, destination.lastModified());
                                activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    String authority = activity.getPackageName() + ".provider";
                                    uri = FileProvider.getUriForFile(activity, authority, destination);
                                } else uri = Uri.fromFile(destination);
                                activity.getContentResolver().notifyChange(uri, null);
                            } else {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.Media.DATA, destination.getPath());
                                values.put(MediaStore.Images.Media.DATE_TAKEN, destination.lastModified());
                                activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    String authority = activity.getPackageName() + ".provider";
                                    uri = FileProvider.getUriForFile(activity, authority, destination);
                                } else uri = Uri.fromFile(destination);
                                activity.getContentResolver().notifyChange(uri, null);
                            }
                            source.delete();

                        } catch (IOException e) {
                            e.printStackTrace();
                            // Deselecting the failed entry keeps it in the list when onPostExecute
                            // prunes selected entries.
                            imageLists.get(i).setSelected(false);
                            isFailed = true;
                        }
                    }
                }
            }
            // One broadcast for the whole external storage root asks the media scanner to pick up
            // the restored files. Versions before KITKAT use ACTION_MEDIA_MOUNTED instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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

            // Keeps only unselected entries, meaning those never chosen plus those whose copy
            // failed. The shared list is then refilled in place and the adapter is notified.
            ArrayList<ImageList> stillHidden = new ArrayList<ImageList>();
            if (imageLists.size() > 0) {
                NotEmptyViewVisibleGone();
                for (int i = 0; i < imageLists.size(); i++) {
                    if (!imageLists.get(i).isSelected()) {
                        stillHidden.add(imageLists.get(i));
                    }
                }


                imageLists.clear();
                imageLists.addAll(stillHidden);


                if (imageLists.size() > 0) {
                    NotEmptyViewVisibleGone();
                    if (photoValutImageListAdapter != null)
                        photoValutImageListAdapter.notifyDataSetChanged();
                } else EmptyViewVisibleGone();
            } else EmptyViewVisibleGone();

            if (isFailed) {
                Constant.ShowCustomToast(activity, getString(R.string.went_wrong));
            }
            // Every remaining entry is unselected at this point, so a count of 0 matches the list
            // and puts the add button back.
            SelectionCount = 0;
            CallSelectionCount();
            // dismiss can throw if the dialog's window is no longer attached; the exception is
            // only printed.
            try {
                progress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
