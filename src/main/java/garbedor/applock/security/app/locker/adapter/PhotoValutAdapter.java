/*
 * Shows the photo folders as a grid of cards, each with the folder name, its image count in
 * parentheses and a cover thumbnail. A tap on a card only reports its position through the
 * FolderNameWithImage listener registered with RegisterInterface, and that listener decides what
 * opening a folder does. The list is held by reference, so the host must call a notify method
 * after changing it.
 */
package garbedor.applock.security.app.locker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.modelphotovideo.ModelFolderImage;

import java.util.ArrayList;

public class PhotoValutAdapter extends RecyclerView.Adapter<PhotoValutAdapter.MyViewHolder> {

    public FolderNameWithImage folderNameWithImage;
    private Activity activity;
    private ArrayList<ModelFolderImage> modelFolderImages;
    /**
     * Index of the image used as each folder's cover; nothing here changes it, so the cover is the
     * folder's first image.
     */
    private int int_position = 0;

    public PhotoValutAdapter(Activity activity, ArrayList<ModelFolderImage> modelFolderImageArrayList) {
        this.activity = activity;
        this.modelFolderImages = modelFolderImageArrayList;
    }

    public void RegisterInterface(FolderNameWithImage folderNameWithImage) {
        this.folderNameWithImage = folderNameWithImage;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_photo_valut, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ModelFolderImage modelFolderImage = modelFolderImages.get(position);
        if (modelFolderImage != null) {
            holder.tvFolderName.setText(modelFolderImage.getFolderName());
            // A folder holding 3 images shows "(3)".
            holder.tvImageSize.setText("(" + modelFolderImage.getImageLists().size() + ")");
            // The size check stops get(int_position) from throwing on an empty folder.
            if (modelFolderImage.getImageLists().size() > 0) {
                String filePath = "file://" + modelFolderImage.getImageLists().get(int_position).getFilePath();
                Glide.with(activity).load(filePath)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.placeholder1))
                        .into(holder.ivFolderMainImage);
            }

            // The whole card is the tap target, not only the thumbnail.
            holder.llMainFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (folderNameWithImage != null) {
                        folderNameWithImage.ClickFolder(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return modelFolderImages.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFolderMainImage;
        public TextView tvFolderName,tvImageSize;
        public LinearLayout llMainFolder;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivFolderMainImage = itemView.findViewById(R.id.ivFolderMainImage);
            llMainFolder = itemView.findViewById(R.id.llMainFolder);
            tvFolderName = itemView.findViewById(R.id.tvFolderName);
            tvImageSize = itemView.findViewById(R.id.tvImageSize);
        }
    }

    /**
     * Single callback for a tapped folder card, given its adapter position.
     */
    public interface FolderNameWithImage {
        public void ClickFolder(int position);
    }
}
