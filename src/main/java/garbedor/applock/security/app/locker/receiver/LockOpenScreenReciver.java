/*
 * On any broadcast it receives, it calls HomeActivity.InStallLockApp(); the "type" extra is read
 * but does not affect that call.
 */
package garbedor.applock.security.app.locker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import garbedor.applock.security.app.locker.activity.HomeActivity;

public class LockOpenScreenReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getStringExtra("type");
        HomeActivity.InStallLockApp();
    }
}
