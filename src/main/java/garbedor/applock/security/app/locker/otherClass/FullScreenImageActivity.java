/*
 * Shows a list of image files full screen in a swipeable pager. onCreate reads an ArrayList of
 * ImageList from the "MediaObjects" extra, hands it to the inner ImagePagerAdapter and jumps to
 * the "Position" extra when one is present; the adapter inflates a zoomable page per item and
 * loads the file into it with Glide. Pressing Back opens the photo unhide list and closes this
 * screen.
 */
package garbedor.applock.security.app.locker.otherClass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.PhotoUnHideListActivity;
import garbedor.applock.security.app.locker.modelphotovideo.ImageList;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FullScreenImageActivity extends AppCompatActivity {
    ViewPager viewPager;
    ArrayList<ImageList> objects;
    ImagePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        viewPager = findViewById(R.id.pager);
        // The extras bundle must exist and its "MediaObjects" value must be an ArrayList of
        // ImageList; the cast is unchecked.
        objects =  (ArrayList<ImageList>) getIntent().getExtras().getSerializable("MediaObjects");
        try {
            pagerAdapter = new ImagePagerAdapter(FullScreenImageActivity.this, objects);
            viewPager.setAdapter(pagerAdapter);
            // Without a "Position" extra the pager opens on the first item; ViewPager clamps a
            // position past the end to the last page.
            if (getIntent().hasExtra("Position")) {
                viewPager.setCurrentItem(getIntent().getExtras().getInt("Position"));
            }
            // Keeps one page built on each side of the current one, so a neighbour's image is
            // already loading before it is swiped in.
            viewPager.setOffscreenPageLimit(1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public class ImagePagerAdapter extends PagerAdapter {

        Context mContext = null;
        ArrayList<ImageList> data = null;

        ImagePagerAdapter(Context context, ArrayList<ImageList> images) {
            mContext = context;
            data = images;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container below; the returned view is
            // also the page's key object.
            View view = LayoutInflater.from(mContext).inflate(R.layout.full_screen_image_adapter, null);
            ImageViewTouch imageView = view.findViewById(R.id.fullScreenImageView);
            imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            ImageList object = data.get(position);
            Glide.with(mContext).load("file://" + object.getFilePath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.ic_launcher)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, so an identity check is enough to match a view to
            // its item.
            return view == object;
        }

    }

    /**
     * Creates the directory and any missing parents unless a directory is already there; the
     * outcome is only printed, not returned.
     */
    public void createdir(String dir_name) {
        File myFile = new File(dir_name);
        if (myFile.exists() && myFile.isDirectory()) {

        } else {
            try {
                boolean result = myFile.mkdirs();
                if (result) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean copyFile(File src, File dst) throws IOException {
        // Paths that resolve to the same file are skipped, since opening the output stream would
        // truncate the file before it is read.
        if (!src.getAbsolutePath().equals(dst.getAbsolutePath())) {
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);

            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1; an empty source yields an empty
            // destination.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Starts the unhide list screen rather than returning to whatever opened this one, then
        // finishes this screen.
        startActivity(new Intent(FullScreenImageActivity.this, PhotoUnHideListActivity.class));
        finish();

    }

}
