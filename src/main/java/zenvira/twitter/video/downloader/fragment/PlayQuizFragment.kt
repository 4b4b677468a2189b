/*
 * Inflates the quiz start screen, checks that its required child views exist, and keeps a binding
 * to the root layout and the play button. The framework calls onCreateView first, which sets
 * binding; onViewCreated then reads binding with !! to attach the button's click handler.
 * onDestroyView clears binding, so it is non-null only while the view exists.
 */
package zenvira.twitter.video.downloader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import views.ViewFinder
import databinding.PlayQuizBinding
import ui.BaseFragment
import ui.PlayQuizClickListener
import zenvira.twitter.video.downloader.R

class PlayQuizFragment : BaseFragment() {

    var binding: PlayQuizBinding? = null
    var analytics: FirebaseAnalytics? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the fragment host.
        val view = inflater.inflate(R.layout.fragment_play_quiz, container, false)
        // Each required view is looked up in turn; the ID of the first missing one is reported
        var id = R.id.btnPlayNow
        val btnPlayNow = ViewFinder.findById(R.id.btnPlayNow, view) as MaterialButton?
        if (btnPlayNow != null) {
            id = R.id.glEnd
            // The guidelines, image and description are only checked for presence and are not kept
            // in the binding.
            if ((ViewFinder.findById(R.id.glEnd, view) as Guideline?) != null) {
                id = R.id.glStart
                if ((ViewFinder.findById(R.id.glStart, view) as Guideline?) != null) {
                    id = R.id.ivMain
                    if ((ViewFinder.findById(R.id.ivMain, view) as AppCompatImageView?) != null) {
                        id = R.id.tvDescription
                        if ((ViewFinder.findById(R.id.tvDescription, view) as MaterialTextView?) != null) {
                            // This cast throws if the layout's root is not a ConstraintLayout.
                            val root = view as ConstraintLayout
                            binding = PlayQuizBinding(root, btnPlayNow)
                            return root
                        }
                    }
                }
            }
        }
        // id names the first lookup that failed. For example, if ivMain is absent, id was last set
        // to R.id.ivMain, and the message gives that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding drops the references to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks on the play button go to a PlayQuizClickListener built with this fragment and 0.
        binding!!.btnPlayNow.setOnClickListener(PlayQuizClickListener(this, 0))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
