/*
 * Lists every video the MediaStore knows of, grouped by bucket folder, in a two-column grid, after
 * asking for storage read and write permission through Dexter. Row data flows from one
 * ContentResolver query into ModelFolderImage entries: a leading "All" entry plus one per folder
 * name, in first-seen order. Tapping an entry passes that model to VideoValutListofVideoActivity
 * as the "PassClick" extra. Back, and a RESULT_OK from that screen, both lead to
 * VideoUnHideListActivity.
 */
package garbedor.applock.security.app.locker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.adapter.PhotoValutAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.modelphotovideo.ImageList;
import garbedor.applock.security.app.locker.modelphotovideo.ModelFolderImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoValuteNewActivity extends BaseActivity implements PhotoValutAdapter.FolderNameWithImage {
    public Activity activity;


    private ImageView ivBack, ivEmptyImage;
    private TextView tvTitle;
    private RecyclerView rvPhotoValut;
    private ArrayList<ModelFolderImage> modelFolderImages;
    private PhotoValutAdapter photoValutAdapter;


    private LinearLayout llEmpty;
    private TextView tvEmptyMessage;


    /**
     * Request code tying startActivityForResult in ClickFolder to the check in onActivityResult.
     */
    private int BACK_CODE = 100;
    /**
     * Scratch flag for the folder lookup in FunctionGetAllGallaryVideo. Each row's search loop
     * overwrites it, because the "All" entry guarantees the loop runs at least once.
     */
    private boolean boolean_folder = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_valute_new);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = VideoValuteNewActivity.this;
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle.setText(getString(R.string.video_hide));
    }

    private void InitComponant() {
        modelFolderImages = new ArrayList<>();
        rvPhotoValut = findViewById(R.id.rvPhotoValut);

        llEmpty = findViewById(R.id.llEmpty);
        tvEmptyMessage = findViewById(R.id.tvEmptyMessage);
        ivEmptyImage = findViewById(R.id.ivEmptyImage);
        ivEmptyImage.setImageResource(R.drawable.ic_empty_video);
        tvEmptyMessage.setText("Gallary video is empty");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        rvPhotoValut.setLayoutManager(gridLayoutManager);
        // Loading happens only from the permission callback, so the grid stays unset until access
        // is granted.
        CallReadWritePermission();
    }

    /**
     * The chosen model is tagged with its grid position before being serialized into the intent.
     */
    @Override
    public void ClickFolder(int Position) {
        Log.e("Position", "" + Position);
        if (modelFolderImages.size() > 0) {
            ModelFolderImage modelFolderImage = modelFolderImages.get(Position);
            modelFolderImage.setPosition(Position);
            startActivityForResult(new Intent(activity, VideoValutListofVideoActivity.class).putExtra("PassClick", modelFolderImage), BACK_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (RESULT_OK == resultCode) {
            if (requestCode == BACK_CODE) {
                startActivity(new Intent(this, VideoUnHideListActivity.class));
                finish();
            }
        }
    }

    /**
     * Grants lead to loading. Permanent denial only shows a toast pointing to settings. Any other
     * denial asks again, which repeats until the user grants or permanently denies.
     */
    public void CallReadWritePermission() {
        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    FunctionGetAllGallaryVideo();
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    Constant.ShowCustomToast(activity, getString(R.string.enable_permission_setting));
                } else {
                    CallReadWritePermission();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system prompt without showing any rationale UI.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    /**
     * Rebuilds modelFolderImages from scratch on each call, so a reload never duplicates entries.
     */
    public void FunctionGetAllGallaryVideo() {

        modelFolderImages = new ArrayList<>();
        Uri allVideosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID, MediaStore.Images.Thumbnails.DATA};
        // Newest videos come first, so both the "All" list and each folder list keep date-taken
        // descending order.
        Cursor cursor = getApplicationContext().getContentResolver().query(allVideosUri,
                projection,
                null,
                null,
                MediaStore.Video.Media.DATE_TAKEN + " DESC");
        int folder_position = 0;
        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        int column_index_id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        int column_index_thum = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        ArrayList<ImageList> allVideos = new ArrayList<>();

        // The first entry is the "All" folder holding every video
        if (cursor.getCount() > 0) {
            modelFolderImages.add(new ModelFolderImage("All", allVideos));
        }

        while (cursor.moveToNext()) {
            String videoPath = cursor.getString(column_index_data);
            File file = new File(videoPath);
            // Rows whose file no longer exists on disk are logged and skipped, so stale MediaStore
            // entries never reach the grid.
            if (file.exists()) {
                Log.e("Column", cursor.getString(column_index_data));
                if (cursor.getString(column_index_folder_name) != null) {
                    Log.e("Folder", cursor.getString(column_index_folder_name));
                } else {
                    Log.e("Folder", "Null;");
                }
                Log.e("column_id", cursor.getString(column_index_id));
                Log.e("thum", cursor.getString(column_index_thum));

                allVideos.add(new ImageList(videoPath, false));
                // Videos with no bucket name are grouped under "Other".
                String foldername = cursor.getString(column_index_folder_name) != null ? cursor.getString(column_index_folder_name) : "Other";
                // Linear search for an entry with the same name. For rows in Camera, Camera, then
                // no bucket, the result is All(3), Camera(2), Other(1).
                for (int i = 0; i < modelFolderImages.size(); i++) {
                    if (modelFolderImages.get(i).getFolderName().equals(foldername)) {
                        folder_position = i;
                        boolean_folder = true;
                        break;
                    } else {
                        boolean_folder = false;
                    }
                }
                if (boolean_folder) {

                    // An existing folder gets a fresh list made of its old items plus the new one,
                    // replacing the stored list rather than adding to it.
                    ArrayList<ImageList> videos = new ArrayList<>();
                    videos.addAll(modelFolderImages.get(folder_position).getImageLists());
                    videos.add(new ImageList(videoPath, false));
                    modelFolderImages.get(folder_position).setImageLists(videos);
                } else {
                    ArrayList<ImageList> videos = new ArrayList<>();
                    videos.add(new ImageList(videoPath, false));
                    modelFolderImages.add(new ModelFolderImage(foldername, videos));
                }
            } else {
                Log.e("IS FileFound", "no" + "   " + file);
            }
        }
        cursor.close();
        // If the cursor had rows but none of their files existed, the "All" entry is dropped too,
        // so the empty view is shown instead of an empty folder.
        if (allVideos.size() > 0) {
            modelFolderImages.get(0).setImageLists(allVideos);
        } else {
            modelFolderImages.clear();
        }
        if (modelFolderImages.size() > 0) {
            rvPhotoValut.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            photoValutAdapter = new PhotoValutAdapter(activity, modelFolderImages);
            photoValutAdapter.RegisterInterface(this);
            rvPhotoValut.setAdapter(photoValutAdapter);
        } else {
            rvPhotoValut.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Always goes to VideoUnHideListActivity rather than the previous screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, VideoUnHideListActivity.class));
        finish();
    }
}
