// Stand-in for the ad SDK's banner sizes.
package com.google.android.gms.ads;

public final class AdSize {
    /** banner */
    public static final AdSize a = new AdSize();
}
