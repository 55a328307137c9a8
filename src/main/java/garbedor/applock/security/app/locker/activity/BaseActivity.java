/*
 * Registers each subclass activity with AppLockApplication on create and deregisters it on
 * destroy; clear() calls the superclass finish, skipping any subclass override of finish.
 */
package garbedor.applock.security.app.locker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.applock.security.app.locker.AppLockApplication;

public abstract class BaseActivity extends AppCompatActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLockApplication.getApp().doForCreate(this);
    }

    public void onDestroy() {
        super.onDestroy();
        AppLockApplication.getApp().doForFinish(this);
    }

    public final void clear() {
        super.finish();
    }
}
