/*
 * Handles a back press on the player screen by navigating up from it, written as a Kotlin
 * one-argument function.
 */
package navigation;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zenvira.twitter.video.downloader.fragment.VideoPlayerFragment;

/** Back on the player screen leaves it. */
public final class VideoPlayerBackAction implements Function1<OnBackPressedCallback, Unit> {
    public final VideoPlayerFragment fragment;

    public VideoPlayerBackAction(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        // navigateUp returns to the screen below the player on the back stack, and the Unit return
        // satisfies Function1.
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
