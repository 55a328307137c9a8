/*
 * Plays the video whose location is in Glob.apkURI in a full-screen MKPlayer. When playback
 * completes, or the user presses back, the screen opens VideoUnHideListActivity and finishes.
 */
package garbedor.applock.security.app.locker.firsttry;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.khizar1556.mkvideoplayer.MKPlayer;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.Splash.TokanData.Glob;
import garbedor.applock.security.app.locker.activity.VideoUnHideListActivity;

public class playeractivity extends AppCompatActivity {
    private long duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_playeractivity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        MKPlayer videoPlayer = new MKPlayer(playeractivity.this);
        // Glob.apkURI is turned into a string with String.valueOf, so a null value becomes the
        // text "null" instead of throwing here.
        videoPlayer.play(String.valueOf(Glob.apkURI));

        videoPlayer.onComplete(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // The duration is read right after play starts and stored, but it is not used anywhere
        // else in this class.
        duration = videoPlayer.getDuration();
        videoPlayer.setPlayerCallbacks(new MKPlayer.playerCallbacks() {
            @Override
            public void onNextClick() {
            }

            @Override
            public void onPreviousClick() {
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Completion and back both end here, so the player always hands control to the video list
        // screen.
        startActivity(new Intent(playeractivity.this, VideoUnHideListActivity.class));
        finish();
    }
}
