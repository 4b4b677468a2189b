/*
 * Wraps an already inflated video-info layout and keeps typed references to its progress bar and
 * its title and details texts. It inflates nothing itself; bind takes a view that was found inside
 * a parent layout.
 */
package zenvira.twitter.video.downloader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;

import zenvira.twitter.video.downloader.R;

public final class ViewDownloadedVideoInfoBinding {
    public final LinearLayout rootView;
    public final ProgressBar pbDownload;
    public final MaterialTextView tvVideoTitle;
    public final MaterialTextView tvVideoDetails;

    private ViewDownloadedVideoInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.pbDownload = rootView.findViewById(R.id.pbDownload);
        this.tvVideoTitle = rootView.findViewById(R.id.tvVideoTitle);
        this.tvVideoDetails = rootView.findViewById(R.id.tvVideoDetails);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewDownloadedVideoInfoBinding bind(View rootView) {
        // The given view must be a LinearLayout; any other type throws ClassCastException.
        return new ViewDownloadedVideoInfoBinding((LinearLayout) rootView);
    }
}
