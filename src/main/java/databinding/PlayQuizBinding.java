/*
 * Holds the quiz screen's root layout and its Play Now button, both fixed by the constructor;
 * PlayQuizClickListener handles that button's taps.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class PlayQuizBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnPlayNow;

    public PlayQuizBinding(ConstraintLayout rootView, MaterialButton btnPlayNow) {
        this.rootView = rootView;
        this.btnPlayNow = btnPlayNow;
    }
}
