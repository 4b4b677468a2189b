/*
 * Holds the premium screen's views in final fields set once by the constructor;
 * PurchaseClickListener and ConfettiAnimatorListener reach them through the fragment's binding
 * field.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class FragmentPurchasePremiumBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnDismiss;
    public final MaterialButton btnDismissAlreadyPurchased;
    /**
     * PurchaseClickListener makes this button INVISIBLE and shows pbRemoveAds while a purchase
     * runs, then swaps them back on either result.
     */
    public final MaterialButton btnRemoveAds;
    /**
     * Gets the same swap with pbRestorePurchases while a restore runs.
     */
    public final MaterialButton btnRestorePurchases;
    /**
     * Each Group sets the visibility of all the views it references at once, so a whole screen
     * state can be switched by toggling one group.
     */
    public final Group groupAlreadyPurchased;
    public final Group groupPremium;
    public final Group groupPurchaseSuccess;
    public final AppCompatImageView ivClose;
    /**
     * ConfettiAnimatorListener sets this view to GONE when its animation ends, provided the
     * binding is still set.
     */
    public final LottieAnimationView lavConfetti;
    public final ProgressBar pbRemoveAds;
    public final ProgressBar pbRestorePurchases;

    public FragmentPurchasePremiumBinding(ConstraintLayout rootView, MaterialButton btnDismiss,
                                          MaterialButton btnDismissAlreadyPurchased, MaterialButton btnRemoveAds,
                                          MaterialButton btnRestorePurchases, Group groupAlreadyPurchased,
                                          Group groupPremium, Group groupPurchaseSuccess, AppCompatImageView ivClose,
                                          LottieAnimationView lavConfetti, ProgressBar pbRemoveAds,
                                          ProgressBar pbRestorePurchases) {
        this.rootView = rootView;
        this.btnDismiss = btnDismiss;
        this.btnDismissAlreadyPurchased = btnDismissAlreadyPurchased;
        this.btnRemoveAds = btnRemoveAds;
        this.btnRestorePurchases = btnRestorePurchases;
        this.groupAlreadyPurchased = groupAlreadyPurchased;
        this.groupPremium = groupPremium;
        this.groupPurchaseSuccess = groupPurchaseSuccess;
        this.ivClose = ivClose;
        this.lavConfetti = lavConfetti;
        this.pbRemoveAds = pbRemoveAds;
        this.pbRestorePurchases = pbRestorePurchases;
    }
}
