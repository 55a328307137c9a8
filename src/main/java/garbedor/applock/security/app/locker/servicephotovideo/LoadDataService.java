/*
 * Scans the device's image store in the background and publishes the results through static fields
 * that other code reads. Each start command resets those fields, clears the completion flag and
 * runs AsyncTaskRunner, whose background step calls getAllImagesAndVideoData. That method fills
 * the per-date and per-folder maps; loadImageWithDate then flattens the date map into a
 * header-and-image list, and the folder map becomes BucketData entries. When the task ends, the
 * flag is set and a "LoardDataComplete" broadcast reports whether the scan finished without an
 * exception.
 */
package garbedor.applock.security.app.locker.servicephotovideo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.modelphotovideo.ImagesData;
import garbedor.applock.security.app.locker.modelphotovideo.PhotosHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LoadDataService extends Service {

    /**
     * Maps a date header from getFormattedDate to the images in that group; insertion order keeps
     * the groups in the order they first appear in the scan.
     */
    public static LinkedHashMap<String, ArrayList<ImagesData>> photosDataHashMap = new LinkedHashMap<>();
    public static ArrayList<String> photosDateList = new ArrayList<>();
    /**
     * Mixed list of PhotosHeader objects, each followed by the ImagesData of its group, suited to
     * a sectioned list.
     */
    public static List<Object> photosWithDateList = new ArrayList<>();
    /**
     * Folder name to its images, in order of first appearance; the scan turns each entry into a
     * BucketData.
     */
    public static LinkedHashMap<String,ArrayList<ImagesData>> bucketimagesDataHashMap = new LinkedHashMap<>();
    public static Map<String, ArrayList<ImagesData>> imagesDataHashMap = new TreeMap<>();
    public static ArrayList<ImagesData> images = new ArrayList<>();
    public static ArrayList<BucketData> buckets = new ArrayList<>();
    /**
     * False from the start of a scan until onPostExecute runs, so readers can tell whether the
     * static collections are complete.
     */
    public static boolean isImageComplate = false;
    public static String sortType = "", sortAscDes = "";
    public static int imageCount = 0;
    public LoadDataService() {

    }
    @Override
    public void onCreate() {
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // On Android O and later the service posts an ongoing notification on a channel with
            // no importance and moves to the foreground with id 2; a RuntimeException from this is
            // swallowed so the scan below still starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "com.example.simpleapp";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "My Background Service",
                        NotificationManager.IMPORTANCE_NONE);
                channel.setLightColor(Color.BLUE);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                Notification notification = notificationBuilder.setOngoing(true)
                        .setContentTitle("App is running in background")
                        .setPriority(NotificationCompat.PRIORITY_MIN)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .build();
                startForeground(2, notification);
            }
        } catch (RuntimeException e) {

        }
        // Fresh collections replace the shared ones before the task starts, so this scan's data is
        // never mixed with a previous one; references taken earlier still point at the old
        // objects.
        buckets = new ArrayList<>();
        photosDataHashMap = new LinkedHashMap<>();
        photosWithDateList = new ArrayList<>();
        imagesDataHashMap = new TreeMap<>();
        bucketimagesDataHashMap = new LinkedHashMap<>();
        images = new ArrayList<>();
        photosDateList = new ArrayList<>();
        isImageComplate = false;
        sortType = SharedPrefrencesData.getPhotoSortType();
        sortAscDes = SharedPrefrencesData.getPhotoSortASCDES();
        // Runs the scan off the main thread; completion is signalled only by the broadcast sent
        // from onPostExecute.
        new AsyncTaskRunner().execute();
        return super.onStartCommand(intent, flags, startId);
    }

    public void getAllImagesAndVideoData() {
        // Resets the collections again, because loadImageWithDate and the bucket loop only append
        // to them.
        imageCount = 0;
        images = new ArrayList<>();
        buckets = new ArrayList<>();
        photosDataHashMap = new LinkedHashMap<>();
        photosWithDateList = new ArrayList<>();
        bucketimagesDataHashMap = new LinkedHashMap<>();
        photosDateList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE};
        // Rows arrive newest-taken first, which sets the order of the date and folder groups in
        // the linked maps.
        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
        if (imageCursor != null) {
            File f = null;
            photosWithDateList = new ArrayList<>();
            while (imageCursor.moveToNext()) {
                String path = imageCursor.getString(imageCursor.getColumnIndex(projection[0]));
                String title = imageCursor.getString(imageCursor.getColumnIndex(projection[1]));
                // A missing title is stored as an empty string so later code can use it without a
                // null check.
                if (title == null)
                    title = "";
                String date = imageCursor.getString(imageCursor.getColumnIndex(projection[2]));
                String bucketname = imageCursor.getString(imageCursor.getColumnIndex(projection[3]));
                int orientation = imageCursor.getInt(imageCursor.getColumnIndex(projection[4]));
                try {
                    f = new File(path);
                } catch (Exception e) {
                }
                ImagesData imagesData = new ImagesData();
                imagesData.setPath(path);
                if (f != null && f.exists()) {
                    // A probe carrying only the path is tested against images; what counts as a
                    // duplicate depends on the equals method of ImagesData.
                    if (!images.contains(imagesData)) {
                        imagesData = new ImagesData();
                        imagesData.setPath(path);
                        imagesData.setTitle(title);
                        imagesData.setType(1);
                        imagesData.setOrientation(orientation);
                        imagesData.setDate(date);
                        imagesData.setFolderName(bucketname);
                        // The group header comes from the file's own last-modified time, not from
                        // the DATE_MODIFIED column read above.
                        String header = getFormattedDate(f.lastModified());
                        images.add(imagesData);

                        // Adds to the existing list for this header or starts a new one; for
                        // example, three files modified today end up in one "Today" list in scan
                        // order.
                        if (photosDataHashMap.containsKey(header)) {
                            ArrayList<ImagesData> imagesList = photosDataHashMap.get(header);
                            imagesList.add(imagesData);
                            photosDataHashMap.put(header, imagesList);
                        } else {
                            ArrayList<ImagesData> imagesList = new ArrayList<>();
                            imagesList.add(imagesData);
                            photosDataHashMap.put(header, imagesList);
                        }
                        // The same grouping keyed by folder name; a null folder name is a valid
                        // LinkedHashMap key and forms its own group.
                        if (bucketimagesDataHashMap.containsKey(bucketname)) {
                            ArrayList<ImagesData> imagesList = bucketimagesDataHashMap.get(bucketname);
                            imagesList.add(imagesData);
                            bucketimagesDataHashMap.put(bucketname, imagesList);
                        } else {
                            ArrayList<ImagesData> imagesList = new ArrayList<>();
                            imagesList.add(imagesData);
                            bucketimagesDataHashMap.put(bucketname, imagesList);
                        }
                    }
                }
            }
            imageCursor.close();
        }
        loadImageWithDate();
        Set<String> bucketsKey = bucketimagesDataHashMap.keySet();

        ArrayList<String> bucketNames = new ArrayList<>();
        bucketNames.addAll(bucketsKey);
        for (int i = 0; i < bucketNames.size(); i++) {
            ArrayList<ImagesData> newImageList = bucketimagesDataHashMap.get(bucketNames.get(i));
            Log.d("TAG", "=====getAllImagesAndVideoData 123 ===================: " + bucketNames.get(i) + "   " + newImageList.size());
            // For example, two folders holding 3 and 5 images give an imageCount of 8.
            imageCount = imageCount+newImageList.size();
            BucketData bucketData = new BucketData();
            bucketData.setBucketName(bucketNames.get(i));
            bucketData.setImagesData(newImageList);
            buckets.add(bucketData);
        }


    }

    /**
     * Appends to photosDateList and photosWithDateList without clearing them, so callers must
     * reset both first, as getAllImagesAndVideoData does. For {Today:[a,b], Yesterday:[c]} the
     * flat list becomes [header Today, a, b, header Yesterday, c].
     */
    public static void loadImageWithDate() {

        Set<String> mapHeaderKey = photosDataHashMap.keySet();

        // Getting an array for create the list
        ArrayList<String> headers = new ArrayList<>(mapHeaderKey);
        for (int i = 0; i < headers.size(); i++) {

            // Generating the data for loading
            ArrayList<ImagesData> newImageList = photosDataHashMap.get(headers.get(i));
            photosDateList.add(headers.get(i));
            photosWithDateList.add(new PhotosHeader(headers.get(i)));
            photosWithDateList.addAll(newImageList);
        }
    }

    /**
     * "Today" needs day, month and year to match; "Yesterday" needs the same month and year with a
     * day of month exactly one less. Both remaining branches give the weekday, abbreviated month,
     * two-digit day and year, using the device's default time zone.
     */
    public static String getFormattedDate(long date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.DATE) == cal.get(Calendar.DATE)
                && now.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            return "Today";
        } else if (now.get(Calendar.DATE) - cal.get(Calendar.DATE) == 1
                && now.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            return "Yesterday";
        } else if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            return DateFormat.format("EEEE, MMM dd yyyy", cal).toString();
        } else {
            return DateFormat.format("EEEE, MMM dd yyyy", cal).toString();
        }
    }


    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        /**
         * Returns an empty string on success and null if the scan threw; onPostExecute turns this
         * into the "completed" extra.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                Log.d("load data ----->", " start");
                getAllImagesAndVideoData();

            } catch (Exception e) {
                return null;
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d("load data ----->", " end");

            isImageComplate = true;
            Intent intent = new Intent("LoardDataComplete");
            intent.putExtra("completed", result != null);
            LoadDataService.this.sendBroadcast(intent);
            if (Constant.ISCopy) {

            } else if (Constant.ISMove) {

            }

        }

    }
}
