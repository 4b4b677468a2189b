/*
 * Turns three kinds of async result into calls on the owner given at construction. Each interface
 * method casts owner to the one type it serves, so an instance works only when registered for the
 * result that matches its owner. Observer changes carry a NetworkState of videos, the activity
 * result carries the permission answer, and the task success carries an AppUpdateInfo.
 */
package callback;

import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import binding.FragmentDownloadsBinding;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.ArrayList;
import java.util.List;

import model.Download;

import util.UpdatePrompt;

import zenvira.twitter.video.downloader.fragment.DownloadsFragment;
import zenvira.twitter.video.downloader.fragment.StoragePermissionRationaleFragment;
import zenvira.twitter.video.downloader.model.MediaStoreVideo;
import zenvira.twitter.video.downloader.model.NetworkState;

/**
 * One class for three callbacks, picked by index: 10 shows DownloadsFragment's videos state, 11 takes
 * the storage-permission result of StoragePermissionRationaleFragment, 12 takes UpdatePrompt's update info.
 */
public final class IndexedCallback implements Observer, ActivityResultCallback, OnSuccessListener {
    public final Object owner;
    public final int index;

    public IndexedCallback(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onChanged(Object value) {
        DownloadsFragment fragment = (DownloadsFragment) owner;
        FragmentDownloadsBinding binding = fragment.binding;
        // The view may be gone when a late change arrives; with no binding, nothing is drawn.
        if (binding == null) return;
        // Any state other than Loading, including Success and Error, hides the spinner.
        binding.progressBar.setVisibility(value instanceof NetworkState.Loading ? View.VISIBLE : View.GONE);
        if (value instanceof NetworkState.Success) {
            List<MediaStoreVideo> videos = (List<MediaStoreVideo>) ((NetworkState.Success) value).getData();
            // An empty list shows the empty-state group, and the adapter is still set below, so
            // old rows are cleared.
            binding.groupEmpty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
            List<Download> items = new ArrayList<>();
            for (MediaStoreVideo video : videos) items.add(new Download(video));
            // set replaces every row with the new list, so a deleted video disappears here after
            // the next query.
            fragment.downloadsAdapter.set(items);
        } else if (value instanceof NetworkState.Error) {
            Toast.makeText(fragment.requireContext(), ((NetworkState.Error) value).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The sheet is dismissed for either answer, granted or refused.
     */
    @Override
    public final void onActivityResult(Object granted) {
        ((StoragePermissionRationaleFragment) owner).dismiss();
    }

    @Override
    public final void onSuccess(Object updateInfo) {
        ((UpdatePrompt) owner).onUpdateInfo((AppUpdateInfo) updateInfo);
    }
}
