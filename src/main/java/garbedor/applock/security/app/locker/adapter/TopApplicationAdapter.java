/*
 * Lists apps from ApplockModel entries, each showing an icon, a name and a CheckBox that mirrors
 * isSelected(). A tap on the row only forwards its position to ClickCheckUnCheck. A tap on the
 * CheckBox writes the box's new state into the model through changeItemLockStatus, then redraws
 * that row. Null entries are skipped during binding.
 */
package garbedor.applock.security.app.locker.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.model.ApplockModel;

import java.util.ArrayList;

public class TopApplicationAdapter extends RecyclerView.Adapter<TopApplicationAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<ApplockModel> applockModels;
    /**
     * Receives row taps; if it is null, row taps are ignored, but CheckBox taps still update the
     * model.
     */
    public TopApplication topApplication;


    public void RegisterInterface(TopApplication topApplication) {
        this.topApplication = topApplication;
    }

    public TopApplicationAdapter(Activity activity, ArrayList<ApplockModel> applockModels) {
        this.activity = activity;
        this.applockModels = applockModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_top_application, parent, false);
        return new MyViewHolder(view); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        final ApplockModel applockModel = applockModels.get(position);
        if (applockModel != null) {

            myViewHolder.ivAppLogo.setImageDrawable(applockModel.getAppLogo());
            myViewHolder.tvAppName.setText(applockModel.getApplicationName());

            // A row tap does not change the model here; the listener decides what to do with the
            // position.
            myViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topApplication != null) {
                        topApplication.ClickCheckUnCheck(position);
                    }
                }
            });
            // The box is checked before any click listener is attached, and setChecked does not
            // fire OnClickListener, so binding never writes back into the model.
            myViewHolder.mSwitchCompat.setChecked(applockModel.isSelected());

            myViewHolder.mSwitchCompat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs, the CheckBox has already toggled, so isChecked()
                    // gives the new state the user chose.
                    changeItemLockStatus(myViewHolder.mSwitchCompat, applockModel, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return applockModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llMain;
        public ImageView ivAppLogo;
        public TextView tvAppName;
        public CheckBox mSwitchCompat;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.llMain = (LinearLayout) itemView.findViewById(R.id.llMain);
            this.ivAppLogo = (ImageView) itemView.findViewById(R.id.ivAppLogo);
            this.tvAppName = (TextView) itemView.findViewById(R.id.tvAppName);
            this.mSwitchCompat = (CheckBox) itemView.findViewById(R.id.switch_compat);
        }
    }

    /**
     * Copies the CheckBox's state into the model and asks for the row to be rebound. For example,
     * tapping an unchecked box makes isChecked() true, so setSelected(true) runs, and the rebind
     * then calls setChecked(true), keeping view and model in step.
     */
    public void changeItemLockStatus(CheckBox mSwitchCompat, ApplockModel applockModel, int position) {

        if (mSwitchCompat.isChecked()) {
            applockModel.setSelected(true);
            Log.e("LockTOp", "Yes");
        } else {
            applockModel.setSelected(false);
            Log.e("LockTOp", "No");
        }
        // Rebinding re-attaches the listeners and shows the box from the model; the bind-time
        // position is used, so the row must not have moved.
        notifyItemChanged(position);
    }


    /**
     * ClickCheckUnCheck gets row taps from this adapter; ClickTopAppName is part of the contract
     * callers implement.
     */
    public interface TopApplication {
        void ClickTopAppName(int pos);

        void ClickCheckUnCheck(int pos);
    }
}
