/*
 * Pairs one file path with a selection flag; it is Serializable so a list of it can travel in an
 * Intent extra, as the full-screen viewer reads it.
 */
package garbedor.applock.security.app.locker.modelphotovideo;

import java.io.Serializable;

public class ImageList implements Serializable {

    private String FilePath = "";
    private boolean isSelected = false;


    public ImageList(String filePath, boolean isSelected) {
        FilePath = filePath;
        this.isSelected = isSelected;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
