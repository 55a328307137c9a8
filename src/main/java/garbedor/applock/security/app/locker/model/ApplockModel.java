/*
 * Describes one installed app shown in the lock list: its label, package name, icon, and whether
 * the user has selected it. The name, package and icon are set in the constructor, while the
 * selection flag starts false and changes only through setSelected.
 */
package garbedor.applock.security.app.locker.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class ApplockModel implements Serializable {
    private String ApplicationName;
    private String AppPackageName;
    private Drawable AppLogo;
    /**
     * The constructor does not set this, so every new instance starts unselected.
     */
    private boolean IsSelected;

    public ApplockModel(String applicationName, String appPackageName, Drawable appLogo) {
        ApplicationName = applicationName;
        AppPackageName = appPackageName;
        AppLogo = appLogo;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public void setApplicationName(String applicationName) {
        ApplicationName = applicationName;
    }

    public String getAppPackageName() {
        return AppPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        AppPackageName = appPackageName;
    }

    public Drawable getAppLogo() {
        return AppLogo;
    }

    public void setAppLogo(Drawable appLogo) {
        AppLogo = appLogo;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }
}
