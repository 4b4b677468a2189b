/*
 * Reads the player screen's required videoUri argument from the navigation bundle into a final
 * field.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The player screen's argument: the uri of the video to play. */
public final class VideoPlayerArgs implements NavArgs {
    public final String videoUri;

    public VideoPlayerArgs(String videoUri) {
        this.videoUri = videoUri;
    }

    public static VideoPlayerArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the bundle unparcel its values with this app's
        // classes.
        bundle.setClassLoader(VideoPlayerArgs.class.getClassLoader());
        // A bundle without the key throws; a key that is present with a null value gives a null
        // videoUri.
        if (!bundle.containsKey("videoUri")) {
            throw new IllegalArgumentException("Required argument \"videoUri\" is missing and does not have an android:defaultValue");
        }
        return new VideoPlayerArgs(bundle.getString("videoUri"));
    }
}
