package zenvira.twitter.video.downloader.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.i_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ui.PlayerView;

import databinding.ViewBindingHolder;

import de.w_2;

import f7.x_2;
import f7.y_2;

import i1.g_2;

import java.util.Collections;

import navigation.VideoPlayerArgs;
import navigation.VideoPlayerBackAction;

import r5.d1_2;
import r5.h0_2;
import r5.s_2;
import r5.u0_2;

import zenvira.twitter.video.downloader.R;

import ui.ScreenUtils;

import vf.u_2;

/**
 * A fragment that holds the video player
 */
public final class VideoPlayerFragment extends Fragment {
    public static final int ZERO = 0;
    public ViewBindingHolder binding;
    public d1_2 exoPlayer;
    public final g_2<VideoPlayerArgs> navArgs = new g_2<>(u_2.a(VideoPlayerArgs.class),
            new ArgumentsProvider(this));
    public Uri videoUri;
    public Long currentPosition;
    public Long restoredPosition;

    public VideoPlayerFragment() {
    }

    /**
     * Stores the player's position clamped at ZERO, so a negative reading is kept as 0. It reads
     * exoPlayer, so it must run before releasePlayer.
     */
    public void savePosition() {
        currentPosition = Math.max(ZERO,
                exoPlayer.t());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This stays null until savePosition has run at least once, and then no key is written.
        if (currentPosition != null) {
            outState.putLong("player_current_position", currentPosition);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Bundle.getLong returns 0 when the key is missing, so state saved before any savePosition
        // call restores as 0, not null.
        restoredPosition = savedInstanceState != null ? savedInstanceState.getLong("player_current_position")
                : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The checks here and in onStart, onResume and onStop are complementary. When x_2.a <= 23
        // the player lives from onResume to onPause, otherwise from onStart to onStop, so each
        // player is created and released once.
        if (x_2.a <= 23) {
            savePosition();
            releasePlayer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view is not held. initializePlayer reads binding, so it must
        // only run while the view exists.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (x_2.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (x_2.a <= 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (x_2.a > 23) {
            savePosition();
            releasePlayer();
        }
    }

    public void releasePlayer() {
        exoPlayer.release();
    }

    /**
     * Relies on onViewCreated having set videoUri and binding first. Each call creates a new
     * player, so calls must stay paired with releasePlayer.
     */
    public void initializePlayer() {
        // create the player instance; two 10 s options are set on the builder,
        // which is then marked as built
        s_2 builder = new s_2(requireContext());
        y_2.i(!builder.s);
        builder.o = 10000L;
        y_2.i(!builder.s);
        builder.n = 10000L;
        y_2.i(!builder.s);
        builder.s = true;
        exoPlayer = new d1_2(builder);
        h0_2.a_2 mediaItemBuilder = new h0_2.a_2();
        mediaItemBuilder.b = videoUri;
        exoPlayer.Q(
                Collections.singletonList(mediaItemBuilder.a()));
        // Prepare the player
        exoPlayer.a();
        // Start the playback when the ExoPlayer instance is available
        exoPlayer.r(true);
        // attach the player to the view
        ((PlayerView) binding.content).setShutterBackgroundColor(Color.TRANSPARENT);
        ((PlayerView) binding.content).setPlayer(exoPlayer);
        ((PlayerView) binding.content).requestFocus();
        // Seek only when a saved state was restored.
        if (restoredPosition != null) {
            long position = restoredPosition;
            u0_2 player = exoPlayer;
            player.g(player.A(),
                    position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        VideoPlayerBackAction callback = new VideoPlayerBackAction(this);
        // Registered with this fragment as lifecycle owner, so the callback is removed along with
        // the fragment.
        onBackPressedDispatcher.addCallback(this, new i_2(callback, true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layoutInflater = inflater.inflate(R.layout.fragment_video_player, container, false);
        int i = R.id.playerView;
        PlayerView playerView = (PlayerView) w_2.f0(i, layoutInflater);
        // Fails at once, naming the resource, when the layout has no playerView.
        if (playerView == null) {
            String resName = layoutInflater.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resName));
        }
        binding = new ViewBindingHolder((ConstraintLayout) layoutInflater, playerView,
                2);
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Screen setup is skipped when the fragment is not attached to an activity.
        if (activity != null) {
            ConstraintLayout root = binding.getRoot();
            ScreenUtils.setup(root, activity);
        }
        // Parse the video Uri from string and save it to videoUri
        this.videoUri = Uri.parse(this.navArgs.getValue().videoUri);
    }
}
