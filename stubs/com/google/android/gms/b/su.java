// Stand-in for the ad SDK's message base: r holds unknown fields (none are read here), s the cached size.
package com.google.android.gms.b;

import com.google.protobuf.nano.FieldArray;

public abstract class su<M extends su<M>> {
    protected FieldArray r;
    protected int s = -1;

    public void a(ss protoOutput) {
    }

    protected int b() {
        return 0;
    }

    protected final int d() {
        return r == null || r.isEmpty() ? 0 : r.hashCode();
    }

    protected final boolean a(M other) {
        return r == null || r.isEmpty() ? other.r == null || other.r.isEmpty() : r.equals(other.r);
    }
}
