// Plain stand-in for the MKVideoPlayer library's MKPlayer, as used by firsttry/playeractivity.
// A small working player over android.widget.VideoView with an android.widget.MediaController.
package com.khizar1556.mkvideoplayer;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class MKPlayer {

    private final Activity activity;
    private final VideoView videoView;
    private final MediaController mediaController;
    private Runnable completeRunnable;
    private playerCallbacks callbacks;
    private boolean prepared;

    public MKPlayer(Activity activity) {
        this.activity = activity;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        VideoView found = findVideoView(content);
        if (found == null) {
            FrameLayout frame = new FrameLayout(activity);
            frame.setBackgroundColor(Color.BLACK);
            found = new VideoView(activity);
            frame.addView(found, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            content.addView(frame, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        videoView = found;

        mediaController = new MediaController(activity);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completeRunnable != null) {
                    completeRunnable.run();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                return true;
            }
        });

        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void play(String url) {
        prepared = false;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        videoView.requestFocus();
    }

    public void onComplete(Runnable runnable) {
        this.completeRunnable = runnable;
    }

    // 0 until the video is prepared.
    public int getDuration() {
        if (!prepared) {
            return 0;
        }
        return videoView.getDuration();
    }

    public void setPlayerCallbacks(playerCallbacks callbacks) {
        this.callbacks = callbacks;
        if (callbacks == null) {
            mediaController.setPrevNextListeners(null, null);
            return;
        }
        mediaController.setPrevNextListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKPlayer.this.callbacks != null) {
                    MKPlayer.this.callbacks.onNextClick();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKPlayer.this.callbacks != null) {
                    MKPlayer.this.callbacks.onPreviousClick();
                }
            }
        });
    }

    private static VideoView findVideoView(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                VideoView found = findVideoView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The activity forwards no lifecycle calls, so the player follows its activity itself.
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity && videoView.isPlaying()) {
                videoView.pause();
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                mediaController.hide();
                videoView.stopPlayback();
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    };

    public interface playerCallbacks {
        void onNextClick();

        void onPreviousClick();
    }
}
