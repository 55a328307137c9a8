/*
 * Static holders for a picked bitmap and the latest tile list.
 */
package garbedor.applock.security.app.locker.themesphotoset;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Util {

    public static Bitmap image;
    public static ArrayList<Bitmap> chunkedImages2 = new ArrayList<>();

}
