/*
 * Receives purchaser info and switches the premium screen between its two groups, so that after
 * each call exactly one of them is visible.
 */
package ui;

import android.view.View;

import com.revenuecat.purchases.PurchaserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zenvira.twitter.video.downloader.fragment.PurchasePremiumFragment;

/** Premium shows the already-purchased state, otherwise the offer. */
public final class PurchaserInfoCallback implements Function1<PurchaserInfo, Unit> {
    public final PurchasePremiumFragment fragment;

    public PurchaserInfoCallback(PurchasePremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(PurchaserInfo purchaserInfo) {
        // A null binding leaves the views untouched and still returns Unit, which Function1
        // requires.
        if (fragment.binding == null) return Unit.INSTANCE;
        boolean purchased = PurchaseClickListener.isPremium(purchaserInfo);
        fragment.binding.groupAlreadyPurchased.setVisibility(purchased ? View.VISIBLE : View.GONE);
        fragment.binding.groupPremium.setVisibility(purchased ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
