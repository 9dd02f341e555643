/*
 * Applies ad visibility changes on the handler's thread. Message code 1 shows the banner, and
 * shows the close button as well only once an ad has loaded. Code 0 hides both, and any other code
 * is ignored.
 */
package com.obdaro.space.android;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LauncherHandler extends Handler{

    final AndroidLauncher launcher;

    LauncherHandler(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case AndroidLauncher.enabledFlag:
                launcher.adView.setVisibility(View.VISIBLE);
                if(launcher.adLoaded) {
                    launcher.closeButton.setVisibility(View.VISIBLE);
                }
                break;
            case AndroidLauncher.disabledFlag:
                launcher.adView.setVisibility(View.GONE);
                launcher.closeButton.setVisibility(View.GONE);
                break;
        }
    }
}
