/*
 * Ten repeated int fields, a through j, numbered 1 through 10 and written in that order. a(ss)
 * emits every element of each array under its own tag rather than as one packed block, and b()
 * sums each element's size plus one tag byte per element. c() gives every array the shared empty
 * int array and a() returns one shared zero-length cz[]; equals() and hashCode() walk all ten
 * arrays and then the inherited state.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

public final class cz extends su<cz> {

    /**
     * volatile lets the double-checked lock in a() publish the array without locking on later
     * calls; the lock is InternalNano.LAZY_INIT_LOCK, the same one the other messages here use.
     */
    private static volatile cz[] k;

    public int[] a;
    public int[] b;
    public int[] c;
    public int[] d;
    public int[] e;
    public int[] f;
    public int[] g;
    public int[] h;
    public int[] i;
    public int[] j;

    public cz() {
        c();
    }

    /** Returns a shared empty array, created lazily. */
    public static cz[] a() {
        if (cz.k == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cz.k == null) {
                    cz.k = new cz[0];
                }
            }
        }
        return cz.k;
    }

    @Override
    public void a(final ss protoOutput) {
        // Null and empty arrays are both skipped; a non-empty array of n ints makes n separate
        // calls, so {4, 4} writes field 1 twice, duplicates kept.
        if (this.a != null && this.a.length > 0) {
            for (int index = 0; index < this.a.length; index++) {
                protoOutput.a(1, this.a[index]);
            }
        }
        // b through j repeat the same pattern with field numbers 2 to 10; a change to one block
        // usually belongs in all ten and in the matching blocks of b().
        if (this.b != null && this.b.length > 0) {
            for (int index = 0; index < this.b.length; index++) {
                protoOutput.a(2, this.b[index]);
            }
        }
        if (this.c != null && this.c.length > 0) {
            for (int index = 0; index < this.c.length; index++) {
                protoOutput.a(3, this.c[index]);
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (int index = 0; index < this.d.length; index++) {
                protoOutput.a(4, this.d[index]);
            }
        }
        if (this.e != null && this.e.length > 0) {
            for (int index = 0; index < this.e.length; index++) {
                protoOutput.a(5, this.e[index]);
            }
        }
        if (this.f != null && this.f.length > 0) {
            for (int index = 0; index < this.f.length; index++) {
                protoOutput.a(6, this.f[index]);
            }
        }
        if (this.g != null && this.g.length > 0) {
            for (int index = 0; index < this.g.length; index++) {
                protoOutput.a(7, this.g[index]);
            }
        }
        if (this.h != null && this.h.length > 0) {
            for (int index = 0; index < this.h.length; index++) {
                protoOutput.a(8, this.h[index]);
            }
        }
        if (this.i != null && this.i.length > 0) {
            for (int index = 0; index < this.i.length; index++) {
                protoOutput.a(9, this.i[index]);
            }
        }
        if (this.j != null && this.j.length > 0) {
            for (int index = 0; index < this.j.length; index++) {
                // Field 10 is the highest here, and its tag (10 << 3) | 0 = 80 still fits in one
                // byte.
                protoOutput.a(10, this.j[index]);
            }
        }
        // The inherited part is written after all ten fields.
        super.a(protoOutput);
    }

    @Override
    protected int b() {
        // The inherited size comes first; each array then adds its data size plus a per-element
        // tag byte.
        int size = super.b();
        if (this.a != null && this.a.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.a.length; index++) {
                dataSize += ss.b(this.a[index]);
            }
            // One tag byte per element because every field number from 1 to 10 gives a tag below
            // 128; for a = {1, 2, 3} that is 3 tag bytes plus the sizes ss.b reports for 1, 2 and
            // 3.
            size = size + dataSize + this.a.length * 1;
        }
        if (this.b != null && this.b.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.b.length; index++) {
                dataSize += ss.b(this.b[index]);
            }
            size = size + dataSize + this.b.length * 1;
        }
        if (this.c != null && this.c.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.c.length; index++) {
                dataSize += ss.b(this.c[index]);
            }
            size = size + dataSize + this.c.length * 1;
        }
        if (this.d != null && this.d.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.d.length; index++) {
                dataSize += ss.b(this.d[index]);
            }
            size = size + dataSize + this.d.length * 1;
        }
        if (this.e != null && this.e.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.e.length; index++) {
                dataSize += ss.b(this.e[index]);
            }
            size = size + dataSize + this.e.length * 1;
        }
        if (this.f != null && this.f.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.f.length; index++) {
                dataSize += ss.b(this.f[index]);
            }
            size = size + dataSize + this.f.length * 1;
        }
        if (this.g != null && this.g.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.g.length; index++) {
                dataSize += ss.b(this.g[index]);
            }
            size = size + dataSize + this.g.length * 1;
        }
        if (this.h != null && this.h.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.h.length; index++) {
                dataSize += ss.b(this.h[index]);
            }
            size = size + dataSize + this.h.length * 1;
        }
        if (this.i != null && this.i.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.i.length; index++) {
                dataSize += ss.b(this.i[index]);
            }
            size = size + dataSize + this.i.length * 1;
        }
        if (this.j != null && this.j.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.j.length; index++) {
                dataSize += ss.b(this.j[index]);
            }
            // A field number of 16 or more would need two tag bytes per element here, since (16 <<
            // 3) | 0 = 128, as cy counts for its fields 16 and 19.
            size = size + dataSize + this.j.length * 1;
        }
        return size;
    }

    public cz c() {
        // Each array starts as WireFormatNano.EMPTY_INT_ARRAY, so a new cz writes nothing of its
        // own and b() adds only the inherited size.
        this.a = WireFormatNano.EMPTY_INT_ARRAY;
        this.b = WireFormatNano.EMPTY_INT_ARRAY;
        this.c = WireFormatNano.EMPTY_INT_ARRAY;
        this.d = WireFormatNano.EMPTY_INT_ARRAY;
        this.e = WireFormatNano.EMPTY_INT_ARRAY;
        this.f = WireFormatNano.EMPTY_INT_ARRAY;
        this.g = WireFormatNano.EMPTY_INT_ARRAY;
        this.h = WireFormatNano.EMPTY_INT_ARRAY;
        this.i = WireFormatNano.EMPTY_INT_ARRAY;
        this.j = WireFormatNano.EMPTY_INT_ARRAY;
        this.r = null;
        this.s = -1;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cz)) {
            return false;
        }
        final cz other = (cz) o;
        // All ten arrays compare by content through InternalNano.equals, in field order, before
        // a(other) compares the inherited state.
        return InternalNano.equals(this.a, other.a) && InternalNano.equals(this.b, other.b) && InternalNano.equals(this.c, other.c) && InternalNano.equals(this.d, other.d) && InternalNano.equals(this.e, other.e) && InternalNano.equals(this.f, other.f) && InternalNano.equals(this.g, other.g) && InternalNano.equals(this.h, other.h) && InternalNano.equals(this.i, other.i) && InternalNano.equals(this.j, other.j) && a(other);
    }

    @Override
    public int hashCode() {
        // Each array's hash enters as 31 * running + InternalNano.hashCode, seeded with 527, and
        // d() is added last.
        return ((((((((((InternalNano.hashCode(this.a) + 527) * 31 + InternalNano.hashCode(this.b)) * 31 + InternalNano.hashCode(this.c)) * 31 + InternalNano.hashCode(this.d)) * 31 + InternalNano.hashCode(this.e)) * 31 + InternalNano.hashCode(this.f))
                * 31 + InternalNano.hashCode(this.g)) * 31 + InternalNano.hashCode(this.h)) * 31 + InternalNano.hashCode(this.i)) * 31 + InternalNano.hashCode(this.j)) * 31 + d();
    }

}
