/* Stand-in for Google Analytics' tracker: nothing leaves the device; hits are logged and kept, tagged with the screen ("&cd"). */
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> h = new HashMap<>(hit);
        if (screenName != null) h.put("&cd", screenName);
        Log.d("Tracker", "hit " + h);
        hits.add(h);
    }

    public String getScreenName() {
        return screenName;
    }

    public List<Map<String, String>> getHits() {
        return hits;
    }
}
