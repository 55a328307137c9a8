/*
 * Lists the device's images grouped by folder in a two-column grid, once storage read and write
 * permission are granted. FunctionGetAllGallary queries MediaStore newest first and skips rows
 * whose file no longer exists. It builds a list whose first entry is an All folder holding every
 * found image, followed by one entry per bucket name. Tapping a folder sends its model to
 * PhotoValutListofImageActivity, and a RESULT_OK reply or a back press moves on to
 * PhotoUnHideListActivity.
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

public class PhotoValuteNewActivity extends BaseActivity implements PhotoValutAdapter.FolderNameWithImage {

    private ImageView ivBack,ivEmptyImage;
    private TextView tvTitle, tvEmptyMessage;
    private RecyclerView rvPhotoValut;
    private LinearLayout llEmpty;

    public Activity activity;
    private PhotoValutAdapter photoValutAdapter;
    private ArrayList<ModelFolderImage> modelFolderImages;
    /**
     * Request code that ties the folder screen's result back to onActivityResult.
     */
    private int BACK_CODE=100;
    /**
     * Scratch flag for the folder lookup in FunctionGetAllGallary. The All entry is always
     * present, so each lookup loop runs at least once and resets the flag, and no stale value
     * carries over between rows.
     */
    private boolean boolean_folder = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_valute_new);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity=this;
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {
        ivBack=findViewById(R.id.ivBack);
        tvTitle=findViewById(R.id.tvTitle);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle.setText(getString(R.string.photo_hide));


    }

    private void InitComponant() {
        modelFolderImages=new ArrayList<>();
        rvPhotoValut=findViewById(R.id.rvPhotoValut);
        llEmpty=findViewById(R.id.llEmpty);
        ivEmptyImage=findViewById(R.id.ivEmptyImage);
        tvEmptyMessage=findViewById(R.id.tvEmptyMessage);
        ivEmptyImage.setImageResource(R.drawable.ic_empty_image);
        tvEmptyMessage.setText("Gallary is empty");

        final GridLayoutManager layoutManager=new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        rvPhotoValut.setLayoutManager(layoutManager);

        // The gallery is only loaded from the permission callback, once everything has been
        // granted.
        CallReadWritePermission();

    }

    public void CallReadWritePermission() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                        ,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // If all permissions are granted, the gallery loads. If one is permanently
                        // denied, only a toast is shown. Any other denial asks again, and this
                        // repeats until the user either grants or denies permanently.
                        if (report.areAllPermissionsGranted()) {

                            FunctionGetAllGallary();

                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            Constant.ShowCustomToast(activity,getString(R.string.enable_permission_setting));
                        } else {
                            CallReadWritePermission();
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system dialog without showing a rationale.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();

    }

    public void FunctionGetAllGallary() {

        try {



            // The list is rebuilt from scratch on each call, so a later call replaces the earlier
            // grouping.
            modelFolderImages = new ArrayList<>();


            Uri allImagesuri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // Sorted by DATE_TAKEN descending, so every folder list, All included, is newest
            // first.
            Cursor cursor = getApplicationContext().getContentResolver().query(allImagesuri, projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int foldar_index = 0;

            ArrayList<ImageList> imageLists=new ArrayList<>();




            // The All entry is added first so it stays at index 0. It holds this same imageLists
            // object, so images appended below appear in it directly.
            modelFolderImages.add(new ModelFolderImage("All",imageLists));

            try {
                while (cursor.moveToNext()) {
                    String absoluteFilePath = cursor.getString(column_index_data);
                    File file=new File(absoluteFilePath);
                    boolean isFileFound=file.exists();
                    if(isFileFound){
                        // Rows without a bucket name are grouped under Other.
                        String folderName = cursor.getString(column_index_folder_name) != null ? cursor.getString(column_index_folder_name) : "Other";

                        Log.e("Column", absoluteFilePath);
                        Log.e("Folder", folderName);

                        imageLists.add(new ImageList(absoluteFilePath,false));

                        // A linear search by exact name that also checks the All entry at index 0;
                        // the first match wins.
                        for (int j = 0; j < modelFolderImages.size(); j++) {
                            if (modelFolderImages.get(j).getFolderName().equals(folderName)) {
                                boolean_folder = true;
                                foldar_index = j;
                                break;

                            } else {
                                boolean_folder = false;
                            }
                        }

                        if (boolean_folder) {

                            // Each append replaces the folder's list with a fresh copy plus the
                            // new path, so a folder of n images is copied n times while it is
                            // being built.
                            ArrayList<ImageList> secondList = new ArrayList<>();
                            secondList.addAll(modelFolderImages.get(foldar_index).getImageLists());


                            secondList.add(new ImageList(absoluteFilePath,false));

                            modelFolderImages.get(foldar_index).setImageLists(secondList);

                        } else {
                            ArrayList<ImageList> secondList=new ArrayList<>();
                            secondList.add(new ImageList(absoluteFilePath,false));

                            modelFolderImages.add(new ModelFolderImage(folderName, secondList));
                        }
                    }else {
                        Log.e("IS FileFound","no   "+file);
                    }
                }


            }catch (Exception e){
                Log.e("=====", "FunctionGetAllGallary: "+e.getLocalizedMessage() );
                e.printStackTrace();
            }
            // The inner catch swallows a failing row, so the cursor is still closed here and the
            // images read so far are kept.
            cursor.close();

            // With no images found, the All entry is dropped too, so the empty view is shown
            // instead of an empty folder.
            if(imageLists.size()>0){
                modelFolderImages.get(0).setImageLists(imageLists);
            }else {
                modelFolderImages.clear();
            }


            Log.e("PhotoSizeFolder",""+modelFolderImages.size());

            if(modelFolderImages.size()>0){
                rvPhotoValut.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                photoValutAdapter=new PhotoValutAdapter(activity,modelFolderImages);
                photoValutAdapter.RegisterInterface(this);
                rvPhotoValut.setAdapter(photoValutAdapter);
            }else {
                rvPhotoValut.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void ClickFolder(int Position) {
        Log.e("Position", "" + Position);
        if (modelFolderImages.size() > 0) {

            // The position is stored on the model before it is sent as the PassClick extra, which
            // PhotoValutListofImageActivity reads back.
            ModelFolderImage modelFolderImage=modelFolderImages.get(Position);
            modelFolderImage.setPosition(Position);

            startActivityForResult(new Intent(activity, PhotoValutListofImageActivity.class).putExtra("PassClick", modelFolderImage), BACK_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only RESULT_OK for BACK_CODE moves on; any other result leaves this screen as it is.
        if(RESULT_OK==resultCode){
            if (requestCode==BACK_CODE){
                Intent intent=new Intent(PhotoValuteNewActivity.this,PhotoUnHideListActivity.class);
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * Back opens PhotoUnHideListActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(PhotoValuteNewActivity.this,PhotoUnHideListActivity.class));
        finish();
    }
}
