/*
 * Shows saved image files from a list of SelfieGetTakeList entries, one per row. onBindViewHolder
 * loads each entry's file with Glide if the file exists, or clears the view if it does not.
 * Tapping a row opens SelfieCameraFullScreenImage with the same path passed under the "img_show"
 * extra. The constructor's Activity serves both as Glide's scope and as the context for starting
 * that screen.
 */
package garbedor.applock.security.app.locker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.SelfieCameraFullScreenImage;
import garbedor.applock.security.app.locker.model.SelfieGetTakeList;

import java.io.File;
import java.util.ArrayList;

public class SelfieGetTakeAdapter extends RecyclerView.Adapter<SelfieGetTakeAdapter.MyViewHolder> {

    /**
     * Set through RegisterInterface and null until then; binding does not read it.
     */
    private SetThem setThem;
    public Activity activity;
    private ArrayList<SelfieGetTakeList> selfieGetTakeListArrayList;

    public void RegisterInterface(SetThem setThem) {
        this.setThem = setThem;
    }

    /**
     * The list is kept by reference, so the caller's later edits show after it calls a notify
     * method.
     */
    public SelfieGetTakeAdapter(Activity activity, ArrayList<SelfieGetTakeList> selfieGetTakeListArrayList) {
        this.activity = activity;
        this.selfieGetTakeListArrayList = selfieGetTakeListArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selfie_get_take, parent, false);
        return new SelfieGetTakeAdapter.MyViewHolder(view); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final SelfieGetTakeList selfieGetTakeList = selfieGetTakeListArrayList.get(position);
        // A null entry is skipped, so a recycled holder keeps whatever it showed for its previous
        // position.
        if (selfieGetTakeList != null) {


            Log.e("AllSelfie", selfieGetTakeList.getFilePath());

            final String filePath = selfieGetTakeList.getFilePath();
            // The path must not be null, because the File constructor throws NullPointerException
            // on a null path.
            File imgFile = new File(filePath);
            if (imgFile.exists()) {
                Glide.with(activity)
                        .load(Uri.fromFile(imgFile))
                        .into(holder.ivSelfi);

            } else {
                // Clearing matters because holders are reused: without it, a row whose file is
                // gone would keep the image of the row it last showed.
                Glide.with(activity).clear(holder.ivSelfi);
            }
            // The listener is set again on every bind, so each click uses the path of the entry
            // bound most recently.
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SelfieCameraFullScreenImage.class).putExtra("img_show", filePath));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return selfieGetTakeListArrayList.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind can reuse them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivSelfi;
        public ImageView ivSelectUnSelect;
        public LinearLayout llMain;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ivSelfi = (ImageView) itemView.findViewById(R.id.ivSelfi);
            this.ivSelectUnSelect = (ImageView) itemView.findViewById(R.id.ivSelectUnSelect);
            this.llMain = (LinearLayout) itemView.findViewById(R.id.llMain);
        }
    }

    public interface SetThem {
        void ClickTheme(int pos);
    }
}
