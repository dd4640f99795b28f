/* Stand-in for Google Analytics' event hit builder (shrunk names: a(String) category, b(String) action, a() builds). */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class g {
    private String category;
    private String action;

    public g a(String category) {
        this.category = category;
        return this;
    }

    public g b(String action) {
        this.action = action;
        return this;
    }

    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        return hit;
    }
}
