// Stand-in for the ad SDK's wire-format constants; hands on to protobuf-javanano.
package com.google.android.gms.b;

import com.google.protobuf.nano.WireFormatNano;

public final class te {
    public static final int[] a = WireFormatNano.EMPTY_INT_ARRAY;
    public static final String[] f = WireFormatNano.EMPTY_STRING_ARRAY;
}
