/*
 * Shows installed apps in a RecyclerView with a check mark on each row and a case-insensitive
 * search by name. The constructor copies the given apps into two lists: installAppModels keeps
 * every app, and installAppModelsfilter holds the rows on screen, which the Filter replaces each
 * time a query is published. Check-mark taps and filter outcomes go out through the AppInstall
 * listener set by RegisterInterface. The adapter never changes an app's selected flag, so a check
 * mark changes only after the listener updates the model and the list is rebound.
 */
package garbedor.applock.security.app.locker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.model.InstallAppModel;

import java.util.ArrayList;

public class AppinstallAdapter extends RecyclerView.Adapter<AppinstallAdapter.MyViewHolder> implements Filterable {

    /**
     * Full list that searches run against; since it is a copy, later changes to the caller's list
     * are not seen here.
     */
    public ArrayList<InstallAppModel> installAppModels = new ArrayList<>();
    /**
     * Rows on screen; binding, clicks and getItemCount all index this list.
     */
    public ArrayList<InstallAppModel> installAppModelsfilter = new ArrayList<>();
    public AppInstall appInstall;
    private Activity activity;

    public AppinstallAdapter(Activity activity, ArrayList<InstallAppModel> installAppModelArrayList) {
        this.activity = activity;
        this.installAppModels.addAll(installAppModelArrayList);
        this.installAppModelsfilter.addAll(installAppModelArrayList);
    }

    public void RegisterInterface(AppInstall appInstall) {
        this.appInstall = appInstall;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_app_install, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final InstallAppModel installAppModel = installAppModelsfilter.get(position);
        if (installAppModel != null) {
            if (installAppModel.getAppicon() != null) {
                holder.ivAppLogo.setImageDrawable(installAppModel.getAppicon());
            }

            holder.tvAppName.setText(installAppModel.getApplicationName());
            if (installAppModel.isSelected()) {
                holder.ivCheckUnCheck.setImageResource(R.drawable.ic_check_fill);
            } else {
                holder.ivCheckUnCheck.setImageResource(R.drawable.ic_check_unfill);
            }
            // The listener gets the displayed list and the row's position, so it resolves the app
            // within the filtered results; after searching "cam", position 0 is the first match,
            // not the first installed app.
            holder.ivCheckUnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appInstall != null) {
                        appInstall.ClickInstalApp(installAppModelsfilter,position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return installAppModelsfilter.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<InstallAppModel> filtered;
                // An empty query publishes installAppModels itself rather than a copy, so
                // afterwards both fields point at the same list object.
                if (charString.isEmpty()) {
                    filtered = installAppModels;
                } else {
                    ArrayList<InstallAppModel> filteredList = new ArrayList<>();
                    for (InstallAppModel appModel : installAppModels) {
                        // Both sides are lower-cased with the default locale, so the query "Cam"
                        // matches both "Camera" and "webcam".
                        if (appModel.getApplicationName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(appModel);
                        }
                    }
                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // performFiltering runs off the UI thread and this method runs on it, so the
                // displayed list is swapped here, just before notifyDataSetChanged redraws.
                installAppModelsfilter = (ArrayList<InstallAppModel>) filterResults.values;
                if (appInstall != null) {
                    // Reports "Yes" when one or more apps matched and "No" when the query matched
                    // none.
                    if (installAppModelsfilter.size() > 0) {
                        appInstall.ClickFilterEmpty("Yes");
                    } else {
                        appInstall.ClickFilterEmpty("No");
                    }
                }
                notifyDataSetChanged();
            }
        };
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAppLogo, ivCheckUnCheck;
        public TextView tvAppName;
        public MyViewHolder(View itemView) {
            super(itemView);
            ivAppLogo = itemView.findViewById(R.id.ivAppLogo);
            tvAppName = itemView.findViewById(R.id.tvAppName);
            ivCheckUnCheck = itemView.findViewById(R.id.ivCheckUnCheck);
        }
    }

    /**
     * Callbacks to the host screen: a tapped check mark, with the displayed list and its position,
     * and whether the current filter left any rows.
     */
    public interface AppInstall {
        public void ClickInstalApp(ArrayList<InstallAppModel> installAppModelsfilter,int position);
        public void ClickFilterEmpty(String data);
    }
}
