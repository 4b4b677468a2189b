// Stand-in for the ad SDK's entry point that MainActivity calls on resume: no ads are served here.
package com.android.facebook;

import android.app.Activity;
import android.util.Log;

public final class ads {
    public static void get(Activity activity) {
        Log.d("ads", "ad SDK stand-in: nothing to load for " + activity.getClass().getSimpleName());
    }
}
