/* Stand-in for FirebaseCrashlytics: one instance keeping the user id and the unsent reports. */
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public final List<Object> unsentReports = new CopyOnWriteArrayList<>();
    public volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void deleteUnsentReports() {
        unsentReports.clear();
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
