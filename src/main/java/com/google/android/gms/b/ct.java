/*
 * Holds three ints with defaults 1, 0 and 0 and writes each as fields 1 to 3 only when it differs
 * from its default; b() sums sizes under the same tests, so the two must change together.
 */
package com.google.android.gms.b;

public final class ct extends su<ct> {
    public int a;
    public int b;
    public int c;

    public ct() {
        a();
    }

    /**
     * Resets every field to its default and returns this; the constructor relies on it, and r and
     * s are reset along with the fields.
     */
    public ct a() {
        this.a = 1;
        this.b = 0;
        this.c = 0;
        this.r = null;
        this.s = -1;
        return this;
    }

    @Override
    public void a(final ss protoOutput) {
        if (this.a != 1) {
            protoOutput.a(1, this.a);
        }
        if (this.b != 0) {
            protoOutput.a(2, this.b);
        }
        if (this.c != 0) {
            protoOutput.a(3, this.c);
        }
        super.a(protoOutput);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (this.a != 1) {
            size += ss.b(1, this.a);
        }
        if (this.b != 0) {
            size += ss.b(2, this.b);
        }
        if (this.c != 0) {
            size += ss.b(3, this.c);
        }
        return size;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ct)) {
            return false;
        }
        final ct other = (ct) o;
        return this.a == other.a && this.b == other.b && this.c == other.c && a(other);
    }

    @Override
    public int hashCode() {
        // Starts from 527; for a fresh instance the fields give ((528 * 31) * 31) * 31 = 15729648
        // before d() is added.
        return (((this.a + 527) * 31 + this.b) * 31 + this.c) * 31 + d();
    }
}
