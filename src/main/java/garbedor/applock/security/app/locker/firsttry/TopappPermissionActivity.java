/*
 * Walks the user through granting the special access that the top-app lock feature needs, showing
 * one pager page per permission that is still missing. On creation it builds a list of
 * PermissionList entries from the intent's source tag and the current grant states, then shows
 * them in a non-swipeable pager. The allow button either moves past a granted page or opens the
 * matching settings screen. onActivityResult checks the grant again, marks the current entry and
 * clicks the button again to advance. When no pages are needed or the last one is passed, the
 * grant flag sends onBackPressed to the top-app list; otherwise it goes back to the start screen.
 */
package garbedor.applock.security.app.locker.firsttry;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.Splash.Activity.Sec_Start_Activity;
import garbedor.applock.security.app.locker.activity.BaseActivity;
import garbedor.applock.security.app.locker.activity.TopApplicationListActivity;
import garbedor.applock.security.app.locker.adapter.CustomPagerAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.model.PermissionList;
import garbedor.applock.security.app.locker.view.NonSwipeableViewPager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class TopappPermissionActivity extends BaseActivity implements View.OnClickListener {

    private Activity activity;
    /**
     * Pages to show, in order; each entry's name string picks the settings screen in
     * CallPermissionOpenActivity, so the names built here and matched there must stay identical.
     */
    private ArrayList<PermissionList> permissionLists;
    private TextView tvAllowPermission;
    private NonSwipeableViewPager vpPermission;
    private CustomPagerAdapter customPagerAdapter;
    /**
     * Source tag from the launching intent: "TopApplication" selects the usage, overlay and
     * background-start pages, and any other value selects the single notification-listener page.
     */
    private String CheckFrom="";
    /**
     * Becomes true only when there are no pages or the last page is passed; onBackPressed reads it
     * to choose between the top-app list and the start screen.
     */
    private boolean isGrantPermission=false;

    /**
     * Index of the page being handled, kept in step by the page listener and by onClick;
     * onActivityResult marks the entry at this index as granted.
     */
    public int position = 0;

    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Private "Hits" preferences; onBackPressed writes the "permissiontop" done marker here.
        sharedPreferences = getSharedPreferences("Hits", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        activity=TopappPermissionActivity.this;

        InitComponant();
    }

    private void InitComponant() {

        permissionLists = new ArrayList<>();

        vpPermission=(NonSwipeableViewPager)findViewById(R.id.vpPermission);

        tvAllowPermission=(TextView)findViewById(R.id.tvAllowPermission);

        tvAllowPermission.setOnClickListener(this);

        final Intent intent=getIntent();
        if(intent != null)
        {
            CheckFrom = intent.getStringExtra(Constant.INTENT_CHECk_FROM);
        }
        Log.e("HomeActivity",""+CheckFrom);


        // Only permissions not yet granted get a page, so the count varies: for example, usage
        // access granted but overlay missing gives a single overlay page.
        if(
                CheckFrom
                .equalsIgnoreCase("TopApplication"))
        {

            boolean isUsageAccess = Constant.isStatAccessPermissionSet(activity);
            boolean isOverlayAccess = Constant.CheckMangeOverlayPermissionCheck(activity);


            // A non-empty "MAN" value means the background-start page was already handled or found
            // not to apply, so it is not offered again.
            String miuiChecked = SharedPrefrencesData.getStringName("MAN");

            if (isUsageAccess == false) {
                // The usage-access settings screen is only opened on API 21 and above, so older
                // devices get no page for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    permissionLists.add(new PermissionList("Usage access", R.drawable.ic_permission_image, getString(R.string.user_access_msg), isUsageAccess));
                }

            }
            if (isOverlayAccess == false) {
                permissionLists.add(new PermissionList("Floting windows management", R.drawable.ic_permission_image, getString(R.string.floting_windows_msg), isOverlayAccess));
            }
            String manufacturer = Build.MANUFACTURER;
            Log.e("deviceMan", manufacturer);
            if (miuiChecked.equalsIgnoreCase("") && manufacturer.equalsIgnoreCase("Xiaomi")) {

                Class<?> spClazz = null;
                try {
                    // Reads the MIUI version through the hidden SystemProperties class
                    spClazz = Class.forName("android.os.SystemProperties");
                    Method method = spClazz.getMethod("get", String.class);
                    String miuiVersion = (String) method.invoke(spClazz, "ro.miui.ui.version.code");
                    // A non-empty version property adds the background-start page as not granted;
                    // an empty one stores the "MAN" marker so this probe is skipped on later
                    // launches.
                    if (miuiVersion.isEmpty() == false) {
                        Log.e("miuimiui", miuiVersion);
                        permissionLists.add(new PermissionList("Start in Background", R.drawable.ic_permission_image, getString(R.string.start_bg_msg), false));

                    } else {
                        Log.e("miuimiui", "Nulll");
                        SharedPrefrencesData.SetStringName("MAN", "MAN");
                    }
                } catch (ClassNotFoundException e) {
                    // A reflection failure only prints the trace, which leaves no page and no
                    // marker, so the probe runs again on the next launch.
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

            }
        }
        else
        {
            permissionLists.add(new PermissionList("Read App Notification", R.drawable.ic_permission_image, getString(R.string.read_noti_msg), Constant.isNotificationServiceRunning(activity)));
        }


        // With no pages the activity leaves at once through onBackPressed with the grant flag set,
        // which leads straight to the top-app list.
        if (permissionLists.size() > 0)
        {
            customPagerAdapter = new CustomPagerAdapter(activity, permissionLists);
            vpPermission.setAdapter(customPagerAdapter);
            vpPermission.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int page, float pageOffset, int pageOffsetPixels) {

                }

                @Override
                public void onPageSelected(int page) {
                    position = page;
                    Log.e("position", "" + position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            isGrantPermission = true;
            onBackPressed();
            Log.e("Permission All", "Grant");
        }
    }

    @Override
    public void onClick(View v) {
        // If the shown page is granted, this moves to the next page or, past the last one, ends
        // through onBackPressed; otherwise it opens settings for the entry at position. For
        // example, with two pages: page 0 granted moves position from 0 to 1 and shows page 1, and
        // once that is granted position becomes 2, which equals the size, so the flow ends.
        switch (v.getId()) {
            case R.id.tvAllowPermission:
                if(permissionLists.size()>0) {
                    Constant.LockScreenShowPermission = true;
                    if (permissionLists.get(vpPermission.getCurrentItem()).isGrant()) {
                        position++;
                       if (position < permissionLists.size()) {
                           Log.e("Next Ok","Yes");
                            vpPermission.setCurrentItem(position, true);
                        } else {
                            isGrantPermission = true;
                            onBackPressed();
                        }
                   } else {
                        CallPermissionOpenActivity(permissionLists.get(position).getPermissionName());
                   }
                }
                else{
                    // An empty list recreates the activity so the grant states are read and the
                    // pages built again.
                    activity.recreate();
                }
                break;
        }
    }

    /**
     * Maps a page name to a settings intent, each with its own request code that onActivityResult
     * matches: 1 usage access, 1234 overlay, 3 background start, 2323 notification listener. A
     * name that matches none opens nothing.
     */
    private void CallPermissionOpenActivity(String permissionName) {
        Log.e("permissionName",permissionName);
        if (permissionName.equalsIgnoreCase("Usage access")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),1);
            }
        } else if (permissionName.equalsIgnoreCase("Floting windows management")) {
            // The package URI makes the overlay screen open directly on this app's entry.
            String pkgName = "package:" + getPackageName();
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(pkgName)), 1234);
        } else if (permissionName.equalsIgnoreCase("Start in Background")) {
            // Opens the vendor security-center permission editor by explicit component, passing
            // this app's package as the extra it reads.
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", "garbedor.applock.security.app.locker");
            startActivityForResult(intent, 3);
        } else if (permissionName.equalsIgnoreCase("Read App Notification")) {
            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 2323);
        }
    }

    /**
     * Ignores resultCode and queries the real grant state again for each request code. On success
     * it marks the entry at position as granted, refreshes the pager and performs the allow click,
     * so onClick advances or finishes. If access is still denied, only a log line is written and
     * the page stays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            boolean isUsageAccess = Constant.isStatAccessPermissionSet(activity);
            if (isUsageAccess == true) {
                Log.e("FirstPermission", "Enable");

                if (permissionLists.size() > 0) {
                    permissionLists.get(position).setGrant(true);
                    if (customPagerAdapter != null) {
                        customPagerAdapter.notifyDataSetChanged();
                    }
                    tvAllowPermission.performClick();
                } else {
                    activity.recreate();
                }
            } else {
                Log.e("FirstPermission", "Not Enable");
            }

        }
        else if(requestCode == 1234)
        {
            boolean isOverlayAccess = Constant.CheckMangeOverlayPermissionCheck(activity);
            if (isOverlayAccess == true) {
                Log.e("FirstPermission Sec", "Enable");

                if (permissionLists.size() > 0) {
                    permissionLists.get(position).setGrant(true);
                    if (customPagerAdapter != null) {
                        customPagerAdapter.notifyDataSetChanged();
                    }
                    tvAllowPermission.performClick();
                } else {
                    activity.recreate();
                }
            } else {
                Log.e("FirstPermission Sec", "No Enable");
            }

        }
        else if(requestCode == 2323)
        {
            boolean isNotiReadPermission = Constant.isNotificationServiceRunning(activity);
            if (isNotiReadPermission == true)
            {
                Log.e("FirstPermission Sec", "Enable"+requestCode);

                if (permissionLists.size() > 0) {
                    permissionLists.get(position).setGrant(true);
                    if (customPagerAdapter != null) {
                        customPagerAdapter.notifyDataSetChanged();
                    }
                    tvAllowPermission.performClick();
                } else {
                    activity.recreate();
                }
            }
            else
            {
                Log.e("FirstPermission Sec", "No Enable");
            }
        }
        else if(requestCode == 3)
        {
            // Background start has no state this code can query, so simply coming back from the
            // editor counts as granted, and the "MAN" marker is stored so the page is not shown
            // again.
            if (permissionLists.size() > 0) {
                SharedPrefrencesData.SetStringName("MAN", "MAN");
                permissionLists.get(position).setGrant(true);
                if (customPagerAdapter != null) {
                    customPagerAdapter.notifyDataSetChanged();
                }
                tvAllowPermission.performClick();
            }
        }

    }

    @Override
    public void onBackPressed() {
        if(isGrantPermission)
        {
            // Saves the "permissiontop" done marker and IS_CLICK_TOP_APP, then opens the top-app
            // list with NO_HISTORY, so that screen is dropped from the back stack once the user
            // leaves it.
            editor.putString("permissiontop", "done");
            editor.apply();
            editor.commit();
            startActivity(new Intent(TopappPermissionActivity.this, TopApplicationListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
            Constant.LockScreenShowPermission = true;
            SharedPrefrencesData.SetStringName(Constant.IS_CLICK_TOP_APP,"Done");
            finish();

        } else
        {
            // Without every grant the shared flag is cleared and the user goes back to the start
            // screen instead of the top-app list.
            Constant.LockScreenShowPermission=false;
            startActivity(new Intent(TopappPermissionActivity.this, Sec_Start_Activity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));

            finish();
        }

    }
}
