package com.google.android.gms.b;

public final class cz extends su<cz> {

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
            synchronized (sy.a) {
                if (cz.k == null) {
                    cz.k = new cz[0];
                }
            }
        }
        return cz.k;
    }

    @Override
    public void a(final ss protoOutput) {
        if (this.a != null && this.a.length > 0) {
            for (int index = 0; index < this.a.length; index++) {
                protoOutput.a(1, this.a[index]);
            }
        }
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
                protoOutput.a(10, this.j[index]);
            }
        }
        super.a(protoOutput);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (this.a != null && this.a.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < this.a.length; index++) {
                dataSize += ss.b(this.a[index]);
            }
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
            size = size + dataSize + this.j.length * 1;
        }
        return size;
    }

    public cz c() {
        this.a = te.a;
        this.b = te.a;
        this.c = te.a;
        this.d = te.a;
        this.e = te.a;
        this.f = te.a;
        this.g = te.a;
        this.h = te.a;
        this.i = te.a;
        this.j = te.a;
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
        return sy.a(this.a, other.a) && sy.a(this.b, other.b) && sy.a(this.c, other.c) && sy.a(this.d, other.d) && sy.a(this.e, other.e) && sy.a(this.f, other.f) && sy.a(this.g, other.g) && sy.a(this.h, other.h) && sy.a(this.i, other.i) && sy.a(this.j, other.j) && a(other);
    }

    @Override
    public int hashCode() {
        return ((((((((((sy.a(this.a) + 527) * 31 + sy.a(this.b)) * 31 + sy.a(this.c)) * 31 + sy.a(this.d)) * 31 + sy.a(this.e)) * 31 + sy.a(this.f))
                * 31 + sy.a(this.g)) * 31 + sy.a(this.h)) * 31 + sy.a(this.i)) * 31 + sy.a(this.j)) * 31 + d();
    }

}
