/*
 * Inflates the tweet screen's layout and keeps typed references to its views, looked up once by
 * id. The included video-info layout is wrapped in its own binding, so its views are reached
 * through viewDownloadedVideoInfo.
 */
package zenvira.twitter.video.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zenvira.twitter.video.downloader.R;

public final class FragmentTwitterBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout constraintLayout;
    public final TextInputEditText etTweetLink;
    public final TextInputLayout tilTweetLink;
    public final FrameLayout flAdContainer;
    public final AppCompatImageView ivGames;
    public final AppCompatImageView ivHamburger;
    public final AppCompatImageView ivDownloads;
    public final MaterialButton btnDownloadVideo;
    public final ViewDownloadedVideoInfoBinding viewDownloadedVideoInfo;

    private FragmentTwitterBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // The same object as rootView, kept under the layout's own name.
        this.constraintLayout = rootView;
        // findViewById returns null for an id that is not in the layout, and the field then stays
        // null.
        this.etTweetLink = rootView.findViewById(R.id.etTweetLink);
        this.tilTweetLink = rootView.findViewById(R.id.tilTweetLink);
        this.flAdContainer = rootView.findViewById(R.id.flAdContainer);
        this.ivGames = rootView.findViewById(R.id.ivGames);
        this.ivHamburger = rootView.findViewById(R.id.ivHamburger);
        this.ivDownloads = rootView.findViewById(R.id.ivDownloads);
        this.btnDownloadVideo = rootView.findViewById(R.id.btnDownloadVideo);
        // The included view must be a LinearLayout, or bind fails with a ClassCastException.
        this.viewDownloadedVideoInfo = ViewDownloadedVideoInfoBinding.bind(rootView.findViewById(R.id.viewDownloadedVideoInfo));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTwitterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent instead of the inflated
        // root, so the cast and every lookup then apply to the parent.
        View root = inflater.inflate(R.layout.fragment_twitter, parent, attachToParent);
        return new FragmentTwitterBinding((ConstraintLayout) root);
    }
}
