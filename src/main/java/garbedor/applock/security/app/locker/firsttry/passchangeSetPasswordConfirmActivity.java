/*
 * Runs the confirm step of a four-digit PIN flow: the user types the PIN again on one of several
 * themed keypads, and once four digits are in, the spaced entry text is compared with a stored
 * PIN. The expected PIN is read from SETPASSWORD, or from SETPASSWORD_CHANGE when the launching
 * Intent carried a "SecurityQuestion" extra. InitComponant reads the theme name and either builds
 * a RecyclerView keypad whose taps arrive through ClickNumber, or, for theme11 to theme16, wires
 * image or text keys to the shared btnClickListener, with key faces drawn from PNG files, masks or
 * slices of a blurred background. Both input paths share NumberOfFill, tvFillPin and the four
 * indicator boxes. On a match the PIN is written to SETPASSWORD and the flow moves to
 * SecurityQuestionActivity or, through onBackPressed, to ChangePasswordTypeActivity. On a mismatch
 * the entry is wiped after 200 ms and a toast is shown.
 */
package garbedor.applock.security.app.locker.firsttry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.activity.BaseActivity;
import garbedor.applock.security.app.locker.activity.ChangePasswordTypeActivity;
import garbedor.applock.security.app.locker.activity.SecurityQuestionActivity;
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
 * Implements SetPasswordAdapter.SetPassword so that the adapter built for the non-custom themes
 * can call ClickNumber with the position of the tapped cell. Keys of the custom theme11 to theme16
 * layouts skip that interface and report to btnClickListener instead, so any change to the PIN
 * logic has to be made in both places.
 */
public class passchangeSetPasswordConfirmActivity extends BaseActivity implements SetPasswordAdapter.SetPassword {
    /**
     * ivFirst to ivFourth are the four PIN indicator boxes; each key press swaps their drawables
     * between a fill and an unfill image so that the number of filled boxes equals NumberOfFill.
     * ivPinBg carries the theme background, set either as its image or as its view background
     * depending on the theme.
     */
    private ImageView ivFirst, ivSecond, ivThree, ivFourth, ivPinBg, ivAppLogo;
    /**
     * Holds the digits typed so far, joined by single spaces, so four taps of 4, 0, 7, 1 leave "4
     * 0 7 1". This trimmed text is exactly what is compared with the stored PIN, so any change to
     * the separator changes what counts as a match.
     */
    public TextView tvFillPin;
    /**
     * Grid keypad used for every theme outside theme11 to theme16; InitComponant hides it through
     * callvisibility when a custom layout is chosen.
     */
    private RecyclerView rvSetPassword;
    /**
     * Key models for the grid keypad, filled from Constant.GetSetPasswordArrayList; ClickNumber
     * reads getNumberOrBack from the entry at the tapped position, which is either a digit string
     * or "BackSpace".
     */
    private ArrayList<SetPasswordModel> setPasswordModels;
    private SetPasswordAdapter setPasswordAdapter;
    /**
     * Count of digits entered, kept in step with tvFillPin: raised by one per digit, lowered by
     * one per backspace, and set back to 0 after a mismatch. Every digit path refuses new digits
     * once it is 4, and the PIN check runs only on the tap that brings it to 4.
     */
    public int NumberOfFill = 0;


    /**
     * Key views of the theme16 layout, looked up by the matching hori_textViewN ids. Numbers 6, 13
     * and 14 are not held here, and their slices of the split background (indexes 5, 12 and 13)
     * are not assigned to any view.
     */
    TextView hori_iv7, hori_iv8, hori_iv9, hori_iv10, hori_iv11, hori_iv12, hori_iv1, hori_iv2, hori_iv3, hori_iv4, hori_iv5, hori_iv15, hori_iv16, hori_iv17, hori_iv18;
    /**
     * Set to this in onCreate before InitComponant runs, because the RecyclerView setup, the
     * adapter, the Intents and the mismatch toast all take it as their Context.
     */
    public Activity activity;


    /**
     * Eighteen cells of the theme15 layout, textView1 to textView18; cell N gets chunk N-1 of the
     * 6-row by 3-column split as its background, but only twelve of them get the click listener.
     */
    TextView verti_iv1, verti_iv2, verti_iv3, verti_iv4, verti_iv5, verti_iv6, verti_iv7, verti_iv8, verti_iv9, verti_iv10, verti_iv11, verti_iv12, verti_iv13, verti_iv14, verti_iv15, verti_iv16, verti_iv17, verti_iv18;


    /**
     * Twelve cells of the theme14 layout; iv1 to iv12 take chunks 0 to 11 of the 4-row by 3-column
     * split, each passed through getRoundedCornerBitmap first.
     */
    TextView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, iv10, iv11, iv12;

    /**
     * Keypad containers for the custom themes: theme11lin for theme11, hertlin for theme12,
     * roundlin for theme13, squarelin for theme14, vertireclin for theme15 and horlin for theme16.
     * callvisibility hides all of them with rvSetPassword, then the matching branch shows exactly
     * one.
     */
    LinearLayout theme11lin, roundlin, hertlin, horlin;
    RelativeLayout squarelin, vertireclin;


    /**
     * Digit labels of the theme12 layout; during the pre-draw pass each label is given the very
     * LayoutParams object of its heart_ key, so label and key share one box on screen.
     */
    TextView txt_zero, txt_one, txt_two, txt_three, txt_four, txt_five, txt_six, txt_seven, txt_eight, txt_nine;

    /**
     * Digit labels of the theme13 layout, placed the same way as the theme12 labels by sharing the
     * LayoutParams of the matching round_ key.
     */
    TextView round_txt_zero, round_txt_one, round_txt_two, round_txt_three, round_txt_four, round_txt_five, round_txt_six, round_txt_seven, round_txt_eight, round_txt_nine;

    /**
     * Obtained from the system service in InitComponant; every key path checks it for null before
     * buzzing, and buzzes only when the SETTING_VIBRATE preference is on.
     */
    private Vibrator vibrator = null;

    /**
     * DefaultBitmap keeps the decoded background of themes 14 to 16 and is the source for both
     * blurImage and the split methods. mask1 is the fallback face passed to setBitmap when a
     * per-digit PNG is missing, so it must be decoded before the matching set-image method runs.
     * newsigle holds the most recently decoded per-digit PNG.
     */
    Bitmap DefaultBitmap, mask1, newsigle;
    /**
     * Private preferences file named "Hits"; the editor taken from it in onCreate is used only by
     * onBackPressed to record "passchangetypepin".
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Filled with the default display's metrics in onCreate before InitComponant, because the
     * heart and round pre-draw passes scale key positions from its heightPixels and widthPixels.
     */
    DisplayMetrics displayMetrics;


    private TextView tvAppName;
    /**
     * Recreated before each per-digit PNG decode with inPreferredConfig set to ARGB_8888, so
     * decoded faces keep an alpha channel.
     */
    private BitmapFactory.Options options;

    /**
     * Keys of the theme11 layout, one per digit; each gets mask_2 through setMask and either its
     * th_ PNG or mask1 as its face.
     */
    PanZoomViewDraw zero = null;
    PanZoomViewDraw one = null;
    PanZoomViewDraw two = null;
    PanZoomViewDraw three = null;
    PanZoomViewDraw four = null;
    PanZoomViewDraw five = null;
    PanZoomViewDraw six = null;
    PanZoomViewDraw seven = null;
    PanZoomViewDraw eight = null;
    PanZoomViewDraw nine = null;


    //heart design
    PanZoomViewDraw heart_zero = null, heart_one = null, heart_two = null, heart_three = null, heart_four = null, heart_five = null, heart_six = null, heart_seven = null, heart_eight = null, heart_nine = null;

    //round design
    PanZoomViewDraw round_zero = null, round_one = null, round_two = null, round_three = null, round_four = null, round_five = null, round_six = null, round_seven = null, round_eight = null, round_nine = null;


    /**
     * Shared click handler for the theme11 to theme16 keys. Each case lists the six view ids that
     * stand for one digit in the six layouts (theme14 ImageView/imageView, theme15 textView,
     * theme11 img_, theme13 img_…r, theme12 heart_img_, theme16 hori_textView), so one switch
     * serves whichever layout is visible. Indicator boxes here always use the theme_two drawables,
     * the same family FillUnFillOasswordBoxAllClear uses for these themes.
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Views that got this listener but have no case, such as ImageView10, textView16 and
            // hori_textView16, fall through the switch with no change to the PIN.
            switch (v.getId()) {

                // Digit 7: ImageView7 on theme14, textView13 on theme15, img_seven on theme11,
                // img_sevenr on theme13, heart_img_seven on theme12 and hori_textView10 on
                // theme16.
                case R.id.ImageView7:
                case R.id.textView13:
                case R.id.img_seven:
                case R.id.img_sevenr:
                case R.id.heart_img_seven:
                case R.id.hori_textView10:
                    // Buzz comes before any PIN logic, so the user gets feedback even when the tap
                    // is ignored because four digits are already in.
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            // On API 26 (O) and later a 200 ms one-shot VibrationEffect at the
                            // default amplitude is used; older releases only have the plain
                            // millisecond vibrate call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }
                    // Once four digits are in, further digit taps only vibrate. This also blocks
                    // digits during the 200 ms between a mismatch and the delayed reset, because
                    // NumberOfFill stays at 4 until that runnable sets it to 0.
                    if (NumberOfFill != 4) {
                        // Trimmed so that the trailing space a backspace can leave (erasing from
                        // "1 2" leaves "1 ") does not produce a double space before the next
                        // digit.
                        String Fillpin = tvFillPin.getText().toString().trim();
                        // The first digit is written bare and every later one is prefixed with a
                        // space. Tracing a tap of 7 on "3 1": the count goes from 2 to 3 and the
                        // text becomes "3 1 7".
                        if (TextUtils.isEmpty(Fillpin)) {
                            NumberOfFill++;
                            tvFillPin.setText("7");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(Fillpin + " 7");
                        }

                        // Repaints all four boxes from the new count; for a count of 3, boxes one
                        // to three take the fill drawable and box four the unfill drawable.
                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                            // The PIN check runs only on the tap that has just made the count 4,
                            // so a half-typed PIN is never compared.
                            if (NumberOfFill == 4) {
                                // An empty SecurityQuestion, meaning the launching Intent had no
                                // such extra, reads the expected PIN from SETPASSWORD; any other
                                // value reads it from SETPASSWORD_CHANGE.
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                                } else {
                                    SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                                }
                                // Case-insensitive comparison of the stored string with the
                                // trimmed entry text. Typing 7, 7, 0, 1 gives "7 7 0 1", which
                                // matches only a stored value of exactly that text, spaces
                                // included.
                                if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                    // On a match the confirmed value is written to SETPASSWORD. In
                                    // the change path this moves the value read from
                                    // SETPASSWORD_CHANGE into the main key; in the other path it
                                    // writes back the value it just read.
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);

                                    // With no SecurityQuestion extra the flow goes on to
                                    // SecurityQuestionActivity, tagged with the caller name under
                                    // SEQURITY_CHECK_FROM, and finishAffinity closes this activity
                                    // together with those beneath it in the task that share its
                                    // affinity.
                                    if (SecurityQuestion.equalsIgnoreCase("")) {
                                        Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                        intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                        startActivity(intent);
                                        ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                                    } else {
                                        // isSetDone has to be set before onBackPressed is called,
                                        // because only then does onBackPressed record
                                        // "passchangetypepin" as done before it opens
                                        // ChangePasswordTypeActivity.
                                        isSetDone = true;
                                        onBackPressed();
                                    }
                                } else {
                                    // On a mismatch the four filled boxes stay visible for 200 ms;
                                    // then the runnable clears the text, sets the count to 0,
                                    // empties the boxes and shows the passcode_not_match toast.
                                    // The Handler is made on the UI thread inside onClick, so the
                                    // runnable runs there too.
                                    new Handler().postDelayed(new Runnable() {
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


                // Digit 9: ImageView9 on theme14, img_nine on theme11, img_ninieer on theme13,
                // textView9 on theme15, heart_img_niniee on theme12 and hori_textView15 on
                // theme16.
                case R.id.ImageView9:
                case R.id.img_nine:
                case R.id.img_ninieer:
                case R.id.textView9:
                case R.id.heart_img_niniee:
                case R.id.hori_textView15:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }
                    // Same guard as for every digit: with "1 2 3 4" already entered, a tap on 9
                    // only vibrates and leaves text and count unchanged.
                    if (NumberOfFill != 4) {
                        String Fillpin = tvFillPin.getText().toString().trim();
                        // A first tap on 9 sets the text to "9" and the count to 1; a tap on "5"
                        // sets "5 9" and the count to 2.
                        if (TextUtils.isEmpty(Fillpin)) {
                            NumberOfFill++;
                            tvFillPin.setText("9");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(Fillpin + " 9");
                        }

                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                            // A tap that completes, say, "1 2 3 9" makes the count 4 and runs the
                            // lookup and comparison below; the boxes were already fully filled
                            // just above, so a mismatch shows four filled boxes until the delayed
                            // reset.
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
                                        ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                                    } else {
                                        isSetDone = true;
                                        onBackPressed();
                                    }
                                } else {
                                    // The reset is delayed rather than immediate so the fourth
                                    // filled box stays visible briefly before everything is
                                    // cleared.
                                    new Handler().postDelayed(new Runnable() {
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


                // Digit 8: ImageView8 on theme14, textView11 on theme15, img_eight on theme11,
                // img_eightr on theme13, heart_img_eight on theme12 and hori_textView11 on
                // theme16.
                case R.id.ImageView8:
                case R.id.textView11:
                case R.id.img_eight:
                case R.id.img_eightr:
                case R.id.heart_img_eight:
                case R.id.hori_textView11:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }
                    // Starting from "2", a tap on 8 makes "2 8" with count 2, so boxes one and two
                    // show the fill drawable and three and four the unfill one.
                    if (NumberOfFill != 4) {
                        String Fillpin = tvFillPin.getText().toString().trim();
                        if (TextUtils.isEmpty(Fillpin)) {
                            NumberOfFill++;
                            tvFillPin.setText("8");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(Fillpin + " 8");
                        }

                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                            // Only reached with the count at 4; a tap of 8 on "0 0 0" gives "0 0 0
                            // 8", which is compared with the stored value read just below.
                            if (NumberOfFill == 4) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                                } else {
                                    SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                                }
                                if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                    // After a successful match, SETPASSWORD holds the confirmed
                                    // string in the same spaced form that was compared.
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);

                                    if (SecurityQuestion.equalsIgnoreCase("")) {
                                        Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                        intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                        startActivity(intent);
                                        ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                                    } else {
                                        isSetDone = true;
                                        onBackPressed();
                                    }
                                } else {
                                    new Handler().postDelayed(new Runnable() {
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


                // Digit 0: img_zero on theme11, img_zeror on theme13, textView14 on theme15,
                // heart_img_zero on theme12, hori_textView17 on theme16 and ImageView11 on
                // theme14.
                case R.id.img_zero:
                case R.id.img_zeror:
                case R.id.textView14:
                case R.id.heart_img_zero:
                case R.id.hori_textView17:
                case R.id.ImageView11:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String Fillpin = tvFillPin.getText().toString().trim();
                        // Zero is handled like any other character; a PIN may start with it, so a
                        // first tap sets the text to "0" and the count to 1.
                        if (TextUtils.isEmpty(Fillpin)) {
                            NumberOfFill++;
                            tvFillPin.setText("0");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(Fillpin + " 0");
                        }

                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                            // With the count at 4, the check path reads the expected PIN again on
                            // every completed entry, so a value stored after this screen opened is
                            // still the one compared.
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
                                        ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                                    } else {
                                        isSetDone = true;
                                        onBackPressed();
                                    }
                                } else {
                                    new Handler().postDelayed(new Runnable() {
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


                // Digit 3: img_three_new on theme11, img_threer on theme13, textView3 on theme15,
                // heart_img_three on theme12, hori_textView3 on theme16 and imageView3 on theme14.
                case R.id.img_three_new:
                case R.id.img_threer:
                case R.id.textView3:
                case R.id.heart_img_three:
                case R.id.hori_textView3:
                case R.id.imageView3:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String Fillpin = tvFillPin.getText().toString().trim();
                        // Tapping 3 on "1 1" gives "1 1 3" and count 3, which leaves only box four
                        // unfilled.
                        if (TextUtils.isEmpty(Fillpin)) {
                            NumberOfFill++;
                            tvFillPin.setText("3");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(Fillpin + " 3");
                        }

                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }


                            // When this tap completes the PIN, the lookup key depends only on
                            // SecurityQuestion, which is fixed once InitComponant has read the
                            // Intent.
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
                                        ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                                    } else {
                                        isSetDone = true;
                                        onBackPressed();
                                    }
                                } else {
                                    new Handler().postDelayed(new Runnable() {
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


                // Digit 2: img_two on theme11, img_twor on theme13, textView5 on theme15,
                // heart_img_two on theme12, hori_textView2 on theme16 and imageView2 on theme14.
                case R.id.img_two:
                case R.id.img_twor:
                case R.id.textView5:
                case R.id.heart_img_two:
                case R.id.hori_textView2:
                case R.id.imageView2:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String Fillpin = tvFillPin.getText().toString().trim();
                        // After a backspace left "4 " on screen, the trimmed read gives "4", so
                        // tapping 2 yields "4 2" and not "4  2".
                        if (TextUtils.isEmpty(Fillpin)) {
                            NumberOfFill++;
                            tvFillPin.setText("2");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(Fillpin + " 2");
                        }

                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                            if (NumberOfFill == 4) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                                } else {
                                    SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                                }
                                // The comparison is of the full spaced text, so "2 2 2 2" can
                                // never equal a stored value written without spaces.
                                if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);

                                    if (SecurityQuestion.equalsIgnoreCase("")) {
                                        Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                        intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                        startActivity(intent);
                                        ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                                    } else {
                                        isSetDone = true;
                                        onBackPressed();
                                    }
                                } else {
                                    new Handler().postDelayed(new Runnable() {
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


                // Digit 1: img_one on theme11, img_oner on theme13, textView7 on theme15,
                // heart_img_one on theme12, hori_textView1 on theme16 and imageView1 on theme14.
                case R.id.img_one:
                case R.id.img_oner:
                case R.id.textView7:
                case R.id.heart_img_one:
                case R.id.hori_textView1:
                case R.id.imageView1:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String Fillpin = tvFillPin.getText().toString().trim();
                        // On empty text a tap of 1 sets "1" and count 1; the count and the number
                        // of characters other than spaces move together.
                        if (TextUtils.isEmpty(Fillpin)) {
                            NumberOfFill++;
                            tvFillPin.setText("1");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(Fillpin + " 1");
                        }

                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                            if (NumberOfFill == 4) {
                                if (SecurityQuestion.equalsIgnoreCase("")) {
                                    SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                                } else {
                                    SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                                }
                                if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                                    SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);

                                    // In the first-setup path the next screen is
                                    // SecurityQuestionActivity; after finishAffinity the back
                                    // stack under this activity is gone, so returning here is not
                                    // possible.
                                    if (SecurityQuestion.equalsIgnoreCase("")) {
                                        Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                                        intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                                        startActivity(intent);
                                        ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                                    } else {
                                        isSetDone = true;
                                        onBackPressed();
                                    }
                                } else {
                                    new Handler().postDelayed(new Runnable() {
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

                // Backspace: ImageView12 on theme14, hori_textView18 on theme16 and textView12 on
                // theme15. The theme11 to theme13 layouts have no id among these cases. Unlike the
                // digit cases, this one is not blocked at four digits.
                case R.id.ImageView12:
                case R.id.hori_textView18:
                case R.id.textView12: {
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }


                    // Drops the last character of the trimmed text. From "1 2 3" this gives "1 2 "
                    // and the count goes from 3 to 2; the trailing space is removed by the trim on
                    // the next read.
                    String Fillpin = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(Fillpin)) {
                        tvFillPin.setText(Fillpin.substring(0, Fillpin.length() - 1));
                        NumberOfFill = NumberOfFill - 1;
                    } else {
                        // Empty text fixes the count at 0, so repeated backspaces on an empty
                        // entry cannot push it below zero.
                        NumberOfFill = 0;
                    }

                    // A count that reaches 0 clears all boxes through the theme-aware helper
                    // instead of indexing the array.
                    if (NumberOfFill == 0) {
                        FillUnFillOasswordBoxAllClear();
                    } else {
                        // After erasing, index NumberOfFill is the box that has just emptied:
                        // going from 3 to 2 marks ivThree (index 2) unfilled and leaves the first
                        // two filled. Indexes stay within 0 to 3 because the digit guard caps the
                        // count at 4 before the decrement.
                        new ImageView[]{ivFirst, ivSecond, ivThree, ivFourth}[NumberOfFill].setImageResource(R.drawable.ic_password_unfill_theme_two);
                    }




                    break;
                }
                // Digit 6: img_six on theme11, img_sixr on theme13, textView6 on theme15,
                // heart_img_six on theme12, hori_textView9 on theme16 and imageView6 on theme14.
                case R.id.img_six:
                case R.id.img_sixr:
                case R.id.textView6:
                case R.id.heart_img_six:
                case R.id.hori_textView9:
                case R.id.imageView6:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String Fillpin = tvFillPin.getText().toString().trim();
                        // Tapping 6 on "9 9" gives "9 9 6" and count 3; a fourth tap then triggers
                        // the check below.
                        if (TextUtils.isEmpty(Fillpin)) {
                            NumberOfFill++;
                            tvFillPin.setText("6");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(Fillpin + " 6");
                        }

                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
                        }

                            // The PIN check on the fourth digit works the same for every key; a
                            // tap of 6 on "6 6 6" compares "6 6 6 6" with the stored string.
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
                                        ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                                    } else {
                                        isSetDone = true;
                                        onBackPressed();
                                    }
                                } else {
                                    new Handler().postDelayed(new Runnable() {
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


                // Digit 5: imageView5 on theme14, img_fiver on theme13, heart_img_five on theme12,
                // hori_textView8 on theme16, textView8 on theme15 and img_five on theme11.
                case R.id.imageView5:
                case R.id.img_fiver:
                case R.id.heart_img_five:
                case R.id.hori_textView8:
                case R.id.textView8:
                case R.id.img_five:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String Fillpin = tvFillPin.getText().toString().trim();
                        // Tapping 5 on "" gives "5" and count 1; tapping it on "8 8 8" gives "8 8
                        // 8 5" and count 4, which runs the comparison.
                        if (TextUtils.isEmpty(Fillpin)) {
                            NumberOfFill++;
                            tvFillPin.setText("5");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(Fillpin + " 5");
                        }

                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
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
                                        ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                                    } else {
                                        isSetDone = true;
                                        onBackPressed();
                                    }
                                } else {
                                    // The delayed reset also shows the mismatch toast through
                                    // activity, so activity must already be set when this runs.
                                    new Handler().postDelayed(new Runnable() {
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


                // Digit 4: img_four on theme11, img_fourr on theme13, textView10 on theme15,
                // heart_img_four on theme12, hori_textView4 on theme16 and imageView4 on theme14.
                case R.id.img_four:
                case R.id.img_fourr:
                case R.id.textView10:
                case R.id.heart_img_four:
                case R.id.hori_textView4:
                case R.id.imageView4:
                    if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(200);
                            }
                        }
                    }
                    if (NumberOfFill != 4) {
                        String Fillpin = tvFillPin.getText().toString().trim();
                        // Tapping 4 on "2 0" gives "2 0 4" with count 3, so the fourth box is the
                        // only one still unfilled.
                        if (TextUtils.isEmpty(Fillpin)) {
                            NumberOfFill++;
                            tvFillPin.setText("4");
                        } else {
                            NumberOfFill++;
                            tvFillPin.setText(Fillpin + " 4");
                        }

                        if (NumberOfFill == 0) {
                            FillUnFillOasswordBoxAllClear();
                        } else if (NumberOfFill == 1) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 2) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 3) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
                        } else if (NumberOfFill == 4) {
                            ivFirst.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivSecond.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivThree.setImageResource(R.drawable.ic_password_fill_theme_two);
                            ivFourth.setImageResource(R.drawable.ic_password_fill_theme_two);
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
                                        ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                                    } else {
                                        // In the change path the matched PIN ends up in
                                        // SETPASSWORD and isSetDone makes onBackPressed record
                                        // completion before leaving.
                                        isSetDone = true;
                                        onBackPressed();
                                    }
                                } else {
                                    new Handler().postDelayed(new Runnable() {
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
            }
        }
    };

    /**
     * SecurityQuestion is filled from the launching Intent in InitComponant and picks both the
     * stored key to compare with and the exit path after a match; SetPasswordFirst holds the
     * stored value read at each four-digit check.
     */
    private String SecurityQuestion = "", SetPasswordFirst = "";
    /**
     * Read by onBackPressed: true only after a successful match in the change path, which adds the
     * "passchangetypepin" write before leaving.
     */
    private boolean isSetDone = false;

    /**
     * Hides the grid keypad and all six custom containers, so each theme11 to theme16 branch can
     * call it and then show only its own container.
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
     * Order matters: displayMetrics is filled and activity is assigned before InitComponant,
     * because the heart and round pre-draw passes read displayMetrics and the RecyclerView setup,
     * adapter and toasts use activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.FullScreenActivity(this);
        setContentView(R.layout.activity_set_password_confirm);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Adds FLAG_FULLSCREEN directly on the window after the Constant.FullScreenActivity call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The editor is kept in a field because onBackPressed writes "passchangetypepin" through
        // it.
        sharedPreferences = getSharedPreferences("Hits", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        activity = this;
        InitComponant();
    }

    /**
     * Looks up the shared views, reads the SecurityQuestion extra, sets the theme background, then
     * builds the keypad for the theme: custom keys wired to btnClickListener for theme11 to
     * theme16, or the RecyclerView grid reporting to ClickNumber for any other name.
     */
    private void InitComponant() {
        setPasswordModels = new ArrayList<SetPasswordModel>();
        // Vibrator is fetched here and stays null if the service lookup gives nothing; every key
        // path checks for that before vibrating.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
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
        // The header is replaced with the confirm_pin_code string for every theme.
        tvAppName.setVisibility(View.VISIBLE);
        tvAppName.setText(getString(R.string.confirm_pin_code));
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, SecurityQuestion keeps its "" default, which every later check
            // treats as the first-setup path (compare against SETPASSWORD and go on to
            // SecurityQuestionActivity).
            if (intent.hasExtra("SecurityQuestion")) {
                SecurityQuestion = intent.getStringExtra("SecurityQuestion");
                Log.e("SecurityQuestion", SecurityQuestion);
            } else {
                Log.e("SecurityQuestion", "Null");
            }
        }

        // Picks the background: theme1, theme2, theme3 and theme7 use bundled drawables; theme9 to
        // theme16 decode a JPEG from the app folder under external storage, Background/lock_bg.jpg
        // and lock1_bg.jpg to lock7_bg.jpg; any other name falls back to theme7.
        String themeName = Constant.getThemeName();

        if (themeName.equalsIgnoreCase("theme1")) {
            ivPinBg.setImageResource(R.drawable.theme1);
        } else if (themeName.equalsIgnoreCase("theme2")) {
            ivPinBg.setImageResource(R.drawable.theme2);
        } else if (themeName.equalsIgnoreCase("theme3")) {
            ivPinBg.setImageResource(R.drawable.theme3);
        } else if (themeName.equalsIgnoreCase("theme7")) {
            ivPinBg.setImageResource(R.drawable.theme7);
        } else if (themeName.equalsIgnoreCase("theme9")) {
            // For theme9 and theme10 the file is set as the view background rather than the image,
            // and no keypad container is swapped, so the grid keypad stays in use.
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme10")) {
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock1_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme11")) {
            // Each of theme11 to theme16 first hides everything through callvisibility, then shows
            // its own container.
            callvisibility();
            theme11lin.setVisibility(View.VISIBLE);
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock2_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme12")) {
            callvisibility();
            hertlin.setVisibility(View.VISIBLE);
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock3_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme13")) {
            callvisibility();
            roundlin.setVisibility(View.VISIBLE);
            findViewById(R.id.ivPinBg).setBackground(new BitmapDrawable(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock4_bg.jpg")));
        } else if (themeName.equalsIgnoreCase("theme14")) {
            callvisibility();
            squarelin.setVisibility(View.VISIBLE);
            // Themes 14 to 16 keep the decoded file in DefaultBitmap, because the split methods
            // later cut that unblurred bitmap into key faces; the screen background is a blurred
            // copy made by blurImage.
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock5_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
        } else if (themeName.equalsIgnoreCase("theme15")) {
            callvisibility();
            vertireclin.setVisibility(View.VISIBLE);
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock6_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
        } else if (themeName.equalsIgnoreCase("theme16")) {
            callvisibility();
            horlin.setVisibility(View.VISIBLE);
            DefaultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Background/lock7_bg.jpg");
            findViewById(R.id.ivPinBg).setBackgroundDrawable(new BitmapDrawable(blurImage(DefaultBitmap)));
        } else {
            ivPinBg.setImageResource(R.drawable.theme7);
        }

        // Second pass over the same names: theme11 to theme16 wire their own keys to
        // btnClickListener, while any other name builds the RecyclerView keypad in the else
        // branch.
        if (themeName.equalsIgnoreCase("theme11") || themeName.equalsIgnoreCase("theme12")
                || themeName.equalsIgnoreCase("theme13")
                || themeName.equalsIgnoreCase("theme14")
                || themeName.equalsIgnoreCase("theme15")
                || themeName.equalsIgnoreCase("theme16")) {
            if (themeName.equalsIgnoreCase("theme11")) {
                // theme11 keys are looked up by their img_ ids; three uses img_three_new, which is
                // also the id in btnClickListener's digit 3 case.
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
                // mask (mask_2) is handed to each key through setMask, while mask1 (hex_image) is
                // kept in the field as the fallback face for setimage.
                Bitmap mask = BitmapFactory.decodeResource(getResources(),
                        R.drawable.mask_2);

                mask1 = BitmapFactory.decodeResource(getResources(),
                        R.drawable.hex_image);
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

                // Per-digit faces for theme11 are looked for at the app folder under external
                // storage, named th_zero.png to th_nine.png; every path and File must be set
                // before setimage, which reads them.
                zeroPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_zero.png";
                zeroFile = new File(zeroPath);
                onePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_one.png";
                oneFile = new File(onePath);
                twoPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_two.png";
                twoFile = new File(twoPath);
                threePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_three.png";
                threeFile = new File(threePath);
                fourPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_four.png";
                fourFile = new File(fourPath);
                fivePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_five.png";
                fiveFile = new File(fivePath);
                sixPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_six.png";
                sixFile = new File(sixPath);
                sevenPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_seven.png";
                sevenFile = new File(sevenPath);
                eightPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_eight.png";
                eightFile = new File(eightPath);
                ninePath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/th_nine.png";
                nineFile = new File(ninePath);
                // Runs after mask1 and all ten files are set, since setimage uses both.
                setimage();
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

            } else if (themeName.equalsIgnoreCase("theme12")) {
                // Sets the static check flag on New_Face_Theme_Activity to true; the theme13
                // branch does the same.
                New_Face_Theme_Activity.check = true;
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

                hertlin = findViewById(R.id.hertlin);
                // Final so the pre-draw listener can capture it; its pixel width and height become
                // the size of every heart key and label.
                final Bitmap heart_mask = BitmapFactory.decodeResource(getResources(),
                        R.drawable.heart_mask);
                mask1 = BitmapFactory.decodeResource(getResources(),
                        R.drawable.mask_heart);
                // Key positions are set in a pre-draw pass, which runs after the first layout and
                // just before the first frame is drawn.
                hertlin.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        hertlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame
                        // Positions come from a 720 by 608 design grid stretched to the screen:
                        // height is heightPixels scaled by 608/1280 and width is simply
                        // widthPixels. On a 1080 by 1920 screen, height = 1920*608/1280 = 912 and
                        // width = 1080.
                        int height = displayMetrics.heightPixels * 608 / 1280;
                        int width = displayMetrics.widthPixels * 720 / 720;
                        FrameLayout.LayoutParams layt = new FrameLayout.LayoutParams(heart_mask.getWidth(), heart_mask.getHeight());
                        // Integer math truncates: for 1080 by 1920, left = 303*1080/720 = 454
                        // (from 454.5) and top = 85*912/608 = 127 (from 127.5).
                        layt.leftMargin = 303 * width / 720;
                        layt.topMargin = 85 * height / 608;
                        heart_zero.setLayoutParams(layt);
                        heart_zero.setMask(heart_mask);
                        txt_zero.setLayoutParams(layt);

                        FrameLayout.LayoutParams layt1 = new FrameLayout.LayoutParams(heart_mask.getWidth(), heart_mask.getHeight());
                        // On a 1080 by 1920 screen key one lands at left 425*1080/720 = 637 and
                        // top 55*912/608 = 82.
                        layt1.leftMargin = 425 * width / 720;
                        layt1.topMargin = 55 * height / 608;

                        heart_one.setLayoutParams(layt1);
                        heart_one.setMask(heart_mask);
                        txt_one.setLayoutParams(layt1);

                        FrameLayout.LayoutParams layt2 = new FrameLayout.LayoutParams(heart_mask.getWidth(), heart_mask.getHeight());
                        layt2.leftMargin = 503 * width / 720;
                        layt2.topMargin = 140 * height / 608;
                        heart_two.setLayoutParams(layt2);
                        heart_two.setMask(heart_mask);
                        txt_two.setLayoutParams(layt2);

                        FrameLayout.LayoutParams layt3 = new FrameLayout.LayoutParams(heart_mask.getWidth(), heart_mask.getHeight());
                        layt3.leftMargin = 487 * width / 720;
                        layt3.topMargin = 255 * height / 608;
                        heart_three.setLayoutParams(layt3);
                        heart_three.setMask(heart_mask);
                        txt_three.setLayoutParams(layt3);

                        FrameLayout.LayoutParams layt4 = new FrameLayout.LayoutParams(heart_mask.getWidth(), heart_mask.getHeight());
                        layt4.leftMargin = 408 * width / 720;
                        layt4.topMargin = 350 * height / 608;

                        heart_four.setLayoutParams(layt4);
                        heart_four.setMask(heart_mask);
                        txt_four.setLayoutParams(layt4);

                        FrameLayout.LayoutParams layt5 = new FrameLayout.LayoutParams(heart_mask.getWidth(), heart_mask.getHeight());
                        // On a 1080 by 1920 screen key five lands at left 306*1080/720 = 459 and
                        // top 440*912/608 = 660.
                        layt5.leftMargin = 306 * width / 720;
                        layt5.topMargin = 440 * height / 608;
                        heart_five.setLayoutParams(layt5);
                        heart_five.setMask(heart_mask);
                        txt_five.setLayoutParams(layt5);

                        FrameLayout.LayoutParams layt6 = new FrameLayout.LayoutParams(heart_mask.getWidth(), heart_mask.getHeight());
                        layt6.leftMargin = 206 * width / 720;
                        layt6.topMargin = 350 * height / 608;
                        heart_six.setLayoutParams(layt6);
                        heart_six.setMask(heart_mask);
                        txt_six.setLayoutParams(layt6);

                        FrameLayout.LayoutParams layt7 = new FrameLayout.LayoutParams(heart_mask.getWidth(), heart_mask.getHeight());
                        layt7.leftMargin = 124 * width / 720;
                        layt7.topMargin = 255 * height / 608;
                        heart_seven.setLayoutParams(layt7);
                        heart_seven.setMask(heart_mask);
                        txt_seven.setLayoutParams(layt7);

                        FrameLayout.LayoutParams layt8 = new FrameLayout.LayoutParams(heart_mask.getWidth(), heart_mask.getHeight());
                        layt8.leftMargin = 109 * width / 720;
                        layt8.topMargin = 140 * height / 608;
                        heart_eight.setLayoutParams(layt8);
                        heart_eight.setMask(heart_mask);
                        txt_eight.setLayoutParams(layt8);

                        FrameLayout.LayoutParams layt9 = new FrameLayout.LayoutParams(heart_mask.getWidth(), heart_mask.getHeight());
                        layt9.leftMargin = 189 * width / 720;
                        layt9.topMargin = 55 * height / 608;
                        heart_nine.setLayoutParams(layt9);
                        heart_nine.setMask(heart_mask);
                        txt_nine.setLayoutParams(layt9);

                        // Returning true lets the current frame draw; the listener was already
                        // removed, so this layout pass does not repeat.
                        return true;
                    }
                });
                // Per-digit faces for theme12 are looked for in the same app folder as he_zero.png
                // to he_nine.png; heart_setimage needs all of these and mask1 in place.
                heart_p0 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_zero.png";
                heart_f0 = new File(heart_p0);
                heart_p1 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_one.png";
                heart_f1 = new File(heart_p1);
                heart_p2 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_two.png";
                heart_f2 = new File(heart_p2);
                heart_p3 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_three.png";
                heart_f3 = new File(heart_p3);
                heart_p4 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_four.png";
                heart_f4 = new File(heart_p4);
                heart_p5 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_five.png";
                heart_f5 = new File(heart_p5);
                heart_p6 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_six.png";
                heart_f6 = new File(heart_p6);
                heart_p7 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_seven.png";
                heart_f7 = new File(heart_p7);
                heart_p8 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_eight.png";
                heart_f8 = new File(heart_p8);
                heart_p9 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/he_nine.png";
                heart_f9 = new File(heart_p9);
                // Called after mask1 has been decoded from mask_heart, so a missing he_ file falls
                // back to that bitmap.
                heart_setimage();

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

            } else if (themeName.equalsIgnoreCase("theme13")) {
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
                // Final so the pre-draw listener can capture it; its pixel size becomes the size
                // of every round key and label.
                final Bitmap round_mask = BitmapFactory.decodeResource(getResources(),
                        R.drawable.mask_new_round);
                mask1 = BitmapFactory.decodeResource(getResources(),
                        R.drawable.mask_round);
                // Same one-shot pre-draw placement as the heart layout, with its own set of design
                // coordinates.
                roundlin.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        roundlin.getViewTreeObserver().removeOnPreDrawListener(this); // once: setLayoutParams below relays the screen every frame

                        // Same scaling as the heart layout: on a 1080 by 1920 screen height = 912
                        // and width = 1080.
                        int height = displayMetrics.heightPixels * 608 / 1280;
                        int width = displayMetrics.widthPixels * 720 / 720;
                        FrameLayout.LayoutParams layt = new FrameLayout.LayoutParams(round_mask.getWidth(), round_mask.getHeight());
                        // For 1080 by 1920, key zero lands at left 308*1080/720 = 462 and top
                        // 233*912/608 = 349 (from 349.5).
                        layt.leftMargin = 308 * width / 720;
                        layt.topMargin = 233 * height / 608;
                        round_zero.setLayoutParams(layt);
                        round_zero.setMask(round_mask);
                        round_txt_zero.setLayoutParams(layt);

                        FrameLayout.LayoutParams layt1 = new FrameLayout.LayoutParams(round_mask.getWidth(), round_mask.getHeight());
                        // For 1080 by 1920, key one lands at left 309*1080/720 = 463 and top
                        // 53*912/608 = 79.
                        layt1.leftMargin = 309 * width / 720;
                        layt1.topMargin = 53 * height / 608;
                        round_one.setLayoutParams(layt1);
                        round_one.setMask(round_mask);
                        round_txt_one.setLayoutParams(layt1);

                        FrameLayout.LayoutParams layt2 = new FrameLayout.LayoutParams(round_mask.getWidth(), round_mask.getHeight());
                        layt2.leftMargin = 429 * width / 720;
                        layt2.topMargin = 97 * height / 608;
                        round_two.setLayoutParams(layt2);
                        round_two.setMask(round_mask);
                        round_txt_two.setLayoutParams(layt2);

                        FrameLayout.LayoutParams layt3 = new FrameLayout.LayoutParams(round_mask.getWidth(), round_mask.getHeight());
                        layt3.leftMargin = 493 * width / 720;
                        layt3.topMargin = 212 * height / 608;
                        round_three.setLayoutParams(layt3);
                        round_three.setMask(round_mask);
                        round_txt_three.setLayoutParams(layt3);

                        FrameLayout.LayoutParams layt4 = new FrameLayout.LayoutParams(round_mask.getWidth(), round_mask.getHeight());
                        layt4.leftMargin = 471 * width / 720;
                        layt4.topMargin = 334 * height / 608;

                        round_four.setLayoutParams(layt4);
                        round_four.setMask(round_mask);
                        round_txt_four.setLayoutParams(layt4);

                        FrameLayout.LayoutParams layt5 = new FrameLayout.LayoutParams(round_mask.getWidth(), round_mask.getHeight());
                        layt5.leftMargin = 373 * width / 720;
                        layt5.topMargin = 420 * height / 608;
                        round_five.setLayoutParams(layt5);
                        round_five.setMask(round_mask);
                        round_txt_five.setLayoutParams(layt5);

                        FrameLayout.LayoutParams layt6 = new FrameLayout.LayoutParams(round_mask.getWidth(), round_mask.getHeight());
                        layt6.leftMargin = 245 * width / 720;
                        layt6.topMargin = 420 * height / 608;
                        round_six.setLayoutParams(layt6);
                        round_six.setMask(round_mask);
                        round_txt_six.setLayoutParams(layt6);

                        FrameLayout.LayoutParams layt7 = new FrameLayout.LayoutParams(round_mask.getWidth(), round_mask.getHeight());
                        layt7.leftMargin = 146 * width / 720;
                        layt7.topMargin = 334 * height / 608;
                        round_seven.setLayoutParams(layt7);
                        round_seven.setMask(round_mask);
                        round_txt_seven.setLayoutParams(layt7);

                        FrameLayout.LayoutParams layt8 = new FrameLayout.LayoutParams(round_mask.getWidth(), round_mask.getHeight());
                        layt8.leftMargin = 124 * width / 720;
                        layt8.topMargin = 212 * height / 608;
                        round_eight.setLayoutParams(layt8);
                        round_eight.setMask(round_mask);
                        round_txt_eight.setLayoutParams(layt8);

                        FrameLayout.LayoutParams layt9 = new FrameLayout.LayoutParams(round_mask.getWidth(), round_mask.getHeight());
                        layt9.leftMargin = 188 * width / 720;
                        layt9.topMargin = 97 * height / 608;
                        round_nine.setLayoutParams(layt9);
                        round_nine.setMask(round_mask);
                        round_txt_nine.setLayoutParams(layt9);

                        return true;
                    }
                });
                // Per-digit faces for theme13 are looked for as ro_zero.png to ro_nine.png in the
                // app folder under external storage.
                round_p0 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_zero.png";
                round_f0 = new File(round_p0);
                round_p1 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_one.png";
                round_f1 = new File(round_p1);
                round_p2 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_two.png";
                round_f2 = new File(round_p2);
                round_p3 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_three.png";
                round_f3 = new File(round_p3);
                round_p4 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_four.png";
                round_f4 = new File(round_p4);
                round_p5 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_five.png";
                round_f5 = new File(round_p5);
                round_p6 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_six.png";
                round_f6 = new File(round_p6);
                round_p7 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_seven.png";
                round_f7 = new File(round_p7);
                round_p8 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_eight.png";
                round_f8 = new File(round_p8);
                round_p9 = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/ro_nine.png";
                round_f9 = new File(round_p9);
                // Called after mask1 has been decoded from mask_round, so a missing ro_ file falls
                // back to that bitmap.
                round_setimage();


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


            } else if (themeName.equalsIgnoreCase("theme14")) {
                // theme14 cells are looked up by imageView1 to imageView6 and ImageView7 to
                // ImageView12, the same ids the switch cases use.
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

                // splitImage must run first: it fills the static Util.chunkedImages2 that is read
                // on the next line, and it needs DefaultBitmap from the background step above.
                splitImage();
                ArrayList<Bitmap> imageList = Util.chunkedImages2;
                // Chunk i goes to cell i+1 after getRoundedCornerBitmap trims its left and top
                // edge and rounds its corners.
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

                // All twelve cells get the listener; ImageView10 has no case in the switch, so
                // taps on it change nothing.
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
                iv10.setOnClickListener(btnClickListener);
                iv12.setOnClickListener(btnClickListener);

            } else if (themeName.equalsIgnoreCase("theme15")) {
                // theme15 cells are looked up by textView1 to textView18; the switch uses eleven
                // of these ids as keys.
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

                // splitImage1 cuts DefaultBitmap into 6 rows by 3 columns and stores the 18 chunks
                // in Util.chunkedImages2, read right after.
                splitImage1();
                ArrayList<Bitmap> imageList = Util.chunkedImages2;
                // Chunk i goes to cell i+1 through getRoundedCornerBitmap1, which leaves the left
                // eighth of each chunk transparent.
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

                // Only twelve cells receive the listener; textView1, 2, 4, 15, 17 and 18 stay
                // decorative, and textView16 has no case in the switch.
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
            } else if (themeName.equalsIgnoreCase("theme16")) {

                // theme16 keys are looked up by hori_textView ids; numbers 6, 13 and 14 are not
                // looked up.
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


                // splitImage2 cuts DefaultBitmap into 3 rows by 6 columns, giving 18 chunks in
                // Util.chunkedImages2.
                splitImage2();
                ArrayList<Bitmap> imageList = Util.chunkedImages2;
                // Chunk i goes to hori_textView i+1; indexes 5, 12 and 13 are skipped along with
                // their views.
                hori_iv1.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(0))));
                hori_iv2.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(1))));
                hori_iv3.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(2))));
                hori_iv4.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(3))));
                hori_iv5.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(4))));
                // hori_iv5 is faded to alpha 50/255, about 0.196, and it has no click listener.
                hori_iv5.setAlpha(50F / 255F);
                hori_iv7.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(6))));
                hori_iv8.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(7))));
                hori_iv9.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(8))));
                hori_iv10.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(9))));
                hori_iv11.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(10))));
                hori_iv12.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(11))));

                hori_iv15.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(14))));
                hori_iv16.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(15))));
                hori_iv17.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(16))));
                hori_iv18.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap2(imageList.get(17))));


                // Twelve views get the listener; hori_textView16 has no case in the switch, so
                // only eleven of them act as keys.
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
        } else {
            // Three-column grid; the key models come from Constant.GetSetPasswordArrayList.
            Constant.RecyclerViewGridLayout(activity, rvSetPassword, 3);
            // Starts with all four boxes empty in the style of the current theme.
            FillUnFillOasswordBoxAllClear();
            setPasswordModels.addAll(Constant.GetSetPasswordArrayList(activity));
            // The adapter and its callback are registered only when there are key models;
            // ClickNumber repeats the size check before indexing the list.
            if (setPasswordModels.size() > 0) {
                setPasswordAdapter = new SetPasswordAdapter(activity, setPasswordModels);
                setPasswordAdapter.RegisterInterface(this);
                rvSetPassword.setAdapter(setPasswordAdapter);
            }
            // Stops the keypad grid from scrolling when a finger drags across it, so key taps are
            // not turned into scrolls.
            rvSetPassword.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // Once a drag starts, returning true makes this listener claim the gesture;
                    // the rest of the events go to its empty onTouchEvent instead of the
                    // RecyclerView's scrolling.
                    return rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
                }

            });

        }
    }

    /**
     * Cuts DefaultBitmap into 3 rows of 6 columns for the theme16 keys and leaves the 18 chunks,
     * row by row, in Util.chunkedImages2.
     */
    private void splitImage2() {
        // Square roots of 36 and 9 give 6 columns and 3 rows.
        int cols = (int) Math.sqrt(36);
        int rows = (int) Math.sqrt(9);
        ArrayList<Bitmap> chunkedImages = new ArrayList<>(cols * rows);
        Bitmap bitmap = new BitmapDrawable(DefaultBitmap).getBitmap();

        // Scaling to the source's own width and height gives a full-size copy, which is the bitmap
        // the chunks are cut from.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap
                .getWidth(), bitmap.getHeight(), true);


        // Integer division drops leftovers: for 1080 by 1920, chunks are 180 wide and 640 tall;
        // for a width of 1085, the last 5 pixel columns are never used.
        int chunkHeight = bitmap.getHeight() / rows;
        int chunkWidth = bitmap.getWidth() / cols;
        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {
                // Chunk at row x, column y starts at (y*chunkWidth, x*chunkHeight) and ends up at
                // list index x*6+y.
                Bitmap chunk = Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight);

                //for horizontalImage
                chunkedImages.add(chunk);

                // The static field is pointed at the same list on every pass, so after the loop it
                // holds all 18 chunks.
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;

            }
            yCoord += chunkHeight;
        }
    }

    /**
     * Copies a chunk into a new ARGB_8888 bitmap of the same size; with a corner radius of 0 the
     * mask is the whole rectangle, so no pixel is cut.
     */
    public static Bitmap getRoundedCornerBitmap2(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap
                .getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // The output starts fully transparent, so only pixels under the drawn shape can receive
        // colour.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // Paints the mask shape in opaque grey; only its alpha matters for the SRC_IN draw that
        // follows.
        canvas.drawRoundRect(rectF, 0, 0, paint);

        // SRC_IN keeps source pixels only where the mask is already painted, so the chunk takes
        // the shape of the rectangle drawn above.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;

    }


    /**
     * Cuts DefaultBitmap into 6 rows of 3 columns for the theme15 cells: for 1080 by 1920, each
     * chunk is 360 wide and 320 tall, with list index row*3+column.
     */
    private void splitImage1() {
        int rows = (int) Math.sqrt(36);
        int cols = (int) Math.sqrt(9);
        ArrayList<Bitmap> chunkedImages = new ArrayList<>(rows * cols);
        Bitmap bitmap = new BitmapDrawable(DefaultBitmap).getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        int chunkHeight = bitmap.getHeight() / rows;
        int chunkWidth = bitmap.getWidth() / cols;
        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {
                Bitmap chunk = Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight);
                chunkedImages.add(chunk);

                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;

            }
            yCoord += chunkHeight;
        }

    }


    /**
     * Keeps a chunk only from one eighth of its width to its right edge, with square corners; a
     * 360-wide chunk gets its first 45 pixel columns left transparent, which leaves a gap beside
     * each cell.
     */
    public static Bitmap getRoundedCornerBitmap1(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap
                .getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        Rect rect = new Rect(bitmap.getWidth() / 8, 0, bitmap.getWidth(),
                bitmap.getHeight());

        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rectangles are equal, so the kept pixels stay at their own
        // positions and are not stretched.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;

    }

    /**
     * Cuts DefaultBitmap into 4 rows of 3 columns for the theme14 cells: for 1080 by 1920, each
     * chunk is 360 wide and 480 tall, 12 chunks in all.
     */
    private void splitImage() {
        int rows = (int) Math.sqrt(16);
        int cols = (int) Math.sqrt(9);
        ArrayList<Bitmap> chunkedImages = new ArrayList<>(rows * cols);
        Bitmap bitmap = new BitmapDrawable(DefaultBitmap).getBitmap();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap
                .getWidth(), bitmap.getHeight(), true);

        int chunkHeight = bitmap.getHeight() / rows;
        int chunkWidth = bitmap.getWidth() / cols;

        int yCoord = 0;
        for (int x = 0; x < rows; x++) {
            int xCoord = 0;
            for (int y = 0; y < cols; y++) {
                Bitmap chunk = Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight);
                chunkedImages.add(chunk);
                Util.chunkedImages2 = chunkedImages;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
    }


    /**
     * Blurs by drawing the image at one eighth size, running BlurView.doBlur on that small copy,
     * then scaling it back to the original size.
     */
    private Bitmap blurImage(Bitmap bmp) {
        int height = bmp.getHeight();
        int width = bmp.getWidth();

        // For 1080 by 1920 the small bitmap is 135 by 240; a side under 8 pixels would truncate to
        // 0, which Bitmap.createBitmap rejects with an exception.
        Bitmap smallBitmap = Bitmap.createBitmap((int) (width / 8f), (int) (height / 8f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(smallBitmap);
        // Scaling the canvas by 1/8 makes the full bitmap drawn at (0, 0) fit the small one.
        canvas.scale(1 / 8f, 1 / 8f);
        Paint paint = new Paint();
        // Bitmap filtering averages pixels during the shrink instead of picking single ones.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bmp, 0, 0, paint);
        smallBitmap = BlurView.doBlur(smallBitmap, 1, true);
        // getResizedBitmap takes height before width, which this call matches, so 135 by 240
        // returns to 1080 by 1920.
        smallBitmap = getResizedBitmap(smallBitmap, height, width, true);
        return smallBitmap;
    }


    /**
     * Scales bm to newWidth by newHeight through a Matrix; note the parameter order, height before
     * width.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth, boolean filter) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        // Scale factors are target size over current size, e.g. 1080/135 = 8.0 across and 1920/240
        // = 8.0 down.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        // Creates the result from the whole source with the scale matrix and bitmap filtering
        // turned on.
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }


    /**
     * Keeps a chunk only inside a rounded rectangle inset by one fifteenth of its width on the
     * left and top; for 360 by 480, the inset is 24 pixels on both edges and the corner radius is
     * 36.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap
                .getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        // Both insets are taken from the width, so the top inset does not follow the height.
        Rect rect = new Rect(bitmap.getWidth() / 15, bitmap.getWidth() / 15, bitmap.getWidth(),
                bitmap.getHeight());

        final RectF rectF = new RectF(rect);
        // Integer division comes before the float conversion: a width of 365 gives 36 and a radius
        // of 36.0, not 36.5.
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
     * File and path pairs for the per-digit faces of theme11 (zero to nine) and theme12 (heart_f
     * and heart_p); InitComponant fills only the set for the active theme.
     */
    File zeroFile, oneFile, twoFile, threeFile, fourFile, fiveFile, sixFile, sevenFile, eightFile, nineFile, heart_f0, heart_f1, heart_f2, heart_f3, heart_f4, heart_f5, heart_f6, heart_f7, heart_f8, heart_f9;

    String zeroPath, onePath, twoPath, threePath, fourPath, fivePath, sixPath, sevenPath, eightPath, ninePath, heart_p0, heart_p1, heart_p2, heart_p3, heart_p4, heart_p5, heart_p6, heart_p7, heart_p8, heart_p9;

    /**
     * File and path pairs for the theme13 faces, filled only when theme13 is active.
     */
    File round_f0, round_f1, round_f2, round_f3, round_f4, round_f5, round_f6, round_f7, round_f8, round_f9;

    String round_p0, round_p1, round_p2, round_p3, round_p4, round_p5, round_p6, round_p7, round_p8, round_p9;

    /**
     * For each digit of the theme13 layout, shows the saved ro_ PNG if its file exists, otherwise
     * hands mask1 to setBitmap. Needs round_f0 to round_f9, round_p0 to round_p9 and mask1 to be
     * set first.
     */
    public void round_setimage() {
        if (round_f0.exists()) {
            // A fresh Options object with ARGB_8888 is made before each decode.
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(round_p0, options);
            round_zero.setImageBitmap(newsigle);
        } else {
            // Missing file: the key falls back to mask1, which for theme13 is the mask_round
            // bitmap.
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
     * Same pattern for the theme12 keys: a saved he_ PNG if present, otherwise mask1, which for
     * theme12 is mask_heart.
     */
    public void heart_setimage() {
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
     * Same pattern for the theme11 keys: a saved th_ PNG if present, otherwise mask1, which for
     * theme11 is hex_image.
     */
    public void setimage() {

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
     * Callback from the grid keypad: the entry at position decides whether the tap adds a digit or
     * erases one. Box drawables follow the theme here, unlike btnClickListener, which always uses
     * the theme_two set.
     */
    @Override
    public void ClickNumber(int position) {
        // Nothing happens if the model list is empty, so the position is never used to index an
        // empty list.
        if (setPasswordModels.size() > 0) {
            String themeName = Constant.getThemeName();
            // Vibrates before any other handling, so even an ignored fifth digit gives feedback.
            if (SharedPrefrencesData.getBoolenValue(Constant.SETTING_VIBRATE)) {
                if (vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200);
                    }
                }
            }
            // The model text is either one digit, appended as is, or the "BackSpace" marker.
            String numberOrBack = setPasswordModels.get(position).getNumberOrBack();
            // A full PIN only accepts backspace; other taps are logged and dropped, which also
            // blocks input during the 200 ms mismatch delay.
            if (NumberOfFill == 4 && !numberOrBack.equalsIgnoreCase("BackSpace")) {
                Log.e("Done==>", "pin already complete");
            } else {
                // Backspace trims the last character; erasing from "5 2" leaves "5 " and the count
                // goes from 2 to 1, and the next read trims the space.
                if (setPasswordModels.get(position).getNumberOrBack().equals("BackSpace")) {
                    String Fillpin = tvFillPin.getText().toString().trim();
                    if (!TextUtils.isEmpty(Fillpin)) {
                        tvFillPin.setText(Fillpin.substring(0, Fillpin.length() - 1));
                        NumberOfFill = NumberOfFill - 1;
                    } else {
                        // On empty text the count stays at 0, so it cannot go below zero.
                        NumberOfFill = 0;
                    }
                } else {
                    String Fillpin = tvFillPin.getText().toString().trim();
                    // The first digit is written bare and the rest are joined with a space, e.g. 5
                    // then 2 gives "5 2".
                    if (TextUtils.isEmpty(Fillpin)) {
                        NumberOfFill++;
                        tvFillPin.setText(numberOrBack);
                    } else {
                        NumberOfFill++;
                        tvFillPin.setText(Fillpin + " " + numberOrBack);
                    }
                }

                Log.e("NumberOfFill", NumberOfFill + "");

                // Repaints the boxes for the new count. theme1 and any name not listed use the
                // theme_one drawables; theme2, theme3, theme7, theme9 and theme10 use theme_two.
                if (NumberOfFill == 0) {
                    FillUnFillOasswordBoxAllClear();
                } else if (NumberOfFill == 1) {
                    //password fill box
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
                    //password fill box
                } else if (NumberOfFill == 2) {
                    //password fill box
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
                    //password fill box
                } else if (NumberOfFill == 3) {
                    //password fill box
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
                    //password fill box
                } else if (NumberOfFill == 4) {
                    //password fill box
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
                    //password fill box
                }

                // The check runs only when the count is 4 and the tap was a digit; a backspace
                // always brings the count below 4, so it never reaches here.
                if (NumberOfFill == 4 && !numberOrBack.equalsIgnoreCase("BackSpace")) {
                    if (SecurityQuestion.equalsIgnoreCase("")) {
                        SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD);
                    } else {
                        SetPasswordFirst = SharedPrefrencesData.getPassword(Constant.SETPASSWORD_CHANGE);
                    }
                    // Same comparison as in btnClickListener: the stored string must equal the
                    // spaced entry text, ignoring case.
                    if (SetPasswordFirst.equalsIgnoreCase(tvFillPin.getText().toString().trim())) {
                        SharedPrefrencesData.SetPassword(Constant.SETPASSWORD, SetPasswordFirst);

                        if (SecurityQuestion.equalsIgnoreCase("")) {
                            Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                            intent.putExtra(Constant.SEQURITY_CHECK_FROM, "SetPasswordConfirmActivity");
                            startActivity(intent);
                            ActivityCompat.finishAffinity(passchangeSetPasswordConfirmActivity.this);

                        } else {
                            isSetDone = true;
                            onBackPressed();
                        }
                    } else {
                        // On a mismatch the full entry stays visible for 200 ms, then text, count
                        // and boxes are cleared and the passcode_not_match toast appears.
                        new Handler().postDelayed(new Runnable() {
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
     * Sets all four boxes to the unfill drawable that matches the current theme: theme_one for
     * theme1 and unknown names, theme_two for theme2, theme3, theme7 and theme9 to theme16.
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
        } else if (themeName.equalsIgnoreCase("theme7") || themeName.matches("theme(9|1[0-6])")) {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_two);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_two);
        } else {
            ivFirst.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivSecond.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivThree.setImageResource(R.drawable.ic_password_unfill_theme_one);
            ivFourth.setImageResource(R.drawable.ic_password_unfill_theme_one);
        }
    }

    /**
     * Back never returns to the previous screen on the stack: both branches open
     * ChangePasswordTypeActivity and finish this one, and the finish after a successful change is
     * reached this way as well.
     */
    @Override
    public void onBackPressed() {
        if (isSetDone) {
            // Only after a successful change is "passchangetypepin" set to "done" in the "Hits"
            // preferences before leaving.
            editor.putString("passchangetypepin", "done");
            // apply queues an asynchronous write and commit then writes synchronously, so the
            // value is on disk before the next activity starts.
            editor.apply();
            editor.commit();
            Intent in = new Intent(passchangeSetPasswordConfirmActivity.this, ChangePasswordTypeActivity.class);
            startActivity(in);
            finish();
        } else {
            // Without a completed change, back still leads to ChangePasswordTypeActivity, but
            // nothing is written to the preferences.
            Intent in = new Intent(passchangeSetPasswordConfirmActivity.this, ChangePasswordTypeActivity.class);
            startActivity(in);
            finish();
        }
    }
}
