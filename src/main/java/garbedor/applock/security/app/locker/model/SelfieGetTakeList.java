/*
 * Describes one saved selfie file by name and path, with a selection flag that the constructor
 * sets and setIsselected changes later.
 */
package garbedor.applock.security.app.locker.model;

import java.io.Serializable;

public class SelfieGetTakeList implements Serializable {
    private String FileName;
    private String FilePath;
    /**
     * The only state here that is meant to change during selection; name and path describe the
     * file itself.
     */
    private boolean isselected;

    public SelfieGetTakeList(String fileName, String filePath, boolean isselected) {
        FileName = fileName;
        FilePath = filePath;
        this.isselected = isselected;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }
}
