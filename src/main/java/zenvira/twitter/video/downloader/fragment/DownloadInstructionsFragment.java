/*
 * Shows the download instructions as a bottom sheet whose content is the
 * fragment_download_instructions layout, inflated unattached so the dialog can attach it itself.
 */
package zenvira.twitter.video.downloader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import zenvira.twitter.video.downloader.R;

public final class DownloadInstructionsFragment extends BottomSheetDialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_download_instructions, container, false);
    }
}
