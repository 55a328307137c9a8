/*
 * RecyclerView adapter for the list of lockable apps, backed by two lists: lockInfos holds every
 * app and lockInfosFilter holds the rows on screen. setLockInfos replaces both lists, and the
 * Filter narrows lockInfosFilter by a case-insensitive match on the app label. After each filter
 * pass, the registered AppLock callback receives "Yes" or "No" for whether any row matched.
 * Tapping a row or its lock icon flips that app's locked state in the model and through
 * CommLockInfoManager.
 */
package garbedor.applock.security.app.locker.applockadapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.db.CommLockInfoManager;
import garbedor.applock.security.app.locker.modelapplock.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> implements Filterable {

    private Activity activity;
    private PackageManager packageManager;
    private CommLockInfoManager mLockInfoManager;
    /**
     * This is the full source list; filtering never changes it.
     */
    public List<CommLockInfo> lockInfos = new ArrayList<>();
    /**
     * These are the rows shown and indexed by position; the list starts as a copy of lockInfos and
     * each filter result replaces it rather than editing it.
     */
    public List<CommLockInfo> lockInfosFilter = new ArrayList<>();
    public AppLock appLock;

    public MainAdapter(Activity activity) {
        this.activity = activity;
        this.packageManager = activity.getPackageManager();
        this.mLockInfoManager = new CommLockInfoManager(activity);
    }

    public void RegisterInterface(AppLock appLock) {
        this.appLock = appLock;
    }

    public void setLockInfos(List<CommLockInfo> lockInfos) {
        this.lockInfos = lockInfos != null ? lockInfos : new ArrayList<CommLockInfo>();
        // A separate copy keeps the shown list from sharing an object with the full list; an
        // active query is not re-applied, so every app is shown again.
        this.lockInfosFilter = new ArrayList<>(this.lockInfos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_app_lock, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        final CommLockInfo lockInfo = lockInfosFilter.get(position);
        // A null entry leaves the recycled row with its previous content and listeners.
        if (lockInfo != null) {

            ApplicationInfo appInfo = lockInfo.getAppInfo();
            if (appInfo != null) {
                myViewHolder.ivAppLogo.setImageDrawable(appInfo.loadIcon(packageManager));
            } else {
                // The icon is cleared so a recycled row does not keep another app's icon.
                myViewHolder.ivAppLogo.setImageDrawable(null);
            }
            myViewHolder.tvAppName.setText(getAppName(lockInfo));

            setLockImage(myViewHolder.ivLockUnLock, lockInfo.isLocked());

            // The listener captures this bind's lockInfo and is rebuilt on each bind, so a
            // recycled row never toggles the app it showed before.
            View.OnClickListener lockClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeItemLockStatus(myViewHolder, lockInfo);
                }
            };
            myViewHolder.llMain.setOnClickListener(lockClick);
            myViewHolder.ivLockUnLock.setOnClickListener(lockClick);
        }
    }

    @Override
    public int getItemCount() {
        return lockInfosFilter.size();
    }

    private void setLockImage(ImageView ivLockUnLock, boolean isLocked) {
        if (isLocked) {
            ivLockUnLock.setImageResource(R.drawable.ic_app_lock);
        } else {
            ivLockUnLock.setImageResource(R.drawable.ic_un_locked);
        }
    }

    /**
     * The model flag is flipped first, then the change is saved, then only this row's icon is
     * redrawn, without notifying the adapter. For example, a locked app becomes unlocked, is
     * unlocked in the manager and is also marked as unlocked.
     */
    public void changeItemLockStatus(MyViewHolder myViewHolder, CommLockInfo lockInfo) {
        if (lockInfo.isLocked()) {
            lockInfo.setLocked(false);
            mLockInfoManager.unlockCommApplication(lockInfo.getPackageName());
            // unlocked from the list: the watcher must not re-lock it on return to Home
            mLockInfoManager.setIsUnLockThisApp(lockInfo.getPackageName(), true);
        } else {
            lockInfo.setLocked(true);
            mLockInfoManager.lockCommApplication(lockInfo.getPackageName());
        }
        setLockImage(myViewHolder.ivLockUnLock, lockInfo.isLocked());
    }

    /**
     * The app's label (cached in appName), or the package name when there is no appInfo.
     */
    private String getAppName(CommLockInfo lockInfo) {
        if (lockInfo.getAppName() != null) {
            return lockInfo.getAppName();
        }
        ApplicationInfo appInfo = lockInfo.getAppInfo();
        // When appInfo is null, the package name is returned but not stored, so this lookup
        // repeats on each call.
        if (appInfo == null) {
            return lockInfo.getPackageName();
        }
        CharSequence label = appInfo.loadLabel(packageManager);
        // If loadLabel gives null, the package name is used and stored as the name.
        String appName = label != null ? label.toString() : lockInfo.getPackageName();
        lockInfo.setAppName(appName);
        return appName;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence == null ? "" : charSequence.toString();
                List<CommLockInfo> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty or null query restores every app.
                    filteredList.addAll(lockInfos);
                } else {
                    // Matching is a substring test on lower-cased text; for example, the query
                    // "CALC" becomes "calc", which is found in "calculator", so "Calculator"
                    // matches.
                    String search = charString.toLowerCase();
                    for (CommLockInfo lockInfo : lockInfos) {
                        String appName = getAppName(lockInfo);
                        if (appName != null && appName.toLowerCase().contains(search)) {
                            filteredList.add(lockInfo);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread, so the shown list is swapped here and then
                // redrawn.
                lockInfosFilter = (List<CommLockInfo>) filterResults.values;
                if (lockInfosFilter == null) {
                    lockInfosFilter = new ArrayList<>();
                }
                // The callback fires on every filter pass, including an empty query; "Yes" means
                // at least one row matched and "No" means the list is empty.
                if (appLock != null) {
                    if (lockInfosFilter.size() > 0) {
                        appLock.ClickAppLock("Yes");
                    } else {
                        appLock.ClickAppLock("No");
                    }
                }
                notifyDataSetChanged();
            }
        };
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llMain;
        public ImageView ivAppLogo;
        public TextView tvAppName;
        public ImageView ivLockUnLock;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.llMain = (LinearLayout) itemView.findViewById(R.id.llMain);
            this.ivAppLogo = (ImageView) itemView.findViewById(R.id.ivAppLogo);
            this.tvAppName = (TextView) itemView.findViewById(R.id.tvAppName);
            this.ivLockUnLock = (ImageView) itemView.findViewById(R.id.ivLockUnLock);
        }
    }

    public interface AppLock {
        void ClickAppLock(String yesNo);
    }
}
