/*
 * Records on the launcher that the banner has loaded, which LauncherHandler checks before it shows
 * the close button.
 */
package com.obdaro.space.android;

import com.google.android.gms.ads.AdListener;

class LauncherAdListener extends AdListener {

    final AndroidLauncher launcher;

    LauncherAdListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdLoaded(){
        super.onAdLoaded();
        launcher.adLoaded = true;
    }
}
