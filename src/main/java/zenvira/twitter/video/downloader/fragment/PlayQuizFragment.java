/*
 * Inflates the quiz-prompt layout, gathers its five required child views into a PlayQuizBinding,
 * and wires the play button to a click listener built from this fragment. The binding field is the
 * shared state: onCreateView fills it, onViewCreated reads it and so must run after, and
 * onDestroyView clears it.
 */
package zenvira.twitter.video.downloader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ab.ViewLookup;

import be.PlayQuizBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.BaseFragment;
import de.PlayNowClickListener;

import e6.NullChecks;

import zenvira.twitter.video.downloader.R;

public final class PlayQuizFragment extends BaseFragment {
    public static final int INITIAL_VALUE = 0;

    public FirebaseAnalytics analytics;

    public PlayQuizBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_play_quiz, viewGroup, false);
        // The variable i always holds the ID being looked up, so the exception below names the
        // first missing view; for example, if btnPlayNow is found but glEnd is not, i is still
        // R.id.glEnd when the throw runs.
        int i = R.id.btnPlayNow;
        MaterialButton materialButton = (MaterialButton) ViewLookup.findChildViewById(inflate, R.id.btnPlayNow);
        if (materialButton != null) {
            i = R.id.glEnd;
            Guideline guideline = (Guideline) ViewLookup.findChildViewById(inflate, R.id.glEnd);
            if (guideline != null) {
                i = R.id.glStart;
                Guideline guideline2 = (Guideline) ViewLookup.findChildViewById(inflate, R.id.glStart);
                if (guideline2 != null) {
                    i = R.id.ivMain;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildViewById(inflate, R.id.ivMain);
                    if (appCompatImageView != null) {
                        i = R.id.tvDescription;
                        MaterialTextView materialTextView = (MaterialTextView) ViewLookup.findChildViewById(inflate, R.id.tvDescription);
                        if (materialTextView != null) {
                            // The cast assumes the layout's root element is a ConstraintLayout,
                            // and that root is what the binding stores and what the method
                            // returns.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            PlayQuizBinding playQuizBinding2 = new PlayQuizBinding(
                                constraintLayout, materialButton, guideline, 
                                guideline2, appCompatImageView, materialTextView);
                            // The binding is assigned only when every lookup succeeded, so a
                            // failed inflation leaves the field untouched.
                            this.binding = playQuizBinding2;
                            NullChecks.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returns null; getResourceName turns the numeric ID in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after the view is destroyed drops its view references until the
        // next onCreateView.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        PlayQuizBinding playQuizBinding = this.binding;
        // This fails if onCreateView has not set the binding first.
        NullChecks.checkNotNull(playQuizBinding);
        playQuizBinding.btnPlayNow.setOnClickListener(new PlayNowClickListener(this));
    }
}
