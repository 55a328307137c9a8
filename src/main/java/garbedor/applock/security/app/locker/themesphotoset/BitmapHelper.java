package garbedor.applock.security.app.locker.themesphotoset;

import android.graphics.BitmapFactory;

public class BitmapHelper {

    /**
     * Largest power of two (at least 1) that, used as inSampleSize, keeps both decoded
     * dimensions at or above the requested ones.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        while ((height / (inSampleSize * 2)) >= reqHeight
                && (width / (inSampleSize * 2)) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
