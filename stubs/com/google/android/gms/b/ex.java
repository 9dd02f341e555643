// Stand-in for an ad SDK message with no fields used here.
package com.google.android.gms.b;

public final class ex extends su<ex> {
    private static final ex[] c = new ex[0];

    public static ex[] a() {
        return c;
    }
}
