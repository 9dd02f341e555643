// Stand-in for the ad SDK's ad web view.
package com.google.android.gms.b;

public interface ma {
    pk j();
}
