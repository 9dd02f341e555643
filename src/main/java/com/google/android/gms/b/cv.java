/*
 * Message of a string and four scalars, each written only when it differs from its default: a as
 * field 1 unless empty, b as 2 unless 0, c as 3 unless 2147483647, d as 4 when true and e as 5
 * unless 0. b() repeats those tests to total the size, and c() restores the defaults.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.InternalNano;

public final class cv extends su<cv> {
    private static volatile cv[] f;
    public String a;
    public long b;
    public long c;
    public boolean d;
    public long e;

    public cv() {
        c();
    }

    /** Returns a shared empty array, created lazily. */
    public static cv[] a() {
        if (cv.f == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cv.f == null) {
                    cv.f = new cv[0];
                }
            }
        }
        return cv.f;
    }

    @Override
    public void a(final ss protoOutput) {
        // a must be non-null when writing or sizing, since a.equals is called on it; c() sets it
        // to an empty string.
        if (!this.a.equals("")) {
            protoOutput.a(1, this.a);
        }
        if (this.b != 0L) {
            protoOutput.a(2, this.b);
        }
        // c's default is 2147483647, not 0, so a c of 0 is written while 2147483647 is left out.
        if (this.c != 2147483647L) {
            protoOutput.a(3, this.c);
        }
        if (this.d) {
            protoOutput.a(4, this.d);
        }
        if (this.e != 0L) {
            protoOutput.a(5, this.e);
        }
        super.a(protoOutput);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (!this.a.equals("")) {
            size += ss.b(1, this.a);
        }
        if (this.b != 0L) {
            size += ss.b(2, this.b);
        }
        if (this.c != 2147483647L) {
            size += ss.b(3, this.c);
        }
        if (this.d) {
            size += ss.b(4, this.d);
        }
        if (this.e != 0L) {
            size += ss.b(5, this.e);
        }
        return size;
    }

    public cv c() {
        this.a = "";
        this.b = 0L;
        this.c = 2147483647L;
        this.d = false;
        this.e = 0L;
        this.r = null;
        this.s = -1;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cv)) {
            return false;
        }
        final cv other = (cv) o;
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        } else if (!this.a.equals(other.a)) {
            return false;
        }
        return this.b == other.b && this.c == other.c && this.d == other.d && this.e == other.e && a(other);
    }

    @Override
    public int hashCode() {
        final int nameHash = (this.a == null) ? 0 : this.a.hashCode();
        // The shift binds tighter than ^, so each long is folded as v ^ (v >>> 32) and cast: for b
        // = (1L << 32) | 5 that gives 5 ^ 1 = 4.
        final int hash = (((nameHash + 527) * 31 + (int) (this.b ^ this.b >>> 32)) * 31 + (int) (this.c ^ this.c >>> 32)) * 31;
        return (((this.d ? 1231 : 1237) + hash) * 31 + (int) (this.e ^ this.e >>> 32)) * 31 + d();
    }

}
