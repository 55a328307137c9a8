/*
 * Drives the keypad grid used for entry in the forgot-password flow, built from SetPasswordModel
 * entries. It binds the same raw_set_password layout the same way as the other keypad adapters.
 * Cells whose getNumberOrBack() equals "BackSpace" show a dedicated image. A tap shows the pressed
 * image for 200 ms and reports the position through ClickNumberForgot. The Activity passed in is
 * stored but binding does not use it.
 */
package garbedor.applock.security.app.locker.adapter;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.model.SetPasswordModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SetPasswordForgotAdapter extends RecyclerView.Adapter<SetPasswordForgotAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<SetPasswordModel> setPasswordModels;

    /**
     * If no listener is registered, taps only animate.
     */
    public SetPasswordForgot setPasswordForgot;
    /**
     * Gets postDelayed's return value on each tap: true when the Runnable that restores the image
     * was queued.
     */
    public boolean restorePosted;

    public void RegisterInterface(SetPasswordForgot setPasswordForgot) {
        this.setPasswordForgot = setPasswordForgot;
    }

    public SetPasswordForgotAdapter(Activity activity, ArrayList<SetPasswordModel> setPasswordModels) {
        this.activity = activity;
        this.setPasswordModels = setPasswordModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_set_password, parent, false);
        return new MyViewHolder(view); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        final SetPasswordModel setPasswordModel = setPasswordModels.get(position);
        if (setPasswordModel != null) {

            // An entry flagged by isVisibleGone() stays in the grid as an invisible cell, which
            // keeps the keys aligned.
            if (setPasswordModel.isVisibleGone()) {
                myViewHolder.rlButtonView.setVisibility(View.INVISIBLE);

            } else {
                myViewHolder.rlButtonView.setVisibility(View.VISIBLE);
            }

            // ivNumber always gets the normal background, whichever branch below runs.
            myViewHolder.ivNumber.setImageDrawable(setPasswordModel.getImageBg());
            myViewHolder.tvNumber.setText(setPasswordModel.getNumber());

            // A null getNumberOrBack() would throw here, so every model must set it.
            if (setPasswordModel.getNumberOrBack().equalsIgnoreCase("BackSpace")) {
                myViewHolder.ivNumber.setVisibility(View.GONE);
                myViewHolder.ivNumberBackSpace.setVisibility(View.VISIBLE);
                // The backspace view reuses the entry's normal background drawable.
                myViewHolder.ivNumberBackSpace.setImageDrawable(setPasswordModel.getImageBg());
            } else {
                myViewHolder.ivNumber.setVisibility(View.VISIBLE);
                myViewHolder.ivNumberBackSpace.setVisibility(View.GONE);
            }

            myViewHolder.rlButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pressed image is set on ivNumber, which stays hidden for the backspace
                    // cell.
                    myViewHolder.ivNumber.setImageDrawable(setPasswordModel.getImageBgClick());
                    // The Runnable keeps the holder and model from this bind and puts the normal
                    // image back after 200 ms on the looper of the click's thread.
                    restorePosted = new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myViewHolder.ivNumber.setImageDrawable(setPasswordModel.getImageBg());
                        }
                    }, 200);

                    if (setPasswordForgot != null) {
                        // Sends the position captured at bind time.
                        setPasswordForgot.ClickNumberForgot(position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return setPasswordModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {


        public RelativeLayout rlButtonView;
        public ImageView ivNumber, ivNumberBackSpace;
        public TextView tvNumber;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rlButtonView = (RelativeLayout) itemView.findViewById(R.id.rlButtonView);
            this.ivNumber = (ImageView) itemView.findViewById(R.id.ivNumber);
            this.tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
            this.ivNumberBackSpace = (ImageView) itemView.findViewById(R.id.ivNumberBackSpace);
        }
    }

    /**
     * Reads an asset by name into a Bitmap. An IOException from open or decode leads to a null
     * return; the stream is closed only on the normal path.
     */
    public static Bitmap getBitmapFromAsset(Activity activity, String strName) {
        AssetManager assetManager = activity.getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            return null;
        }
        return bitmap;
    }

    /**
     * Callback with the adapter position of the tapped key.
     */
    public interface SetPasswordForgot {
        void ClickNumberForgot(int pos);
    }
}
