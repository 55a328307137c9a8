/*
 * Walks the user through the system settings screens for each permission the app still lacks,
 * showing one pager page per missing permission, and then leaves for the home screen or the start
 * screen. InitComponant builds the list of pages from the caller's intent extra and the current
 * permission state. The Allow button either moves to the next page, when the current entry is
 * granted, or opens the matching settings screen for a result. onActivityResult checks the
 * permission again, marks the entry and clicks Allow itself to move on. The shared position field
 * ties the pager page to the list entry each handler works on.
 */
package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.content.Intent;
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
import garbedor.applock.security.app.locker.adapter.CustomPagerAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.model.PermissionList;
import garbedor.applock.security.app.locker.view.NonSwipeableViewPager;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class PermissionActivity extends BaseActivity implements View.OnClickListener {
    private Activity activity;
    private String CheckFrom = "";
    private TextView tvAllowPermission;
    private NonSwipeableViewPager vpPermission;
    private CustomPagerAdapter customPagerAdapter;
    private ArrayList<PermissionList> permissionLists;
    /**
     * Becomes true only when no page is needed or the user passes the last page; onBackPressed
     * uses it to pick the next screen.
     */
    private boolean isGrantPermission = false;
    /**
     * Index of the entry being handled; updated by the page listener and by onClick, and read by
     * onActivityResult to mark which entry was granted.
     */
    public int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        InitComponant();

    }

    private void InitComponant() {
        permissionLists = new ArrayList<>();
        vpPermission = findViewById(R.id.vpPermission);
        tvAllowPermission = findViewById(R.id.tvAllowPermission);
        tvAllowPermission.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            CheckFrom = intent.getStringExtra(Constant.INTENT_CHECk_FROM);
        }
        Log.e("HomeActivity", "" + CheckFrom);
        // Two flows: the "TopApplication" caller may need usage access, overlay and background
        // start; any other caller, null included, is shown only notification access.
        if (CheckFrom != null && CheckFrom.equalsIgnoreCase("TopApplication")) {
            boolean isUsageAccessGranted = Constant.isStatAccessPermissionSet(activity);
            boolean isOverlayGranted = Constant.CheckMangeOverlayPermissionCheck(activity);
            final String MAN = SharedPrefrencesData.getStringName("MAN");
            if (isUsageAccessGranted == false && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The entry name is matched case-insensitively in CallPermissionOpenActivity, so
                // these labels must stay identical to the strings there.
                permissionLists.add(new PermissionList("Usage access", R.drawable.ic_permission_image, getString(R.string.user_access_msg), isUsageAccessGranted));
            }
            if (isOverlayGranted == false) {
                permissionLists.add(new PermissionList("Floting windows management", R.drawable.ic_permission_image, getString(R.string.floting_windows_msg), isOverlayGranted));
            }
            String deviceMan = Build.MANUFACTURER;
            Log.e("deviceMan",deviceMan);
            if (MAN.equalsIgnoreCase("") && deviceMan.equalsIgnoreCase("Xiaomi")) {
                try {
                    // Detect MIUI through its system property
                    final Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                    // Reads a system property through reflection on the hidden
                    // SystemProperties.get; a non-empty value adds the background-start page.
                    final String miuiVersion = (String) systemPropertiesClass.getMethod("get", String.class).invoke(systemPropertiesClass, "ro.miui.ui.version.code");
                    if (!miuiVersion.isEmpty()) {

                        Log.e("miuimiui", miuiVersion);
                        permissionLists.add(new PermissionList("Start in Background", R.drawable.ic_permission_image, getString(R.string.start_bg_msg), false));

                    } else {
                        Log.e("miuimiui", "Nulll");
                        SharedPrefrencesData.SetStringName("MAN","MAN");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

            }
        } else {
            // The grant flag reflects the current state, so if access is already on, the first
            // Allow click moves straight past this page.
            permissionLists.add(new PermissionList("Read App Notification", R.drawable.ic_permission_image, getString(R.string.read_noti_msg), Constant.isNotificationServiceRunning(activity)));
        }

        // With nothing missing, the screen routes to HomeActivity through onBackPressed and
        // finishes before the user sees a page.
        if (permissionLists.size() > 0) {
            customPagerAdapter = new CustomPagerAdapter(activity, permissionLists);
            vpPermission.setAdapter(customPagerAdapter);
            vpPermission.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int positions) {
                    position = positions;
                    Log.e("position",""+position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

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
        if (v.getId() == R.id.tvAllowPermission) {
            // The list is empty only when the screen is already closing; recreate runs
            // InitComponant again.
            if (permissionLists.size() > 0) {
                Constant.LockScreenShowPermission = true;
                // For example, with two entries and the first granted, position goes from 0 to 1,
                // which is below 2, so page 1 is shown; once that entry is granted, position
                // becomes 2, isGrantPermission is set and onBackPressed routes home.
                if (permissionLists.get(vpPermission.getCurrentItem()).isGrant()) {
                    position += 1;
                    if (position < permissionLists.size()) {
                        Log.e("Next Ok", "Yes");
                        vpPermission.setCurrentItem(position, true);
                    } else {
                        isGrantPermission = true;
                        onBackPressed();
                    }
                } else {
                    // A missing permission opens its settings screen instead of advancing.
                    CallPermissionOpenActivity(permissionLists.get(position).getPermissionName());
                }
            } else {
                recreate();

            }
        }
    }

    /**
     * Maps an entry label to a settings intent and request code: 1 for usage access, 1234 for
     * overlay, 3 for the background-start editor, 2323 for notification access. onActivityResult
     * switches on these codes, and an unknown label opens nothing.
     */
    private void CallPermissionOpenActivity(String permissionName) {
        Log.e("permissionName",permissionName);
        if (permissionName.equalsIgnoreCase("Usage access")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 1);
            }
        } else if (permissionName.equalsIgnoreCase("Floting windows management")) {
            // The package URI opens the overlay screen for this app alone.
            String packageName = "package:" + getPackageName();
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(packageName)), 1234);
        } else if (permissionName.equalsIgnoreCase("Start in Background")) {
            // Opens the vendor permission editor through an explicit component, passing this app's
            // package as an extra.
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", "garbedor.applock.security.app.locker");
            startActivityForResult(intent, 3);
        } else if (permissionName.equalsIgnoreCase("Read App Notification")) {
            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 2323);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (Constant.isStatAccessPermissionSet(activity) == true) {
                Log.e("FirstPermission", "Enable");
                if (permissionLists.size() > 0) {
                    permissionLists.get(position).setGrant(true);
                    if (customPagerAdapter != null) {
                        customPagerAdapter.notifyDataSetChanged();
                    }
                    tvAllowPermission.performClick();
                } else {
                    recreate();
                }
            } else {
                Log.e("FirstPermission", "Not Enable");
            }
        } else if (requestCode == 1234) {
            if (Constant.CheckMangeOverlayPermissionCheck(activity) == true) {
                Log.e("FirstPermission Sec", "Enable");
                if (permissionLists.size() > 0) {
                    permissionLists.get(position).setGrant(true);
                    if (customPagerAdapter != null) {
                        customPagerAdapter.notifyDataSetChanged();
                    }
                    tvAllowPermission.performClick();
                } else {
                    recreate();
                }
            } else {
                Log.e("FirstPermission Sec", "No Enable");
            }
        } else if (requestCode == 2323) {
            if (Constant.isNotificationServiceRunning(activity) == true) {
                Log.e("FirstPermission Sec", "Enable" + requestCode);
                if (permissionLists.size() > 0) {
                    permissionLists.get(position).setGrant(true);
                    if (customPagerAdapter != null) {
                        customPagerAdapter.notifyDataSetChanged();
                    }
                    tvAllowPermission.performClick();
                } else {
                    recreate();
                }
            } else {
                Log.e("FirstPermission Sec", "No Enable");
            }
        } else if (requestCode == 3) {
            if (permissionLists.size() > 0) {
                SharedPrefrencesData.SetStringName("MAN","MAN");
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
        if (isGrantPermission == true) {
            startActivity(new Intent(this, HomeActivity.class));
            Constant.LockScreenShowPermission = true;
            SharedPrefrencesData.SetStringName(Constant.IS_CLICK_TOP_APP, "Done");
            finish();

        }else{
            startActivity(new Intent(this, Sec_Start_Activity.class));
            finish();
        }
    }
}
