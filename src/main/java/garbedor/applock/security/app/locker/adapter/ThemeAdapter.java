/*
 * Lists theme previews from ThemModel entries and shows a check image on each entry whose
 * isSelected() is true. Tapping a preview passes its position to the SetThem listener. The adapter
 * never changes selection itself, so the caller must update the models and notify the adapter to
 * move the check mark.
 */
package garbedor.applock.security.app.locker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.model.ThemModel;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.MyViewHolder> {


    /**
     * Receives tapped positions; while null, taps do nothing.
     */
    public SetThem setThem;
    private Activity activity;
    private ArrayList<ThemModel> themModels;

    public void RegisterInterface(SetThem setThem) {
        this.setThem = setThem;
    }

    public ThemeAdapter(Activity activity, ArrayList<ThemModel> themModels) {
        this.activity = activity;
        this.themModels = themModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_set_themes, parent, false);
        return new MyViewHolder(view); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final ThemModel themModel = themModels.get(position);
        // There is no null check here, so a null entry in the list throws NullPointerException.
        holder.ivTheme.setImageDrawable(themModel.getThemeBg());

        // Both branches are needed because a reused holder may still show the check from another
        // theme.
        if (themModel.isSelected()) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }

        // The position is fixed at bind time; it goes stale if items are inserted or removed
        // without a full rebind.
        holder.rlMainTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setThem != null) {
                    setThem.ClickTheme(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return themModels.size();
    }

    /**
     * Holds the preview image, the check image and the tappable container for one theme.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivTheme;
        public ImageView ivSelected;
        public RelativeLayout rlMainTheme;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ivTheme = (ImageView) itemView.findViewById(R.id.ivTheme);
            this.ivSelected = (ImageView) itemView.findViewById(R.id.ivSelected);
            this.rlMainTheme = (RelativeLayout) itemView.findViewById(R.id.rlMainTheme);
        }
    }


    public interface SetThem {
        void ClickTheme(int pos);
    }
}
