/*
 * Starts a fingerprint scan when the USE_FINGERPRINT permission is held, and relays each
 * recognised or rejected finger to the registered CheckFinger.
 */
package garbedor.applock.security.app.locker.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Listens for a fingerprint on the unlock screen and reports the result through {@link CheckFinger}.
 * Sensor errors and help messages are only logged, so they do not count as a failed attempt.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandlerChange extends FingerprintManager.AuthenticationCallback {
    private Context context;
    private CheckFinger checkFinger;
    private CancellationSignal cancellationSignal;

    public FingerprintHandlerChange(Context context) {
        this.context = context;
    }

    /**
     * Should be set before startAuth; results that arrive while it is null are dropped.
     */
    public void RegisterInterface(CheckFinger checkFinger) {
        this.checkFinger = checkFinger;
    }

    public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        // Without the permission nothing is started and no callback will ever arrive, so the
        // caller gets no result at all.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Log.e("FingerprintHandler", "USE_FINGERPRINT permission not granted");
            return;
        }
        cancellationSignal = new CancellationSignal();
        // Passes flags 0 and a null handler; results come back through this object's overrides.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Log.e("FingerprintHandler", "Error " + errorCode + ": " + errString);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        Log.e("FingerprintHandler", "Help " + helpCode + ": " + helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        if (checkFinger != null) {
            checkFinger.CheckSucOrFail(false, "Fingerprint not recognised");
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (checkFinger != null) {
            checkFinger.CheckSucOrFail(true, "Fingerprint recognised");
        }
    }

    public interface CheckFinger {
        void CheckSucOrFail(boolean success, String message);
    }
}
