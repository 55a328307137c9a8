/*
 * Shows the images of one gallery folder, which arrives as a serialized ModelFolderImage under the
 * "PassClick" extra, and lets the user pick some of them and move them into a private folder under
 * the app's external files directory. Each ImageList keeps its own selected flag. SelectionCount
 * mirrors those flags: the select-all toggle and the adapter's ClickSelection callback both keep
 * it in step, and it drives the hide button label. Hiding runs in HidePhotoTask. createImageDir
 * must set Constant.SDCARD_PATH first. Each selected file is then renamed or copied into that
 * folder, and its original path is recorded in shared preferences. When the task ends,
 * onBackPressed hands the folder on to PhotoUnHideListActivity.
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

public class PhotoValutListofImageActivity extends BaseActivity implements PhotoValutImageListAdapter.ImageListData, View.OnClickListener {


    public Activity activity;
    public ImageView ivSelectAll;

    public PhotoValutImageListAdapter photoValutImageListAdapter;

    private RecyclerView rvImageList;
    public ArrayList<ImageList> imageLists;
    private LinearLayout llEmpty;
    private TextView tvEmptyMessage,tvPhotoHide;
    private ModelFolderImage modelFolderImage;
    private TextView tvTitleImageList;
    private RelativeLayout rlPhotoList;
    private ImageView ivPhotoListBack;
    /**
     * The number of items whose selected flag is set. It is kept by hand rather than recounted, so
     * every path that flips a flag must also adjust it. A value of zero blocks hiding and shows
     * the plain label.
     */
    public int SelectionCount=0;
    /**
     * True means the next tap on ivSelectAll selects everything, and false means it clears
     * everything. It flips on each such tap, and single-item taps never reset it.
     */
    public boolean isAllSelect=true;
    /**
     * Set once a hide task starts. From then on, onBackPressed passes the folder model forward
     * instead of just opening the next screen.
     */
    public boolean isPhotoHideUnHideEdit=false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_valut_listof_image);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity=this;
        // The toolbar must be set up first, because InitComponant writes the folder name into
        // tvTitleImageList and hides ivSelectAll, and both views are looked up here.
        InitTollBar();
        InitComponant();

        Log.e("PhotoValutListo","  xadad");
    }

    private void InitTollBar() {
       rlPhotoList=findViewById(R.id.rlPhotoList);
       rlPhotoList.setVisibility(View.VISIBLE);
       ivPhotoListBack=findViewById(R.id.ivPhotoListBack);
       tvTitleImageList=findViewById(R.id.tvTitleImageList);
       ivSelectAll=findViewById(R.id.ivSelectAll);

       ivPhotoListBack.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onBackPressed();
           }
       });

       ivSelectAll.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // With an empty list the tap does nothing, and the flag and the count stay as they
               // were.
               if(imageLists.size()>0){

                   if(isAllSelect){
                       isAllSelect=false;

                       for(int i=0; i<imageLists.size(); i++)
                       {
                           imageLists.get(i).setSelected(true);
                       }


                       // Example: with 5 images the count becomes 5, and the label reads the
                       // photo_hide string followed by (5).
                       SelectionCount=imageLists.size();
                       ivSelectAll.setImageResource(R.drawable.radio_select);



                   }else {
                       isAllSelect=true;

                       for(int i=0; i<imageLists.size(); i++)
                       {
                           imageLists.get(i).setSelected(false);
                       }


                       SelectionCount=0;
                       ivSelectAll.setImageResource(R.drawable.radio_unselect);
                   }


                   // The adapter only exists when the folder had images, so this guard covers the
                   // empty-folder layout.
                   if(photoValutImageListAdapter!=null){
                       photoValutImageListAdapter.notifyDataSetChanged();
                   }



                   CallSelectionCount();

               }

           }
       });

       //For Name Set
        tvTitleImageList.setText(getString(R.string.photo_hide));

    }

    private void InitComponant() {
        imageLists=new ArrayList<>();

        rvImageList=findViewById(R.id.rvImageList);
        tvPhotoHide=findViewById(R.id.tvPhotoHide);
        Constant.RecyclerViewGridLayout(activity,rvImageList,3);
        llEmpty=findViewById(R.id.llEmpty);
        tvEmptyMessage=findViewById(R.id.tvEmptyMessage);
        tvEmptyMessage.setText("Folder is empty");

        tvPhotoHide.setOnClickListener(this);

        Intent getData=getIntent();
        if(getData!=null){
            ModelFolderImage modelFolderImage=(ModelFolderImage)getData.getSerializableExtra("PassClick");
            this.modelFolderImage=modelFolderImage;
            if(modelFolderImage!=null){

                //For Name Set
                tvTitleImageList.setText(modelFolderImage.getFolderName());
                // Copies the model's references into this activity's own list. Selection flags set
                // later therefore change the same ImageList objects the model holds.
                imageLists.addAll(modelFolderImage.getImageLists());

                if(imageLists==null){
                    rvImageList.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    ivSelectAll.setVisibility(View.GONE);
                    tvPhotoHide.setVisibility(View.GONE);
                }
                else if(imageLists.size()>0){
                    rvImageList.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    ivSelectAll.setVisibility(View.VISIBLE);
                    tvPhotoHide.setVisibility(View.VISIBLE);

                    // The adapter calls back into ClickSelection and ClickImagePath through the
                    // registered interface.
                    photoValutImageListAdapter=new PhotoValutImageListAdapter(activity,imageLists);
                    photoValutImageListAdapter.RegisterInterface(this);
                    rvImageList.setAdapter(photoValutImageListAdapter);

                }else {
                    rvImageList.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    ivSelectAll.setVisibility(View.GONE);
                    tvPhotoHide.setVisibility(View.GONE);
                }
            }else {
                rvImageList.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                ivSelectAll.setVisibility(View.GONE);
                tvPhotoHide.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void ClickImagePath(int position) {

    }

    @Override
    public void ClickSelection(int Position) {

        // Toggles one item and moves the count by one in the same direction, so the count stays
        // equal to the number of set flags. Example: with two selected, tapping a third gives 3,
        // and tapping it again returns the count to 2.
        if(imageLists.size()>0){
            if(imageLists.get(Position).isSelected()){
                SelectionCount=SelectionCount-1;
                imageLists.get(Position).setSelected(false);
            }else {
                SelectionCount=SelectionCount+1;
                imageLists.get(Position).setSelected(true);
            }

            if(photoValutImageListAdapter!=null){
                photoValutImageListAdapter.notifyDataSetChanged();
            }

        }

        // The label is refreshed even when the list is empty.
        CallSelectionCount();

    }

    /**
     * Rewrites the hide button label from SelectionCount. At zero it shows the bare photo_hide
     * string; otherwise it appends the count in brackets, so a count of 3 gives that string
     * followed by (3).
     */
    public void  CallSelectionCount(){

        Log.e("SelectionCount",""+SelectionCount);
        if(SelectionCount==0){
            tvPhotoHide.setText(getString(R.string.photo_hide));
        }else {
            String SelectionCode=getString(R.string.photo_hide)+" ("+SelectionCount+")";
            tvPhotoHide.setText(SelectionCode);
        }

    }

    @Override
    public void onClick(View v) {
        // In the code shown, only tvPhotoHide registers this listener; any other id is treated as
        // a back press.
        switch (v.getId()){
            case R.id.tvPhotoHide:
                if(imageLists.size()>0){
                    hidePhoto();
                }
                break;

            default:
                onBackPressed();
                break;
        }
    }

    /**
     * The storage folder is prepared before the zero check, so it is created even when nothing is
     * selected. HidePhotoTask depends on Constant.SDCARD_PATH having been set here.
     */
    public void hidePhoto() {
        createImageDir();
        if(SelectionCount==0){
            Constant.ShowCustomToast(activity,getString(R.string.please_select_one_photo));
            return;
        }

        new HidePhotoTask().execute();
    }

    /**
     * Moves every selected image into Constant.SDCARD_PATH off the main thread while a
     * non-cancelable spinner covers the screen. It then records where each image came from.
     */
    public class HidePhotoTask extends AsyncTask<Void, String, Void> {
        ProgressDialog progress = new ProgressDialog(activity);

        Gson gson;
        /**
         * Set when any step of the fallback copy throws. One failure does not stop the remaining
         * images.
         */
        boolean isFailed = false;

        public HidePhotoTask() {
            gson = new Gson();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            isPhotoHideUnHideEdit=true;
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        public Void doInBackground(Void... params) {

            // Loads the existing map from hidden file name to original absolute path, which is
            // stored as JSON under actualphotopathist. New entries are merged with earlier ones,
            // and when parsing yields null a fresh map is used instead.
            HashMap<String, String> copyPathMap = gson.fromJson(SharedPrefrencesData.GetStringData("actualphotopathist"), new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (copyPathMap == null) copyPathMap = new HashMap<>();
            for (int i = 0; i < imageLists.size(); i++) {

                // If the path was never set, every image is skipped and the map is saved back
                // unchanged.
                if (Constant.SDCARD_PATH.equalsIgnoreCase("")){
                    Log.e("SDCARD_PATH"," Blank");
                }else {
                    boolean isImageschecked = imageLists.get(i).isSelected();
                    String sourceImage = imageLists.get(i).getFilePath();


                    if (isImageschecked) {
                        File source = new File(sourceImage);
                        File destination = new File(Constant.SDCARD_PATH + source.getName());
                        // Picks a free name by prefixing a counter. If a.jpg already exists,
                        // 1_a.jpg is tried, then 2_a.jpg, and so on until a name is unused.
                        for (int n = 1; destination.exists(); n++) {
                            destination = new File(Constant.SDCARD_PATH + n + "_" + source.getName());
                        }
                        // renameTo can fail, for example when the two paths are on different
                        // filesystems. A false result falls through to the copy branch below.
                        boolean isRenamed = source.renameTo(destination);
                        if (isRenamed) {
                            try {
                                // The mapping is stored before the MediaStore delete, so it is
                                // kept even if that delete throws. The delete removes the gallery
                                // row whose _data matches the old path.
                                copyPathMap.put(destination.getName(), source.getAbsolutePath());
                                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{source.getPath()});
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // Order matters here. The original is deleted only after the copy,
                                // the gallery row removal and the mapping have all succeeded. If
                                // any step throws, the partial copy is deleted and the failure is
                                // flagged.
                                copyFile(source, destination);
                                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{source.getPath()});
                                copyPathMap.put(destination.getName(), source.getAbsolutePath());
                                source.delete();

                                Log.e("rename", "" + isRenamed);
                            } catch (Exception e) {
                                e.printStackTrace();
                                destination.delete();
                                isFailed = true;
                            }
                        }
                    }
                }
            }


            // The whole map is written back once after the loop, including entries from earlier
            // runs.
            String stringNewPath = gson.toJson(copyPathMap, new TypeToken<HashMap<String, String>>() {
            }.getType());

            SharedPrefrencesData.SaveStringData("actualphotopathist", stringNewPath);

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // The dialog is dismissed only while the activity is not finishing.
                if (progress != null && !isFinishing() && progress.isShowing()) {
                    progress.dismiss();
                }
                if (isFailed) {
                    Constant.ShowCustomToast(activity, getString(R.string.went_wrong));
                }
                // The task always ends by leaving. Because isPhotoHideUnHideEdit is now true, this
                // hands the folder model to PhotoUnHideListActivity and finishes.
                onBackPressed();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets Constant.SDCARD_PATH to a dot-prefixed folder under the app's external files directory.
     * The path ends in a slash because file names are appended to it directly. The folder is
     * created if it is absent or is not a directory.
     */
    public void createImageDir() {
        String rootPath = getExternalFilesDir(null).getAbsolutePath();
        Log.e("Final",rootPath+"/."+getString(R.string.app_name_final)+"/.Photos/");
        Constant.SDCARD_PATH =rootPath+"/."+ getString(R.string.app_name_final) +"/.Photos/";
        File folder = new File(rootPath+"/."+ getString(R.string.app_name_final) +"/.Photos/");//creates hidden folder
        if (!folder.exists() || !folder.isDirectory()) {
            try {
                folder.mkdirs();


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Directory exist");
        }

    }


    /**
     * Copies source into target in 1024-byte chunks and returns true. When both resolve to the
     * same absolute path it returns false without copying, because opening the target for writing
     * would truncate the source first. Both streams are closed in finally, and an IOException
     * reaches the caller.
     */
    public boolean copyFile(File source, File target) throws IOException {
        if (source.getAbsolutePath().equals(target.getAbsolutePath())) {
            return false;
        }
        FileInputStream fis = new FileInputStream(source);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            byte[] buf = new byte[1024];
            int length = 0;
            while ((length = fis.read(buf)) > 0) {
                fos.write(buf, 0, length);
            }
        } finally {
            fis.close();
            if (fos != null) {
                fos.close();
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // After a hide, the model receives the current imageLists and is passed as PassClick to
        // PhotoUnHideListActivity. Otherwise that screen opens with no extra. In both cases this
        // activity finishes.
        if(isPhotoHideUnHideEdit){
            if(modelFolderImage!=null){
                modelFolderImage.setFolderName(modelFolderImage.getFolderName());
                modelFolderImage.setImageLists(null);
                modelFolderImage.setImageLists(imageLists);
            }else {
                startActivity(new Intent(PhotoValutListofImageActivity.this, PhotoUnHideListActivity.class));
                finish();
            }

            Intent intent=new Intent(PhotoValutListofImageActivity.this,PhotoUnHideListActivity.class);
            intent.putExtra("PassClick",modelFolderImage);
            startActivity(intent);

            finish();
        }else {
            startActivity(new Intent(PhotoValutListofImageActivity.this,PhotoUnHideListActivity.class));
            finish();
        }


    }
}
