/*
 * Holds one media item's path, title, type, orientation, date and folder name as a serializable
 * bean. Equality and hashing use only the path, so items built from separate queries that share a
 * path count as the same entry in sets, maps and list lookups.
 */
package garbedor.applock.security.app.locker.modelphotovideo;

import java.io.Serializable;

/** One image (type 1) or video (type 2) found in MediaStore. Equal by path. */
public class ImagesData implements Serializable {
    private String path;
    private String title;
    private int type;
    private int orientation;
    /**
     * The date is kept as a String, so any ordering by it is textual, not chronological.
     */
    private String date;
    private String folderName;

    public ImagesData() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rather than a getClass check, so a subclass instance with the same path also
        // compares equal.
        if (!(o instanceof ImagesData)) {
            return false;
        }
        ImagesData other = (ImagesData) o;
        // A null path equals only another null path; no other field takes part.
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null path hashes to 0, any other path to its String hash.
        return path == null ? 0 : path.hashCode();
    }
}
