/*
 * Groups the ImageList entries of one folder under its name, with a selection flag and a stored
 * position index, and is Serializable like the entries it holds.
 */
package garbedor.applock.security.app.locker.modelphotovideo;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelFolderImage implements Serializable {

    private String FolderName;
    private boolean isSelected = false;
    /**
     * The constructor and setter keep the list reference they are given, so changes made through
     * getImageLists reach the caller's list too.
     */
    private ArrayList<ImageList> ImageLists;
    /**
     * Not set by the constructor, so it stays 0 until setPosition is called.
     */
    private int Position;

    public ModelFolderImage(String folderName, ArrayList<ImageList> imageLists) {
        FolderName = folderName;
        ImageLists = imageLists;

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public ArrayList<ImageList> getImageLists() {
        return ImageLists;
    }

    public void setImageLists(ArrayList<ImageList> imageLists) {
        ImageLists = imageLists;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }
}
