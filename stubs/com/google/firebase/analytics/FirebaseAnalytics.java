// Stand-in for Firebase Analytics' FirebaseAnalytics, which no public registry serves: one instance per
// process; logEvent writes each event to android.util.Log (tag "FirebaseAnalytics") and adds its name
// to loggedEvents, which tests may read. Sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The names of the events logged so far, oldest first. */
    public final List<String> loggedEvents = new CopyOnWriteArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", params == null ? name : name + " " + params);
        loggedEvents.add(name);
    }
}
