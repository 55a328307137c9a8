/*
 * Takes one still photo with the old Camera API, previewing into an offscreen SurfaceTexture, and
 * writes the JPEG bytes to a timestamped file. onStartCommand opens the camera, then schedules
 * takePicture after a short warm-up and a separate timeout. Every outcome, whether picture saved,
 * exception or timeout, ends in finishCapture, which drops pending callbacks, releases camera and
 * texture, clears busy and stops the service. All steps run on the main thread through one
 * Handler.
 */
package garbedor.applock.security.app.locker.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import garbedor.applock.security.app.locker.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes one picture without a visible preview (intruder selfie) and saves it in the
 * folder SelfiCameraActivity lists. Extras: "Front_Request" (boolean, default true)
 * and "Quality_Mode" (int; 0, the only value callers pass, keeps the camera defaults).
 * A start that arrives while a picture is being taken is ignored.
 */
public class CamerSelfiService extends Service {
    private static final String TAG = "CamerSelfiService";
    /**
     * Time the preview runs before capture is requested.
     */
    private static final long PREVIEW_DELAY_MS = 500;
    /**
     * Upper bound for the whole capture; if the picture callback never arrives, the timeout still
     * releases the camera and stops the service.
     */
    private static final long TIMEOUT_MS = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private SurfaceTexture surfaceTexture;
    /**
     * True from camera opening until finishCapture; repeat starts in between return without
     * touching the camera.
     */
    private boolean busy = false;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            finishCapture();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (busy) {
            return START_NOT_STICKY;
        }
        // A null intent falls back to the front camera and quality 0.
        boolean front = intent == null || intent.getBooleanExtra("Front_Request", true);
        int qualityMode = intent == null ? 0 : intent.getIntExtra("Quality_Mode", 0);
        Log.d(TAG, "start front=" + front + " quality=" + qualityMode);

        // Without CAMERA permission the service stops before busy is set, so a later start can try
        // again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return START_NOT_STICKY;
        }
        busy = true;
        try {
            // findCamera returns the first camera with the requested facing, or -1 when none has
            // it.
            int cameraId = findCamera(front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            if (cameraId < 0) {
                finishCapture();
                return START_NOT_STICKY;
            }
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            Camera.Parameters parameters = camera.getParameters();
            // Marks the JPEG with the sensor's mounting angle, a multiple of 90, so the saved
            // picture is turned to match the sensor.
            parameters.setRotation(info.orientation);
            camera.setParameters(parameters);
            // Preview needs a target before startPreview; an unattached SurfaceTexture gives one
            // without anything on screen.
            surfaceTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
            // Timeout is posted before the capture so it also covers a takePicture call that
            // hangs.
            handler.postDelayed(timeout, TIMEOUT_MS);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    takePicture();
                }
            }, PREVIEW_DELAY_MS);
        } catch (Exception e) {
            Log.e(TAG, "camera open failed", e);
            finishCapture();
        }
        return START_NOT_STICKY;
    }

    private int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private void takePicture() {
        // Guards against a camera already released by finishCapture or onDestroy.
        if (camera == null) {
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // The JPEG is written before finishCapture releases the camera and stops the
                    // service.
                    savePicture(data);
                    finishCapture();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "takePicture failed", e);
            finishCapture();
        }
    }

    private void savePicture(byte[] data) {
        // Null or empty data writes no file.
        if (data == null || data.length == 0) {
            return;
        }
        File file = null;
        FileOutputStream out = null;
        boolean saved = false;
        try {
            // The leading dot marks the folder as hidden under the usual file-name convention; a
            // null from getExternalFilesDir throws here and lands in the catch.
            File dir = new File(getExternalFilesDir(null).getAbsolutePath()
                    + "/" + "." + getString(R.string.app_name_final) + "/Selfi/");
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            // Milliseconds since the epoch as the name, so later captures sort after earlier ones.
            file = new File(dir, System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            out.write(data);
            // Closed inside the try so a failing flush counts as a failed save; out is then nulled
            // so finally does not close it again.
            out.close();
            out = null;
            saved = true;
        } catch (Exception e) {
            Log.e(TAG, "save failed", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            // Deletes a partly written file so only complete pictures remain in the folder.
            if (!saved && file != null) {
                file.delete();
            }
        }
    }

    private void finishCapture() {
        // Removes both the timeout and a takePicture that has not run yet.
        handler.removeCallbacksAndMessages(null);
        releaseCamera();
        busy = false;
        stopSelf();
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception ignored) {
            }
            try {
                camera.release();
            } catch (Exception ignored) {
            }
            camera = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    public void onDestroy() {
        // Covers a stop while a capture is still running, releasing the camera without waiting for
        // the timeout.
        handler.removeCallbacksAndMessages(null);
        releaseCamera();
        super.onDestroy();
    }
}
