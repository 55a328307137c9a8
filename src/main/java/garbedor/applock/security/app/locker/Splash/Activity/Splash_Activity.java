/*
 * Runs the launch screen. When a lock is already set, it first asks for the PIN or pattern and
 * continues only after a successful unlock. Otherwise it plays the splash animations and the terms
 * prompt at once. Agreement to the terms is stored as "yes" in the "termspre" preferences, and
 * once stored the screen moves on after seven seconds without asking again. Leaving always goes to
 * Permissions_Activity, either directly or, when an interstitial is loaded, from the ad's close
 * handler.
 */
package garbedor.applock.security.app.locker.Splash.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.Splash.TokanData.Typewriter;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.activity.UnlockPasswordActivity;
import garbedor.applock.security.app.locker.tryss.UnlockPatternActivity;

public class Splash_Activity extends AppCompatActivity {

    TextView pre_text;
    LinearLayout privacy_lay;
    Button agree_btn;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Context context;
    ImageView applogo, sidebg;
    CheckBox agree_check;
    TextView text_tearms;
    private InterstitialAd mInterstitialAdMob;
    Typewriter typewriter;
    /**
     * Holds only the delayed forward step, so onDestroy can cancel it; the earlier animation steps
     * use their own Handlers.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_splash);

        // Registers the device id from resources as an ad test device with the Audience Network
        // SDK.
        AdSettings.addTestDevice(getResources().getString(R.string.device_id));

        //initad
        mInterstitialAdMob = showAdmobFullAd();
        // Must follow the assignment above, since loadAdmobAd reads the field.
        loadAdmobAd();

        context = Splash_Activity.this;

        callfun();
    }

    private InterstitialAd showAdmobFullAd() {

        final InterstitialAd mInterstitialAdMob = new InterstitialAd(this);

        mInterstitialAdMob.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdMob.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdOpened() {
            }

            // When an ad was shown, closing it is where navigation happens, so both callers leave
            // this activity through here.
            public void onAdClosed() {
                loadAdmobAd();
                startActivity(new Intent(Splash_Activity.this, Permissions_Activity.class));
                finish();
            }
        });
        return mInterstitialAdMob;
    }

    private void loadAdmobAd() {

        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    private void callfun() {

        // A stored "Done" means a lock exists, and the lock type picks the unlock screen. A type
        // matching neither string starts nothing, and the screen then gets no animations or terms
        // prompt.
        if (SharedPrefrencesData.getPasswordDone(Constant.SETPASSWORD_DONE).equalsIgnoreCase("Done")) {
            String lockType = SharedPrefrencesData.getPasswordType(Constant.LOCK_TYPE);
            Intent intent = null;
            Log.e("PasswordType=", lockType);
            if (lockType.equalsIgnoreCase(getString(R.string.password_type_pin_lock))) {
                intent = new Intent(Splash_Activity.this, UnlockPasswordActivity.class);
            } else if (lockType.equalsIgnoreCase(getString(R.string.password_type_pattern_lock))) {
                intent = new Intent(Splash_Activity.this, UnlockPatternActivity.class);
            }
            if (intent != null) {
                // The package extra names this app itself as the locked target; request code 50 is
                // matched in onActivityResult.
                intent.putExtra("lock_package_name", "garbedor.applock.security.app.locker");
                intent.putExtra("lock_from", "lock_from_finish");
                startActivityForResult(intent, 50);
            }
        } else {
            splashDelay();
        }
    }

    /**
     * Sets up the visible splash, with every delay timed from this call. The typewriter text runs
     * at 150 ms per character, and the logo and side image animate at once. pre_text appears at 4
     * s and the terms panel at 4.5 s. When the terms were already accepted, the forward step runs
     * at 7 s. The window flags are set here, so they apply only once this path is reached;
     * FLAG_SECURE blocks screenshots.
     */
    private void splashDelay() {

        preferences = context.getSharedPreferences("termspre", MODE_PRIVATE);
        editor = preferences.edit();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        typewriter = (Typewriter) findViewById(R.id.typewriter);
        typewriter.setCharacterDelay(150);
        typewriter.animateText("Finance & Credit Score App");

        applogo = (ImageView) findViewById(R.id.applogo);
        sidebg = (ImageView) findViewById(R.id.sidebg);

        pre_text = (TextView) findViewById(R.id.pre_text);
        text_tearms = (TextView) findViewById(R.id.text_tearms);
        privacy_lay = (LinearLayout) findViewById(R.id.privacy_lay);
        agree_btn = (Button) findViewById(R.id.agree_btn);
        agree_check = (CheckBox) findViewById(R.id.agree_check);
        final Animation logoanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        applogo.startAnimation(logoanim);

        final Animation preleftanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right);
        final Animation priprightanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_left);
        sidebg.startAnimation(preleftanim);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pre_text.setVisibility(View.VISIBLE);
                pre_text.startAnimation(preleftanim);
            }
        }, 4000);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Already agreed: the panel is hidden and the timed forward step below takes over.
                if (preferences.getBoolean("yes", false)) {
                    privacy_lay.setVisibility(View.INVISIBLE);
                } else {
                    privacy_lay.setVisibility(View.VISIBLE);
                    privacy_lay.startAnimation(priprightanim);

                }
            }
        }, 4500);

        if (preferences.getBoolean("yes", false)) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Loading is checked here too, because showAdmobInterstitial does nothing when
                    // no ad is ready, and the screen would then never move on.
                    if (mInterstitialAdMob.isLoaded()) {
                        showAdmobInterstitial();
                    } else {
                        startActivity(new Intent(Splash_Activity.this, Permissions_Activity.class));
                        finish();
                    }

                }
            }, 7000);
        }
        SpannableString ss = new SpannableString("Check hear to indicate that you have read and agree to the terms and condition of this app");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Splash_Activity.this, WebActivity.class));

            }
        };
        // Indices 59 to 78 cover "terms and condition" in the text above, so changing the text
        // needs these bounds changed too.
        ss.setSpan(clickableSpan, 59, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_tearms.setText(ss);
        text_tearms.setMovementMethod(LinkMovementMethod.getInstance());


        agree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is saved only when the box is checked; otherwise a toast asks for it
                // and nothing is stored.
                if (agree_check.isChecked()) {
                    editor = editor.putBoolean("yes", true);
                    editor.apply();
                    editor.commit();
                    if (mInterstitialAdMob.isLoaded()) {
                        showAdmobInterstitial();
                    } else {
                        startActivity(new Intent(Splash_Activity.this, Permissions_Activity.class));
                        finish();
                    }
                } else {
                    Toast.makeText(Splash_Activity.this, "Please Check Tearms & Condition", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending forward step so that it cannot start another screen after this one is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only a successful unlock continues; a cancel or failure leaves the splash without setup.
        if (requestCode == 50) {
            if (resultCode == RESULT_OK) {
                Log.e("TAG", "onActivityResult: ================");
                splashDelay();
            }
        }
    }
}
