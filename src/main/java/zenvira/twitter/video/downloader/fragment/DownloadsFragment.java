package zenvira.twitter.video.downloader.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.FragmentDownloadsBinding;

import callback.IndexedCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

import de.w_2;

import downloads.BaseDownloadsFragment;
import downloads.DownloadClickHook;
import downloads.DownloadDeleteHook;
import downloads.PurchaserInfoHandler;

import i1.a0_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import l1.b_2;
import l1.c_2;

import lf.d_2;

import m8.s_2;

import model.Download;

import r.g_2;

import sd.e;

import zenvira.twitter.video.downloader.R;
import zenvira.twitter.video.downloader.viewmodel.DownloadsViewModel;

import util.PurchaserInfoErrorCallback;
import util.PurchaserInfoSuccessCallback;

import vf.u_2;

/**
 * Lists downloads from DownloadsViewModel, connects the toolbar to navigation and loads purchaser
 * info.
 */
public final class DownloadsFragment extends BaseDownloadsFragment {
    public static final int DEFAULT_ID = 0;

    public FragmentDownloadsBinding binding;
    public ic.a_2<Download> downloadsAdapter;
    public boolean bannerAdLoaded;
    public AdView adView;
    public FirebaseAnalytics analytics;
    /**
     * Resolved lazily through the provider chain, so the view model is created on the first
     * getValue(), not in the constructor.
     */
    public final ViewModelLazy viewModel;

    public DownloadsFragment() {
        FragmentProvider fragmentProvider;

        d_2 lazy;
        fragmentProvider = new FragmentProvider(this);

        // The store owner is this fragment, so the view model is scoped to the fragment, not the
        // activity.
        lazy = e.Q(new StoreOwnerProvider(fragmentProvider));
        this.viewModel = s_2.s(this,
                u_2.a(DownloadsViewModel.class), new ViewModelStoreProvider(lazy),
                new CreationExtrasProvider(lazy), new ViewModelFactoryProvider(this, lazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vf.j_2.f(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        // i always holds the ID being looked up, so the exception below names the first view that
        // is missing.
        int i = R.id.bannerAdContainer;
        FrameLayout bannerAdContainer = (FrameLayout) w_2.f0(R.id.bannerAdContainer, view);
        if (bannerAdContainer != null) {
            i = R.id.groupEmpty;
            Group groupEmpty = (Group) w_2.f0(R.id.groupEmpty, view);
            if (groupEmpty != null) {
                i = R.id.ivEmpty;
                AppCompatImageView ivEmpty = (AppCompatImageView) w_2.f0(R.id.ivEmpty, view);
                if (ivEmpty != null) {
                    i = R.id.progressBar;
                    android.widget.ProgressBar progressBar = (android.widget.ProgressBar) w_2.f0(R.id.progressBar, view);
                    if (progressBar != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) w_2.f0(R.id.recyclerView, view);
                        if (recyclerView != null) {
                            i = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) w_2.f0(R.id.toolbar, view);
                            if (materialToolbar != null) {
                                i = R.id.tvEmpty;
                                MaterialTextView textView = (MaterialTextView) w_2.f0(R.id.tvEmpty, view);
                                if (textView != null) {
                                    // The cast requires the layout root to be a ConstraintLayout.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    this.binding = new FragmentDownloadsBinding(root, bannerAdContainer, groupEmpty, ivEmpty, progressBar, recyclerView, materialToolbar);
                                    vf.j_2.e(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent. The message carries its resource name.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view tree is not held. The binding stays null until the next
        // onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        vf.j_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final i1.m_2 controller = w_2.h0(this);

        // Connect the toolbar to the navigation controller
        final FragmentDownloadsBinding binding = this.binding;
        // The binding is non-null only between onCreateView and onDestroyView.
        final MaterialToolbar toolbar = binding.toolbar;
        a0_2 graph = controller.h();
        b_2 fallback = b_2.c;
        HashSet destinationIds = new HashSet<>();
        int navGraphValue = a0_2.q;
        // Only the graph's start destination is treated as top level, so the toolbar shows no up
        // arrow there.
        destinationIds.add(a0_2.a_2.a(graph).j);
        c_2 fallbackWrapper = new c_2(fallback);
        l1.a_2 configuration = new l1.a_2(destinationIds, null, fallbackWrapper);
        l1.e destinationListener = new l1.e(toolbar, configuration);
        controller.p.add(destinationListener);
        // The listener reacts only to later changes. Replaying the top back stack entry sets the
        // toolbar for the destination already shown. An empty back stack is skipped.
        if (!controller.g_4.isEmpty()) {
            i1.j_2 entry = controller.g_4.last();
            destinationListener.a(controller, entry.d, entry.e_3);
        }
        toolbar.setNavigationOnClickListener(new l1.d_2(0, controller, configuration));

        // Configure the recycler view adapter
        this.downloadsAdapter = new ic.a_2<>(0);
            // With stable IDs on, each item must keep one unique ID, or animations and state
            // restore mismatch rows.
            this.downloadsAdapter.setHasStableIds(true);

        final hc.b_2 downloadsAdapter = this.downloadsAdapter;
        // Each extension restores its state with an empty key prefix. savedInstanceState is null
        // on first creation.
        Iterator extensionIterator = ((g_2.e) downloadsAdapter.n.values()).iterator();
        while (extensionIterator.hasNext()) {
            ((hc.d_2)extensionIterator.next()).e(savedInstanceState, "");
        }
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.binding.recyclerView.setAdapter(this.downloadsAdapter);

        // Register the event hooks, creating the hook list on first use
        DownloadClickHook clickHook = new DownloadClickHook(this);
        // Created on first use. The delete hook below reads the same field m, so both hooks share
        // one list and run in the order they were added.
        LinkedList clickHooks = downloadsAdapter.m;
        if (clickHooks == null) {
            clickHooks = new LinkedList<>();
            downloadsAdapter.m = clickHooks;
        }
        clickHooks.add(clickHook);
        DownloadDeleteHook deleteHook = new DownloadDeleteHook(this);
        LinkedList deleteHooks = downloadsAdapter.m;
        if (deleteHooks == null) {
            deleteHooks = new LinkedList<>();
            downloadsAdapter.m = deleteHooks;
        }
        deleteHooks.add(deleteHook);

        // Set on value changed observers
        ((DownloadsViewModel) this.viewModel.getValue()).downloads.d(this.getViewLifecycleOwner(), new IndexedCallback(this, 10));

        // Load the purchaser info
        final Context context = this.requireContext();
        vf.j_2.e(context,"requireContext()");
        final PurchaserInfoHandler callback = new PurchaserInfoHandler(this);

        // Runs on every view creation. Failures go to the context-based callback and success to
        // PurchaserInfoHandler.
        ListenerConversionsKt.getPurchaserInfoWith(Purchases.Companion.getSharedInstance(),
                new PurchaserInfoErrorCallback(context), new PurchaserInfoSuccessCallback(callback));
    }
}
