/*
 * Message made of three repeated nested messages: entries of a as field 1, of b as field 2, both
 * ex, and of c as field 3, cv. a(ss) writes each non-null entry in that order, b() sums the nested
 * sizes with the same null checks, and the no-argument a() resets every array to an empty one.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.InternalNano;

public final class cw extends su<cw> {
    public ex[] a;
    public ex[] b;
    public cv[] c;

    public cw() {
        a();
    }

    /**
     * Restores the empty defaults; cv.a() returns the one zero-length array shared by every
     * caller, and a zero-length array holds nothing, so callers replace these arrays rather than
     * fill them.
     */
    public cw a() {
        this.a = ex.a();
        this.b = ex.a();
        this.c = cv.a();
        this.r = null;
        this.s = -1;
        return this;
    }

    @Override
    public void a(final ss protoOutput) {
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                final ex element = this.a[i];
                // Null entries are skipped here and in b() alike, so a sparse array writes and
                // sizes only its present elements; for {x, null, y} two field-1 entries go out.
                if (element != null) {
                    protoOutput.a(1, element);
                }
            }
        }
        if (this.b != null && this.b.length > 0) {
            for (int j = 0; j < this.b.length; j++) {
                final ex element = this.b[j];
                if (element != null) {
                    protoOutput.a(2, element);
                }
            }
        }
        if (this.c != null && this.c.length > 0) {
            for (int k = 0; k < this.c.length; k++) {
                final cv range = this.c[k];
                if (range != null) {
                    protoOutput.a(3, range);
                }
            }
        }
        super.a(protoOutput);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                final ex element = this.a[i];
                if (element != null) {
                    size += ss.c(1, element);
                }
            }
        }
        if (this.b != null && this.b.length > 0) {
            for (int j = 0; j < this.b.length; j++) {
                final ex element = this.b[j];
                if (element != null) {
                    size += ss.c(2, element);
                }
            }
        }
        if (this.c != null && this.c.length > 0) {
            for (int k = 0; k < this.c.length; k++) {
                final cv range = this.c[k];
                if (range != null) {
                    size += ss.c(3, range);
                }
            }
        }
        return size;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cw)) {
            return false;
        }
        final cw other = (cw) o;
        // Arrays are compared element by element through InternalNano.equals rather than by
        // identity, and a(other) brings in the inherited comparison.
        return InternalNano.equals(this.a, other.a) && InternalNano.equals(this.b, other.b) && InternalNano.equals(this.c, other.c) && a(other);
    }

    @Override
    public int hashCode() {
        return (((InternalNano.hashCode(this.a) + 527) * 31 + InternalNano.hashCode(this.b)) * 31 + InternalNano.hashCode(this.c)) * 31 + d();
    }
}
