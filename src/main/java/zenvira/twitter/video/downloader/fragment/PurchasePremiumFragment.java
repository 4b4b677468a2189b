/*
 * Builds the premium purchase screen by inflating its layout and binding each required view by
 * hand. It then asks RevenueCat for the purchaser's info and attaches click listeners to five
 * views. onViewCreated reads the binding that onCreateView creates, so onCreateView must succeed
 * first. onDestroyView clears that binding, so showPurchaseSuccess only works while the fragment's
 * view exists. showPurchaseSuccess hides the offer group, shows the success group and starts the
 * confetti animation, handing the fragment to a listener on that animation.
 */
package zenvira.twitter.video.downloader.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

import views.ViewFinder;

import databinding.FragmentPurchasePremiumBinding;

import ui.BaseFragment;
import ui.ConfettiAnimatorListener;
import ui.PurchaseClickListener;
import ui.PurchaserInfoCallback;

import util.PurchaserInfoErrorCallback;
import util.PurchaserInfoSuccessCallback;

import zenvira.twitter.video.downloader.R;

public final class PurchasePremiumFragment extends BaseFragment {
    public static final int DEFAULT_INDEX;

    /**
     * Non-null only from a successful onCreateView until onDestroyView; every read of it in this
     * class, including from the static showPurchaseSuccess, assumes the view is alive.
     */
    public FragmentPurchasePremiumBinding binding;
    public FirebaseAnalytics firebaseAnalytics;

    static {
        DEFAULT_INDEX = 0;
    }

    // Swaps the premium offer for the success state and plays the confetti animation.
    public static final void showPurchaseSuccess(PurchasePremiumFragment fragment) {
        Group groupPremium = fragment.binding.groupPremium;
        groupPremium.setVisibility(View.GONE);
        Group groupPurchaseSuccess = fragment.binding.groupPurchaseSuccess;
        groupPurchaseSuccess.setVisibility(View.VISIBLE);
        // The confetti view is made visible before playAnimation so the animation is drawn from
        // its first frame.
        View lavConfettiView = fragment.binding.lavConfetti;
        lavConfettiView.setVisibility(View.VISIBLE);
        fragment.binding.lavConfetti.playAnimation();
        LottieAnimationView lavConfetti = fragment.binding.lavConfetti;
        // Each call registers a new ConfettiAnimatorListener, holding this fragment, on the same
        // animation view.
        ConfettiAnimatorListener listener = new ConfettiAnimatorListener(fragment);
        lavConfetti.addAnimatorListener(listener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_purchase_premium, container, false);
        // id always holds the ID of the view currently being looked up, so when any lookup returns
        // null the nesting falls through to the throw, which names that view. Example: if
        // btnDismiss and btnDismissAlreadyPurchased are found but btnRemoveAds is not, id is
        // R.id.btnRemoveAds at the throw.
        int id = R.id.btnDismiss;
        MaterialButton btnDismiss = (MaterialButton) ViewFinder.findById(R.id.btnDismiss, view);
        if (btnDismiss != null) {
            id = R.id.btnDismissAlreadyPurchased;
            MaterialButton btnDismissAlreadyPurchased = (MaterialButton) ViewFinder.findById(R.id.btnDismissAlreadyPurchased, view);
            if (btnDismissAlreadyPurchased != null) {
                id = R.id.btnRemoveAds;
                MaterialButton btnRemoveAds = (MaterialButton) ViewFinder.findById(R.id.btnRemoveAds, view);
                if (btnRemoveAds != null) {
                    id = R.id.btnRestorePurchases;
                    MaterialButton btnRestorePurchases = (MaterialButton) ViewFinder.findById(R.id.btnRestorePurchases, view);
                    if (btnRestorePurchases != null) {
                        id = R.id.glEnd;
                        // The guidelines, the three images other than ivClose and the four text
                        // views must exist but are not kept in the binding; they are checked only
                        // so that a layout without them fails here rather than later.
                        if ((Guideline) ViewFinder.findById(R.id.glEnd, view) != null) {
                            id = R.id.glStart;
                            if ((Guideline) ViewFinder.findById(R.id.glStart, view) != null) {
                                id = R.id.groupAlreadyPurchased;
                                Group groupAlreadyPurchased = (Group) ViewFinder.findById(R.id.groupAlreadyPurchased, view);
                                if (groupAlreadyPurchased != null) {
                                    id = R.id.groupPremium;
                                    Group groupPremium = (Group) ViewFinder.findById(R.id.groupPremium, view);
                                    if (groupPremium != null) {
                                        id = R.id.groupPurchaseSuccess;
                                        Group groupPurchaseSuccess = (Group) ViewFinder.findById(R.id.groupPurchaseSuccess, view);
                                        if (groupPurchaseSuccess != null) {
                                            id = R.id.ivAlreadyPurchased;
                                            if ((AppCompatImageView) ViewFinder.findById(R.id.ivAlreadyPurchased, view) != null) {
                                                id = R.id.ivClose;
                                                AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findById(R.id.ivClose,
                                                        view);
                                                if (ivClose != null) {
                                                    id = R.id.ivPremiumIllustration;
                                                    if ((AppCompatImageView) ViewFinder.findById(R.id.ivPremiumIllustration, view)
                                                            != null) {
                                                        id = R.id.ivPurchaseSuccess;
                                                        if ((AppCompatImageView) ViewFinder.findById(R.id.ivPurchaseSuccess, view)
                                                                != null) {
                                                            id = R.id.lavConfetti;
                                                            LottieAnimationView lavConfetti = (LottieAnimationView) ViewFinder.findById(R.id.lavConfetti,
                                                                    view);
                                                            if (lavConfetti != null) {
                                                                id = R.id.pbRemoveAds;
                                                                ProgressBar pbRemoveAds = (ProgressBar) ViewFinder.findById(R.id.pbRemoveAds,
                                                                        view);
                                                                if (pbRemoveAds != null) {
                                                                    id = R.id.pbRestorePurchases;
                                                                    ProgressBar pbRestorePurchases = (ProgressBar) ViewFinder.findById(R.id.pbRestorePurchases,
                                                                            view);
                                                                    if (pbRestorePurchases != null) {
                                                                        id = R.id.tvAlreadyPurchased;
                                                                        if ((MaterialTextView) ViewFinder.findById(R.id.tvAlreadyPurchased,
                                                                                view) != null) {
                                                                            id = R.id.tvPremiumAdvantageOne;
                                                                            if ((MaterialTextView) ViewFinder.findById(R.id.tvPremiumAdvantageOne,
                                                                                    view) != null) {
                                                                                id = R.id.tvPremiumAdvantageTwo;
                                                                                if ((MaterialTextView) ViewFinder.findById(R.id.tvPremiumAdvantageTwo,
                                                                                        view) != null) {
                                                                                    id = R.id.tvPurchaseSuccess;
                                                                                    if ((MaterialTextView) ViewFinder.findById(R.id.tvPurchaseSuccess,
                                                                                            view) != null) {
                                                                                        ConstraintLayout layout;
                                                                                        // The root is cast to ConstraintLayout, so the
                                                                                        // layout's root element must be one; that same
                                                                                        // object goes into the binding and is returned as
                                                                                        // the fragment's view.
                                                                                        binding = new FragmentPurchasePremiumBinding(layout = (ConstraintLayout) view,
                                                                                                btnDismiss, btnDismissAlreadyPurchased, btnRemoveAds, btnRestorePurchases,
                                                                                                groupAlreadyPurchased, groupPremium, groupPurchaseSuccess, ivClose, lavConfetti,
                                                                                                pbRemoveAds, pbRestorePurchases);
                                                                                        return layout;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name, package, type and entry, so the message
        // identifies the exact missing ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // object itself may live on. Any code that runs after this point must not read binding.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireContext throws IllegalStateException when the fragment is detached; the context
        // is captured once here for the error callback.
        Context context = requireContext();
        PurchaserInfoCallback callback = new PurchaserInfoCallback(this);
        // Purchaser info is requested on every view creation. A result goes through PurchaserInfoSuccessCallback
        // to PurchaserInfoCallback for this fragment, and a failure goes to ErrorHandler with the
        // context.
        ListenerConversionsKt.getPurchaserInfoWith(Purchases.Companion.getSharedInstance(), new PurchaserInfoErrorCallback(context),
                new PurchaserInfoSuccessCallback(callback));
        // Each clickable view gets its own PurchaseClickListener built with this fragment and a
        // distinct index from 0 to 4. Only the index differs between them, so it is what selects
        // the action, and swapping two numbers swaps what those views do.
        binding.btnRemoveAds.setOnClickListener(new PurchaseClickListener(this, 2));
        binding.btnRestorePurchases.setOnClickListener(new PurchaseClickListener(this, 4));
        binding.btnDismiss.setOnClickListener(new PurchaseClickListener(this, 1));
        binding.btnDismissAlreadyPurchased.setOnClickListener(new PurchaseClickListener(this, 3));
        binding.ivClose.setOnClickListener(new PurchaseClickListener(this, 0));
    }
}
