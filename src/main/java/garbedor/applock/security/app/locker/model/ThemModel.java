/*
 * Describes one selectable theme: its name, its background Drawable, and whether it is the one
 * currently chosen.
 */
package garbedor.applock.security.app.locker.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class ThemModel implements Serializable {
    private String ThemeName;
    private Drawable ThemeBg;
    /**
     * The constructor sets this directly, and it changes later only through setSelected.
     */
    private boolean IsSelected;

    public ThemModel(String themeName, Drawable themeBg, boolean isSelected) {
        ThemeName = themeName;
        ThemeBg = themeBg;
        IsSelected = isSelected;
    }

    public String getThemeName() {
        return ThemeName;
    }

    public void setThemeName(String themeName) {
        ThemeName = themeName;
    }

    public Drawable getThemeBg() {
        return ThemeBg;
    }

    public void setThemeBg(Drawable themeBg) {
        ThemeBg = themeBg;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }
}
