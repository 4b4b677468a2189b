/*
 * Checks the downloads list end to end. Videos are inserted into the media store through the
 * content resolver, and the list is opened from the downloads icon. Before any check the tests
 * wait for the rows and the loading bar to settle. The tests cover the empty state and the banner,
 * playback that keeps its position across recreation and a stop and start, and deletion from both
 * the list and the store.
 */
package zenvira.twitter.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.OutputStream;

import model.Download;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvira.twitter.video.downloader.fragment.VideoPlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends AppHarness {
    /** Saves a video as the tweet screen does. */
    private static Uri save(MainActivity activity, String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        // Saved under Movies in the app's media folder; the tests then expect the list to count
        // each insert as a row.
        values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/" + activity.getString(R.string.app_media_folder));
        Uri uri = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // The content is just the name's bytes, not real video data.
            out.write(name.getBytes());
        }
        return uri;
    }

    /** Opens the list and lays it out once it shows the given number of rows. */
    private static RecyclerView openList(MainActivity activity, int rows) {
        activity.findViewById(R.id.ivDownloads).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits both for the row count and for the progress bar to go, so a list that is still
        // loading is not taken for an empty one.
        await(() -> list.getAdapter().getItemCount() == rows && !activity.findViewById(R.id.progressBar).isShown());
        // A forced 480 by 800 layout makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void theListShowsTheSavedVideosTheEmptyStateAndTheBanner() throws Exception {
        MainActivity activity = start();
        RecyclerView list = openList(activity, 0);
        await(() -> activity.findViewById(R.id.groupEmpty).getVisibility() == View.VISIBLE);
        // A free user's list holds exactly one banner view.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.bannerAdContainer)).getChildCount());

        save(activity, "1.mp4");
        save(activity, "2.mp4");
        // The open list picks up the two inserts without being reopened.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.groupEmpty).getVisibility());

        android.view.ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar to reach its navigation icon without an id; the
        // tweet screen must come back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle();
        assertEquals(R.id.twitterFragment, nav(activity).getCurrentDestination().getId());
    }

    private static ExoPlayer player(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The player belongs to the nav host's primary fragment, which is the player screen the
        // tap opened.
        return ((VideoPlayerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).exoPlayer;
    }

    @Test
    public void aTappedRowPlaysItsVideoKeepsItsPositionAndBackReturns() throws Exception {
        MainActivity activity = start();
        Uri uri = save(activity, "1.mp4");
        RecyclerView list = openList(activity, 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(R.id.videoPlayerFragment, nav(activity).getCurrentDestination().getId());
        ExoPlayer player = player(activity);
        // The player loads the tapped row's media-store URI and starts playing on its own.
        assertEquals(uri, player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());

        player.seekTo(5000);
        // recreate replaces the activity, so the player is looked up again on the new one.
        // Position 5000 ms must survive the recreation, and 7000 ms a pause, stop, start and
        // resume cycle.
        activity = controller.recreate().get();
        idle();
        assertEquals(5000, player(activity).getCurrentPosition());
        player(activity).seekTo(7000);
        controller.pause().stop().start().resume();
        idle();
        assertEquals(7000, player(activity).getCurrentPosition());

        // Back from the player returns to the list, not to the tweet screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.downloadsFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void aRowsDeleteRemovesItsVideoFromTheMediaStoreAndTheList() throws Exception {
        MainActivity activity = start();
        save(activity, "1.mp4");
        RecyclerView list = openList(activity, 1);
        ((Download.ViewHolder) list.findViewHolderForAdapterPosition(0)).ivDelete.performClick();
        // Once the row is gone, the provider must also return no videos.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null).getCount());
    }
}
