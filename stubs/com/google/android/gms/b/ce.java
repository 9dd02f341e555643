// Stand-in for the ad SDK's gmsg handler.
package com.google.android.gms.b;

import java.util.Map;

public interface ce {
    void a(ma adWebView, Map<String, String> gmsgParams);
}
