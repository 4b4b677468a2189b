/*
 * Holds the views of the storage-permission rationale sheet in final fields filled by the
 * constructor, with getRoot returning the top ConstraintLayout for the caller to attach.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentStoragePermissionRationaleBinding {
    public final ConstraintLayout rootView;
    /**
     * DismissClickListener, when set as this button's listener, asks for WRITE_EXTERNAL_STORAGE
     * again.
     */
    public final MaterialButton btnAllow;
    /**
     * The two guidelines are invisible lines inside the ConstraintLayout that other views align
     * to; they draw nothing themselves.
     */
    public final Guideline glEnd;
    public final Guideline glStart;
    public final AppCompatImageView ivRationale;
    public final MaterialTextView tvStoragePermissionDesc;
    public final MaterialTextView tvStoragePermissionTitle;

    public FragmentStoragePermissionRationaleBinding(ConstraintLayout rootView, MaterialButton btnAllow, Guideline glEnd,
                                                     Guideline glStart, AppCompatImageView ivRationale,
                                                     MaterialTextView tvStoragePermissionDesc,
                                                     MaterialTextView tvStoragePermissionTitle) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivRationale = ivRationale;
        this.tvStoragePermissionDesc = tvStoragePermissionDesc;
        this.tvStoragePermissionTitle = tvStoragePermissionTitle;
    }

    /**
     * Returns the same layout passed in as rootView, so the caller gets the sheet's whole view
     * tree from one call.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
