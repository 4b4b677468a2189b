/*
 * Receives the user's purchaser info and, for a user without premium, puts a new AdView into the
 * downloads screen's banner container and marks the banner as loaded.
 */
package downloads;

import com.google.android.gms.ads.AdView;
import com.revenuecat.purchases.PurchaserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.PurchaseClickListener;

import zenvira.twitter.video.downloader.fragment.DownloadsFragment;

/** Puts the banner ad under the downloads list, unless the user has premium. */
public final class PurchaserInfoHandler implements Function1<PurchaserInfo, Unit> {
    public final DownloadsFragment fragment;

    public PurchaserInfoHandler(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(PurchaserInfo purchaserInfo) {
        // The info can arrive after the view is gone; a null binding skips the ad, so nothing is
        // added to a dead layout.
        if (!PurchaseClickListener.isPremium(purchaserInfo) && fragment.binding != null) {
            fragment.adView = new AdView(fragment.requireContext());
            fragment.binding.bannerAdContainer.addView(fragment.adView);
            fragment.bannerAdLoaded = true;
        }
        // Java code implementing Function1 must return Unit.INSTANCE to its Kotlin caller.
        return Unit.INSTANCE;
    }
}
