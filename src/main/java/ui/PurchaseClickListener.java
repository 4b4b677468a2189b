/*
 * One click listener serves every premium-screen button and chooses its action by index. Purchase
 * and restore start a billing call through the shared Purchases instance and show progress in
 * place of the pressed button. On the result, the button comes back and the screen shows either
 * success or a toast. Any other index navigates up. isPremium is also what PurchaserInfoHandler
 * checks before adding the banner ad.
 */
package ui;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;

import databinding.FragmentPurchasePremiumBinding;

import kotlin.Unit;

import zenvira.twitter.video.downloader.R;
import zenvira.twitter.video.downloader.fragment.PurchasePremiumFragment;

/**
 * The premium screen's buttons, by index: 0 close, 1 dismiss and 3 dismiss when already purchased leave
 * the screen; 2 buys premium, 4 restores it.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchasePremiumFragment fragment;
    public final int index;

    public PurchaseClickListener(PurchasePremiumFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    /** Whether the purchaser info has the active "premium" entitlement. */
    public static boolean isPremium(PurchaserInfo purchaserInfo) {
        // get returns null when there is no such entitlement, and an entitlement that is not
        // active also counts as not premium.
        EntitlementInfo premium = purchaserInfo.getEntitlements().get("premium");
        return premium != null && premium.isActive();
    }

    /** Swaps the pressed button and its progress bar while the billing call runs. */
    private static void progress(View button, View progressBar, boolean running) {
        // INVISIBLE keeps the button's space, so the bar appears in place without shifting the
        // layout; the bar uses GONE when idle.
        button.setVisibility(running ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(running ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The binding is read once per click, and the callbacks below use this captured object
        // rather than a later one.
        FragmentPurchasePremiumBinding binding = fragment.binding;
        // Index 2 buys and 4 restores; 0, 1, 3 and any other value fall to default and leave the
        // screen.
        switch (index) {
            case 2:
                progress(binding.btnRemoveAds, binding.pbRemoveAds, true);
                ListenerConversionsKt.purchaseEntitlementWith(Purchases.Companion.getSharedInstance(),
                        fragment.requireActivity(), "premium", error -> {
                            // Either outcome puts the button back first, so it can be pressed
                            // again after an error.
                            progress(binding.btnRemoveAds, binding.pbRemoveAds, false);
                            Toast.makeText(fragment.requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                            return Unit.INSTANCE;
                        }, purchaserInfo -> {
                            progress(binding.btnRemoveAds, binding.pbRemoveAds, false);
                            PurchasePremiumFragment.showPurchaseSuccess(fragment);
                            return Unit.INSTANCE;
                        });
                break;
            case 4:
                progress(binding.btnRestorePurchases, binding.pbRestorePurchases, true);
                ListenerConversionsKt.restorePurchasesWith(Purchases.Companion.getSharedInstance(), error -> {
                    progress(binding.btnRestorePurchases, binding.pbRestorePurchases, false);
                    Toast.makeText(fragment.requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }, purchaserInfo -> {
                    progress(binding.btnRestorePurchases, binding.pbRestorePurchases, false);
                    // A restore can succeed without finding premium; the user is then told there
                    // is nothing to restore instead of seeing success.
                    if (isPremium(purchaserInfo)) {
                        PurchasePremiumFragment.showPurchaseSuccess(fragment);
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.premium_nothing_to_restore, Toast.LENGTH_SHORT).show();
                    }
                    return Unit.INSTANCE;
                });
                break;
            default:
                // Pops the premium screen off the back stack.
                NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
