// Stand-in for Alibaba biometrics' event tracker: a no-op tracker that only remembers the event
// ids it was given.
package com.alibaba.security.biometrics.build;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventTracker {
    private static final EventTracker instance = new EventTracker();
    private final List<String> tracked = new ArrayList<>();

    public static EventTracker getInstance() {
        return instance;
    }

    public synchronized void track(String eventId, Map<String, String> params) {
        tracked.add(eventId);
    }

    public synchronized List<String> getTrackedIds() {
        return new ArrayList<>(tracked);
    }
}
