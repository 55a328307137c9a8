/*
 * Pages through permission messages, inflating one page for each PermissionList entry and showing
 * its text. The View of each page is both added to the container and returned as its key, which is
 * why isViewFromObject compares by identity and destroyItem casts the key back to a View to remove
 * it.
 */
package garbedor.applock.security.app.locker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.model.PermissionList;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Activity activity;
    /**
     * Held by reference; if its size changes, the ViewPager only sees the new page count after
     * notifyDataSetChanged.
     */
    private ArrayList<PermissionList> permissionLists;

    public CustomPagerAdapter(Activity activity, ArrayList<PermissionList> permissionLists) {
        this.activity = activity;
        this.permissionLists = permissionLists;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return permissionLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.item_view_pager_permission, container, false);
        TextView tvPermissionMessage = view.findViewById(R.id.tvPermissionMessage);
        PermissionList permissionList = permissionLists.get(position);
        // A null entry still gets a page, showing the layout's default text.
        if (permissionList!=null){
            tvPermissionMessage.setText(permissionList.getPermissionMessage());
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
