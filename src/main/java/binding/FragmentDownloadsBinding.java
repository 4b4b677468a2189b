/*
 * Holds the views of the downloads screen, set once by the constructor, so screen code reaches
 * each view through a final field instead of looking it up.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentDownloadsBinding {
    public final ConstraintLayout rootView;
    /**
     * PurchaserInfoHandler adds the banner AdView into this container, and only when the user
     * lacks premium and the screen's binding is still set.
     */
    public final FrameLayout bannerAdContainer;
    /**
     * IndexedCallback shows this group when a successful video query returns an empty list, and
     * hides it otherwise.
     */
    public final Group groupEmpty;
    public final AppCompatImageView ivEmpty;
    /**
     * Visible only while the videos state is Loading; any other state hides it.
     */
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public FragmentDownloadsBinding(ConstraintLayout rootView, FrameLayout bannerAdContainer, Group groupEmpty,
                                    AppCompatImageView ivEmpty, ProgressBar progressBar, RecyclerView recyclerView,
                                    MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bannerAdContainer = bannerAdContainer;
        this.groupEmpty = groupEmpty;
        this.ivEmpty = ivEmpty;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
