package garbedor.applock.security.app.locker.themesphotoset;

import android.graphics.Bitmap;

/** Box blur (a horizontal pass, then a vertical pass) over the pixels of a bitmap. */
public class BlurView {

    /**
     * Blurs the bitmap with the given radius (values below 1 count as 1).
     * Returns a bitmap of the same size: the input itself when canReuseInBitmap is true
     * and it is mutable, otherwise a copy.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (sentBitmap == null) {
            return null;
        }
        Bitmap bitmap;
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (bitmap == null) {
                return sentBitmap;
            }
        }
        if (radius < 1) {
            radius = 1;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            blurLine(pixels, temp, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            blurLine(temp, pixels, x, w, h, radius);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel of one row or column with its neighbours; edges are clamped. */
    private static void blurLine(int[] in, int[] out, int start, int step, int length, int radius) {
        int window = radius * 2 + 1;
        int sa = 0, sr = 0, sg = 0, sb = 0;
        for (int i = -radius; i <= radius; i++) {
            int p = in[start + clamp(i, length) * step];
            sa += (p >>> 24);
            sr += (p >> 16) & 0xff;
            sg += (p >> 8) & 0xff;
            sb += p & 0xff;
        }
        for (int i = 0; i < length; i++) {
            out[start + i * step] = ((sa / window) << 24) | ((sr / window) << 16)
                    | ((sg / window) << 8) | (sb / window);
            int pOut = in[start + clamp(i - radius, length) * step];
            int pIn = in[start + clamp(i + radius + 1, length) * step];
            sa += (pIn >>> 24) - (pOut >>> 24);
            sr += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
            sg += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
            sb += (pIn & 0xff) - (pOut & 0xff);
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
