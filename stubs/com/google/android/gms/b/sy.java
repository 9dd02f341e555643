// Stand-in for the ad SDK's message helpers; hands on to protobuf-javanano.
package com.google.android.gms.b;

import com.google.protobuf.nano.InternalNano;

public final class sy {
    public static final Object a = InternalNano.LAZY_INIT_LOCK;

    public static boolean a(int[] x, int[] y) { return InternalNano.equals(x, y); }
    public static boolean a(Object[] x, Object[] y) { return InternalNano.equals(x, y); }
    public static int a(int[] x) { return InternalNano.hashCode(x); }
    public static int a(Object[] x) { return InternalNano.hashCode(x); }
}
