/*
 * Pair of ints written always as fields 1 and 2, even when 0, so b() is just the inherited size
 * plus both field sizes; c() zeroes both and a() shares one empty cx[].
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.InternalNano;

public final class cx extends su<cx> {
    private static volatile cx[] c;
    public int a;
    public int b;

    public cx() {
        c();
    }

    /** Returns a shared empty array, created lazily. */
    public static cx[] a() {
        if (cx.c == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cx.c == null) {
                    cx.c = new cx[0];
                }
            }
        }
        return cx.c;
    }

    @Override
    public void a(final ss protoOutput) {
        // No default check here, so a zeroed pair still occupies both fields.
        protoOutput.a(1, this.a);
        protoOutput.a(2, this.b);
        super.a(protoOutput);
    }

    @Override
    protected int b() {
        return super.b() + ss.b(1, this.a) + ss.b(2, this.b);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cx)) {
            return false;
        }
        final cx other = (cx) o;
        return this.a == other.a && this.b == other.b && a(other);
    }

    @Override
    public int hashCode() {
        // For a = 2 and b = 3 the fields give ((2 + 527) * 31 + 3) * 31 = 508462 before d() is
        // added.
        return ((this.a + 527) * 31 + this.b) * 31 + d();
    }

    public cx c() {
        this.a = 0;
        this.b = 0;
        this.r = null;
        this.s = -1;
        return this;
    }
}
