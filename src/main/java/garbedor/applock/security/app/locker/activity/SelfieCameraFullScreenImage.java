/*
 * Shows one image file, whose path comes in the "img_show" extra, in a zoomable view fitted to the
 * screen; Glide loads it with the launcher icon as a placeholder.
 */
package garbedor.applock.security.app.locker.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import garbedor.applock.security.app.locker.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class SelfieCameraFullScreenImage extends BaseActivity {
    ImageViewTouch ivSelfieFull;
    String imgPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfie_camera_full_screen_image);
        ivSelfieFull = findViewById(R.id.ivSelfieFull);
        ivSelfieFull.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        imgPath = getIntent().getStringExtra("img_show");
        // Without a path there is nothing to show, so the screen closes before anything is loaded.
        if (imgPath == null) {
            finish();
            return;
        }
        Glide.with(this).load("file://" + imgPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_launcher)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(ivSelfieFull);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
