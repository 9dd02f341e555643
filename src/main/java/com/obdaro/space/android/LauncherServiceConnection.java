/*
 * Receives the billing binder requested in AndroidLauncher.onCreate, stores its service interface
 * on the launcher and marks the game as connected; on disconnect it clears both. On connect it
 * also reads the owned products and sets musicEnabled to false when "disable_advertisement" is
 * among them.
 */
package com.obdaro.space.android;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class LauncherServiceConnection implements ServiceConnection{

    final AndroidLauncher launcher;

    LauncherServiceConnection(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        launcher.billingService =
                IInAppBillingService.Stub.asInterface(service);
        launcher.game.billingConnected = true;
        // Read here, since billing connects after the game has started loading.
        launcher.game.musicEnabled = !launcher.getAllTables().containsKey("disable_advertisement");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        launcher.game.billingConnected = false;
        launcher.billingService = null;
    }
}
