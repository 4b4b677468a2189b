// Stand-in for the analytics SDK: a(String) is the event log call the app makes; events go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void a(String event) {
        Log.i("analytics", event);
    }
}
