// Stand-in for the ad SDK's touch source of an ad web view.
package com.google.android.gms.b;

public interface pk {
    Touch a();

    interface Touch {
        void a(int x, int y, int d);
    }
}
