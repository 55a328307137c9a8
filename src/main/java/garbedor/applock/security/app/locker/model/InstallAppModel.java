package garbedor.applock.security.app.locker.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class InstallAppModel implements Serializable {
    private String ApplicationName;
    private String AppPackageName;
    private transient Drawable Appicon;
    private boolean IsSelected;

    public InstallAppModel(String applicationName, String appPackageName, Drawable appicon, boolean isSelected) {
        ApplicationName = applicationName;
        AppPackageName = appPackageName;
        Appicon = appicon;
        IsSelected = isSelected;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public String getAppPackageName() {
        return AppPackageName;
    }

    public Drawable getAppicon() {
        return Appicon;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }
}
