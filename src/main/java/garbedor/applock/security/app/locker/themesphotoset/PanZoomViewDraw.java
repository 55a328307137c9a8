package garbedor.applock.security.app.locker.themesphotoset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A PIN key drawn as a picture cut to a shape: the content (a placeholder or the user's
 * photo) is scaled to fill the view and clipped to the alpha of the mask bitmap.
 * Touches are left to View, so setOnClickListener works as usual.
 */
public class PanZoomViewDraw extends View {
    private Bitmap content;
    private Bitmap mask;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private final RectF layerRect = new RectF();

    public PanZoomViewDraw(Context context) {
        super(context);
        init();
    }

    public PanZoomViewDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** Placeholder content, shown when the user has no photo for this key. */
    public void setBitmap(Bitmap bitmap) {
        setContent(bitmap);
    }

    /** Content: the user's photo, or the placeholder again after a reset. */
    public void setImageBitmap(Bitmap bitmap) {
        setContent(bitmap);
    }

    /** Shape the content is clipped to; may come after the content. */
    public void setMask(Bitmap mask) {
        if (this.mask == mask) {
            return;
        }
        boolean resize = sizeChanged(this.mask, mask);
        this.mask = mask;
        if (resize) {
            requestLayout();
        }
        invalidate();
    }

    private void setContent(Bitmap bitmap) {
        boolean resize = mask == null && sizeChanged(content, bitmap);
        content = bitmap;
        if (resize) {
            requestLayout();
        }
        invalidate();
    }

    private static boolean sizeChanged(Bitmap a, Bitmap b) {
        if (a == null || b == null) {
            return a != b;
        }
        return a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight();
    }

    /** With wrap_content the view takes the size of the mask, or else of the content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap size = mask != null ? mask : content;
        int w = getPaddingLeft() + getPaddingRight() + (size != null ? size.getWidth() : 0);
        int h = getPaddingTop() + getPaddingBottom() + (size != null ? size.getHeight() : 0);
        w = Math.max(w, getSuggestedMinimumWidth());
        h = Math.max(h, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (content == null || content.isRecycled()) {
            return;
        }
        dstRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (dstRect.width() <= 0 || dstRect.height() <= 0) {
            return;
        }
        centerCrop(content.getWidth(), content.getHeight(), dstRect.width(), dstRect.height(), srcRect);

        if (mask == null || mask.isRecycled()) {
            canvas.drawBitmap(content, srcRect, dstRect, paint);
            return;
        }
        layerRect.set(dstRect);
        int saveCount = canvas.saveLayer(layerRect, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(content, srcRect, dstRect, paint);
        canvas.drawBitmap(mask, null, dstRect, maskPaint);
        canvas.restoreToCount(saveCount);
    }

    /** The centred part of the source that, scaled up or down, fills the target exactly. */
    private static void centerCrop(int srcW, int srcH, int dstW, int dstH, Rect out) {
        float scale = Math.max((float) dstW / srcW, (float) dstH / srcH);
        int w = Math.min(srcW, Math.round(dstW / scale));
        int h = Math.min(srcH, Math.round(dstH / scale));
        int left = (srcW - w) / 2;
        int top = (srcH - h) / 2;
        out.set(left, top, left + w, top + h);
    }
}
