/*
 * Lets the user browse lock-screen themes and apply one. It loads theme preview images from the
 * "themes" asset folder into a three-column grid and marks the one whose name matches the stored
 * theme. Tapping a tile either opens a preview overlay or, for the last eight positions, launches
 * a dedicated PIN screen for a result. Applying a theme depends on the current lock type: pattern
 * lock accepts only theme4, theme5, theme6 and theme8, and PIN lock accepts the others. The shared
 * field Position carries the tapped index from ClickTheme into CallApplyPress, CallSetDone and the
 * result handler.
 */
package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.Splash.TokanData.Glob;
import garbedor.applock.security.app.locker.adapter.ThemeAdapter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.firsttry.ThemeSetPatternActivity;
import garbedor.applock.security.app.locker.model.ThemModel;
import garbedor.applock.security.app.locker.themesphotoset.Heart_Activity;
import garbedor.applock.security.app.locker.themesphotoset.LockActivity_Round;
import garbedor.applock.security.app.locker.themesphotoset.LockActivity_WithoutRound;
import garbedor.applock.security.app.locker.themesphotoset.New_Face_Theme_Activity;
import garbedor.applock.security.app.locker.themesphotoset.Round_Round_Activity;
import garbedor.applock.security.app.locker.themesphotoset.Them6;
import garbedor.applock.security.app.locker.themesphotoset.Theme7;
import garbedor.applock.security.app.locker.themesphotoset.Theme8;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class ThemeActivity extends BaseActivity implements ThemeAdapter.SetThem, View.OnClickListener {
    private ArrayList<ThemModel> themModels;

    private RecyclerView rvTheme;
    private ThemeAdapter themeAdapter;
    public Activity activity;

    private ImageView ivBack;
    private TextView tvTitle;
    private LinearLayout llDisplaySingleTheme;

    private ImageView ivClose;
    private ImageView ivThemeBg;
    private TextView tvThemeAppliedOrApply;

    /**
     * Request code for ThemeSetPatternActivity; onActivityResult uses it to tell a finished
     * pattern setup apart from the themed PIN screens, which all use 801.
     */
    public int BACk_CODE_LOCK_TYPE = 100;
    /**
     * Index into themModels of the last tapped tile, or the index restored from Glob.themepos in
     * onCreate. CallSetDone reads it, so it must be within the list size.
     */
    private int Position = 0;


    /**
     * Backed by the private "Hits" file, which holds the one-shot "themepatterndone" flag that
     * onCreate reads.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        // Hides the status bar so the grid and preview fill the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedPreferences = ThemeActivity.this.getSharedPreferences("Hits", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        activity = this;
        // Both init calls must run before the flag check below, because CallSetDone needs
        // themModels, themeAdapter and llDisplaySingleTheme to be set.
        InitTollBar();
        InitComponant();


        // A "yes" flag means a pattern was created for a theme after this screen was left. The
        // flag is cleared first so the theme is applied only once, then pattern lock is recorded
        // as set and active, and the index saved in Glob.themepos is applied.
        if (sharedPreferences.getString("themepatterndone", "").equals("yes")) {
            editor.putString("themepatterndone", "");
            editor.apply();
            editor.commit();
            SharedPrefrencesData.SetAllPasswordSet(getString(R.string.password_type_pattern_lock), getString(R.string.password_type_pattern_lock));
            SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, getString(R.string.password_type_pattern_lock));
            Position = Glob.themepos;
            CallSetDone();
        } else if (sharedPreferences.getString("themepatterndone", "").equals("no")) {

        }
    }

    /**
     * Builds the theme list from assets and marks the stored theme as selected. If no theme is
     * stored yet, it defaults to "theme7".
     */
    private void InitComponant() {
        themModels = new ArrayList<>();
        rvTheme = findViewById(R.id.rvTheme);
        llDisplaySingleTheme = findViewById(R.id.llDisplaySingleTheme);
        ivClose = findViewById(R.id.ivClose);
        ivThemeBg = findViewById(R.id.ivThemeBg);
        tvThemeAppliedOrApply = findViewById(R.id.tvThemeAppliedOrApply);
        ivClose.setOnClickListener(this);
        tvThemeAppliedOrApply.setOnClickListener(this);
        Constant.RecyclerViewGridLayout(activity, rvTheme, 3);
        String ThemeName = SharedPrefrencesData.getThemeName(Constant.THEME_NAME);
        if (ThemeName.equalsIgnoreCase("")) {
            SharedPrefrencesData.SetThemName(Constant.THEME_NAME, "theme7");
            ThemeName = SharedPrefrencesData.getThemeName(Constant.THEME_NAME);
        }
        try {
            String[] themeAssets = getAssets().list("themes");
            // Sorts by the digits in each file name rather than by text. For example,
            // "theme10.png" becomes 10 and "theme9.png" becomes 9, so theme9 comes first, whereas
            // a plain string sort would put theme10 before theme2. Every asset name must contain
            // digits, or parseInt throws NumberFormatException.
            Arrays.sort(themeAssets, (a, b) -> Integer.parseInt(a.replaceAll("\\D", "")) - Integer.parseInt(b.replaceAll("\\D", "")));
            for (String asset : themeAssets) {
                InputStream is = getAssets().open("themes/" + asset);
                Log.e("FileName", asset.substring(0, asset.lastIndexOf(".")));
                // The theme name is the file name without its extension, such as "theme3" from
                // "theme3.png". A tile starts selected when that name matches the stored theme,
                // ignoring case.
                themModels.add(new ThemModel(asset.substring(0, asset.lastIndexOf(".")), Drawable.createFromStream(is, null), asset.substring(0, asset.lastIndexOf(".")).equalsIgnoreCase(ThemeName)));
                is.close();

            }
            // The adapter is created only when at least one asset loaded, so themeAdapter stays
            // null for an empty folder, and CallSetDone checks for that.
            if (themModels.size() > 0) {
                themeAdapter = new ThemeAdapter(activity, themModels);
                themeAdapter.RegisterInterface(this);
                rvTheme.setAdapter(themeAdapter);
            }
            ThemeName = SharedPrefrencesData.getThemeName(Constant.THEME_NAME);

            // These branches reach into the list by fixed index and expect themeN at index N-1.
            // That holds only when the numeric sort leaves the assets numbered from 1 with no
            // gaps; with fewer than 16 assets, a stored "theme16" would throw
            // IndexOutOfBoundsException.
            if (ThemeName.equals("theme16")) {
                themModels.get(15).setSelected(true);

            } else if (ThemeName.equals("theme15")) {
                themModels.get(14).setSelected(true);

            } else if (ThemeName.equals("theme14")) {
                themModels.get(13).setSelected(true);

            } else if (ThemeName.equals("theme13")) {
                themModels.get(12).setSelected(true);

            } else if (ThemeName.equals("theme12")) {
                themModels.get(11).setSelected(true);

            } else if (ThemeName.equals("theme11")) {
                themModels.get(10).setSelected(true);

            } else if (ThemeName.equals("theme10")) {
                themModels.get(9).setSelected(true);

            } else if (ThemeName.equals("theme9")) {
                themModels.get(8).setSelected(true);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the header title and routes the back arrow through onBackPressed, so an open preview
     * closes before the user leaves the screen.
     */
    private void InitTollBar() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle.setText(getString(R.string.theme));

    }

    /**
     * Called by ThemeAdapter with the tapped index. With the sort above, indexes 8 to 15 are
     * theme9 to theme16. Each has its own PIN screen, which opens only when PIN is the current
     * lock type and returns through request 801. Any other index opens the preview overlay.
     */
    @Override
    public void ClickTheme(int pos) {
        if (themModels.size() > 0) {
            Position = pos;
            if (pos == 8) {
                if (SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE).equalsIgnoreCase(getString(R.string.password_type_pin_lock))) {
                    startActivityForResult(new Intent(this, LockActivity_Round.class), 801);
                } else {
                    Toast.makeText(this, "Please First Change Password Type : Pattern To PIN In Setting", Toast.LENGTH_LONG).show();
                }
            } else if (pos == 9) {
                if (SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE).equalsIgnoreCase(getString(R.string.password_type_pin_lock))) {
                    startActivityForResult(new Intent(this, LockActivity_WithoutRound.class), 801);
                } else {
                    Toast.makeText(this, "Please Change First Password Type : Pattern To PIN In Setting", Toast.LENGTH_LONG).show();
                }

            } else if (pos == 10) {
                if (SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE).equalsIgnoreCase(getString(R.string.password_type_pin_lock))) {
                    startActivityForResult(new Intent(this, New_Face_Theme_Activity.class), 801);
                } else {
                    Toast.makeText(this, "Please Change First Password Type : Pattern To PIN In Setting", Toast.LENGTH_LONG).show();
                }

            } else if (pos == 11) {
                if (SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE).equalsIgnoreCase(getString(R.string.password_type_pin_lock))) {
                    startActivityForResult(new Intent(this, Heart_Activity.class), 801);
                } else {
                    Toast.makeText(this, "Please Change First Password Type : Pattern To PIN In Setting", Toast.LENGTH_LONG).show();
                }

            } else if (pos == 12) {
                if (SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE).equalsIgnoreCase(getString(R.string.password_type_pin_lock))) {
                    startActivityForResult(new Intent(this, Round_Round_Activity.class), 801);
                } else {
                    Toast.makeText(this, "Please Change First Password Type : Pattern To PIN In Setting", Toast.LENGTH_LONG).show();
                }

            } else if (pos == 13) {
                if (SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE).equalsIgnoreCase(getString(R.string.password_type_pin_lock))) {
                    startActivityForResult(new Intent(this, Them6.class), 801);
                } else {
                    Toast.makeText(this, "Please Change First Password Type : Pattern To PIN In Setting", Toast.LENGTH_LONG).show();
                }

            } else if (pos == 14) {
                if (SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE).equalsIgnoreCase(getString(R.string.password_type_pin_lock))) {
                    startActivityForResult(new Intent(this, Theme7.class), 801);
                } else {
                    Toast.makeText(this, "Please Change First Password Type : Pattern To PIN In Setting", Toast.LENGTH_LONG).show();
                }

            } else if (pos == 15) {
                if (SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE).equalsIgnoreCase(getString(R.string.password_type_pin_lock))) {
                    startActivityForResult(new Intent(this, Theme8.class), 801);
                } else {
                    Toast.makeText(this, "Please Change First Password Type : Pattern To PIN In Setting", Toast.LENGTH_LONG).show();
                }

            } else {
                llDisplaySingleTheme.setVisibility(View.VISIBLE);
                CallApplyOrAppliedTheme();
            }


        }
    }

    /**
     * Handles the preview overlay buttons: the close icon hides the overlay, and the apply label
     * tries to apply the theme at Position.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                llDisplaySingleTheme.setVisibility(View.GONE);
                break;
            case R.id.tvThemeAppliedOrApply:
                CallApplyPress();
                break;
        }
    }

    /**
     * Checks that the theme at Position fits the current lock type before applying it. Under
     * pattern lock, theme4, theme5, theme6 and theme8 are allowed. If no pattern exists yet, the
     * index is saved to Glob.themepos and the user is asked to create one. Under PIN lock, the
     * remaining twelve names are allowed. If the lock type is neither, nothing happens.
     */
    private void CallApplyPress() {
        ivThemeBg.setImageDrawable(themModels.get(Position).getThemeBg());
        Log.e("ThgemeName", SharedPrefrencesData.getThemeName(Constant.THEME_NAME) + " FileName Click==>" + themModels.get(Position).getThemeName());
        if (SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE).equalsIgnoreCase(getString(R.string.password_type_pattern_lock))) //true mean current password is pattern
        {
            if (themModels.get(Position).getThemeName().equals("theme6") || themModels.get(Position).getThemeName().equals("theme4") || themModels.get(Position).getThemeName().equals("theme5") || themModels.get(Position).getThemeName().equals("theme8")) {

                if (themModels.get(Position).getThemeName().equalsIgnoreCase("theme4") || themModels.get(Position).getThemeName().equalsIgnoreCase("theme5") || themModels.get(Position).getThemeName().equalsIgnoreCase("theme6") || themModels.get(Position).getThemeName().equalsIgnoreCase("theme8")) {
                    // The stored value for the pattern key equals the pattern label only after a
                    // pattern has been created (see onActivityResult and onCreate), so this
                    // separates apply now from set up first.
                    if (SharedPrefrencesData.getAllPasswordSet(getString(R.string.password_type_pattern_lock)).equalsIgnoreCase(getString(R.string.password_type_pattern_lock))) {
                        CallSetDone();
                    } else {
                        Glob.themepos = Position;
                        // The prompt is made of two string resources, each followed by the pattern
                        // label in lower case, and ends with a question mark.
                        SelectFirstTimePattern(getString(R.string.message_no_create_first) + " " + getString(R.string.password_type_pattern_lock).toLowerCase() + getString(R.string.message_no_create_second) + " " + getString(R.string.password_type_pattern_lock).toLowerCase() + "?", themModels.get(Position).getThemeName());

                    }
                }
            } else {
                Toast.makeText(this, "Please Change First Password Type : Pattern To PIN In Setting", Toast.LENGTH_LONG).show();
            }
        } else if (SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE).equalsIgnoreCase(getString(R.string.password_type_pin_lock))) //false mean current password is pin
        {


            if (themModels.get(Position).getThemeName().equals("theme1") || themModels.get(Position).getThemeName().equals("theme2") || themModels.get(Position).getThemeName().equals("theme3") || themModels.get(Position).getThemeName().equals("theme7") || themModels.get(Position).getThemeName().equals("theme9") || themModels.get(Position).getThemeName().equals("theme10") || themModels.get(Position).getThemeName().equals("theme11") || themModels.get(Position).getThemeName().equals("theme12") || themModels.get(Position).getThemeName().equals("theme13") || themModels.get(Position).getThemeName().equals("theme14") || themModels.get(Position).getThemeName().equals("theme15") || themModels.get(Position).getThemeName().equals("theme16")) {
                CallSetDone();
            } else {
                Toast.makeText(this, "Please Change First Password Type : PIN To Pattern In Setting", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Saves the theme at Position unless it is already the stored one, in which case a custom
     * toast is shown instead. The selection marks are then rebuilt from the stored name, so
     * exactly the tiles matching it (ignoring case) are selected, whichever branch ran.
     */
    private void CallSetDone() {
        String oldTheme = SharedPrefrencesData.getThemeName(Constant.THEME_NAME);
        String SelectedTheme = themModels.get(Position).getThemeName();
        if (oldTheme.equalsIgnoreCase(SelectedTheme)) {
            Constant.ShowCustomToast(activity, getString(R.string.applay_alredy_theme));
        } else {
            SharedPrefrencesData.SetThemName(Constant.THEME_NAME, SelectedTheme);
        }
        String ThemeName = SharedPrefrencesData.getThemeName(Constant.THEME_NAME);
        for (int i = 0; i < themModels.size(); i++) {
            if (themModels.get(i).getThemeName().equalsIgnoreCase(ThemeName)) {
                themModels.get(i).setSelected(true);
            } else {
                themModels.get(i).setSelected(false);
            }
        }
        // Refreshing the grid and hiding the overlay are both skipped when no assets loaded and
        // the adapter was never created.
        if (themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
            llDisplaySingleTheme.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the preview first if it is showing. Otherwise it returns to HomeActivity and
     * finishes, so this screen does not stay on the back stack.
     */
    @Override
    public void onBackPressed() {

        if (llDisplaySingleTheme.getVisibility() == View.VISIBLE) {
            llDisplaySingleTheme.setVisibility(View.GONE);
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }


    /**
     * Fills the preview with the tapped theme's image and shows the applied label if it is the
     * stored theme, or the apply label if not. Nothing is saved here.
     */
    private void CallApplyOrAppliedTheme() {

        String currentTheme = SharedPrefrencesData.getThemeName(Constant.THEME_NAME);
        Log.e("my1theme", "CallApplyOrAppliedTheme: " + currentTheme);
        String clickedTheme = themModels.get(Position).getThemeName();
        Log.e("my2theme", "CallApplyOrAppliedTheme: " + clickedTheme);
        ivThemeBg.setImageDrawable(themModels.get(Position).getThemeBg());
        if (currentTheme.equalsIgnoreCase(clickedTheme)) {
            tvThemeAppliedOrApply.setText(getString(R.string.appliyed));
        } else {
            tvThemeAppliedOrApply.setText(getString(R.string.apply));

        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must pick YES or NO. YES
     * opens pattern setup for the named theme and reports back through BACk_CODE_LOCK_TYPE. NO
     * only closes the dialog and leaves the current theme unchanged.
     */
    public void SelectFirstTimePattern(String Messages, String Name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.app_name_final));
        builder.setMessage(Messages);
        builder.setCancelable(false);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                startActivityForResult(new Intent(activity, ThemeSetPatternActivity.class).putExtra("ThemeName", Name), BACk_CODE_LOCK_TYPE);
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only RESULT_OK results are acted on; a cancelled setup or PIN screen leaves the stored theme
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished pattern setup marks the pattern as created and switches the lock type to
        // pattern before applying, so the next CallApplyPress for a pattern theme goes straight to
        // CallSetDone.
        if (resultCode == RESULT_OK && requestCode == BACk_CODE_LOCK_TYPE) {
            Log.e("Done", "Yes");
            SharedPrefrencesData.SetAllPasswordSet(getString(R.string.password_type_pattern_lock), getString(R.string.password_type_pattern_lock));
            SharedPrefrencesData.SetPasswordType(Constant.LOCK_TYPE, getString(R.string.password_type_pattern_lock));
            CallSetDone();
        } else if (resultCode == RESULT_OK && requestCode == 801) {
            CallSetDone();
        }
    }
}
