/*
 * Confirms a four-digit PIN: the user re-enters digits on a keypad, and once four are in, the
 * entry is compared with a PIN already stored through SharedPrefrencesData. The keypad depends on
 * Constant.getThemeName(). Themes 11 to 16 build custom keypads from images under the app's
 * external Android/data folder and route taps through btnClickListener. Every other theme uses a
 * RecyclerView grid whose adapter calls back into ClickNumber. Both input paths share NumberOfFill
 * and the text of tvFillPin, which must stay in step, and both repaint the four indicator images
 * ivFirst to ivFourth. On a match the PIN is saved under Constant.SETPASSWORD and the flow either
 * opens SecurityQuestionActivity or returns a DONE result through onBackPressed; on a mismatch the
 * entry is wiped after 200 ms.
 */
package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.adapter.SetPasswordAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.model.SetPasswordModel;
import garbedor.applock.security.app.locker.themesphotoset.BlurView;
import garbedor.applock.security.app.locker.themesphotoset.New_Face_Theme_Activity;
import garbedor.applock.security.app.locker.themesphotoset.PanZoomViewDraw;
import garbedor.applock.security.app.locker.themesphotoset.Util;

import java.io.File;
import java.util.ArrayList;

/**
 * Registered as the SetPasswordAdapter.SetPassword listener in the grid branch of InitComponant,
 * so the grid adapter reports taps through ClickNumber with the tapped position. The custom
 * keypads never use that interface; their views point at btnClickListener instead.
 */
public class SetPasswordConfirmActivity extends BaseActivity implements SetPasswordAdapter.SetPassword {

    /**
     * Self reference assigned in onCreate and used as the Context for intents, toasts and the
     * adapter, including inside the anonymous Runnables, where this would name the Runnable rather
     * than the activity.
     */
    public Activity activity;
    /**
     * Count of digits currently entered, from 0 to 4, kept in step with the space-separated digits
     * in tvFillPin. Reaching 4 starts the comparison with the stored PIN and blocks further digit
     * keys until the count is reset.
     */
    public int NumberOfFill = 0;
    /**
     * Containers for the custom keypads: theme11lin for theme 11, hertlin for 12, roundlin for 13,
     * squarelin for 14, vertireclin for 15 and horlin for 16. callvisibility hides them all before
     * one is made visible.
     */
    LinearLayout theme11lin, hertlin, roundlin, horlin;
    RelativeLayout squarelin, vertireclin;
    /**
     * Filled in onCreate before InitComponant runs, because the theme 12 and 13 pre-draw listeners
     * scale their key margins from its pixel sizes.
     */
    DisplayMetrics displayMetrics;
    private RecyclerView rvSetPassword;
    private TextView tvAppName;
    private ImageView ivPinBg;
    /**
     * Holds the entered digits as text such as "1 2 3". This text, not a separate buffer, is what
     * gets compared with the stored PIN, so its spacing matters.
     */
    public TextView tvFillPin;
    /**
     * Key models for the standard grid, each holding a digit string or "BackSpace". ClickNumber
     * indexes it with the tapped position; it stays empty for themes 11 to 16.
     */
    private ArrayList<SetPasswordModel> setPasswordModels;
    private SetPasswordAdapter setPasswordAdapter;
    /**
     * System vibrator fetched in InitComponant. Every vibrate call checks it for null and also
     * checks the Constant.SETTING_VIBRATE preference.
     */
    private Vibrator vibrator = null;
    /**
     * Digit keys for the image keypads: the plain names serve theme 11, the heart_ names theme 12
     * and the round_ names theme 13. Only one set is looked up per run, so the other two stay
     * null.
     */
    PanZoomViewDraw zero = null, one = null, two = null, three = null, four = null, five = null, six = null, seven = null, eight = null, nine = null, heart_zero = null, heart_one = null, heart_two = null, heart_three = null, heart_four = null, heart_five = null, heart_six = null, heart_seven = null, heart_eight = null, heart_nine = null, round_zero = null, round_one = null, round_two = null, round_three = null, round_four = null, round_five = null, round_six = null, round_seven = null, round_eight = null, round_nine = null;
    /**
     * newsigle holds the most recently decoded digit picture. mask1 is the fallback picture for
     * digits without their own file. DefaultBitmap is the unblurred background of themes 14 to 16,
     * which the split methods cut into key tiles.
     */
    Bitmap newsigle, mask1, DefaultBitmap;
    private ImageView ivFirst, ivSecond, ivThree, ivFourth,ivAppLogo;
    /**
     * Decode options, rebuilt before each digit picture is decoded to request ARGB_8888 pixels.
     */
    private BitmapFactory.Options options;

    /**
     * Theme 14 tiles, iv1 to iv12, in row-major order of a 4 by 3 grid.
     */
    TextView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, iv10, iv11, iv12;
    /**
     * Theme 15 tiles: 18 cells of a 6 rows by 3 columns grid, numbered row by row.
     */
    TextView verti_iv1, verti_iv2, verti_iv3, verti_iv4, verti_iv5, verti_iv6, verti_iv7, verti_iv8, verti_iv9, verti_iv10, verti_iv11, verti_iv12, verti_iv13, verti_iv14, verti_iv15, verti_iv16, verti_iv17, verti_iv18;

    /**
     * Theme 16 tiles. Cells 6, 13 and 14 of the 3 by 6 grid have no field and are never looked up.
     */
    TextView hori_iv1, hori_iv2, hori_iv3, hori_iv4, hori_iv5, hori_iv7, hori_iv8, hori_iv9, hori_iv10, hori_iv11, hori_iv12, hori_iv15, hori_iv16, hori_iv17, hori_iv18;
    /**
     * Theme 12 digit labels, each positioned exactly on top of its heart key.
     */
    TextView txt_zero, txt_one, txt_two, txt_three, txt_four, txt_five, txt_six, txt_seven, txt_eight, txt_nine;

    /**
     * Theme 13 digit labels, each positioned exactly on top of its round key.
     */
    TextView round_txt_zero, round_txt_one, round_txt_two, round_txt_three, round_txt_four, round_txt_five, round_txt_six, round_txt_seven, round_txt_eight, round_txt_nine;

    /**
     * Theme 11 picture files th_<digit>.png. Only their existence is checked, in setimage;
     * decoding goes through the matching path strings.
     */
    File zeroFile,
            oneFile,
            twoFile,
            threeFile,
            fourFile,
            fiveFile,
            sixFile,
            sevenFile,
            eightFile,
            nineFile;
    /**
     * Theme 12 picture files he_<digit>.png, checked for existence in heart_setimage.
     */
    File
            heart_f0,
            heart_f1,
            heart_f2,
            heart_f3,
            heart_f4,
            heart_f5,
            heart_f6,
            heart_f7,
            heart_f8,
            heart_f9;
    /**
     * String forms of the heart file paths, passed to BitmapFactory.decodeFile.
     */
    String heart_p0, heart_p1, heart_p2, heart_p3, heart_p4, heart_p5, heart_p6, heart_p7, heart_p8, heart_p9;
    /**
     * Theme 11 path strings, pointing at the same locations as zeroFile to nineFile.
     */
    String zeroPath,
            onePath,
            twoPath,
            threePath,
            fourPath,
            fivePath,
            sixPath,
            sevenPath,
            eightPath,
            ninePath;

    /**
     * Theme 13 picture files ro_<digit>.png, checked for existence in round_setimage.
     */
    File
            round_f0,
            round_f1,
            round_f2,
            round_f3,
            round_f4,
            round_f5,
            round_f6,
            round_f7,
            round_f8,
            round_f9;

    /**
     * Theme 13 path strings used for decoding the round key pictures.
     */
    String round_p0, round_p1, round_p2, round_p3, round_p4, round_p5, round_p6, round_p7, round_p8, round_p9;

    /**
     * Empty unless the launching Intent carried a "SecurityQuestion" extra. It decides which
     * stored key the entry is compared with, and whether success opens SecurityQuestionActivity or
     * returns a result to the caller.
     */
    private String SecurityQuestion = "";
    /**
     * Stored PIN, read when the fourth digit arrives and written back under Constant.SETPASSWORD
     * on a match.
     */
    private String SetPasswordFirst = "";
    /**
     * Set only on a confirmed match when the SecurityQuestion extra was present. onBackPressed
     * turns it into a DONE result; in every other exit it stays false and the result is CANCEL.
     */
    private boolean isSetDone = false;

    /**
     * Shared click handler for the theme 11 to 16 keypads. Each case group lists, for one key, the
     * view id it has in every custom layout, so one handler serves all six themes. The ten digit
     * groups are identical apart from the digit they append, so any change to entry or
     * confirmation logic has to be repeated in all of them. Unlike ClickNumber, the indicators
     * here always use the theme_two drawables, which is also what FillUnFillOasswordBoxAllClear
     * picks for themes 9 to 16.
     */
    View.OnClickListener btnClickListener = (View view) -> {
        Constant.getThemeName();
        switch (view.getId()) {
            // Key 1: imageView1 in theme 14, img_oner in theme 13, img_one in theme 11, textView7
            // in theme 15, heart_img_one in theme 12 and hori_textView1 in theme 16.
            case R.id.imageView1:
            case R.id.img_oner:
            case R.id.img_one:
            case R.id.textView7:
            case R.id.heart_img_one:
            case R.id.hori_textView1:
                // Vibrates for 200 ms on a key press only when the vibrate setting is on and a
                // Vibrator was obtained. The vibration comes before the NumberOfFill gate, so taps
                // on a full entry still vibrate.
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    // VibrationEffect exists from API 26 (Android O). Older releases use the
                    // deprecated vibrate(long) call with the same 200 ms length.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                // Digit keys are ignored once four digits are in. This also holds during the 200
                // ms before a mismatch reset runs, because NumberOfFill stays at 4 until the
                // posted Runnable clears it.
                if (NumberOfFill != 4) {
                    // Trimming drops the trailing space a backspace can leave behind. For example,
                    // "1 2" becomes "1 " after a delete, so the next digit is appended as "1 3"
                    // rather than "1  3".
                    String pin = tvFillPin.getText().toString().trim();
                    // The first digit is written bare and later ones are appended after a single
                    // space, so taps of 1, 2, 3, 4 produce "1 2 3 4". That spaced string is what
                    // is compared with the stored PIN.
                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        tvFillPin.setText("1");
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " 1");
                    }

                    // Repaints the four indicators from the new count: the first NumberOfFill
                    // boxes get the filled drawable and the rest get the unfilled one. For
                    // example, a count of 2 fills ivFirst and ivSecond.
                    switch (NumberOfFill) {
                        case 0:
                            FillUnFillOasswordBoxAllClear();
                            break;
                        case 1:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 2:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 3:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 4:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                            break;
                    }

                    // The fourth digit starts the confirmation at once; there is no separate
                    // submit key.
                    if (NumberOfFill == 4) {
                        // Without a SecurityQuestion extra the PIN to compare against is read from
                        // Constant.SETPASSWORD. With the extra present it is read from
                        // Constant.SETPASSWORD_CHANGE.
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                        } else {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                        }
                        // Compares the stored value with the spaced entry. It succeeds only if the
                        // stored value has the same "d d d d" form, for example "1 2 3 4".
                        if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                            // On a match the confirmed value is written under
                            // Constant.SETPASSWORD. In the extra-present flow this copies the
                            // value read from the SETPASSWORD_CHANGE key into the SETPASSWORD key.
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                // In the no-extra flow the next screen is
                                // SecurityQuestionActivity, told through
                                // Constant.SEQURITY_CHECK_FROM which screen launched it.
                                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                startActivity(intent);
                                // finishAffinity closes this activity and the activities below it
                                // in the task that share its affinity, so going back from the next
                                // screen does not return to PIN entry.
                                ActivityCompat.finishAffinity(this);
                            } else {
                                // In the extra-present flow the flag makes onBackPressed report
                                // DONE instead of CANCEL to the caller.
                                isSetDone = true;
                                onBackPressed();
                            }
                        } else {
                            // A wrong entry is cleared after a 200 ms delay, so the fourth filled
                            // indicator shows briefly. The Handler is bound to the thread running
                            // this click listener, so the Runnable runs on the main thread that
                            // owns the views.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // Text, count and indicators are reset together so
                                    // NumberOfFill and tvFillPin stay in step; the toast then
                                    // reports the mismatch.
                                    tvFillPin.setText("");
                                    NumberOfFill = 0;
                                    FillUnFillOasswordBoxAllClear();
                                    Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                }
                            }, 200);

                        }
                    }
                }
                break;
            // Key 2: textView5 in theme 15, imageView2 in theme 14, img_twor in theme 13, img_two
            // in theme 11, heart_img_two in theme 12 and hori_textView2 in theme 16. The body
            // repeats the key 1 logic with 2 as the appended digit.
            case R.id.textView5:
            case R.id.imageView2:
            case R.id.img_twor:
            case R.id.img_two:
            case R.id.heart_img_two:
            case R.id.hori_textView2:
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                if (NumberOfFill != 4) {
                    String pin = tvFillPin.getText().toString().trim();

                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        tvFillPin.setText("2");
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " 2");
                    }

                    switch (NumberOfFill) {
                        case 0:
                            FillUnFillOasswordBoxAllClear();
                            break;
                        case 1:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 2:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 3:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 4:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                            break;
                    }

                    // As in every digit group, the comparison runs on whichever key supplies the
                    // fourth digit, so any of the ten groups can end the screen.
                    if (NumberOfFill == 4) {
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                        } else {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                        }
                        if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                startActivity(intent);
                                ActivityCompat.finishAffinity(this);
                            } else {
                                isSetDone = true;
                                onBackPressed();
                            }
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    tvFillPin.setText("");
                                    NumberOfFill = 0;
                                    FillUnFillOasswordBoxAllClear();
                                    Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                }
                            }, 200);

                        }
                    }
                }
                break;
            // Key 3: imageView3 in theme 14, img_threer in theme 13, textView3 in theme 15,
            // img_three_new in theme 11, heart_img_three in theme 12 and hori_textView3 in theme
            // 16.
            case R.id.imageView3:
            case R.id.img_threer:
            case R.id.textView3:
            case R.id.img_three_new:
            case R.id.heart_img_three:
            case R.id.hori_textView3:
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                if (NumberOfFill != 4) {
                    String pin = tvFillPin.getText().toString().trim();
                    if (TextUtils.isEmpty(pin)) {
                        // Example: with "1 2" and a count of 2, this tap makes "1 2 3" and a count
                        // of 3, and the switch below fills ivFirst to ivThree.
                        NumberOfFill++;
                        tvFillPin.setText("3");
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " 3");
                    }

                    switch (NumberOfFill) {
                        case 0:
                            FillUnFillOasswordBoxAllClear();
                            break;
                        case 1:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 2:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 3:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 4:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                            break;
                    }

                    if (NumberOfFill == 4) {
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                        } else {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                        }
                        if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                startActivity(intent);
                                ActivityCompat.finishAffinity(this);
                            } else {
                                isSetDone = true;
                                onBackPressed();
                            }
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    tvFillPin.setText("");
                                    NumberOfFill = 0;
                                    FillUnFillOasswordBoxAllClear();
                                    Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                }
                            }, 200);

                        }
                    }
                }
                break;
            // Key 4: imageView4 in theme 14, img_four in theme 11, img_fourr in theme 13,
            // textView10 in theme 15, heart_img_four in theme 12 and hori_textView4 in theme 16.
            case R.id.imageView4:
            case R.id.img_four:
            case R.id.img_fourr:
            case R.id.textView10:
            case R.id.heart_img_four:
            case R.id.hori_textView4:
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                if (NumberOfFill != 4) {
                    String pin = tvFillPin.getText().toString().trim();

                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        tvFillPin.setText("4");
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " 4");
                    }

                    switch (NumberOfFill) {
                        case 0:
                            FillUnFillOasswordBoxAllClear();
                            break;
                        case 1:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 2:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 3:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 4:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                            break;
                    }

                    if (NumberOfFill == 4) {
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                        } else {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                        }
                        // Example: entering 1, 2, 3 and then this 4 gives "1 2 3 4", which matches
                        // only a stored "1 2 3 4".
                        if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                startActivity(intent);
                                ActivityCompat.finishAffinity(this);
                            } else {
                                isSetDone = true;
                                onBackPressed();
                            }
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    tvFillPin.setText("");
                                    NumberOfFill = 0;
                                    FillUnFillOasswordBoxAllClear();
                                    Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                }
                            }, 200);

                        }
                    }
                }
                break;
            // Key 5: imageView5 in theme 14, img_fiver in theme 13, img_five in theme 11,
            // textView8 in theme 15, hori_textView8 in theme 16 and heart_img_five in theme 12.
            case R.id.imageView5:
            case R.id.img_fiver:
            case R.id.img_five:
            case R.id.textView8:
            case R.id.hori_textView8:
            case R.id.heart_img_five:
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                if (NumberOfFill != 4) {
                    String pin = tvFillPin.getText().toString().trim();

                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        tvFillPin.setText("5");
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " 5");
                    }

                    switch (NumberOfFill) {
                        case 0:
                            FillUnFillOasswordBoxAllClear();
                            break;
                        case 1:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 2:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 3:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 4:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                            break;
                    }

                    if (NumberOfFill == 4) {
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                        } else {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                        }
                        if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                startActivity(intent);
                                ActivityCompat.finishAffinity(this);
                            } else {
                                isSetDone = true;
                                onBackPressed();
                            }
                        } else {
                            // Example: with "1 2 3 4" stored, the entry "1 2 3 5" differs, so
                            // after 200 ms the entry clears and the not-matching toast appears.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    tvFillPin.setText("");
                                    NumberOfFill = 0;
                                    FillUnFillOasswordBoxAllClear();
                                    Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                }
                            }, 200);

                        }
                    }
                }
                break;
            // Key 6: imageView6 in theme 14, img_sixr in theme 13, img_six in theme 11,
            // hori_textView9 in theme 16, heart_img_six in theme 12 and textView6 in theme 15.
            case R.id.imageView6:
            case R.id.img_sixr:
            case R.id.img_six:
            case R.id.hori_textView9:
            case R.id.heart_img_six:
            case R.id.textView6:
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                // While the count is 4, a tap here changes nothing except the vibration above.
                if (NumberOfFill != 4) {
                    String pin = tvFillPin.getText().toString().trim();

                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        tvFillPin.setText("6");
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " 6");
                    }

                    switch (NumberOfFill) {
                        case 0:
                            FillUnFillOasswordBoxAllClear();
                            break;
                        case 1:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 2:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 3:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 4:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                            break;
                    }

                    if (NumberOfFill == 4) {
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                        } else {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                        }
                        if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                startActivity(intent);
                                ActivityCompat.finishAffinity(this);
                            } else {
                                isSetDone = true;
                                onBackPressed();
                            }
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    tvFillPin.setText("");
                                    NumberOfFill = 0;
                                    FillUnFillOasswordBoxAllClear();
                                    Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                }
                            }, 200);

                        }
                    }
                }
                break;
            // Key 7: ImageView7 in theme 14, img_seven in theme 11, img_sevenr in theme 13,
            // hori_textView10 in theme 16, textView13 in theme 15 and heart_img_seven in theme 12.
            case R.id.ImageView7:
            case R.id.img_seven:
            case R.id.img_sevenr:
            case R.id.hori_textView10:
            case R.id.textView13:
            case R.id.heart_img_seven:
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                if (NumberOfFill != 4) {
                    String pin = tvFillPin.getText().toString().trim();
                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        tvFillPin.setText("7");
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " 7");
                    }

                    switch (NumberOfFill) {
                        case 0:
                            FillUnFillOasswordBoxAllClear();
                            break;
                        case 1:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 2:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 3:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 4:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                            break;
                    }

                    if (NumberOfFill == 4) {
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                        } else {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                        }
                        if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                            // In the no-extra flow a match starts SecurityQuestionActivity, and
                            // finishAffinity removes this screen and those under it that share its
                            // affinity.
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                startActivity(intent);
                                ActivityCompat.finishAffinity(this);
                            } else {
                                isSetDone = true;
                                onBackPressed();
                            }
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    tvFillPin.setText("");
                                    NumberOfFill = 0;
                                    FillUnFillOasswordBoxAllClear();
                                    Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                }
                            }, 200);

                        }
                    }
                }
                break;
            // Key 8: img_eight in theme 11, img_eightr in theme 13, hori_textView11 in theme 16,
            // textView11 in theme 15, ImageView8 in theme 14 and heart_img_eight in theme 12.
            case R.id.img_eight:
            case R.id.img_eightr:
            case R.id.hori_textView11:
            case R.id.textView11:
            case R.id.ImageView8:
            case R.id.heart_img_eight:
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                if (NumberOfFill != 4) {
                    String pin = tvFillPin.getText().toString().trim();
                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        tvFillPin.setText("8");
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " 8");
                    }

                    switch (NumberOfFill) {
                        case 0:
                            FillUnFillOasswordBoxAllClear();
                            break;
                        case 1:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 2:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 3:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 4:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                            break;
                    }

                    if (NumberOfFill == 4) {
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                        } else {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                        }
                        if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                startActivity(intent);
                                ActivityCompat.finishAffinity(this);
                            } else {
                                // With the extra present, setting the flag before onBackPressed is
                                // what makes the caller receive "DONE" rather than "CANCEL".
                                isSetDone = true;
                                onBackPressed();
                            }
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    tvFillPin.setText("");
                                    NumberOfFill = 0;
                                    FillUnFillOasswordBoxAllClear();
                                    Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                }
                            }, 200);

                        }
                    }
                }
                break;
            // Key 9: img_nine in theme 11, img_ninieer in theme 13, hori_textView15 in theme 16,
            // textView9 in theme 15, heart_img_niniee in theme 12 and ImageView9 in theme 14.
            case R.id.img_nine:
            case R.id.img_ninieer:
            case R.id.hori_textView15:
            case R.id.textView9:
            case R.id.heart_img_niniee:
            case R.id.ImageView9:
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                if (NumberOfFill != 4) {
                    String pin = tvFillPin.getText().toString().trim();
                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        tvFillPin.setText("9");
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " 9");
                    }

                    switch (NumberOfFill) {
                        case 0:
                            FillUnFillOasswordBoxAllClear();
                            break;
                        case 1:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 2:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 3:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 4:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                            break;
                    }

                    if (NumberOfFill == 4) {
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                        } else {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                        }
                        if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                startActivity(intent);
                                ActivityCompat.finishAffinity(this);
                            } else {
                                isSetDone = true;
                                onBackPressed();
                            }
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    tvFillPin.setText("");
                                    NumberOfFill = 0;
                                    FillUnFillOasswordBoxAllClear();
                                    Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                }
                            }, 200);

                        }
                    }
                }
                break;
            // Key 0: img_zero in theme 11, textView14 in theme 15, ImageView11 in theme 14,
            // img_zeror in theme 13, hori_textView17 in theme 16 and heart_img_zero in theme 12.
            case R.id.img_zero:
            case R.id.textView14:
            case R.id.ImageView11:
            case R.id.img_zeror:
            case R.id.hori_textView17:
            case R.id.heart_img_zero:
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                if (NumberOfFill != 4) {
                    String pin = tvFillPin.getText().toString().trim();
                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        // Zero is appended as the character "0" like any other digit, so a PIN may
                        // start with it, as in "0 4 0 4".
                        tvFillPin.setText("0");
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " 0");
                    }

                    switch (NumberOfFill) {
                        case 0:
                            FillUnFillOasswordBoxAllClear();
                            break;
                        case 1:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 2:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 3:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            break;
                        case 4:
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                            break;
                    }

                    if (NumberOfFill == 4) {
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                        } else {
                            SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                        }
                        if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                            SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                            if (SecurityQuestion.equalsIgnoreCase("")) {
                                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                startActivity(intent);
                                ActivityCompat.finishAffinity(this);
                            } else {
                                isSetDone = true;
                                onBackPressed();
                            }
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    tvFillPin.setText("");
                                    NumberOfFill = 0;
                                    FillUnFillOasswordBoxAllClear();
                                    Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                                }
                            }, 200);

                        }
                    }
                }
                break;
            // Backspace key: ImageView12 in theme 14, textView12 in theme 15 and hori_textView18
            // in theme 16. Themes 11 to 13 register no view with these ids. Unlike the digit
            // groups it is not gated on NumberOfFill, so it also works on a full entry.
            case R.id.ImageView12:
            case R.id.textView12:
            case R.id.hori_textView18:
                if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }

                // Removes one character, not one token: "1 2 3" becomes "1 2 ", which the trim on
                // the next read turns back into "1 2". The count drops by one to match.
                String pin = tvFillPin.getText().toString().trim();
                if (!TextUtils.isEmpty(pin)) {
                    tvFillPin.setText(pin.substring(0, pin.length() - 1));
                    NumberOfFill--;
                } else {
                    // Pressing backspace on an empty entry keeps the count at 0.
                    NumberOfFill = 0;
                }

                // A count of 0 blanks all four boxes at once, using the theme's unfilled drawable.
                if (NumberOfFill == 0) {
                    FillUnFillOasswordBoxAllClear();
                } else {
                    // After the decrement the count equals the index of the box that just lost its
                    // digit. Going from 3 to 2 blanks ivThree at index 2, and going from 4 to 3
                    // blanks ivFourth; earlier boxes keep their filled image.
                    new ImageView[]{ivFirst, ivSecond, ivThree, ivFourth}[NumberOfFill].setImageResource(R.drawable.ic_password_unfill_theme_two);
                }
                break;
        }
    };

    /**
     * Hides the grid and all six custom keypad containers so the caller can show exactly one of
     * them. Each custom-theme branch in InitComponant calls it before making its own container
     * visible.
     */
    private void callvisibility() {
        theme11lin.setVisibility(View.GONE);
        rvSetPassword.setVisibility(View.GONE);
        hertlin.setVisibility(View.GONE);
        roundlin.setVisibility(View.GONE);
        squarelin.setVisibility(View.GONE);
        vertireclin.setVisibility(View.GONE);
        horlin.setVisibility(View.GONE);
    }

    /**
     * Makes the window full screen, first through Constant.FullScreenActivity and again with
     * FLAG_FULLSCREEN after the layout is set. It then fills displayMetrics before InitComponant,
     * because the theme 12 and 13 pre-draw listeners scale key positions from those metrics.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.FullScreenActivity(this);
        setContentView(R.layout.activity_set_password_confirm);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        InitComponant();
    }

    /**
     * Wires the views, reads the SecurityQuestion extra, and picks a background and keypad by
     * theme name. It then sets up input: the RecyclerView grid for standard themes, or one of the
     * custom keypads for themes 11 to 16. For themes 14 to 16 the background bitmap decoded here
     * is also the source the split methods cut into key tiles, so the background block must run
     * before the keypad block.
     */
    private void InitComponant() {

        // Created before any branch so ClickNumber's size check has a list to test; it stays empty
        // unless the grid branch fills it.
        setPasswordModels = new ArrayList<>();
        // Can be null if the service is unavailable; each vibrate call checks for that first.
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        rvSetPassword = findViewById(R.id.rvSetPassword);
        theme11lin = findViewById(R.id.theme11lin);
        hertlin = findViewById(R.id.hertlin);
        roundlin = findViewById(R.id.roundlin);
        squarelin = findViewById(R.id.squarelin);
        vertireclin = findViewById(R.id.vertireclin);
        horlin = findViewById(R.id.horlin);

        tvFillPin = findViewById(R.id.tvFillPin);
        tvFillPin = findViewById(R.id.tvFillPin);
        ivFirst = findViewById(R.id.ivFirst);
        ivSecond = findViewById(R.id.ivSecond);
        ivThree = findViewById(R.id.ivThree);
        ivFourth = findViewById(R.id.ivFourth);
        ivAppLogo = findViewById(R.id.ivAppLogo);
        ivPinBg = findViewById(R.id.ivPinBg);
        tvAppName = findViewById(R.id.tvAppName);
        // The app-name view is reused as the title and shows the confirm-PIN prompt.
        tvAppName.setVisibility(View.VISIBLE);
        tvAppName.setText(getString(R.string.confirm_pin_code));
        Intent intent = getIntent();

        if (intent != null) {
            // Only the presence of this extra sets SecurityQuestion. Without it SecurityQuestion
            // stays empty, and the confirmation code reads that as the SETPASSWORD flow that
            // continues to SecurityQuestionActivity.
            if (intent.hasExtra("SecurityQuestion")) {
                SecurityQuestion = intent.getStringExtra("SecurityQuestion");
                Log.e("SecurityQuestion", SecurityQuestion);
            } else {
                Log.e("SecurityQuestion", "Null");
            }
        }

        // Theme names are compared ignoring case throughout, except in
        // FillUnFillOasswordBoxAllClear, which uses a case-sensitive regex.
        String themeName = Constant.getThemeName();

        // Themes 1, 2, 3 and 7 use packaged backgrounds and the standard grid.
        if (themeName.equalsIgnoreCase("theme1")) {
            ivPinBg.setImageResource(R.drawable.theme1);
        } else if (themeName.equalsIgnoreCase("theme2")) {
            ivPinBg.setImageResource(R.drawable.theme2);
        } else if (themeName.equalsIgnoreCase("theme3")) {
            ivPinBg.setImageResource(R.drawable.theme3);
        } else if (themeName.equalsIgnoreCase("theme7")) {
            ivPinBg.setImageResource(R.drawable.theme7);
        } else if (themeName.equalsIgnoreCase("theme9")) {
            // Themes 9 and 10 load a background from the app's external
            // Android/data/<package>/Background folder and also use the standard grid. decodeFile
            // returns null when the file is missing or cannot be decoded.
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory
                    .decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme10")) {
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory
                    .decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock1_bg.jpg")));
        }
        else if (themeName.equalsIgnoreCase("theme11"))
        {
            // Themes 11, 12 and 13 hide the grid and show their own container, with lock2_bg,
            // lock3_bg and lock4_bg from the same folder as backgrounds.
            callvisibility();
            theme11lin.setVisibility(View.VISIBLE);

            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory
                    .decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock2_bg.jpg")));
        }
        else if (themeName.equalsIgnoreCase("theme12")) {
            callvisibility();
            hertlin.setVisibility(View.VISIBLE);

            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory
                    .decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock3_bg.jpg")));
        }
        else if (themeName.equalsIgnoreCase("theme13")) {
            callvisibility();
            roundlin.setVisibility(View.VISIBLE);
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory
                    .decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock4_bg.jpg")));
        }
        else if (themeName.equalsIgnoreCase("theme14")) {
            callvisibility();
            squarelin.setVisibility(View.VISIBLE);
            // Themes 14 to 16 keep the decoded image in DefaultBitmap because the split methods
            // later slice that unblurred image into key tiles. Only the copy set as the screen
            // background is blurred.
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock5_bg.jpg");
            // setBackgroundDrawable is the older name for setBackground; here it receives the
            // blurred copy.
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap))); }
        else if (themeName.equalsIgnoreCase("theme15")) {
            callvisibility();
            vertireclin.setVisibility(View.VISIBLE);
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock6_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap))); }
        else if (themeName.equalsIgnoreCase("theme16")) {
            callvisibility();
            horlin.setVisibility(View.VISIBLE);
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock7_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap))); }

        // Any theme name outside 11 to 16, including an unrecognised one, gets the standard grid
        // setup.
        if (!themeName.equalsIgnoreCase("theme11") && !themeName.equalsIgnoreCase("theme12") && !themeName.equalsIgnoreCase("theme13") && !themeName.equalsIgnoreCase("theme14") && !themeName.equalsIgnoreCase("theme15") && !themeName.equalsIgnoreCase("theme16")) {
            // Three columns, so the models from Constant.GetSetPasswordArrayList are laid out
            // three per row.
            Constant.RecyclerViewGridLayout(activity, rvSetPassword, 3);
            // Starts with all four indicator boxes unfilled, in the drawable set for this theme.
            FillUnFillOasswordBoxAllClear();
            setPasswordModels.addAll(Constant.GetSetPasswordArrayList(activity));
            // With an empty model list no adapter is attached, and ClickNumber's own size check
            // would ignore any call.
            if (setPasswordModels.size() > 0) {
                setPasswordAdapter = new SetPasswordAdapter(activity, setPasswordModels);
                // Routes taps from the adapter to ClickNumber on this activity.
                setPasswordAdapter.RegisterInterface(this);
                rvSetPassword.setAdapter(setPasswordAdapter);
            }
            // Once a drag has started, claiming the touch stream hands the rest of the gesture to
            // the empty onTouchEvent of SimpleOnItemTouchListener, so the keypad grid does not
            // scroll.
            rvSetPassword.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
                }
            });
        }

        else if (themeName.equalsIgnoreCase("theme11"))
        {
            // Theme 11: the ten digit views are PanZoomViewDraw instances, and digit 3 uses
            // img_three_new. No backspace view is wired in this layout.
            zero = findViewById(R.id.img_zero);
            one = findViewById(R.id.img_one);
            two = findViewById(R.id.img_two);
            three = findViewById(R.id.img_three_new);
            four = findViewById(R.id.img_four);
            five = findViewById(R.id.img_five);
            six = findViewById(R.id.img_six);
            seven = findViewById(R.id.img_seven);
            eight = findViewById(R.id.img_eight);
            nine = findViewById(R.id.img_nine);

            // mask_2 is set as the shape on every digit view. mask1 (hex_image) is kept as the
            // fallback picture that setimage hands to setBitmap when a digit's own image file is
            // missing.
            Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_2);
            mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);
            zero.setMask(mask);
            one.setMask(mask);
            two.setMask(mask);
            three.setMask(mask);
            four.setMask(mask);
            five.setMask(mask);
            six.setMask(mask);
            seven.setMask(mask);
            eight.setMask(mask);
            nine.setMask(mask);

            // Per-digit pictures are looked up as th_<digit>.png directly under the app's external
            // Android/data/<package> folder. The File objects only hold paths; existence is tested
            // later in setimage.
            zeroPath = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/th_zero.png";
            zeroFile = new File(zeroPath);

            onePath = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/th_one.png";
            oneFile = new File(onePath);

            twoPath = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/th_two.png";
            twoFile = new File(twoPath);

            threePath = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/th_three.png";
            threeFile = new File(threePath);

            fourPath = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/th_four.png";
            fourFile = new File(fourPath);

            fivePath = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/th_five.png";
            fiveFile = new File(fivePath);

            sixPath = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/th_six.png";
            sixFile = new File(sixPath);

            sevenPath = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/th_seven.png";
            sevenFile = new File(sevenPath);

            eightPath = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/th_eight.png";
            eightFile = new File(eightPath);

            ninePath = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/th_nine.png";
            nineFile = new File(ninePath);

            // Must follow the path assignments above, since setimage reads those File and path
            // fields.
            setimage();

            // All ten views go to btnClickListener, whose case groups include the img_ ids of this
            // layout.
            zero.setOnClickListener(btnClickListener);
            one.setOnClickListener(btnClickListener);
            two.setOnClickListener(btnClickListener);
            three.setOnClickListener(btnClickListener);
            four.setOnClickListener(btnClickListener);
            five.setOnClickListener(btnClickListener);
            six.setOnClickListener(btnClickListener);
            seven.setOnClickListener(btnClickListener);
            eight.setOnClickListener(btnClickListener);
            nine.setOnClickListener(btnClickListener);
    }

        else if (themeName.equalsIgnoreCase("theme12")) {
            // Sets the static New_Face_Theme_Activity.check flag to true before building the heart
            // keypad; the theme 13 branch does the same.
            New_Face_Theme_Activity.check = true;


            // Digit labels laid over the heart images; each label later receives its heart's
            // LayoutParams.
            txt_zero = findViewById(R.id.zerotxt);
            txt_one = findViewById(R.id.onetxt);
            txt_two = findViewById(R.id.twotxt);
            txt_three = findViewById(R.id.threetxt);
            txt_four = findViewById(R.id.fourtxt);
            txt_five = findViewById(R.id.fivetxt);
            txt_six = findViewById(R.id.sixtxt);
            txt_seven = findViewById(R.id.seventxt);
            txt_eight = findViewById(R.id.eighttxt);
            txt_nine = findViewById(R.id.ninetxt);


            // Heart digit views. Digit 9 has the id heart_img_niniee, which btnClickListener lists
            // under key 9.
            heart_zero = findViewById(R.id.heart_img_zero);

            heart_one = findViewById(R.id.heart_img_one);
            heart_two = findViewById(R.id.heart_img_two);
            heart_three = findViewById(R.id.heart_img_three);
            heart_four = findViewById(R.id.heart_img_four);
            heart_five = findViewById(R.id.heart_img_five);
            heart_six = findViewById(R.id.heart_img_six);
            heart_seven = findViewById(R.id.heart_img_seven);
            heart_eight = findViewById(R.id.heart_img_eight);
            heart_nine = findViewById(R.id.heart_img_niniee);


            // Looked up again into the same field assigned earlier in InitComponant; the pre-draw
            // listener below is registered on this container.
            hertlin = findViewById(R.id.hertlin);
            // heart_mask sets both the clip shape and the pixel size of every key, because the
            // LayoutParams below take the mask's width and height. mask_heart becomes mask1, the
            // fallback picture for heart_setimage.
            final Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.heart_mask);

            mask1 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.mask_heart);

            // Positioning waits for the first pre-draw pass, when the views are in a laid-out
            // tree. The margins themselves come from displayMetrics, not from the container's
            // measured size.
            hertlin.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        public boolean onPreDraw() {
                            hertlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                            // Key positions are given in a 720 by 608 design frame whose 608 units
                            // span 608/1280 of the screen height. On a 1080 by 1920 display,
                            // height = 608 * 1920 / 1280 = 912 and width = 720 * 1080 / 720 =
                            // 1080.
                            int height = (608 * displayMetrics.heightPixels) / 1280;
                            // The 720/720 factor leaves width equal to widthPixels. Multiplying
                            // before dividing means integer truncation happens only once.
                            int width = (720 * displayMetrics.widthPixels) / 720;

                            // Key size is the mask's pixel size and is not scaled with the screen,
                            // so only the positions adapt to the display.
                            int mask_w = mask.getWidth();
                            int mask_h = mask.getHeight();

                            FrameLayout.LayoutParams beseLayoutParams = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);

                            // Key 0 sits at (303, 85) in design units. On the 1080 by 1920
                            // example, leftMargin = 303 * 1080 / 720 = 454 and topMargin = 85 *
                            // 912 / 608 = 127, both truncated.
                            beseLayoutParams.leftMargin = (303 * width) / 720;
                            beseLayoutParams.topMargin = (85 * height) / 608;
                            heart_zero.setLayoutParams(beseLayoutParams);
                            heart_zero.setMask(mask);
                            // Giving the label the same LayoutParams instance puts it exactly over
                            // its heart image at the same size.
                            txt_zero.setLayoutParams(beseLayoutParams);

                            FrameLayout.LayoutParams beseLayoutParams1 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            // Keys 1 to 9 run clockwise around the frame, starting at the top
                            // right with key 1 at (425, 55) and ending with key 9 at (189, 55).
                            // Key 5 is lowest at y 440, and key 0 sits between keys 1 and 9 near
                            // the top.
                            beseLayoutParams1.leftMargin = (425 * width) / 720;
                            beseLayoutParams1.topMargin = (55 * height) / 608;
                            heart_one.setLayoutParams(beseLayoutParams1);
                            heart_one.setMask(mask);
                            txt_one.setLayoutParams(beseLayoutParams1);

                            FrameLayout.LayoutParams beseLayoutParams2 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams2.leftMargin = (503 * width) / 720;
                            beseLayoutParams2.topMargin = (140 * height) / 608;
                            heart_two.setLayoutParams(beseLayoutParams2);
                            heart_two.setMask(mask);
                            txt_two.setLayoutParams(beseLayoutParams2);

                            FrameLayout.LayoutParams beseLayoutParams3 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams3.leftMargin = (487 * width) / 720;
                            beseLayoutParams3.topMargin = (255 * height) / 608;
                            heart_three.setLayoutParams(beseLayoutParams3);
                            heart_three.setMask(mask);
                            txt_three.setLayoutParams(beseLayoutParams3);

                            FrameLayout.LayoutParams beseLayoutParams4 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams4.leftMargin = (408 * width) / 720;
                            beseLayoutParams4.topMargin = (350 * height) / 608;
                            heart_four.setLayoutParams(beseLayoutParams4);
                            heart_four.setMask(mask);
                            txt_four.setLayoutParams(beseLayoutParams4);

                            FrameLayout.LayoutParams beseLayoutParams5 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams5.leftMargin = (306 * width) / 720;
                            beseLayoutParams5.topMargin = (440 * height) / 608;
                            heart_five.setLayoutParams(beseLayoutParams5);
                            heart_five.setMask(mask);
                            txt_five.setLayoutParams(beseLayoutParams5);

                            FrameLayout.LayoutParams beseLayoutParams6 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams6.leftMargin = (206 * width) / 720;
                            beseLayoutParams6.topMargin = (350 * height) / 608;
                            heart_six.setLayoutParams(beseLayoutParams6);
                            heart_six.setMask(mask);
                            txt_six.setLayoutParams(beseLayoutParams6);

                            FrameLayout.LayoutParams beseLayoutParams7 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams7.leftMargin = (124 * width) / 720;
                            beseLayoutParams7.topMargin = (255 * height) / 608;
                            heart_seven.setLayoutParams(beseLayoutParams7);
                            heart_seven.setMask(mask);
                            txt_seven.setLayoutParams(beseLayoutParams7);

                            FrameLayout.LayoutParams beseLayoutParams8 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams8.leftMargin = (109 * width) / 720;
                            beseLayoutParams8.topMargin = (140 * height) / 608;
                            heart_eight.setLayoutParams(beseLayoutParams8);
                            heart_eight.setMask(mask);
                            txt_eight.setLayoutParams(beseLayoutParams8);

                            FrameLayout.LayoutParams beseLayoutParams9 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams9.leftMargin = (189 * width) / 720;
                            beseLayoutParams9.topMargin = (55 * height) / 608;
                            heart_nine.setLayoutParams(beseLayoutParams9);
                            heart_nine.setMask(mask);
                            txt_nine.setLayoutParams(beseLayoutParams9);

                            // Returning true lets the current frame go ahead with drawing.
                            return true;
                        }
                    });

            // Theme 12 digit pictures are he_<digit>.png under the same external folder;
            // heart_setimage uses mask1 for any that are missing.
            heart_p0 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/he_zero.png";
            heart_f0 = new File(heart_p0);

            heart_p1 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/he_one.png";
            heart_f1 = new File(heart_p1);

            heart_p2 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/he_two.png";
            heart_f2 = new File(heart_p2);

            heart_p3 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/he_three.png";
            heart_f3 = new File(heart_p3);

            heart_p4 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/he_four.png";
            heart_f4 = new File(heart_p4);

            heart_p5 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/he_five.png";
            heart_f5 = new File(heart_p5);

            heart_p6 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/he_six.png";
            heart_f6 = new File(heart_p6);

            heart_p7 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/he_seven.png";
            heart_f7 = new File(heart_p7);

            heart_p8 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/he_eight.png";
            heart_f8 = new File(heart_p8);

            heart_p9 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/he_nine.png";
            heart_f9 = new File(heart_p9);

            // Runs during onCreate, before the pre-draw listener fires, so the pictures are set
            // while the keys still have their layout-file positions.
            heart_setimage();

            // All ten hearts route to btnClickListener; this layout wires no backspace key.
            heart_zero.setOnClickListener(btnClickListener);
            heart_one.setOnClickListener(btnClickListener);
            heart_two.setOnClickListener(btnClickListener);
            heart_three.setOnClickListener(btnClickListener);
            heart_four.setOnClickListener(btnClickListener);
            heart_five.setOnClickListener(btnClickListener);
            heart_six.setOnClickListener(btnClickListener);
            heart_seven.setOnClickListener(btnClickListener);
            heart_eight.setOnClickListener(btnClickListener);
            heart_nine.setOnClickListener(btnClickListener);
        }

        else if (themeName.equalsIgnoreCase("theme13")) {

            // Theme 13 has the same structure as theme 12 but with round keys: r-suffixed ids,
            // mask_new_round for shape and size, and mask_round as the fallback picture.
            New_Face_Theme_Activity.check = true;

            round_txt_zero = findViewById(R.id.zerotxtr);
            round_txt_one = findViewById(R.id.onetxtr);
            round_txt_two = findViewById(R.id.twotxtr);
            round_txt_three = findViewById(R.id.threetxtr);
            round_txt_four = findViewById(R.id.fourtxtr);
            round_txt_five = findViewById(R.id.fivetxtr);
            round_txt_six = findViewById(R.id.sixtxtr);
            round_txt_seven = findViewById(R.id.seventxtr);
            round_txt_eight = findViewById(R.id.eighttxtr);
            round_txt_nine = findViewById(R.id.ninetxtr);

            round_zero = findViewById(R.id.img_zeror);
            round_one = findViewById(R.id.img_oner);
            round_two = findViewById(R.id.img_twor);
            round_three = findViewById(R.id.img_threer);
            round_four = findViewById(R.id.img_fourr);
            round_five = findViewById(R.id.img_fiver);
            round_six = findViewById(R.id.img_sixr);
            round_seven = findViewById(R.id.img_sevenr);
            round_eight = findViewById(R.id.img_eightr);
            round_nine = findViewById(R.id.img_ninieer);

            roundlin = findViewById(R.id.roundlin);

            final Bitmap mask = BitmapFactory.decodeResource(getResources(),
                    R.drawable.mask_new_round);

            mask1 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.mask_round);

            // Round key positions are applied on the first pre-draw pass, like the heart layout.
            roundlin.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        public boolean onPreDraw() {
                            roundlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                            // Uses the same 720 by 608 frame scaling as the heart layout: 912 by
                            // 1080 on a 1080 by 1920 display.
                            int height = (608 * displayMetrics.heightPixels) / 1280;
                            int width = (720 * displayMetrics.widthPixels) / 720;

                            int mask_w = mask.getWidth();
                            int mask_h = mask.getHeight();
                            FrameLayout.LayoutParams beseLayoutParams = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            // Key 0 sits near the centre at (308, 233). On a 1080 by 1920 display,
                            // leftMargin = 308 * 1080 / 720 = 462 and topMargin = 233 * 912 / 608
                            // = 349.
                            beseLayoutParams.leftMargin = (308 * width) / 720;
                            beseLayoutParams.topMargin = (233 * height) / 608;
                            round_zero.setLayoutParams(beseLayoutParams);
                            round_zero.setMask(mask);
                            round_txt_zero.setLayoutParams(beseLayoutParams);
                            FrameLayout.LayoutParams beseLayoutParams1 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            // Keys 1 to 9 circle key 0 clockwise, starting from the top at (309,
                            // 53). They pair up by row: 2 and 9 at y 97, 3 and 8 at 212, 4 and 7
                            // at 334, and 5 and 6 at 420.
                            beseLayoutParams1.leftMargin = (309 * width) / 720;
                            beseLayoutParams1.topMargin = (53 * height) / 608;
                            round_one.setLayoutParams(beseLayoutParams1);
                            round_one.setMask(mask);
                            round_txt_one.setLayoutParams(beseLayoutParams1);
                            FrameLayout.LayoutParams beseLayoutParams2 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams2.leftMargin = (429 * width) / 720;
                            beseLayoutParams2.topMargin = (97 * height) / 608;
                            round_two.setLayoutParams(beseLayoutParams2);
                            round_two.setMask(mask);
                            round_txt_two.setLayoutParams(beseLayoutParams2);
                            FrameLayout.LayoutParams beseLayoutParams3 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams3.leftMargin = (493 * width) / 720;
                            beseLayoutParams3.topMargin = (212 * height) / 608;
                            round_three.setLayoutParams(beseLayoutParams3);
                            round_three.setMask(mask);
                            round_txt_three.setLayoutParams(beseLayoutParams3);
                            FrameLayout.LayoutParams beseLayoutParams4 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams4.leftMargin = (471 * width) / 720;
                            beseLayoutParams4.topMargin = (334 * height) / 608;
                            round_four.setLayoutParams(beseLayoutParams4);
                            round_four.setMask(mask);
                            round_txt_four.setLayoutParams(beseLayoutParams4);
                            FrameLayout.LayoutParams beseLayoutParams5 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams5.leftMargin = (373 * width) / 720;
                            beseLayoutParams5.topMargin = (420 * height) / 608;
                            round_five.setLayoutParams(beseLayoutParams5);
                            round_five.setMask(mask);
                            round_txt_five.setLayoutParams(beseLayoutParams5);
                            FrameLayout.LayoutParams beseLayoutParams6 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams6.leftMargin = (245 * width) / 720;
                            beseLayoutParams6.topMargin = (420 * height) / 608;
                            round_six.setLayoutParams(beseLayoutParams6);
                            round_six.setMask(mask);
                            round_txt_six.setLayoutParams(beseLayoutParams6);
                            FrameLayout.LayoutParams beseLayoutParams7 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams7.leftMargin = (146 * width) / 720;
                            beseLayoutParams7.topMargin = (334 * height) / 608;
                            round_seven.setLayoutParams(beseLayoutParams7);
                            round_seven.setMask(mask);
                            round_txt_seven.setLayoutParams(beseLayoutParams7);
                            FrameLayout.LayoutParams beseLayoutParams8 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams8.leftMargin = (124 * width) / 720;
                            beseLayoutParams8.topMargin = (212 * height) / 608;
                            round_eight.setLayoutParams(beseLayoutParams8);
                            round_eight.setMask(mask);
                            round_txt_eight.setLayoutParams(beseLayoutParams8);
                            FrameLayout.LayoutParams beseLayoutParams9 = new FrameLayout.LayoutParams(
                                    mask_w, mask_h);
                            beseLayoutParams9.leftMargin = (188 * width) / 720;
                            beseLayoutParams9.topMargin = (97 * height) / 608;
                            round_nine.setLayoutParams(beseLayoutParams9);
                            round_nine.setMask(mask);
                            round_txt_nine.setLayoutParams(beseLayoutParams9);
                            return true;
                        }
                    });

            // Round key pictures are ro_<digit>.png under the external folder; existence is tested
            // in round_setimage.
            round_p0 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/ro_zero.png";
            round_f0 = new File(round_p0);

            round_p1 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/ro_one.png";
            round_f1 = new File(round_p1);

            round_p2 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/ro_two.png";
            round_f2 = new File(round_p2);

            round_p3 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/ro_three.png";
            round_f3 = new File(round_p3);

            round_p4 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/ro_four.png";
            round_f4 = new File(round_p4);

            round_p5 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/ro_five.png";
            round_f5 = new File(round_p5);

            round_p6 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/ro_six.png";
            round_f6 = new File(round_p6);

            round_p7 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/ro_seven.png";
            round_f7 = new File(round_p7);

            round_p8 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/ro_eight.png";
            round_f8 = new File(round_p8);

            round_p9 = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getApplicationContext().getPackageName()
                    + "/ro_nine.png";
            round_f9 = new File(round_p9);

            // round_setimage dereferences round_f0 to round_f9, so it must follow the path block
            // above.
            round_setimage();

            // Ten listeners and no backspace view, as in themes 11 and 12.
            round_zero.setOnClickListener(btnClickListener);
            round_one.setOnClickListener(btnClickListener);
            round_two.setOnClickListener(btnClickListener);
            round_three.setOnClickListener(btnClickListener);
            round_four.setOnClickListener(btnClickListener);
            round_five.setOnClickListener(btnClickListener);
            round_six.setOnClickListener(btnClickListener);
            round_seven.setOnClickListener(btnClickListener);
            round_eight.setOnClickListener(btnClickListener);
            round_nine.setOnClickListener(btnClickListener);
        }

        else if (themeName.equalsIgnoreCase("theme14")) {

            // Theme 14 keys are twelve TextViews over a 4 by 3 tiling. In btnClickListener,
            // imageView1 to imageView6 and ImageView7 to ImageView9 are digits 1 to 9, ImageView11
            // is 0, ImageView12 is backspace, and ImageView10 has no case.
            iv1 = findViewById(R.id.imageView1);
            iv2 = findViewById(R.id.imageView2);
            iv3 = findViewById(R.id.imageView3);
            iv4 = findViewById(R.id.imageView4);
            iv5 = findViewById(R.id.imageView5);
            iv6 = findViewById(R.id.imageView6);
            iv7 = findViewById(R.id.ImageView7);
            iv8 = findViewById(R.id.ImageView8);
            iv9 = findViewById(R.id.ImageView9);
            iv10 = findViewById(R.id.ImageView10);
            iv11 = findViewById(R.id.ImageView11);
            iv12 = findViewById(R.id.ImageView12);
            // Cuts DefaultBitmap into 12 tiles (4 rows by 3 columns) and leaves them in
            // Util.chunkedImages2. That static list must be read only after the split.
            splitImage();
            ArrayList<Bitmap> imageList=Util.chunkedImages2;

            // Tiles are assigned in row-major order, so iv1 gets the top-left slice and iv12 the
            // bottom-right. Each tile passes through getRoundedCornerBitmap for its inset and
            // rounded corners. For example, a 1080 by 1920 background gives 360 by 480 tiles.
            iv1.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(0))));
            iv2.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(1))));
            iv3.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(2))));
            iv4.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(3))));
            iv5.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(4))));
            iv6.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(5))));
            iv7.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(6))));
            iv8.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(7))));
            iv9.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(8))));
            iv10.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(9))));
            iv11.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(10))));
            iv12.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(imageList.get(11))));

            iv1.setOnClickListener(btnClickListener);
            iv2.setOnClickListener(btnClickListener);
            iv3.setOnClickListener(btnClickListener);
            iv4.setOnClickListener(btnClickListener);
            iv5.setOnClickListener(btnClickListener);
            iv6.setOnClickListener(btnClickListener);
            iv7.setOnClickListener(btnClickListener);
            iv8.setOnClickListener(btnClickListener);
            iv9.setOnClickListener(btnClickListener);
            iv11.setOnClickListener(btnClickListener);
            // ImageView10 matches no case in btnClickListener, so taps on it produce neither a
            // vibration nor a digit.
            iv10.setOnClickListener(btnClickListener);
            iv12.setOnClickListener(btnClickListener);


        }

        else if (themeName.equalsIgnoreCase("theme15"))
        {
            // Theme 15 uses textView1 to textView18 over a 6 by 3 tiling. In btnClickListener,
            // textView7, 5, 3, 10, 8, 6, 13, 11 and 9 are digits 1 to 9, textView14 is 0 and
            // textView12 is backspace.
            verti_iv1 = findViewById(R.id.textView1);
            verti_iv2 = findViewById(R.id.textView2);
            verti_iv3 = findViewById(R.id.textView3);
            verti_iv4 = findViewById(R.id.textView4);
            verti_iv5 = findViewById(R.id.textView5);
            verti_iv6 = findViewById(R.id.textView6);
            verti_iv7 = findViewById(R.id.textView7);
            verti_iv8 = findViewById(R.id.textView8);
            verti_iv9 = findViewById(R.id.textView9);
            verti_iv10 = findViewById(R.id.textView10);
            verti_iv11 = findViewById(R.id.textView11);
            verti_iv12 = findViewById(R.id.textView12);
            verti_iv13 = findViewById(R.id.textView13);
            verti_iv14 = findViewById(R.id.textView14);
            verti_iv15 = findViewById(R.id.textView15);
            verti_iv16 = findViewById(R.id.textView16);
            verti_iv17 = findViewById(R.id.textView17);
            verti_iv18 = findViewById(R.id.textView18);
            // Six rows by three columns gives 18 tiles; for example, a 1080 by 1920 image yields
            // 360 by 320 pixel tiles.
            splitImage1();
            ArrayList<Bitmap> imageList=Util.chunkedImages2;

            // getRoundedCornerBitmap1 leaves the left eighth of each tile transparent, which opens
            // a vertical gap between columns. All 18 tiles are painted, including cells that get
            // no listener.
            verti_iv1.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(0))));
            verti_iv2.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(1))));
            verti_iv3.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(2))));
            verti_iv4.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(3))));
            verti_iv5.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(4))));
            verti_iv6.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(5))));
            verti_iv7.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(6))));
            verti_iv8.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(7))));

            verti_iv9.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(8))));
            verti_iv10.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(9))));
            verti_iv11.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(10))));
            verti_iv12.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(11))));

            verti_iv13.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(12))));
            verti_iv14.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(13))));
            verti_iv15.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(14))));
            verti_iv16.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(15))));

            verti_iv17.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(16))));
            verti_iv18.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap1(imageList.get(17))));

            // textView16 is wired to the listener but has no case in btnClickListener, so it acts
            // as no key. textView1, 2, 4, 15, 17 and 18 get no listener at all.
            verti_iv12.setOnClickListener(btnClickListener);
            verti_iv16.setOnClickListener(btnClickListener);

            verti_iv3.setOnClickListener(btnClickListener);
            verti_iv5.setOnClickListener(btnClickListener);
            verti_iv6.setOnClickListener(btnClickListener);
            verti_iv7.setOnClickListener(btnClickListener);
            verti_iv8.setOnClickListener(btnClickListener);
            verti_iv9.setOnClickListener(btnClickListener);
            verti_iv10.setOnClickListener(btnClickListener);
            verti_iv14.setOnClickListener(btnClickListener);
            verti_iv13.setOnClickListener(btnClickListener);
            verti_iv11.setOnClickListener(btnClickListener);
        }

        else if (themeName.equalsIgnoreCase("theme16"))
        {
            // Theme 16 looks up 15 of its 18 cells, and tiles 5, 12 and 13 are never assigned. In
            // btnClickListener, hori_textView1 to 4 are digits 1 to 4, 8 to 11 are digits 5 to 8,
            // 15 is 9, 17 is 0 and 18 is backspace.
            hori_iv1 = findViewById(R.id.hori_textView1);
            hori_iv2 = findViewById(R.id.hori_textView2);
            hori_iv3 = findViewById(R.id.hori_textView3);
            hori_iv4 = findViewById(R.id.hori_textView4);
            hori_iv5 = findViewById(R.id.hori_textView5);
            hori_iv7 = findViewById(R.id.hori_textView7);
            hori_iv8 = findViewById(R.id.hori_textView8);
            hori_iv9 = findViewById(R.id.hori_textView9);
            hori_iv10 = findViewById(R.id.hori_textView10);
            hori_iv11 = findViewById(R.id.hori_textView11);
            hori_iv12 = findViewById(R.id.hori_textView12);
            hori_iv15 = findViewById(R.id.hori_textView15);
            hori_iv16 = findViewById(R.id.hori_textView16);
            hori_iv17 = findViewById(R.id.hori_textView17);
            hori_iv18 = findViewById(R.id.hori_textView18);

            // Three rows by six columns in row-major order; for example, a 1080 by 1920 image
            // yields 180 by 640 pixel tiles.
            splitImage2();

            ArrayList<Bitmap> imageList=Util.chunkedImages2;

            // getRoundedCornerBitmap2 redraws each tile unchanged into a new ARGB_8888 bitmap with
            // square corners.
            hori_iv1.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(0))));
            hori_iv2.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(1))));
            hori_iv3.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(2))));
            hori_iv4.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(3))));
            hori_iv5.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(4))));
            // hori_textView5 is dimmed to an alpha of 50/255, about 0.2, and gets no listener.
            hori_iv5.setAlpha(50F / 255F);

            hori_iv7.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(6))));
            hori_iv8.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(7))));
            hori_iv9.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(8))));
            hori_iv10.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(9))));
            hori_iv11.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(10))));
            hori_iv12.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(11))));
            // From index 14 onward the tile index again equals the view number minus one, since
            // cells 13 and 14 have no views.
            hori_iv15.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(14))));
            hori_iv16.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(15))));
            hori_iv17.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(16))));
            hori_iv18.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(17))));

            // hori_textView16 is listened to but has no case in btnClickListener. hori_textView5,
            // 7 and 12 get no listener.
            hori_iv16.setOnClickListener(btnClickListener);
            hori_iv18.setOnClickListener(btnClickListener);

            hori_iv1.setOnClickListener(btnClickListener);
            hori_iv2.setOnClickListener(btnClickListener);
            hori_iv3.setOnClickListener(btnClickListener);
            hori_iv4.setOnClickListener(btnClickListener);
            hori_iv8.setOnClickListener(btnClickListener);
            hori_iv9.setOnClickListener(btnClickListener);
            hori_iv10.setOnClickListener(btnClickListener);
            hori_iv11.setOnClickListener(btnClickListener);

            hori_iv15.setOnClickListener(btnClickListener);
            hori_iv17.setOnClickListener(btnClickListener);
        }

        }

    /**
     * Slices DefaultBitmap into a 3 by 6 grid of equal tiles and publishes the list through the
     * static Util.chunkedImages2, which InitComponant reads straight after the call. DefaultBitmap
     * must hold a decoded image, so the theme 16 background decode has to have succeeded.
     */
    private void splitImage2() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>(
                9);
        // bmp has the same dimensions as bitmapimage, so tile sizes computed from bitmapimage are
        // valid coordinates in bmp.
        BitmapDrawable drawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmapimage = drawable.getBitmap();
        Bitmap bmp = Bitmap.createScaledBitmap(bitmapimage,
                bitmapimage.getWidth(),
                bitmapimage.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;

        // xCoord and yCoord are the pixel positions of the image chunks
        int yCoord = 0;

        // sqrt(9) = 3 rows and sqrt(36) = 6 columns, giving 18 tiles.
        rows = (int) Math.sqrt(9);
        cols = (int) Math.sqrt(36); // number of rows and columns the image is cut into
        // Integer division drops leftover pixels. A 1000-pixel-wide image gives 166-pixel columns,
        // leaving the rightmost 4 pixels unused, and this keeps every createBitmap call inside the
        // source bounds.
        chunkHeight = bitmapimage.getHeight() / rows;
        chunkWidth = bitmapimage.getWidth() / cols;

        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {
                // Copies out the tile at (xCoord, yCoord). xCoord restarts at 0 for each row,
                // while yCoord advances by one tile height per row.
                Bitmap bitmapimage1 = Bitmap.createBitmap(bmp, xCoord,
                        yCoord, chunkWidth,
                        chunkHeight);
                chunkedImages.add(bitmapimage1);
                // Assigning inside the loop points the static field at this list as soon as the
                // first tile exists. Because the same list keeps growing, the field holds every
                // tile when the loops finish.
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
    }

    /**
     * Redraws a tile through a mask into a fresh ARGB_8888 bitmap: the grey rectangle marks where
     * pixels may appear, and the tile is then drawn only there. With roundPx at 0 and the
     * rectangle covering the whole tile, the result is the full tile with square corners.
     */
    public static Bitmap getRoundedCornerBitmap2(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());

        final RectF rectF = new RectF(rect);

        final float roundPx = (0);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so anything outside the mask stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps source pixels scaled by the destination alpha, so the grey colour itself
        // never shows; only the mask's shape matters.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
    /**
     * Same slicing as splitImage2 with the axes swapped: 6 rows by 3 columns, 18 tiles, published
     * through Util.chunkedImages2 for the theme 15 keypad.
     */
    private void splitImage1() {
        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>(
                9);
        BitmapDrawable drawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmapimage = drawable.getBitmap();
        Bitmap bmp = Bitmap.createScaledBitmap(bitmapimage,
                bitmapimage.getWidth(),
                bitmapimage.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;

        // xCoord and yCoord are the pixel positions of the image chunks
        int yCoord = 0;

        // sqrt(36) = 6 rows and sqrt(9) = 3 columns.
        rows = (int) Math.sqrt(36);
        cols = (int) Math.sqrt(9); // number of rows and columns the image is cut into
        // For example, 1080 by 1920 gives tiles 360 wide and 320 tall, with no pixels left over.
        chunkHeight = bitmapimage.getHeight() / rows;
        chunkWidth = bitmapimage.getWidth() / cols;

        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {
                Bitmap bitmapimage1 = Bitmap.createBitmap(bmp, xCoord,
                        yCoord, chunkWidth,
                        chunkHeight);
                chunkedImages.add(bitmapimage1);
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
    }
    /**
     * Copies a tile with its left eighth cut away: the mask rectangle starts at x = width / 8, so
     * for a 360-pixel tile the first 45 columns stay transparent. Corners stay square because
     * roundPx is 0.
     */
    public static Bitmap getRoundedCornerBitmap1(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        // Source and destination use the same rect, so the kept pixels stay at their original
        // positions instead of being shifted left.
        final Rect rect = new Rect(bitmap.getWidth() / 8, 0,
                bitmap.getWidth(), bitmap.getHeight());

        final RectF rectF = new RectF(rect);

        final float roundPx = (0);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Slices DefaultBitmap into 4 rows by 3 columns, 12 tiles in row-major order, for the theme 14
     * keypad.
     */
    private void splitImage() {

        ArrayList<Bitmap> chunkedImages = new ArrayList<Bitmap>(
                16);
        BitmapDrawable drawable = new BitmapDrawable(DefaultBitmap);
        Bitmap bitmapimage = drawable.getBitmap();
        Bitmap bmp = Bitmap.createScaledBitmap(bitmapimage,
                bitmapimage.getWidth(),
                bitmapimage.getHeight(), true);
        int rows, cols;
        int chunkHeight, chunkWidth;

        // xCoord and yCoord are the pixel positions of the image chunks
        int yCoord = 0;

        // sqrt(16) = 4 rows and sqrt(9) = 3 columns.
        rows = (int) Math.sqrt(16);
        cols = (int) Math.sqrt(9); // number of rows and columns the image is cut into
        // For example, a 1080 by 1920 background gives 360 by 480 tiles; a height of 1921 would
        // leave the bottom pixel row unused.
        chunkHeight = bitmapimage.getHeight() / rows;
        chunkWidth = bitmapimage.getWidth() / cols;

        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {
                Bitmap bitmapimage1 = Bitmap.createBitmap(bmp, xCoord,
                        yCoord, chunkWidth,
                        chunkHeight);
                chunkedImages.add(bitmapimage1);
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
    }

    /**
     * Draws the input at one eighth size, passes the small copy to BlurView.doBlur, and scales the
     * result back to the original dimensions. For example, 1080 by 1920 becomes 135 by 240 for the
     * blur step and then 1080 by 1920 again. The input must be at least 8 pixels on each side; a
     * smaller side truncates to 0, and Bitmap.createBitmap rejects zero sizes.
     */
    static Bitmap blurImage(Bitmap input) {

        int originalWidth = input.getWidth();

        int originalHeight = input.getHeight();

        // draw at 1/8 size, blur, then scale back up
        Bitmap outBitmap = Bitmap.createBitmap(
                (int) (originalWidth / 8.0f),
                (int) (originalHeight / 8.0f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        // Scaling the canvas maps the full-size drawBitmap at (0, 0) onto the small bitmap.
        canvas.scale(0.125f, 0.125f);
        Paint paint = new Paint();
        // FILTER_BITMAP_FLAG makes the shrink sample with filtering rather than picking the
        // nearest pixel.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(input, 0, 0, paint);
        Bitmap image = BlurView.doBlur(outBitmap, 1, true);

        // Height is passed before width, matching the parameter order of getResizedBitmap.
        return getResizedBitmap(image, originalHeight,
                originalWidth, true);
    }
    /**
     * Scales bm to newWidth by newHeight through a scale Matrix; note that height comes first in
     * the parameters. For example, a 135 by 240 bitmap with newWidth 1080 and newHeight 1920 gets
     * factors 8.0 and 8.0.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth,
                                   boolean filter) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // Float division keeps fractional factors, for example 1001 / 125 = 8.008 for a width that
        // blurImage truncated from 1001 / 8.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();

        matrix.postScale(scaleWidth, scaleHeight);
        // recreate the new Bitmap
        return Bitmap.createBitmap(bm, 0, 0, width, height,
                matrix, true);
    }
    /**
     * Copies a tile into an inset, rounded rectangle: the mask starts at (width / 15, width / 15),
     * reaches the bottom-right corner, and has a corner radius of width / 10. For a 360 by 480
     * tile that means a 24-pixel transparent strip on the left and top and a 36-pixel radius,
     * which leaves gaps between neighbouring theme 14 keys. The top inset is also based on width,
     * not height.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(bitmap.getWidth() / 15,
                bitmap.getWidth() / 15, bitmap.getWidth(),
                bitmap.getHeight());

        final RectF rectF = new RectF(rect);

        // Integer division happens before the float conversion, so a 365-pixel tile gets radius
        // 36.0, not 36.5.
        final float roundPx = bitmap.getWidth() / 10;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
    /**
     * For each of the ten round keys, shows the decoded ro_<digit>.png if the file exists and
     * otherwise hands mask1 to the view's setBitmap. It needs round_f0 to round_f9, round_p0 to
     * round_p9, the round_ views and mask1 to be set, which the theme 13 branch of InitComponant
     * does first.
     */
    public void round_setimage() {

        // exists() is the only check. If a file exists but cannot be decoded, decodeFile returns
        // null and setImageBitmap(null) clears the key instead of falling back to mask1.
        if (round_f0.exists()) {
            options = new BitmapFactory.Options();
            // ARGB_8888 keeps full alpha, so transparent areas of the picture stay transparent.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // options and newsigle are fields overwritten for every digit, so after the method
            // they hold only the last decode.
            newsigle = BitmapFactory.decodeFile(round_p0, options);

            round_zero.setImageBitmap(newsigle);

        } else {

            round_zero.setBitmap(mask1);

        }

        if (round_f1.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p1, options);
            round_one.setImageBitmap(newsigle);

        } else {

            round_one.setBitmap(mask1);

        }

        if (round_f2.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p2, options);
            round_two.setImageBitmap(newsigle);

        } else {

            round_two.setBitmap(mask1);

        }

        if (round_f3.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p3, options);
            round_three.setImageBitmap(newsigle);

        } else {

            round_three.setBitmap(mask1);

        }

        if (round_f4.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p4, options);
            round_four.setImageBitmap(newsigle);

        } else {

            round_four.setBitmap(mask1);

        }

        if (round_f5.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p5, options);
            round_five.setImageBitmap(newsigle);

        } else {

            round_five.setBitmap(mask1);

        }

        if (round_f6.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p6, options);
            round_six.setImageBitmap(newsigle);

        } else {

            round_six.setBitmap(mask1);

        }

        if (round_f7.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p7, options);
            round_seven.setImageBitmap(newsigle);

        } else {

            round_seven.setBitmap(mask1);

        }

        if (round_f8.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p8, options);
            round_eight.setImageBitmap(newsigle);

        } else {

            round_eight.setBitmap(mask1);

        }

        if (round_f9.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p9, options);
            round_nine.setImageBitmap(newsigle);

        } else {

            round_nine.setBitmap(mask1);

        }
    }
    /**
     * Makes the same per-key choice as round_setimage for the heart keypad: it reads
     * he_<digit>.png through heart_f0 to heart_f9 and heart_p0 to heart_p9, and falls back to
     * mask1 (mask_heart).
     */
    public void heart_setimage() {

        // Each key is decided on its own, so the keypad can mix custom pictures and fallbacks when
        // only some files exist.
        if (heart_f0.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p0, options);
            heart_zero.setImageBitmap(newsigle);

        } else {

            heart_zero.setBitmap(mask1);

        }

        if (heart_f1.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p1, options);
            heart_one.setImageBitmap(newsigle);

        } else {

            heart_one.setBitmap(mask1);

        }

        if (heart_f2.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p2, options);
            heart_two.setImageBitmap(newsigle);

        } else {

            heart_two.setBitmap(mask1);

        }

        if (heart_f3.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p3, options);
            heart_three.setImageBitmap(newsigle);

        } else {

            heart_three.setBitmap(mask1);

        }

        if (heart_f4.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p4, options);
            heart_four.setImageBitmap(newsigle);

        } else {

            heart_four.setBitmap(mask1);

        }

        if (heart_f5.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p5, options);
            heart_five.setImageBitmap(newsigle);

        } else {

            heart_five.setBitmap(mask1);

        }

        if (heart_f6.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p6, options);
            heart_six.setImageBitmap(newsigle);

        } else {

            heart_six.setBitmap(mask1);

        }

        if (heart_f7.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p7, options);
            heart_seven.setImageBitmap(newsigle);

        } else {

            heart_seven.setBitmap(mask1);

        }

        if (heart_f8.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p8, options);
            heart_eight.setImageBitmap(newsigle);

        } else {

            heart_eight.setBitmap(mask1);

        }

        if (heart_f9.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(heart_p9, options);
            heart_nine.setImageBitmap(newsigle);

        } else {

            heart_nine.setBitmap(mask1);

        }
    }
    /**
     * Theme 11 version: shows th_<digit>.png on each digit view, with mask1 (hex_image) as the
     * fallback. It reads zeroFile to nineFile and zeroPath to ninePath, so it must run after
     * InitComponant assigns them.
     */
    public void setimage() {

        // As in the other two versions, a file that exists but does not decode leaves the key with
        // no picture rather than the fallback.
        if (zeroFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(zeroPath, options);
            zero.setImageBitmap(newsigle);

        } else {

            zero.setBitmap(mask1);

        }

        if (oneFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(onePath, options);
            one.setImageBitmap(newsigle);

        } else {

            one.setBitmap(mask1);

        }

        if (twoFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(twoPath, options);
            two.setImageBitmap(newsigle);

        } else {

            two.setBitmap(mask1);

        }

        if (threeFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(threePath, options);
            three.setImageBitmap(newsigle);

        } else {

            three.setBitmap(mask1);

        }

        if (fourFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(fourPath, options);
            four.setImageBitmap(newsigle);

        } else {

            four.setBitmap(mask1);

        }

        if (fiveFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(fivePath, options);
            five.setImageBitmap(newsigle);

        } else {

            five.setBitmap(mask1);

        }

        if (sixFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(sixPath, options);
            six.setImageBitmap(newsigle);

        } else {

            six.setBitmap(mask1);

        }

        if (sevenFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(sevenPath, options);
            seven.setImageBitmap(newsigle);

        } else {

            seven.setBitmap(mask1);

        }

        if (eightFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(eightPath, options);
            eight.setImageBitmap(newsigle);

        } else {

            eight.setBitmap(mask1);

        }

        if (nineFile.exists()) {

            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(ninePath, options);
            nine.setImageBitmap(newsigle);

        } else {

            nine.setBitmap(mask1);

        }

    }

    /**
     * Adapter callback for the standard grid. position indexes setPasswordModels, whose entry is
     * either a digit string or "BackSpace". The method updates tvFillPin and NumberOfFill,
     * repaints the indicators with the drawable set for the current theme, and on the fourth digit
     * runs the same confirmation as btnClickListener.
     */
    @Override
    public void ClickNumber(int position) {
        // Calls that arrive while the list is empty do nothing.
        if (setPasswordModels.size() > 0) {
            // Read on each tap so the indicator drawables follow the stored theme name.
            final String themeName = Constant.getThemeName();

            if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE) && vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(200);
                }
            }

            // The model's string is appended as is; for example, "7" turns "1 2" into "1 2 7".
            String number = setPasswordModels.get(position).getNumberOrBack();

            // Backspace is let through even when four digits are in, so a full entry can still be
            // edited during the 200 ms before a mismatch reset.
            if (NumberOfFill != 4 || number.equalsIgnoreCase("BackSpace")) {
                if (setPasswordModels.get(position).getNumberOrBack().equals("BackSpace")) {
                    String pin = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(pin)) {
                        // Deletes the last character as btnClickListener does: "1 2" becomes "1 ",
                        // and the trim on the next read restores "1".
                        tvFillPin.setText(pin.substring(0, pin.length() - 1));
                        NumberOfFill--;
                    } else {
                        // Pressing backspace on an empty entry keeps the count at 0.
                        NumberOfFill = 0;
                    }
                } else {
                    String pin = tvFillPin.getText().toString().trim();
                    if (TextUtils.isEmpty(pin)) {
                        NumberOfFill++;
                        tvFillPin.setText(number);
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(pin + " " + number);
                    }
                }

                Log.e("NumberOfFill", "" + NumberOfFill);

                // Unlike btnClickListener, backspace here also passes through this switch, so each
                // case repaints all four boxes from the count; case 0 handles a backspace that
                // empties the entry.
                switch (NumberOfFill) {
                    case 0:
                        FillUnFillOasswordBoxAllClear();
                        break;
                    case 1:
                        // Theme 1 uses the theme_one drawables and themes 2, 3, 7, 9 and 10 use
                        // theme_two. Any other name falls to the final else, which uses theme_one.
                        // Themes 11 to 16 never get here, because the adapter is registered only
                        // in the grid branch.
                        if (themeName.equalsIgnoreCase("theme1")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        } else if (themeName.equalsIgnoreCase("theme2")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme3")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme7")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme9") || themeName.equalsIgnoreCase("theme10")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        }
                        break;
                    case 2:
                        if (themeName.equalsIgnoreCase("theme1")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        } else if (themeName.equalsIgnoreCase("theme2")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme3")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme7")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme9") || themeName.equalsIgnoreCase("theme10")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        }
                        break;
                    case 3:
                        // Count 3 leaves only ivFourth unfilled, for example after the entry "4 4
                        // 2".
                        if (themeName.equalsIgnoreCase("theme1")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        } else if (themeName.equalsIgnoreCase("theme2")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme3")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme7")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme9") || themeName.equalsIgnoreCase("theme10")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
                        }
                        break;
                    case 4:
                        if (themeName.equalsIgnoreCase("theme1")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_one);
                        } else if (themeName.equalsIgnoreCase("theme2")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme3")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme7")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        } else if (themeName.equalsIgnoreCase("theme9") || themeName.equalsIgnoreCase("theme10")) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        } else {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_one);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_one);
                        }
                        break;
                }

                // The BackSpace test keeps a delete from starting the comparison; only a digit
                // that brings the count to 4 does.
                if (NumberOfFill == 4 && !number.equalsIgnoreCase("BackSpace")) {

                    // Same key choice as the custom keypads: Constant.SETPASSWORD without the
                    // extra, Constant.SETPASSWORD_CHANGE with it.
                    if (SecurityQuestion.equalsIgnoreCase("")) {
                        SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                    } else {
                        SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                    }

                    // On a match the value is saved under SETPASSWORD. The screen then either
                    // opens SecurityQuestionActivity and finishes the affinity, or sets isSetDone
                    // and returns DONE through onBackPressed.
                    if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                        SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);
                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                            intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                            startActivity(intent);
                            ActivityCompat.finishAffinity(this);
                        } else {
                            isSetDone = true;
                            onBackPressed();
                        }
                    } else {
                        // On a mismatch, text, count and indicators are reset after 200 ms and the
                        // not-matching toast is shown.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                tvFillPin.setText("");
                                NumberOfFill = 0;
                                FillUnFillOasswordBoxAllClear();
                                Constant.ShowCustomToast(activity, getString(R.string.passcode_not_match));
                            }
                        }, 200);
                    }
                }
            }
        }
    }

    /**
     * Sets all four indicators to the theme's unfilled image. It runs at grid setup, on a count of
     * 0, and in every mismatch reset. The drawable set it picks matches the filled images used by
     * ClickNumber and btnClickListener, so empty and filled boxes come from the same set.
     */
    public void FillUnFillOasswordBoxAllClear() {
        String themeName = Constant.getThemeName();
        if (themeName.equalsIgnoreCase("theme1")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
        } else if (themeName.equalsIgnoreCase("theme2")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else if (themeName.equalsIgnoreCase("theme3")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else if (themeName.equalsIgnoreCase("theme7")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else if (themeName.matches("theme(9|1[0-6])")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else {
            // Unrecognised theme names get the theme_one images, the same fallback ClickNumber
            // uses.
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
        }
    }

    /**
     * Ends the screen with RESULT_OK in both cases and reports the outcome through the "DONE"
     * extra: "DONE" after a confirmed PIN in the extra-present flow, and "CANCEL" for a user back
     * press or any other exit. Callers must read the extra, since the result code is the same
     * either way. super.onBackPressed is not called; finish() closes the activity directly.
     */
    @Override
    public void onBackPressed() {
        if (isSetDone) {
            Intent intent = new Intent();
            intent.putExtra("DONE", "DONE");
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("DONE", "CANCEL");
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
