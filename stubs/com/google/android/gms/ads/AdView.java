// Stand-in for the ad SDK's banner view: fetches nothing; a load reports "loaded" to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
