/*
 * Largest message in the group: three repeated string fields, repeated ex, cx, cu and cz messages,
 * four strings, an optional nested ct, a float, a boolean and an int. a(ss) emits them in
 * ascending field number, 1 through 19 with 8 and 11 unused, so b goes out first as field 1 and a
 * comes last as field 19. b() applies the same skip tests field by field to total the size, and
 * the no-argument a() sets the defaults those tests compare against.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

public final class cy extends su<cy> {

    public String[] a;
    public String[] b;
    public ex[] c;
    public cx[] d;
    public cu[] e;
    public cu[] f;
    public cu[] g;
    public cz[] h;
    public String i;
    public String j;
    public String k;
    public String l;
    public ct m;
    public float n;
    public boolean o;
    public String[] p;
    public int q;

    public cy() {
        a();
    }

    public cy a() {
        // Every array starts as a shared zero-length array and every string as a non-null value,
        // which the equals("") tests in a(ss) and b() depend on.
        this.a = WireFormatNano.EMPTY_STRING_ARRAY;
        this.b = WireFormatNano.EMPTY_STRING_ARRAY;
        this.c = ex.a();
        this.d = cx.a();
        this.e = cu.a();
        this.f = cu.a();
        this.g = cu.a();
        this.h = cz.a();
        this.i = "";
        this.j = "";
        // k defaults to "0", not the empty string, and both a(ss) and b() treat "0" as the value
        // to skip; an empty k is therefore written.
        this.k = "0";
        this.l = "";
        // m starts null and is only written when set; equals() and hashCode() handle the null.
        this.m = null;
        this.n = 0.0f;
        this.o = false;
        this.p = WireFormatNano.EMPTY_STRING_ARRAY;
        this.q = 0;
        this.r = null;
        this.s = -1;
        return this;
    }

    @Override
    public void a(final ss protoOutput) {
        // Each non-null string in b goes out as its own field-1 entry; null entries are dropped,
        // matching the count in b().
        if (this.b != null && this.b.length > 0) {
            for (int i = 0; i < this.b.length; i++) {
                final String value = this.b[i];
                if (value != null) {
                    protoOutput.a(1, value);
                }
            }
        }
        if (this.c != null && this.c.length > 0) {
            for (int i = 0; i < this.c.length; i++) {
                final ex element = this.c[i];
                if (element != null) {
                    protoOutput.a(2, element);
                }
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (int i = 0; i < this.d.length; i++) {
                final cx pair = this.d[i];
                if (pair != null) {
                    protoOutput.a(3, pair);
                }
            }
        }
        // e, f and g hold the same message type and differ only in field number, 4, 5 and 6, so
        // moving an entry between them changes which field it is written under.
        if (this.e != null && this.e.length > 0) {
            for (int i = 0; i < this.e.length; i++) {
                final cu item = this.e[i];
                if (item != null) {
                    protoOutput.a(4, item);
                }
            }
        }
        if (this.f != null && this.f.length > 0) {
            for (int i = 0; i < this.f.length; i++) {
                final cu item = this.f[i];
                if (item != null) {
                    protoOutput.a(5, item);
                }
            }
        }
        if (this.g != null && this.g.length > 0) {
            for (int i = 0; i < this.g.length; i++) {
                final cu item = this.g[i];
                if (item != null) {
                    protoOutput.a(6, item);
                }
            }
        }
        if (this.h != null && this.h.length > 0) {
            for (int i = 0; i < this.h.length; i++) {
                final cz layout = this.h[i];
                if (layout != null) {
                    protoOutput.a(7, layout);
                }
            }
        }
        // i, j and l are skipped when empty; these calls need the strings non-null, which the
        // no-argument a() ensures.
        if (!this.i.equals("")) {
            protoOutput.a(9, this.i);
        }
        if (!this.j.equals("")) {
            protoOutput.a(10, this.j);
        }
        if (!this.k.equals("0")) {
            protoOutput.a(12, this.k);
        }
        if (!this.l.equals("")) {
            protoOutput.a(13, this.l);
        }
        if (this.m != null) {
            protoOutput.a(14, this.m);
        }
        // Comparing bit patterns rather than using != means -0.0f, whose bits are 0x80000000, is
        // written while +0.0f is not; equals() uses the same bits, so the two zeros are unequal.
        if (Float.floatToIntBits(this.n) != Float.floatToIntBits(0.0f)) {
            protoOutput.a(15, this.n);
        }
        // p is field 16, the first string field here whose tag needs two bytes; see the count in
        // b().
        if (this.p != null && this.p.length > 0) {
            for (int i = 0; i < this.p.length; i++) {
                final String value = this.p[i];
                if (value != null) {
                    protoOutput.a(16, value);
                }
            }
        }
        if (this.q != 0) {
            protoOutput.a(17, this.q);
        }
        if (this.o) {
            protoOutput.a(18, this.o);
        }
        // a is declared first but is field 19, so it is written last to keep ascending field
        // order.
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                final String value = this.a[i];
                if (value != null) {
                    protoOutput.a(19, value);
                }
            }
        }
        super.a(protoOutput);
    }

    @Override
    protected int b() {
        // The inherited size comes first, and every field below adds to it only under the same
        // condition that writes it in a(ss); a test changed in one place must change in the other,
        // or the reported size will disagree with the bytes written.
        int size = super.b();
        if (this.b != null && this.b.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < this.b.length; i++) {
                final String value = this.b[i];
                if (value != null) {
                    ++count;
                    // Only non-null strings count, so count can be smaller than b.length; each
                    // adds one byte for its field-1 tag.
                    dataSize += ss.b(value);
                }
            }
            size = size + dataSize + count * 1;
        }
        if (this.c != null && this.c.length > 0) {
            for (int i = 0; i < this.c.length; i++) {
                final ex element = this.c[i];
                if (element != null) {
                    size += ss.c(2, element);
                }
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (int i = 0; i < this.d.length; i++) {
                final cx pair = this.d[i];
                if (pair != null) {
                    size += ss.c(3, pair);
                }
            }
        }
        if (this.e != null && this.e.length > 0) {
            for (int i = 0; i < this.e.length; i++) {
                final cu item = this.e[i];
                if (item != null) {
                    size += ss.c(4, item);
                }
            }
        }
        if (this.f != null && this.f.length > 0) {
            for (int i = 0; i < this.f.length; i++) {
                final cu item = this.f[i];
                if (item != null) {
                    size += ss.c(5, item);
                }
            }
        }
        if (this.g != null && this.g.length > 0) {
            for (int i = 0; i < this.g.length; i++) {
                final cu item = this.g[i];
                if (item != null) {
                    size += ss.c(6, item);
                }
            }
        }
        if (this.h != null && this.h.length > 0) {
            for (int i = 0; i < this.h.length; i++) {
                final cz layout = this.h[i];
                if (layout != null) {
                    size += ss.c(7, layout);
                }
            }
        }
        if (!this.i.equals("")) {
            size += ss.b(9, this.i);
        }
        if (!this.j.equals("")) {
            size += ss.b(10, this.j);
        }
        if (!this.k.equals("0")) {
            size += ss.b(12, this.k);
        }
        if (!this.l.equals("")) {
            size += ss.b(13, this.l);
        }
        if (this.m != null) {
            size += ss.c(14, this.m);
        }
        if (Float.floatToIntBits(this.n) != Float.floatToIntBits(0.0f)) {
            // Same bit test as in a(ss), so a -0.0f contributes a size here too.
            size += ss.b(15, this.n);
        }
        if (this.p != null && this.p.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < this.p.length; i++) {
                final String value = this.p[i];
                if (value != null) {
                    ++count;
                    dataSize += ss.b(value);
                }
            }
            // tags from 16 upwards take two bytes
            size = size + dataSize + count * 2;
        }
        if (this.q != 0) {
            size += ss.b(17, this.q);
        }
        if (this.o) {
            size += ss.b(18, this.o);
        }
        if (this.a != null && this.a.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < this.a.length; i++) {
                final String value = this.a[i];
                if (value != null) {
                    ++count;
                    dataSize += ss.b(value);
                }
            }
            // Field 19 tags also take two bytes: (19 << 3) | 2 = 154 exceeds 127, whereas field 1
            // gives (1 << 3) | 2 = 10 and fits in one.
            size = size + dataSize + count * 2;
        }
        return size;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cy)) {
            return false;
        }
        final cy other = (cy) o;
        // String and message fields compare null-safely, and n by its bits, so NaN equals NaN here
        // although NaN != NaN in plain float comparison.
        return InternalNano.equals(this.a, other.a) && InternalNano.equals(this.b, other.b) && InternalNano.equals(this.c, other.c) && InternalNano.equals(this.d, other.d)
                && InternalNano.equals(this.e, other.e) && InternalNano.equals(this.f, other.f) && InternalNano.equals(this.g, other.g) && InternalNano.equals(this.h, other.h)
                && (this.i == null ? other.i == null : this.i.equals(other.i))
                && (this.j == null ? other.j == null : this.j.equals(other.j))
                && (this.k == null ? other.k == null : this.k.equals(other.k))
                && (this.l == null ? other.l == null : this.l.equals(other.l))
                && (this.m == null ? other.m == null : this.m.equals(other.m))
                && Float.floatToIntBits(this.n) == Float.floatToIntBits(other.n) && this.o == other.o
                && InternalNano.equals(this.p, other.p) && this.q == other.q && a(other);
    }

    @Override
    public int hashCode() {
        // Fields are folded into the hash in declaration order, a first, which differs from the
        // field-number order used for writing.
        final int hash = ((((((((InternalNano.hashCode(this.a) + 527) * 31 + InternalNano.hashCode(this.b)) * 31 + InternalNano.hashCode(this.c)) * 31 + InternalNano.hashCode(this.d)) * 31
                + InternalNano.hashCode(this.e)) * 31 + InternalNano.hashCode(this.f)) * 31 + InternalNano.hashCode(this.g)) * 31 + InternalNano.hashCode(this.h)) * 31;
        final int hash2 = ((this.i == null ? 0 : this.i.hashCode()) + hash) * 31;
        final int hash3 = ((this.j == null ? 0 : this.j.hashCode()) + hash2) * 31;
        final int hash4 = ((this.k == null ? 0 : this.k.hashCode()) + hash3) * 31;
        final int hash5 = ((((this.l == null ? 0 : this.l.hashCode()) + hash4) * 31 + (this.m != null ? this.m.hashCode() : 0)) * 31
                + Float.floatToIntBits(this.n)) * 31;
        // A boolean contributes 1231 or 1237, as Boolean.hashCode does.
        return ((((this.o ? 1231 : 1237) + hash5) * 31 + InternalNano.hashCode(this.p)) * 31 + this.q) * 31 + d();
    }
}
