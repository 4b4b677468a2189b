/*
 * Listens to the premium screen's confetti animation and acts only on its end, leaving start,
 * cancel and repeat to the adapter's empty defaults.
 */
package ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import zenvira.twitter.video.downloader.fragment.PurchasePremiumFragment;

/** Hides the confetti when its animation ends. */
public final class ConfettiAnimatorListener extends AnimatorListenerAdapter {
    public final PurchasePremiumFragment fragment;

    public ConfettiAnimatorListener(PurchasePremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view may be destroyed before the animation ends; the binding is then null and
        // nothing is touched.
        if (fragment.binding != null) fragment.binding.lavConfetti.setVisibility(View.GONE);
    }
}
