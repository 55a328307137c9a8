/*
 * Holds the pair of Drawables for a PIN theme key: the image for the normal state and the image
 * for the clicked state.
 */
package garbedor.applock.security.app.locker.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class ThemePinModel implements Serializable {
    /**
     * Display is the normal image and DisplayClick the pressed one, and both can be replaced
     * through their setters.
     */
    private Drawable Display;
    private Drawable DisplayClick;

    public ThemePinModel(Drawable display, Drawable displayClick) {
        Display = display;
        DisplayClick = displayClick;
    }

    public Drawable getDisplay() {
        return Display;
    }

    public void setDisplay(Drawable display) {
        Display = display;
    }

    public Drawable getDisplayClick() {
        return DisplayClick;
    }

    public void setDisplayClick(Drawable displayClick) {
        DisplayClick = displayClick;
    }
}
