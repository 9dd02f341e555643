// Stand-in for the ad SDK's log helper.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class b {
    public static void e(String msg) {
        Log.e("Ads", msg);
    }
}
