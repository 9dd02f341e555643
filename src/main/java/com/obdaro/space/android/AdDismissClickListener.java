/*
 * Handles clicks on the ad close button by starting the purchase flow for the
 * "disable_advertisement" product through the launcher.
 */
package com.obdaro.space.android;

import android.view.View;

class AdDismissClickListener implements View.OnClickListener {

    final AndroidLauncher launcher;

    AdDismissClickListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        launcher.setTableEnabled("disable_advertisement", true);
    }
}
