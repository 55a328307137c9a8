/*
 * Shared statics for the lock screens: preference and extra keys, process-wide flags, and the
 * keypad image tables per theme. It builds the twelve-cell PIN keypad and the pattern colours for
 * a theme, and lists the security questions and popular apps. It also wraps toasts, full-screen
 * setup, grid and list layout managers, and an alert dialog that reports its buttons to one static
 * listener. It checks the camera, usage-access, notification-listener and overlay permissions, and
 * starts the camera service after a failed unlock.
 */
package garbedor.applock.security.app.locker.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.model.PatternTheme;
import garbedor.applock.security.app.locker.model.SetPasswordModel;
import garbedor.applock.security.app.locker.services.CamerSelfiService;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    /* Preference keys (SharedPrefrencesData) */
    public static final String THEME_NAME = "theme_name";
    public static final String LOCK_TYPE = "lock_type";
    /**
     * Holds the PIN as "d d d d", the form UnlockPasswordActivity compares and saves.
     */
    public static final String SETPASSWORD = "set_password";
    public static final String SETPASSWORD_CHANGE = "set_password_change";
    public static final String SETPASSWORD_PATTERN = "set_password_pattern";
    public static final String SETPASSWORD_DONE = "set_password_done";
    /**
     * Read before each key press; false means no vibration.
     */
    public static final String SETTING_VIBRATE = "setting_vibrate";
    public static final String SETTING_HIDE_PATTERN = "setting_hide_pattern";
    public static final String SETTING_ENABLE_FINGER_PRINT = "setting_enable_finger_print";
    /**
     * The question and answer that the forgot flow of UnlockPasswordActivity checks.
     */
    public static final String SEQURITY_QUESTION = "sequrity_question";
    public static final String SEQURITY_ANSWER = "sequrity_answer";
    public static final String IS_CLICK_TOP_APP = "is_click_top_app";
    public static final String LOCK_UNLOCK_ALL = "lock_unlock_all";

    /* Intent extra keys */
    public static final String SEQURITY_CHECK_FROM = "sequrity_check_from";
    public static final String INTENT_CHECk_FROM = "intent_check_from";

    /* True while the app itself sends the user to a system or own screen: the lock screen must not show */
    public static boolean LockScreenShowPermission;
    public static boolean ISCopy, ISMove;
    /* Package of the newly installed app shown by InstallAppDialogService */
    public static String INSTALLPKG = "";
    /* Vault folder of the current photo/video list */
    public static String SDCARD_PATH = "";

    /**
     * POSITIVE and NEGATIVE are the actionType strings the dialog listener receives.
     */
    private static final String POSITIVE = "Positive";
    private static final String NEGATIVE = "Negative";
    /**
     * The same "BackSpace" text the PIN screens test getNumberOrBack against.
     */
    private static final String BACKSPACE = "BackSpace";

    /**
     * Only one listener at a time: each RegisterInterface replaces the previous one, and the
     * reference is kept until then.
     */
    private static DialogPositivNagativInterface dialogPositivNagativInterface;

    /* Keypad images, index = digit */
    private static final int[] KEYPAD_THEME1 = {R.drawable.keypad_theme1_0, R.drawable.keypad_theme1_1,
            R.drawable.keypad_theme1_2, R.drawable.keypad_theme1_3, R.drawable.keypad_theme1_4,
            R.drawable.keypad_theme1_5, R.drawable.keypad_theme1_6, R.drawable.keypad_theme1_7,
            R.drawable.keypad_theme1_8, R.drawable.keypad_theme1_9};
    /**
     * Pressed images, indexed by digit like KEYPAD_THEME1.
     */
    private static final int[] KEYPAD_THEME1_PRESSED = {R.drawable.keypad_theme1_0_pressed, R.drawable.keypad_theme1_1_pressed,
            R.drawable.keypad_theme1_2_pressed, R.drawable.keypad_theme1_3_pressed, R.drawable.keypad_theme1_4_pressed,
            R.drawable.keypad_theme1_5_pressed, R.drawable.keypad_theme1_6_pressed, R.drawable.keypad_theme1_7_pressed,
            R.drawable.keypad_theme1_8_pressed, R.drawable.keypad_theme1_9_pressed};

    private static final int[] KEYPAD_THEME2 = {R.drawable.keypad_theme2_0, R.drawable.keypad_theme2_1,
            R.drawable.keypad_theme2_2, R.drawable.keypad_theme2_3, R.drawable.keypad_theme2_4,
            R.drawable.keypad_theme2_5, R.drawable.keypad_theme2_6, R.drawable.keypad_theme2_7,
            R.drawable.keypad_theme2_8, R.drawable.keypad_theme2_9};
    private static final int[] KEYPAD_THEME2_PRESSED = {R.drawable.keypad_theme2_0_pressed, R.drawable.keypad_theme2_1_pressed,
            R.drawable.keypad_theme2_2_pressed, R.drawable.keypad_theme2_3_pressed, R.drawable.keypad_theme2_4_pressed,
            R.drawable.keypad_theme2_5_pressed, R.drawable.keypad_theme2_6_pressed, R.drawable.keypad_theme2_7_pressed,
            R.drawable.keypad_theme2_8_pressed, R.drawable.keypad_theme2_9_pressed};

    private static final int[] KEYPAD_ROUND = {R.drawable.keypad_round_0, R.drawable.keypad_round_1,
            R.drawable.keypad_round_2, R.drawable.keypad_round_3, R.drawable.keypad_round_4,
            R.drawable.keypad_round_5, R.drawable.keypad_round_6, R.drawable.keypad_round_7,
            R.drawable.keypad_round_8, R.drawable.keypad_round_9};
    private static final int[] KEYPAD_ROUND_PRESSED = {R.drawable.keypad_round_0_pressed, R.drawable.keypad_round_1_pressed,
            R.drawable.keypad_round_2_pressed, R.drawable.keypad_round_3_pressed, R.drawable.keypad_round_4_pressed,
            R.drawable.keypad_round_5_pressed, R.drawable.keypad_round_6_pressed, R.drawable.keypad_round_7_pressed,
            R.drawable.keypad_round_8_pressed, R.drawable.keypad_round_9_pressed};

    private static final int[] KEYPAD_WITHOUT_ROUND = {R.drawable.keypad_without_round_0, R.drawable.keypad_without_round_1,
            R.drawable.keypad_without_round_2, R.drawable.keypad_without_round_3, R.drawable.keypad_without_round_4,
            R.drawable.keypad_without_round_5, R.drawable.keypad_without_round_6, R.drawable.keypad_without_round_7,
            R.drawable.keypad_without_round_8, R.drawable.keypad_without_round_9};
    private static final int[] KEYPAD_WITHOUT_ROUND_PRESSED = {R.drawable.keypad_without_round_0_pressed, R.drawable.keypad_without_round_1_pressed,
            R.drawable.keypad_without_round_2_pressed, R.drawable.keypad_without_round_3_pressed, R.drawable.keypad_without_round_4_pressed,
            R.drawable.keypad_without_round_5_pressed, R.drawable.keypad_without_round_6_pressed, R.drawable.keypad_without_round_7_pressed,
            R.drawable.keypad_without_round_8_pressed, R.drawable.keypad_without_round_9_pressed};

    /**
     * actionType is POSITIVE or NEGATIVE, depending on the button pressed.
     */
    public interface DialogPositivNagativInterface {
        void ClickPositivNagativ(DialogInterface dialog, String actionType);
    }

    public static void RegisterInterface(DialogPositivNagativInterface positivNagativInterface) {
        dialogPositivNagativInterface = positivNagativInterface;
    }

    /**
     * A short toast; callers pass their own activity as the context.
     */
    public static void ShowCustomToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /* No title bar and full screen; call before setContentView */
    public static void FullScreenActivity(Activity activity) {
        // AppCompatActivity needs the support call for its title bar; other activities take the
        // platform call.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * spanCount is the number of columns; 3 gives the PIN keypad grid.
     */
    public static void RecyclerViewGridLayout(Activity activity, RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
    }

    public static void RecyclerViewLinearLayout(Activity activity, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * True only if the permission is granted to the app right now.
     */
    public static boolean checkPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /* true = the app has a launcher entry (user app), false = no launch intent (system app) */
    public static boolean openable(PackageManager packageManager, String packageName) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity.
        return packageManager.getLaunchIntentForPackage(packageName) != null;
    }

    /* HomeActivity is where every permission walk-through ends (each sets LockScreenShowPermission
       before sending the user to Settings): from here on the lock screen may show again */
    public static void EnableLock() {
        LockScreenShowPermission = false;
    }

    /* Current theme name, "" when none was chosen */
    public static String getThemeName() {
        // Read fresh from preferences on every call, so a theme change shows on the next screen
        // built.
        return SharedPrefrencesData.getThemeName(THEME_NAME);
    }

    /* The 12 cells of the 3-column PIN keypad: 1-9, a blank cell, 0 and backspace.
       getNumberOrBack() is the text the set/unlock screens append to the PIN; getNumber() is the key's label. */
    public static ArrayList<SetPasswordModel> GetSetPasswordArrayList(Activity activity) {
        String themeName = getThemeName();
        int[] normal;
        int[] pressed;
        int backSpace;
        // theme1, theme9 and theme10 have their own digit images; every other name falls to the
        // theme2 set.
        if (themeName.equalsIgnoreCase("theme1")) {
            normal = KEYPAD_THEME1;
            pressed = KEYPAD_THEME1_PRESSED;
            backSpace = R.drawable.keypad_theme1_back;
        } else if (themeName.equalsIgnoreCase("theme9")) {
            normal = KEYPAD_ROUND;
            pressed = KEYPAD_ROUND_PRESSED;
            backSpace = R.drawable.keypad_round_back;
        } else if (themeName.equalsIgnoreCase("theme10")) {
            normal = KEYPAD_WITHOUT_ROUND;
            pressed = KEYPAD_WITHOUT_ROUND_PRESSED;
            backSpace = R.drawable.keypad_without_round_back;
        } else {
            // theme2, theme3, theme7 (the default theme) and any other theme
            normal = KEYPAD_THEME2;
            pressed = KEYPAD_THEME2_PRESSED;
            backSpace = R.drawable.keypad_theme2_back;
        }

        ArrayList<SetPasswordModel> setPasswordModels = new ArrayList<>();
        // Positions 0 to 8 are digits 1 to 9, so position 4 is digit 5.
        for (int digit = 1; digit <= 9; digit++) {
            setPasswordModels.add(DigitCell(activity, digit, normal, pressed));
        }
        // Position 9 is the blank cell: no label, no images and an empty getNumberOrBack.
        setPasswordModels.add(new SetPasswordModel("", (Drawable) null, (Drawable) null, false, true, ""));
        // Position 10 is 0 and position 11 is backspace, the order PHOTO_KEYS in
        // UnlockPasswordActivity follows.
        setPasswordModels.add(DigitCell(activity, 0, normal, pressed));
        Drawable backSpaceDrawable = ContextCompat.getDrawable(activity, backSpace);
        // Backspace shows the same image pressed or not.
        setPasswordModels.add(new SetPasswordModel(activity.getString(R.string.key_backspace), backSpaceDrawable, backSpaceDrawable, false, false, BACKSPACE));
        return setPasswordModels;
    }

    private static SetPasswordModel DigitCell(Activity activity, int digit, int[] normal, int[] pressed) {
        String number = String.valueOf(digit);
        // normal[digit] and pressed[digit] work because the tables are indexed by digit, 0 first.
        return new SetPasswordModel(number, ContextCompat.getDrawable(activity, normal[digit]),
                ContextCompat.getDrawable(activity, pressed[digit]), false, false, number);
    }

    /* Pattern colours and node images of a theme; "" means the current theme.
       Always one element: callers read get(0). */
    public static ArrayList<PatternTheme> GetPatternLockArrayLisy(String themeName) {
        // An empty or null name is replaced by the stored theme.
        if (TextUtils.isEmpty(themeName)) {
            themeName = getThemeName();
        }
        String lineColor;
        // Themes 4 to 6 draw white lines; every other theme draws dark grey ones.
        if (themeName.equalsIgnoreCase("theme4") || themeName.equalsIgnoreCase("theme5")
                || themeName.equalsIgnoreCase("theme6")) {
            // dark backgrounds
            lineColor = "#FFFFFF";
        } else {
            // theme8 (drawn on the light theme7 background) and any other theme
            lineColor = "#37474F";
        }
        ArrayList<PatternTheme> patternThemes = new ArrayList<>();
        // Correct and error colours and the four node images are the same for every theme.
        patternThemes.add(new PatternTheme(lineColor, "#4CAF50", "#F44336",
                R.drawable.pattern_node_correct, R.drawable.pattern_node_error,
                R.drawable.pattern_node_highlight, R.drawable.pattern_node_normal));
        return patternThemes;
    }

    /* Item 0 is the question shown by default */
    public static ArrayList<String> SequrityQuestionList() {
        // Six fixed questions, in the order the picker shows them.
        ArrayList<String> questions = new ArrayList<>();
        questions.add("What is your favourite colour?");
        questions.add("What was the name of your first pet?");
        questions.add("What is your mother's maiden name?");
        questions.add("In which city were you born?");
        questions.add("What was the name of your first school?");
        questions.add("What is your favourite food?");
        return questions;
    }

    /* The listener registered with RegisterInterface is looked up when a button is pressed */
    public static void OpenAlertDialog(Activity activity, String title, String message, boolean cancelable,
                                       String positiveText, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no registered listener, a button press only closes the dialog.
                if (dialogPositivNagativInterface != null) {
                    dialogPositivNagativInterface.ClickPositivNagativ(dialog, POSITIVE);
                }
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button dismisses before it reports, so the listener gets an already
                // closed dialog.
                dialog.dismiss();
                if (dialogPositivNagativInterface != null) {
                    dialogPositivNagativInterface.ClickPositivNagativ(dialog, NEGATIVE);
                }
            }
        });
        builder.show();
    }

    /* Intruder selfie after a failed unlock attempt; skipped when CAMERA is not granted */
    public static void StartCameraService(Activity activity) {
        // Without CAMERA nothing starts, so a wrong PIN only shows the toast.
        if (!checkPermission(activity, Manifest.permission.CAMERA)) {
            return;
        }
        Intent intent = new Intent(activity, CamerSelfiService.class);
        // Both extras are read by CamerSelfiService.
        intent.putExtra("Front_Request", true);
        intent.putExtra("Quality_Mode", 0);
        activity.startService(intent);
    }

    /* Usage access granted */
    public static boolean isStatAccessPermissionSet(Activity activity) {
        AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), activity.getPackageName());
        // MODE_DEFAULT defers to the PACKAGE_USAGE_STATS permission; any other mode counts only if
        // it is MODE_ALLOWED.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return checkPermission(activity, Manifest.permission.PACKAGE_USAGE_STATS);
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /* Notification access granted to this app */
    public static boolean isNotificationServiceRunning(Activity activity) {
        // True only if this app's package is among the enabled notification listeners.
        return NotificationManagerCompat.getEnabledListenerPackages(activity).contains(activity.getPackageName());
    }

    /* "Draw over other apps" granted (always granted below Android M) */
    public static boolean CheckMangeOverlayPermissionCheck(Activity activity) {
        // From Android M the user grants overlays in Settings; canDrawOverlays reports that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(activity);
        }
        return true;
    }

    /* Popular apps offered for locking at first run */
    public static List<String> initFavoriteApps() {
        // Package names only; whether each is installed is not checked here.
        List<String> favoriteApps = new ArrayList<>();
        favoriteApps.add("com.whatsapp");
        favoriteApps.add("com.facebook.katana");
        favoriteApps.add("com.facebook.orca");
        favoriteApps.add("com.instagram.android");
        favoriteApps.add("com.snapchat.android");
        favoriteApps.add("com.twitter.android");
        favoriteApps.add("org.telegram.messenger");
        favoriteApps.add("com.google.android.gm");
        favoriteApps.add("com.google.android.youtube");
        favoriteApps.add("com.google.android.apps.photos");
        favoriteApps.add("com.google.android.apps.messaging");
        favoriteApps.add("com.android.chrome");
        favoriteApps.add("com.skype.raider");
        favoriteApps.add("com.viber.voip");
        favoriteApps.add("com.tencent.mm");
        return favoriteApps;
    }
}
