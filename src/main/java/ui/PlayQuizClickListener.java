/*
 * Handles the quiz screen's Play Now tap by opening the quiz link in whatever app handles a view
 * intent, then recording the tap.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import zenvira.twitter.video.downloader.R;
import zenvira.twitter.video.downloader.fragment.PlayQuizFragment;

/** Play Now (index 0): opens the quiz and logs it. */
public final class PlayQuizClickListener implements View.OnClickListener {
    public final PlayQuizFragment fragment;
    public final int index;

    public PlayQuizClickListener(PlayQuizFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // startActivity throws ActivityNotFoundException when no app can view the link, and the
        // log call below is then skipped.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.link_quiz))));
        fragment.getAnalytics().a("play_quiz_clicked");
    }
}
