/*
 * Lists the user's downloads in a RecyclerView backed by a FastItemAdapter. The constructor sets
 * up a lazily created DownloadsViewModel through store, extras and factory providers that share
 * one owner holder. onCreateView checks every required child view before building the binding, and
 * onDestroyView clears it. onViewCreated links the toolbar to navigation, sets up the adapter with
 * click and delete hooks, and observes the view model's videos with the view lifecycle. It then
 * requests purchaser info from RevenueCat, with separate error and success callbacks.
 */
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
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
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

import androidx.viewbinding.ViewBindings;

import downloads.BaseDownloadsFragment;
import downloads.DownloadClickHook;
import downloads.DownloadDeleteHook;
import downloads.PurchaserInfoHandler;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;


import lf.d_2;

import m8.s_2;

import model.Download;


import kotlin.LazyKt;

import zenvira.twitter.video.downloader.R;
import zenvira.twitter.video.downloader.viewmodel.DownloadsViewModel;

import util.PurchaserInfoErrorCallback;
import util.PurchaserInfoSuccessCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DownloadsFragment extends BaseDownloadsFragment {
    public static final int DEFAULT_ID = 0;

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated reads it with no null
     * check, so it relies on that window.
     */
    public FragmentDownloadsBinding binding;
    public FastItemAdapter<Download> downloadsAdapter;
    public boolean bannerAdLoaded;
    public AdView adView;
    public FirebaseAnalytics analytics;
    /**
     * The view model is created on the first getValue, which happens in onViewCreated; its store,
     * extras and factory come from the providers built in the constructor.
     */
    public final ViewModelLazy viewModel;

    public DownloadsFragment() {
        FragmentProvider fragmentProvider;

        d_2 lazy;
        // FragmentProvider returns this fragment, StoreOwnerProvider casts it to
        // ViewModelStoreOwner, and LazyKt.lazy computes that owner once; the wrapped holder is
        // then shared by the three providers passed to s_2.s.
        fragmentProvider = new FragmentProvider(this);

        lazy = new d_2(LazyKt.lazy(new StoreOwnerProvider(fragmentProvider)));
        this.viewModel = s_2.s(this,
                Reflection.getOrCreateKotlinClass(DownloadsViewModel.class), new ViewModelStoreProvider(lazy),
                new CreationExtrasProvider(lazy), new ViewModelFactoryProvider(this, lazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        // i always holds the id being checked, so a failed lookup reports that id; e.g. if
        // recyclerView is missing, the first four checks passed, i equals R.id.recyclerView, and
        // the message gives its resource name.
        int i = R.id.bannerAdContainer;
        FrameLayout bannerAdContainer = ViewBindings.findChildViewById(view, R.id.bannerAdContainer);
        if (bannerAdContainer != null) {
            i = R.id.groupEmpty;
            Group groupEmpty = ViewBindings.findChildViewById(view, R.id.groupEmpty);
            if (groupEmpty != null) {
                i = R.id.ivEmpty;
                AppCompatImageView ivEmpty = ViewBindings.findChildViewById(view, R.id.ivEmpty);
                if (ivEmpty != null) {
                    i = R.id.progressBar;
                    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.toolbar;
                            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (materialToolbar != null) {
                                i = R.id.tvEmpty;
                                MaterialTextView textView = ViewBindings.findChildViewById(view, R.id.tvEmpty);
                                if (textView != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // The binding is built only after all seven lookups have
                                    // succeeded.
                                    this.binding = new FragmentDownloadsBinding(root, bannerAdContainer, groupEmpty, ivEmpty, progressBar, recyclerView, materialToolbar);
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // full resource name for the exception message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding frees the old view hierarchy while the fragment itself stays alive,
        // for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final NavController controller = NavHostFragment.findNavController(this);

        // Connect the toolbar to the navigation controller
        final FragmentDownloadsBinding binding = this.binding;
        final MaterialToolbar toolbar = binding.toolbar;
        NavGraph graph = controller.getGraph();
        HashSet destinationIds = new HashSet<>();
        // Only the graph's start destination counts as top level, so the toolbar shows an Up arrow
        // on every other destination.
        destinationIds.add(NavGraph.Companion.findStartDestination(graph).getId());
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(destinationIds).build();
        NavigationUI.setupWithNavController(toolbar, controller, configuration);

        // Configure the recycler view adapter
        this.downloadsAdapter = new FastItemAdapter<>();
            // Stable ids let the RecyclerView match items across updates, and they must be set
            // before the adapter is attached below.
            this.downloadsAdapter.setHasStableIds(true);

        final FastItemAdapter<Download> downloadsAdapter = this.downloadsAdapter;
        // Restores adapter state saved under an empty key prefix; savedInstanceState is null when
        // the fragment is first created.
        downloadsAdapter.withSavedInstanceState(savedInstanceState, "");
        // Orientation 1 is vertical, and the list is not reversed.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        this.binding.recyclerView.setAdapter(this.downloadsAdapter);

        // Register the event hooks, creating the hook list on first use
        DownloadClickHook clickHook = new DownloadClickHook(this);
        // Both hooks go to the adapter's one list of event hooks and run in the order they were
        // added.
        downloadsAdapter.addEventHook(clickHook);
        DownloadDeleteHook deleteHook = new DownloadDeleteHook(this);
        downloadsAdapter.addEventHook(deleteHook);

        // Set on value changed observers
        ((DownloadsViewModel) this.viewModel.getValue()).getVideos().observe(this.getViewLifecycleOwner(), new IndexedCallback(this, 10));

        // Load the purchaser info
        final Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context,"requireContext()");
        // The handler gets this fragment and is wrapped by the success callback; the error
        // callback gets only the context.
        final PurchaserInfoHandler callback = new PurchaserInfoHandler(this);

        // The request uses the shared Purchases instance, so Purchases must be configured before
        // this view is created.
        ListenerConversionsKt.getPurchaserInfoWith(Purchases.Companion.getSharedInstance(),
                new PurchaserInfoErrorCallback(context), new PurchaserInfoSuccessCallback(callback));
    }
}
