/*
 * Message with a repeated int field and four scalars: e as field 1, b always as field 2, each
 * entry of a as field 3, c as field 4 when nonzero and d as field 6. b() walks the same tests to
 * total the encoded size, and c() restores the empty defaults the constructor starts from. a()
 * hands out one shared zero-length cu[] for callers needing an empty array.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

public final class cu extends su<cu> {

    /**
     * volatile lets the double-checked lock in a() publish the array without every later caller
     * taking the lock.
     */
    private static volatile cu[] f;

    public int[] a;
    public int b;
    public int c;
    public boolean d;
    public boolean e;

    public cu() {
        c();
    }

    /** Returns a shared empty array, created lazily. */
    public static cu[] a() {
        if (cu.f == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cu.f == null) {
                    cu.f = new cu[0];
                }
            }
        }
        return cu.f;
    }

    @Override
    public void a(final ss protoOutput) {
        if (this.e) {
            protoOutput.a(1, this.e);
        }
        // b is written even when 0, unlike the other scalars, and b() counts it unconditionally to
        // match.
        protoOutput.a(2, this.b);
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                protoOutput.a(3, this.a[i]);
            }
        }
        if (this.c != 0) {
            protoOutput.a(4, this.c);
        }
        if (this.d) {
            protoOutput.a(6, this.d);
        }
        super.a(protoOutput);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (this.e) {
            size += ss.b(1, this.e);
        }
        size += ss.b(2, this.b);
        if (this.a != null && this.a.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.a.length; i++) {
                dataSize += ss.b(this.a[i]);
            }
            // Each int in a goes out with its own field-3 tag, and (3 << 3) | 0 = 24 fits in one
            // byte, hence one extra byte per element.
            size = size + dataSize + (this.a.length * 1);
        }
        if (this.c != 0) {
            size += ss.b(4, this.c);
        }
        if (this.d) {
            size += ss.b(6, this.d);
        }
        return size;
    }

    public cu c() {
        this.a = WireFormatNano.EMPTY_INT_ARRAY;
        this.b = 0;
        this.c = 0;
        this.d = false;
        this.e = false;
        this.r = null;
        this.s = -1;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cu)) {
            return false;
        }
        final cu other = (cu) o;
        return InternalNano.equals(this.a, other.a) && this.b == other.b && this.c == other.c && this.d == other.d && this.e == other.e && a(other);
    }

    @Override
    public int hashCode() {
        final int hash = (((InternalNano.hashCode(this.a) + 527) * 31 + this.b) * 31 + this.c) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (((this.d ? 1231 : 1237) + hash) * 31 + (this.e ? 1231 : 1237)) * 31 + d();
    }

}
