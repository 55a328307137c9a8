/*
 * RecyclerView adapter that shows entries from three parallel lists: a name, an icon address
 * loaded through Glide, and a link. Tapping a row opens its link with an ACTION_VIEW intent. The
 * lists are matched by index, so row i uses listName[i], listIcon[i] and listUrl[i].
 */
package garbedor.applock.security.app.locker.Splash.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import garbedor.applock.security.app.locker.R;

import java.util.ArrayList;

public class AppList_Adapter_splash_1 extends RecyclerView.Adapter<AppList_Adapter_splash_1.MyViewHolder> {

    private Activity activity;
    private ArrayList<String> listUrl;
    private ArrayList<String> listIcon;
    private ArrayList<String> listName;

    public AppList_Adapter_splash_1(Activity activity, ArrayList<String> listUrl, ArrayList<String> listIcon, ArrayList<String> listName) {
        this.activity = activity;
        this.listUrl = listUrl;
        this.listIcon = listIcon;
        this.listName = listName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_splash_app, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.app_name.setText(listName.get(position));
        Glide.with(activity).load(listIcon.get(position)).into(holder.app_icon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at click time because the one passed to
                // onBindViewHolder can be stale after items move or are removed; NO_POSITION means
                // the row is no longer bound.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listUrl.get(pos))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The shortest of the three lists sets the row count, so no index runs past any list; for
        // example 5 names, 4 icons and 6 links give 4 rows.
        return Math.min(listName.size(), Math.min(listIcon.size(), listUrl.size()));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView app_icon;
        public TextView app_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            app_icon = itemView.findViewById(R.id.app_icon);
            app_name = itemView.findViewById(R.id.app_name);
        }
    }
}
