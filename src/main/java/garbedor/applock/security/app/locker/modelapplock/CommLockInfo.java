package garbedor.applock.security.app.locker.modelapplock;

import android.content.pm.ApplicationInfo;

import java.io.Serializable;

/**
 * One row of the lock table: a launchable app and whether it is locked.
 * packageName, isLocked and isSysApp are stored; appName, topTitle and appInfo
 * are filled in when the list is loaded.
 */
public class CommLockInfo implements Serializable {
    private String packageName;
    private String appName;
    private String topTitle;
    private boolean isLocked;
    private boolean isSysApp;
    private transient ApplicationInfo appInfo;

    public CommLockInfo(String packageName, boolean isLocked, boolean isSysApp) {
        this.packageName = packageName;
        this.isLocked = isLocked;
        this.isSysApp = isSysApp;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isSysApp() {
        return isSysApp;
    }

    public void setSysApp(boolean sysApp) {
        isSysApp = sysApp;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }
}
