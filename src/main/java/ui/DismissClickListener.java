/*
 * A click listener for the storage-permission rationale sheet that asks the system again for
 * WRITE_EXTERNAL_STORAGE through the fragment's launcher.
 */
package ui;

import android.Manifest;
import android.view.View;

import zenvira.twitter.video.downloader.fragment.StoragePermissionRationaleFragment;

/** The rationale sheet's Allow (index 0): asks for the storage permission again. */
public final class DismissClickListener implements View.OnClickListener {
    public final StoragePermissionRationaleFragment fragment;
    public final int index;

    public DismissClickListener(StoragePermissionRationaleFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The answer comes back through the launcher's result callback, which IndexedCallback
        // handles by dismissing the sheet; onClick acts the same whatever index holds.
        fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
