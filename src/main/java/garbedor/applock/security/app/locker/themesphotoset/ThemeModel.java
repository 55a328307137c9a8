/*
 * Holds a label and image path per instance, plus static state shared between screens. This
 * includes the selected image uri, many boolean mode flags, bitmaps, an int position and two
 * temporary file names. In the code shown, Theme8 sets selectedImageUri, cropimg and lockTheme8
 * before it starts CropImageActivity.
 */
package garbedor.applock.security.app.locker.themesphotoset;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

public class ThemeModel {

    public String label;
    public String path;

    public static ArrayList<String> locked_list1;
    public static Uri selectedImageUri;


    public static boolean lockRound;

    public static boolean lockwithoutRound = false;

    public static boolean locRoundRound = false;

    public static boolean lockTheme6 = false;

    public static boolean lockheart = false;
    public static boolean isiseet = false;
    public static boolean a = false;

    public static boolean lockTheme7 = false;

    public static boolean theme = false;
    public static boolean lockTheme8 = false;

    public static boolean theme6 = false;
    public static boolean theme7 = false;
    public static boolean theme8 = false;
    public static boolean pattern1 = false;
    public static boolean pattern2 = false;
    public static boolean patternLock1 = false;
    public static boolean backgrounf = false;

    public static boolean cropandSetBackround = false;

    public static boolean cropImage = false;

    public static boolean startservice = false;

    public static boolean abc = false;
    public static boolean homelock = false;
    public static String imagename;
    public static boolean cropimg = false;
    public static boolean patternLock = false;
    public static boolean locknewface = false;
    public static Bitmap background ,backgroundRound;
    public static int position;
    /**
     * Fixed file names that other code can share so all parts refer to the same temporary images.
     */
    public final static String TEMP_FILE_NAME = "temp.jpg";
    public final static String TEMP_FILE_NAME2 = "temp2.jpg";
    public static Bitmap bits, finalbitmap;

    public ThemeModel(String PhotoLabel, String ImagePath){
        this.label = PhotoLabel;
        this.path = ImagePath;
    }

    /**
     * Leaves label null.
     */
    public ThemeModel(String ImagePath){
        this.path = ImagePath;
    }

}
