/* Stand-in for Google Analytics' screen-view hit builder (shrunk name). */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class f {
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
