/*
 * Plays one video from a URI given in navigation arguments, keeping the playback position across
 * player restarts and configuration changes. onCreateView builds the binding, onViewCreated parses
 * the URI, and the start or resume callback builds a player that seeks to a stored position, while
 * pause or stop saves the position and releases the player. currentPosition holds the position
 * from the last release and is written to saved state, and restoredPosition is read back from
 * saved state and used only when currentPosition is null. Building the player relies on binding
 * and videoUri being set first, which holds because onStart follows onViewCreated.
 */
package zenvira.twitter.video.downloader.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ui.PlayerView;

import databinding.ViewBindingHolder;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;

import androidx.navigation.NavArgsLazy;

import java.util.Collections;

import navigation.VideoPlayerArgs;
import navigation.VideoPlayerBackAction;


import zenvira.twitter.video.downloader.R;

import ui.ScreenUtils;

import kotlin.jvm.internal.Reflection;

/**
 * A fragment that holds the video player
 */
public final class VideoPlayerFragment extends Fragment {
    /**
     * Lower bound for a saved position, so a negative player position is stored as 0.
     */
    public static final int ZERO = 0;
    public ViewBindingHolder binding;
    public ExoPlayer exoPlayer;
    /**
     * Arguments are parsed on the first getValue call, in onViewCreated, and if the fragment has
     * no arguments ArgumentsProvider throws IllegalStateException there.
     */
    public final NavArgsLazy<VideoPlayerArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(VideoPlayerArgs.class),
            new ArgumentsProvider(this));
    public Uri videoUri;
    /**
     * Position in ms saved at the last release; it is null until the player has been released
     * once, and it wins over restoredPosition when seeking.
     */
    public Long currentPosition;
    /**
     * Position read back from saved state; it stays null on a fresh start with no saved state.
     */
    public Long restoredPosition;

    public VideoPlayerFragment() {
    }

    /**
     * Must run before releasePlayer, since it reads the position from the live player.
     */
    public void savePosition() {
        currentPosition = Math.max(ZERO,
                exoPlayer.getCurrentPosition());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is written if the player was never released, so the restored value then becomes
        // 0 rather than null.
        if (currentPosition != null) {
            outState.putLong("player_current_position", currentPosition);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Bundle.getLong returns 0 for a missing key, so a saved state without the position still
        // yields 0, which seeks to the start.
        restoredPosition = savedInstanceState != null ? savedInstanceState.getLong("player_current_position")
                : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The checks here and in onStart, onResume and onStop are complementary. When Util.SDK_INT <= 23
        // the player lives from onResume to onPause, otherwise from onStart to onStop, so each
        // player is created and released once.
        if (Util.SDK_INT <= 23) {
            savePosition();
            releasePlayer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, initializePlayer must not run, because it dereferences binding.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            savePosition();
            releasePlayer();
        }
    }

    public void releasePlayer() {
        // The released instance stays referenced, and initializePlayer replaces it with a new one
        // on the next start or resume.
        exoPlayer.release();
    }

    public void initializePlayer() {
        // create the player instance; two 10 s options are set on the builder,
        // which is then marked as built
        ExoPlayer.Builder builder = new ExoPlayer.Builder(requireContext());
        // Seek back and seek forward steps are each 10000 ms, that is 10 s.
        builder.setSeekBackIncrementMs(10000L);
        builder.setSeekForwardIncrementMs(10000L);
        exoPlayer = builder.build();
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(videoUri);
        // A single-item list, so the current media item index used when seeking below is 0.
        exoPlayer.setMediaItems(
                Collections.singletonList(mediaItemBuilder.build()));
        // Prepare the player
        exoPlayer.prepare();
        // Start the playback when the ExoPlayer instance is available
        exoPlayer.setPlayWhenReady(true);
        // attach the player to the view
        ((PlayerView) binding.content).setShutterBackgroundColor(Color.TRANSPARENT);
        ((PlayerView) binding.content).setPlayer(exoPlayer);
        ((PlayerView) binding.content).requestFocus();
        // Seek to the position saved at the last stop, else to one restored from saved state.
        Long savedPosition = currentPosition != null ? currentPosition : restoredPosition;
        // Example: stopping at 42000 ms sets currentPosition to 42000, so the next start seeks to
        // 42 s even if saved state held a different value.
        if (savedPosition != null) {
            long position = savedPosition;
            Player player = exoPlayer;
            player.seekTo(player.getCurrentMediaItemIndex(),
                    position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        VideoPlayerBackAction callback = new VideoPlayerBackAction(this);
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started and is removed when it is destroyed.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        int i = R.id.playerView;
        // The layout must contain a view with id playerView, else a NullPointerException naming
        // the missing resource is thrown.
        PlayerView playerView = ViewBindings.findChildViewById(view, i);
        if (playerView == null) {
            String resName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resName));
        }
        binding = new ViewBindingHolder((ConstraintLayout) view, playerView,
                2);
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // ScreenUtils.setup is skipped when the fragment is not attached to an activity.
        if (activity != null) {
            ConstraintLayout root = binding.getRoot();
            ScreenUtils.setup(root, activity);
        }
        // Parse the video Uri from string and save it to videoUri
        this.videoUri = Uri.parse(this.navArgs.getValue().videoUri);
    }
}
