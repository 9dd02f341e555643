package com.obdaro.space.android;

import com.google.android.gms.ads.AdListener;

class LauncherAdListener extends AdListener {

    final AndroidLauncher launcher;

    LauncherAdListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void a(){
        super.a();
        launcher.adLoaded = true;
    }
}
