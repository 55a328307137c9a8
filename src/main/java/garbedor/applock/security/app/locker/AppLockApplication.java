/*
 * Holds the single Application instance in a static field, sets up the two preference helpers at
 * start, and keeps a list of live activities that grows and shrinks as screens are created and
 * destroyed.
 */
package garbedor.applock.security.app.locker;

import android.app.Activity;
import android.app.Application;

import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class AppLockApplication extends Application {
    private static AppLockApplication application;
    private List<Activity> activityList = new ArrayList<>();

    public static AppLockApplication getApp() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the helpers are initialised, so getApp() returns this instance from
        // then on; before onCreate runs it returns null.
        application = this;
        SpUtil.getInstance().init(this);
        SharedPrefrencesData.init(this);
    }

    /* Called by BaseActivity.onCreate: keeps the list of open activities */
    public void doForCreate(Activity activity) {
        activityList.add(activity);
    }

    /* Called by BaseActivity.onDestroy */
    public void doForFinish(Activity activity) {
        activityList.remove(activity);
    }
}
