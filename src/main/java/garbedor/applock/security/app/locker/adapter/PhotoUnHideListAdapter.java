/*
 * Lists hidden photos as thumbnails and switches between viewing and multi-selection. Glide loads
 * each thumbnail from its file path, and a row's overlay is visible only while its ImageList is
 * marked selected. A plain tap opens FullScreenImageActivity on that photo until a long press
 * turns on enableSelectionMode; after that, taps go to ClickSelection on the ImageListData
 * listener. The adapter never changes selected flags itself, so the overlays follow only what the
 * listener sets on the shared list.
 */
package garbedor.applock.security.app.locker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.modelphotovideo.ImageList;
import garbedor.applock.security.app.locker.otherClass.FullScreenImageActivity;

import java.util.ArrayList;

public class PhotoUnHideListAdapter extends RecyclerView.Adapter<PhotoUnHideListAdapter.MyViewHolder> {

    public ImageListData imageListData;
    /**
     * Once a long press sets it, nothing in this class clears it; other code must set it back to
     * false before taps return to full-screen viewing.
     */
    public boolean enableSelectionMode = false;
    private Activity activity;
    /**
     * Held by reference, so flags the listener changes on these objects show on the next bind.
     */
    private ArrayList<ImageList> imageLists;

    public void RegisterInterface(ImageListData imageListData) {
        this.imageListData = imageListData;
    }

    public PhotoUnHideListAdapter(Activity activity, ArrayList<ImageList> imageListArrayList) {
        this.activity = activity;
        this.imageLists = imageListArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_photo_valut_imagelist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ImageList imageList = imageLists.get(position);
        if (imageList != null) {
            String filePath = "file://" + imageList.getFilePath();
            Log.e("FilePath", filePath);
            Glide.with(activity).load(filePath)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder1))
                    .into(holder.ivAllFolderOfImg);

            if (imageList.isSelected()){
                holder.rlSelectUnSelect.setVisibility(View.VISIBLE);
            }else {
                holder.rlSelectUnSelect.setVisibility(View.GONE);
            }

            holder.llMainImageList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enableSelectionMode) {
                        if (imageListData != null) {
                            imageListData.ClickSelection(position);
                        }
                    } else {
                        // Sends the whole list and the tapped index so the viewer can start at
                        // this photo; the list travels as a Serializable extra, so every ImageList
                        // in it must be serializable. Request code 1 marks the result in the
                        // activity's onActivityResult.
                        Intent in = new Intent(activity, FullScreenImageActivity.class);
                        in.putExtra("MediaObjects", imageLists);
                        in.putExtra("Position", position);
                        activity.startActivityForResult(in, 1);
                    }
                }
            });

            // The overlay shows only on selected items, so tapping it toggles a selected photo
            // even outside selection mode.
            holder.rlSelectUnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageListData != null) {
                        imageListData.ClickSelection(position);
                    }
                }
            });

            holder.llMainImageList.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Turns selection mode on before performClick, so the same press selects this
                    // photo through the click branch above; returning true consumes the long
                    // press, so no extra click fires on release.
                    enableSelectionMode = true;
                    v.performClick();
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imageLists.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAllFolderOfImg,ivSelectUnSelect;
        public TextView tvFolderName, tvImageSize;
        public LinearLayout llMainImageList;public RelativeLayout rlSelectUnSelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivAllFolderOfImg = itemView.findViewById(R.id.ivAllFolderOfImg);
            ivSelectUnSelect = itemView.findViewById(R.id.ivSelectUnSelect);
            llMainImageList = itemView.findViewById(R.id.llMainImageList);
            tvFolderName = itemView.findViewById(R.id.tvFolderName);
            tvImageSize = itemView.findViewById(R.id.tvImageSize);
            rlSelectUnSelect = itemView.findViewById(R.id.rlSelectUnSelect);
        }
    }

    public interface ImageListData {
        public void ClickSelection(int position);
        public void ClickImagePath(int position);
    }
}
