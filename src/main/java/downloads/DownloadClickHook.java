/*
 * Turns a tap on a downloads row into navigation to the player screen, passing the tapped video's
 * uri as the only argument.
 */
package downloads;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import model.Download;

import zenvira.twitter.video.downloader.R;
import zenvira.twitter.video.downloader.fragment.DownloadsFragment;

/** A tap on a row opens the player on that row's video. */
public final class DownloadClickHook extends ClickEventHook<Download> {
    public final DownloadsFragment fragment;

    public DownloadClickHook(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        // Only download rows get the listener; returning itemView makes the whole row the target,
        // and null tells FastAdapter to skip other holders.
        return viewHolder instanceof Download.ViewHolder ? viewHolder.itemView : null;
    }

    @Override
    public void onClick(View view, int position, FastAdapter<Download> fastAdapter, Download item) {
        Bundle arguments = new Bundle();
        // The key must match the one VideoPlayerArgs.fromBundle requires, or the player screen
        // throws when it reads its arguments.
        arguments.putString("videoUri", item.video.getUri().toString());
        NavHostFragment.findNavController(fragment).navigate(R.id.action_downloadsFragment_to_videoPlayerFragment, arguments);
    }
}
