/*
 * Wires each row's delete icon to remove that video's entry from the media store.
 */
package downloads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import model.Download;

import zenvira.twitter.video.downloader.fragment.DownloadsFragment;

/** A row's delete removes its video from the media store; the list follows the media store. */
public final class DownloadDeleteHook extends ClickEventHook<Download> {
    public final DownloadsFragment fragment;

    public DownloadDeleteHook(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        // Binds to the delete icon only, so a tap elsewhere on the row reaches DownloadClickHook
        // instead.
        return viewHolder instanceof Download.ViewHolder ? ((Download.ViewHolder) viewHolder).ivDelete : null;
    }

    @Override
    public void onClick(View view, int position, FastAdapter<Download> fastAdapter, Download item) {
        // Nothing is removed from the adapter here; the row goes away when the watched media store
        // reports the change and a fresh list is set.
        fragment.requireContext().getContentResolver().delete(item.video.getUri(), null, null);
    }
}
