/*
 * Shows a bottom sheet explaining storage access, with a single Allow button. A permission-request
 * launcher is registered in the constructor. The view is bound by hand in onCreateView through a
 * chain of required lookups that throws an exception naming the first missing view. In
 * onViewCreated the Allow button gets a DismissClickListener built with this fragment and index 0,
 * and onDestroyView clears the binding.
 */
package zenvira.twitter.video.downloader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.activity.result.contract.ActivityResultContracts;

import views.ViewFinder;

import ui.DismissClickListener;

import bindings.FragmentStoragePermissionRationaleBinding;

import zenvira.twitter.video.downloader.R;

import callback.IndexedCallback;

/**
 * Bottom sheet shown before asking for storage permission. The permission result is handled by
 * IndexedCallback.
 */
public final class StoragePermissionRationaleFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX;
    public FragmentStoragePermissionRationaleBinding binding;
    /**
     * AndroidX requires registerForActivityResult to be called before the fragment is created, so
     * registration happens at construction and cannot move into onViewCreated or a click handler.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    static {
        DEFAULT_INDEX = 0;
    }

    public StoragePermissionRationaleFragment() {
        // RequestPermission takes one permission name as a String and delivers a Boolean saying
        // whether it was granted; IndexedCallback is built with this fragment and index 11.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new IndexedCallback(this, 11));
        permissionLauncher = launcher;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storage_permission_rationale, container, false);
        // id tracks the view currently being looked up so that the throw below names the first one
        // that is missing.
        int id = R.id.btnAllow;
        MaterialButton btnAllow = (MaterialButton) ViewFinder.findById(R.id.btnAllow, view);
        if (btnAllow != null) {
            id = R.id.glEnd;
            Guideline glEnd = (Guideline) ViewFinder.findById(R.id.glEnd, view);
            if (glEnd != null) {
                id = R.id.glStart;
                Guideline glStart = (Guideline) ViewFinder.findById(R.id.glStart, view);
                if (glStart != null) {
                    id = R.id.ivRationale;
                    AppCompatImageView ivRationale = (AppCompatImageView) ViewFinder.findById(R.id.ivRationale, view);
                    if (ivRationale != null) {
                        id = R.id.tvStoragePermissionDesc;
                        MaterialTextView tvStoragePermissionDesc = (MaterialTextView) ViewFinder.findById(R.id.tvStoragePermissionDesc, view);
                        if (tvStoragePermissionDesc != null) {
                            id = R.id.tvStoragePermissionTitle;
                            MaterialTextView tvStoragePermissionTitle = (MaterialTextView) ViewFinder.findById(R.id.tvStoragePermissionTitle, view);
                            if (tvStoragePermissionTitle != null) {
                                // All six looked-up views are stored in the binding, and the view
                                // returned to the fragment manager is whatever the binding's
                                // getRoot gives.
                                ConstraintLayout layout = (binding = new FragmentStoragePermissionRationaleBinding(
                                        (ConstraintLayout) view, btnAllow, glEnd, glStart, ivRationale,
                                        tvStoragePermissionDesc, tvStoragePermissionTitle)).getRoot();
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy while the dialog fragment object may outlive it; binding
        // must not be read after this.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is read without a null check, so this relies on onCreateView having completed
        // successfully.
        FragmentStoragePermissionRationaleBinding currentBinding = binding;
        ((MaterialButton) currentBinding.btnAllow).setOnClickListener(new DismissClickListener(this, 0));
    }
}
