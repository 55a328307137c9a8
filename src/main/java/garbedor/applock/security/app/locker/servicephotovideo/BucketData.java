/*
 * Pairs an album name with its ImagesData list; the list stays null until setImagesData is called.
 */
package garbedor.applock.security.app.locker.servicephotovideo;

import garbedor.applock.security.app.locker.modelphotovideo.ImagesData;

import java.io.Serializable;
import java.util.ArrayList;

/** One album (MediaStore bucket) and its images. */
public class BucketData implements Serializable {
    private String bucketName;
    private ArrayList<ImagesData> imagesData;

    public BucketData() {
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this bucket.
     */
    public ArrayList<ImagesData> getImagesData() {
        return imagesData;
    }

    public void setImagesData(ArrayList<ImagesData> imagesData) {
        this.imagesData = imagesData;
    }
}
