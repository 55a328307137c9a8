/*
 * Robolectric tests that drive the photo and video vaults and the intruder-selfie gallery by
 * clicking through their screens: hiding, listing, unhiding, playing a hidden video and deleting
 * selfies. An in-memory content provider registered under the MediaStore authority keeps the rows
 * the vault inserts and deletes. A test can therefore check that hiding drops a file's media row
 * and unhiding restores it. Helpers write small JPEG files, open a list screen for a one-file
 * album, follow the activity a screen started, and poll the main looper while background tasks
 * finish. Hidden files are expected in per-type folders under the app's external files directory,
 * with original paths kept in the preferences as a JSON map from file name to path.
 */
package garbedor.applock.security.app.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import garbedor.applock.security.app.locker.Splash.TokanData.Glob;
import garbedor.applock.security.app.locker.activity.PhotoUnHideListActivity;
import garbedor.applock.security.app.locker.activity.PhotoValutListofImageActivity;
import garbedor.applock.security.app.locker.activity.PhotoValuteNewActivity;
import garbedor.applock.security.app.locker.activity.SelfiCameraActivity;
import garbedor.applock.security.app.locker.activity.SelfieCameraFullScreenImage;
import garbedor.applock.security.app.locker.activity.VideoUnHideListActivity;
import garbedor.applock.security.app.locker.activity.VideoValutListofVideoActivity;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.firsttry.playeractivity;
import garbedor.applock.security.app.locker.modelphotovideo.ImageList;
import garbedor.applock.security.app.locker.modelphotovideo.ModelFolderImage;

/* The photo and video vaults (hide, list, unhide, play) and the intruder-selfie gallery. */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    /**
     * Provider registered fresh before each test; tests read its rows to see what the vault wrote.
     */
    private MediaStandIn media;

    /* MediaStore stand-in: Robolectric's own fake refuses writes of "_data" (rows by file path), which the vault uses */
    public static class MediaStandIn extends ContentProvider {
        /**
         * One list serves every table, each row tagged with its URI path; a copy-on-write list
         * lets delete remove rows while iterating, and it can be read and changed from the
         * background tasks' threads too.
         */
        final List<ContentValues> rows = new CopyOnWriteArrayList<>();

        /**
         * True when the table holds a row whose _data equals the file's path; each row is expected
         * to carry _data, since its value is compared with equals.
         */
        boolean has(Uri table, File file) {
            for (ContentValues row : rows) {
                if (row.getAsString("table").equals(table.getPath()) && row.getAsString("_data").equals(file.getPath())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are copied before the table column is added, so the caller's object is
            // left as it was.
            ContentValues row = new ContentValues(values);
            row.put("table", uri.getPath());
            rows.add(row);
            // Ids are the list size after the insert, so the first row gets id 1; after a delete a
            // later insert can reuse an id.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The selection text is not parsed: args[0] is taken as the file path, and every
            // matching row of that table is removed and counted.
            int count = 0;
            for (ContentValues row : rows) {
                if (row.getAsString("table").equals(uri.getPath()) && row.getAsString("_data").equals(args[0])) {
                    rows.remove(row);
                    count++;
                }
            }
            return count;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Builds a cursor with just the requested columns, in insertion order; selection,
            // arguments and sort order are ignored, and a column a row lacks reads as null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                if (row.getAsString("table").equals(uri.getPath())) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME types are reported.
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }
    }

    @Before
    public void standInMediaStore() throws Exception {
        // Creates the provider, attaches it and registers it under the MediaStore authority, so
        // the app's resolver calls on media URIs reach this instance.
        media = Robolectric.setupContentProvider(MediaStandIn.class, MediaStore.AUTHORITY);
        // FileProvider caches its roots for the process, but every test gets a fresh external-storage folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, reached through reflection; once cleared, the next
        // content URI is built from this test's storage paths.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /* The media scanner's row for a file on the card */
    private void scanned(Uri table, File file) {
        // Only the _data column is written; has and delete match rows on it.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    }

    /* A small real JPEG under the given folder (its bytes do not matter to the video vault) */
    private static File image(File folder, String name) throws Exception {
        // mkdirs creates any missing parents; the file is an 8 × 8 bitmap written as JPEG at
        // quality 90.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static File vault(String folder) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // For example vault(".Photos") is the .Photos folder inside a dot-prefixed folder named
        // after the app_name_final string, under the app's external files directory.
        return new File(app.getExternalFilesDir(null), "." + app.getString(R.string.app_name_final) + "/" + folder);
    }

    /* The album picker's hand-off: the list screen for one album of one file */
    private static <T extends Activity> T pickAlbum(Class<T> screen, File file) {
        // One album named "Camera" holding just the given file, passed to the list screen as the
        // PassClick extra.
        ArrayList<ImageList> list = new ArrayList<>();
        list.add(new ImageList(file.getAbsolutePath(), false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("PassClick", new ModelFolderImage("Camera", list));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /* The name -> original path map the vault keeps in the preferences */
    @SuppressWarnings("unchecked")
    private static Map<String, String> savedMap(String key) {
        // Gson reads the JSON object into a raw Map, so values come back as the stored strings.
        return new Gson().fromJson(SharedPrefrencesData.GetStringData(key), Map.class);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the earliest activity the screen started, checks its class, and builds it from
        // that same intent so its extras carry over.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /* The AsyncTasks run on real background threads; idle the main looper until their result shows */
    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 200 rounds 25 ms apart, about five seconds, before failing; each round first runs
        // the main-thread tasks background work has posted, then checks the condition on the test
        // thread.
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    private static View tile(Activity activity, int list, int item, int position) throws Exception {
        final RecyclerView recyclerView = activity.findViewById(list);
        // The adapter may only be set once loading finishes; the extra 100 ms lets the list lay
        // out and bind its first holders.
        await(() -> recyclerView.getAdapter() != null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(item);
    }

    /* A finger held on the view until the long press fires, then lifted */
    private static void hold(View view) {
        long down = SystemClock.uptimeMillis();
        // The touch lands at (1, 1) inside the view; advancing the clock by the long-press timeout
        // lets the pending long-press callback fire before the finger lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs whatever the release posted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPhotoIsHiddenIntoTheVaultAndUnhiddenBackToItsFolder() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        File photo = image(camera, "IMG_1.jpg");
        // The photo gets a media row first, so the test can see hiding remove it.
        scanned(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        // The hidden copy is expected to keep its file name in the photo vault folder.
        File hidden = new File(vault(".Photos"), "IMG_1.jpg");

        final PhotoValutListofImageActivity picker = pickAlbum(PhotoValutListofImageActivity.class, photo);
        // Hiding with nothing selected is refused with a toast and moves no file.
        picker.findViewById(R.id.tvPhotoHide).performClick();
        assertEquals(picker.getString(R.string.please_select_one_photo), ShadowToast.getTextOfLatestToast());
        assertTrue(photo.exists());

        // Tapping the first tile selects the album's only photo.
        tile(picker, R.id.rvImageList, R.id.llMainImageList, 0).performClick();
        picker.findViewById(R.id.tvPhotoHide).performClick();
        // The picker finishes once the background hide is done, which is when the file checks can
        // run.
        await(picker::isFinishing);
        assertFalse(photo.exists());
        assertTrue(hidden.exists());
        // Hiding drops the media row and records the original path under the file name.
        assertFalse(media.has(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo));
        assertEquals(photo.getAbsolutePath(), savedMap("actualphotopathist").get("IMG_1.jpg"));

        // a second batch, from another folder
        File saved = image(new File(Environment.getExternalStorageDirectory(), "Pictures/Saved"), "IMG_2.jpg");
        // This picker's next screen is expected to be the vault list, which then holds both
        // photos.
        final PhotoValutListofImageActivity second = pickAlbum(PhotoValutListofImageActivity.class, saved);
        tile(second, R.id.rvImageList, R.id.llMainImageList, 0).performClick();
        second.findViewById(R.id.tvPhotoHide).performClick();
        await(second::isFinishing);
        assertFalse(saved.exists());

        final PhotoUnHideListActivity vault = follow(second, PhotoUnHideListActivity.class);
        // A long press on the first tile and a tap on the second are expected to select both
        // hidden photos for unhiding.
        hold(tile(vault, R.id.rvPhotoHideList, R.id.llMainImageList, 0));
        tile(vault, R.id.rvPhotoHideList, R.id.llMainImageList, 1).performClick();
        vault.findViewById(R.id.tvPhotoUnHide).performClick();
        // The empty view shows once the vault list has nothing left.
        await(() -> vault.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        // Each photo goes back to the folder it came from, and the first gets its media row again.
        assertTrue(photo.exists());
        assertTrue(saved.exists());
        assertFalse(hidden.exists());
        assertTrue(media.has(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo));
    }

    @Test
    public void theAlbumPickerListsPhotosThatHaveNoAlbumName() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The files sit at the storage root, not in a named folder; the picker is expected to show
        // them as one album holding all three.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            scanned(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image(Environment.getExternalStorageDirectory(), name));
        }
        PhotoUnHideListActivity vault = Robolectric.buildActivity(PhotoUnHideListActivity.class).setup().get();
        vault.findViewById(R.id.tvAdd).performClick();
        PhotoValuteNewActivity albums = follow(vault, PhotoValuteNewActivity.class);
        tile(albums, R.id.rvPhotoValut, R.id.llMainFolder, 0).performClick();
        assertEquals(3, follow(albums, PhotoValutListofImageActivity.class).imageLists.size());
    }

    @Test
    public void aVideoIsHiddenAndPlayedFromTheVault() throws Exception {
        File video = image(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), "VID_1.mp4");
        File hidden = new File(vault(".Video"), "VID_1.mp4");
        scanned(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);

        SharedPrefrencesData.SaveStringData("actual_video_path", "{\"VID_0.mp4\":\"/sdcard/Movies/VID_0.mp4\"}");   // an earlier batch
        // The entry saved beforehand must survive the new batch, as the map checks after the hide
        // show.
        final VideoValutListofVideoActivity picker = pickAlbum(VideoValutListofVideoActivity.class, video);
        picker.findViewById(R.id.tvPhotoHide).performClick();
        assertEquals(picker.getString(R.string.please_select_one_video), ShadowToast.getTextOfLatestToast());

        tile(picker, R.id.rvImageList, R.id.llMainImageList, 0).performClick();
        picker.findViewById(R.id.tvPhotoHide).performClick();
        await(picker::isFinishing);
        assertFalse(video.exists());
        assertTrue(hidden.exists());
        assertFalse(media.has(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video));
        // The map now holds the new video's original path next to the earlier entry.
        assertEquals(video.getAbsolutePath(), savedMap("actual_video_path").get("VID_1.mp4"));
        assertEquals("/sdcard/Movies/VID_0.mp4", savedMap("actual_video_path").get("VID_0.mp4"));

        // a second video of the same name, from another folder
        File other = image(new File(Environment.getExternalStorageDirectory(), "Movies"), "VID_1.mp4");
        // Hiding a second file of the same name must not overwrite the first: the first hidden
        // file stays and the folder holds two files.
        final VideoValutListofVideoActivity second = pickAlbum(VideoValutListofVideoActivity.class, other);
        tile(second, R.id.rvImageList, R.id.llMainImageList, 0).performClick();
        second.findViewById(R.id.tvPhotoHide).performClick();
        await(second::isFinishing);
        assertTrue(hidden.exists());
        assertEquals(2, vault(".Video").list().length);

        VideoUnHideListActivity vault = follow(second, VideoUnHideListActivity.class);
        tile(vault, R.id.rvPhotoHideList, R.id.llMainImageList, 0).performClick();
        // Tapping a hidden video is expected to leave a FileProvider content URI in Glob.apkURI,
        // with the package name plus ".provider" as authority.
        Uri uri = Glob.apkURI;
        assertEquals("content", uri.getScheme());
        assertEquals(vault.getPackageName() + ".provider", uri.getAuthority());

        playeractivity player = follow(vault, playeractivity.class);
        // The player's VideoView is found by searching its window's view tree.
        VideoView videoView = findVideoView(player.getWindow().getDecorView());
        // The shadow records the URI the view was given, which must be the one from the tapped
        // tile.
        assertEquals(uri.toString(), Shadows.shadowOf(videoView).getVideoURIString());

        // Both videos are selected and unhidden; each returns to its own folder although they
        // share a name.
        hold(tile(vault, R.id.rvPhotoHideList, R.id.llMainImageList, 0));
        tile(vault, R.id.rvPhotoHideList, R.id.llMainImageList, 1).performClick();
        vault.findViewById(R.id.tvPhotoUnHide).performClick();
        await(() -> vault.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertTrue(video.exists());
        assertTrue(other.exists());
    }

    /**
     * Depth-first search in child order; the first VideoView found wins, and null means the tree
     * holds none.
     */
    private static VideoView findVideoView(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = findVideoView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theSelfieGalleryListsShowsAndDeletesAll() throws Exception {
        // Two selfies in the Selfi folder beside the vault folders.
        File selfi = vault("Selfi");
        image(selfi, "1.jpg");
        image(selfi, "2.jpg");

        final SelfiCameraActivity gallery = Robolectric.buildActivity(SelfiCameraActivity.class).setup().get();
        // Tapping the first tile opens the full-screen viewer with that selfie's path as img_show.
        tile(gallery, R.id.rvSelfiList, R.id.llMain, 0).performClick();
        assertEquals(2, gallery.selfieGetTakeLists.size());
        SelfieCameraFullScreenImage full = follow(gallery, SelfieCameraFullScreenImage.class);
        assertEquals(gallery.selfieGetTakeLists.get(0).getFilePath(), full.getIntent().getStringExtra("img_show"));
        assertFalse(full.isFinishing());

        // The negative button cancels the delete and both files stay.
        gallery.findViewById(R.id.tvDeletePhoto).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, selfi.listFiles().length);

        // Confirming removes the Selfi folder itself, not only its files, and the empty view is
        // shown.
        gallery.findViewById(R.id.tvDeletePhoto).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(selfi.exists());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.llEmpty).getVisibility());
    }
}
