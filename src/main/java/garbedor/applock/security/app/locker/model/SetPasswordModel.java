/*
 * Describes one key of a password keypad: its label text, its images for the normal and pressed
 * states, and its selected, visibility and number-or-back values. The two constructors fill
 * different image fields, one with Drawables and one with InputStreams, so every instance starts
 * with one of the two image pairs null.
 */
package garbedor.applock.security.app.locker.model;

import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.io.Serializable;

public class SetPasswordModel implements Serializable {
    private String Number;
    private Drawable ImageBg;
    private Drawable ImageBgClick;
    private boolean Selected;
    private boolean VisibleGone;
    private String NumberOrBack;

    /**
     * These two streams are set only by the InputStream constructor or their setters, and the
     * Drawable constructor leaves them null.
     */
    private InputStream First;
    private InputStream Second;


    /**
     * Uses the Drawable images, so First and Second stay null until they are set.
     */
    public SetPasswordModel(String number, Drawable imageBg, Drawable imageBgClick, boolean isSelected, boolean visibleGone, String numberOrBack) {
        Number = number;
        ImageBg = imageBg;
        ImageBgClick = imageBgClick;
        Selected = isSelected;
        VisibleGone = visibleGone;
        NumberOrBack = numberOrBack;
    }

    /**
     * Uses the InputStream images, so ImageBg and ImageBgClick stay null until their setters are
     * called.
     */
    public SetPasswordModel(String number, InputStream first, InputStream second, boolean isSelected, boolean visibleGone, String numberOrBack) {
        Number = number;
        First = first;
        Second = second;
        Selected = isSelected;
        VisibleGone = visibleGone;
        NumberOrBack = numberOrBack;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public Drawable getImageBg() {
        return ImageBg;
    }

    public void setImageBg(Drawable imageBg) {
        ImageBg = imageBg;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public boolean isVisibleGone() {
        return VisibleGone;
    }

    public void setVisibleGone(boolean visibleGone) {
        VisibleGone = visibleGone;
    }

    public String getNumberOrBack() {
        return NumberOrBack;
    }

    public void setNumberOrBack(String numberOrBack) {
        NumberOrBack = numberOrBack;
    }

    public Drawable getImageBgClick() {
        return ImageBgClick;
    }

    public void setImageBgClick(Drawable imageBgClick) {
        ImageBgClick = imageBgClick;
    }

    public InputStream getFirst() {
        return First;
    }

    public void setFirst(InputStream first) {
        First = first;
    }

    public InputStream getSecond() {
        return Second;
    }

    public void setSecond(InputStream second) {
        Second = second;
    }
}
