/*
 * Checks the premium screen, reached through the remove-ads row in settings, under the billing
 * state the harness resets. Without the premium entitlement the offer shows, buying and restoring
 * both end in a toast, and close returns to settings. With the entitlement, ads disappear from
 * both screens and the purchased group replaces the offer.
 */
package zenvira.twitter.video.downloader;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest extends AppHarness {
    private MainActivity openPremium() {
        MainActivity activity = start();
        activity.findViewById(R.id.ivHamburger).performClick();
        idle();
        activity.findViewById(R.id.tvRemoveAds).performClick();
        idle();
        return activity;
    }

    private static int shown(MainActivity activity, int id) {
        // Returns the raw visibility constant so that tests compare it with View.VISIBLE or
        // View.GONE.
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void unpaidSeesTheOfferThatCannotBeBoughtOrRestored() {
        MainActivity activity = openPremium();
        assertEquals(View.VISIBLE, shown(activity, R.id.groupPremium));
        activity.findViewById(R.id.btnRemoveAds).performClick();
        // Buying without the entitlement toasts this message and leaves the offer on screen.
        assertEquals("Billing is not available here.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shown(activity, R.id.groupPremium));
        activity.findViewById(R.id.btnRestorePurchases).performClick();
        assertEquals(activity.getString(R.string.premium_nothing_to_restore), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ivClose).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void premiumSeesItIsPurchasedAndNoAds() {
        // Set before start, so the first screen already treats the user as premium.
        Purchases.Companion.getSharedInstance().setEntitlementActive("premium", true);
        MainActivity activity = start();
        // Premium hides the tweet screen's ad container and adds no banner to the downloads list.
        assertEquals(View.GONE, shown(activity, R.id.flAdContainer));
        activity.findViewById(R.id.ivDownloads).performClick();
        idle();
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.bannerAdContainer)).getChildCount());
        activity = openPremium();
        assertEquals(View.VISIBLE, shown(activity, R.id.groupAlreadyPurchased));
        assertEquals(View.GONE, shown(activity, R.id.groupPremium));
    }

    @Test
    public void aPurchaseShowsTheSuccessWithConfetti() {
        MainActivity activity = openPremium();
        // Set after the screen opens, so the purchase click itself finds the entitlement active
        // and shows the success group and the confetti view.
        Purchases.Companion.getSharedInstance().setEntitlementActive("premium", true);
        activity.findViewById(R.id.btnRemoveAds).performClick();
        assertEquals(View.VISIBLE, shown(activity, R.id.groupPurchaseSuccess));
        assertEquals(View.GONE, shown(activity, R.id.groupPremium));
        assertEquals(View.VISIBLE, shown(activity, R.id.lavConfetti));
    }
}
