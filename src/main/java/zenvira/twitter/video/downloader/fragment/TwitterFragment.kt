/*
 * Runs a screen where the user pastes or shares a tweet link, checks that link in stages and, once
 * it passes, hands the URL's last path segment to the view model for download. The view binding is
 * created in onCreateView and released in onDestroyView, so every access through the non-null
 * binding getter must happen between those two calls. onViewCreated wires the flow: storage
 * permission on older Android versions, network-state observation, a shared text intent consumed
 * once, the ad area shown or hidden by purchase entitlement, a first-launch tooltip and click
 * navigation. downloadVideo is the single entry for both the button and the share path, and it
 * shows the interstitial only to users without an active premium entitlement.
 */
package zenvira.twitter.video.downloader.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getPurchaserInfoWith
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon

import java.net.MalformedURLException
import java.net.URL

import kotlin.math.roundToInt

import zenvira.twitter.video.downloader.R
import zenvira.twitter.video.downloader.databinding.FragmentTwitterBinding
import zenvira.twitter.video.downloader.databinding.ViewDownloadedVideoInfoBinding
import zenvira.twitter.video.downloader.sharedpref.AppPref
import zenvira.twitter.video.downloader.viewmodel.TwitterViewModel

import ui.BaseFragment
import ui.TwitterFragmentCallbacks

import util.ThemeColors

class TwitterFragment : BaseFragment() {

    /**
     * Backing field for the view binding; non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentTwitterBinding? = null
    /**
     * Set in onCreateView to the included downloaded-video-info layout of the main binding; it is
     * public, unlike _binding.
     */
    var _innerBinding: ViewDownloadedVideoInfoBinding? = null

    /**
     * Being lateinit, it must be assigned before onViewCreated runs, because
     * requestStoragePermission and the share-intent branch read it and an unassigned read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var nativeAd: NativeAd? = null
    /**
     * downloadVideo shows this only when it is non-null and an activity is attached.
     */
    private var interstitialAd: InterstitialAd? = null

    private val viewModel by viewModels<TwitterViewModel>()

    /**
     * The launcher is registered at field initialisation because AndroidX only accepts
     * registration before the fragment is created. On denial it re-runs the check, which shows the
     * rationale, unless the user chose not to be asked again.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted || !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) return@registerForActivityResult
        requestStoragePermission()
    }

    /**
     * Acts only below Android 10 (Q); on Q and later it does nothing. When the permission is
     * missing it either routes to the rationale screen, if the system says a rationale should be
     * shown, or launches the system request, whose result returns to permissionLauncher.
     */
    private fun requestStoragePermission(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    findNavController().navigate(R.id.action_twitterFragment_to_storagePermissionRationaleFragment, null)
                    firebaseAnalytics.a("show_permission_rationale_twtr")
                } else {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    /**
     * Throws if read outside the view lifecycle, which is why the asynchronous callbacks below use
     * _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    /**
     * Trimmed so stray spaces from a paste don't fail the URL checks; it is read again after
     * validation, so the field's text must not change in between.
     */
    fun getTweetLink() = binding.etTweetLink.text.toString().trim()

    fun downloadVideo() {
        // Hide the soft keyboard before validating the link
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.constraintLayout.windowToken, 0)

        val tweetLink = getTweetLink()
        // Set only in the innermost else; every failing branch instead puts an error on the text
        // input layout and leaves this false.
        var isValidInput = false
        when {
            tweetLink.isBlank() -> {
                binding.tilTweetLink.error =
                    getString(R.string.twitter_error_invalid_url)
            }

            // Example: "hello world" is not blank but fails the web URL pattern, so it gets the
            // invalid-URL error.
            !Patterns.WEB_URL.matcher(tweetLink).matches() -> {
                binding.tilTweetLink.error =
                    getString(R.string.twitter_error_invalid_url)
            }

            else -> {
                // Patterns.WEB_URL accepts links without a scheme such as
                // "twitter.com/x/status/1", while URL() throws MalformedURLException when the
                // protocol is missing, so such input gets the malformed-URL error here.
                val isMalformedUrl = try {
                    URL(tweetLink)
                    false
                } catch (e: MalformedURLException) {
                    true
                }

                if (isMalformedUrl) {
                    binding.tilTweetLink.error =
                        getString(R.string.twitter_error_malformed_url)
                } else {
                    val host = URL(tweetLink).host
                    val twitterHost = requireContext().getString(R.string.app_host_twitter)

                    when {
                        // A substring test, so any host that contains the configured host string
                        // passes, a subdomain for example.
                        !host.contains(twitterHost) -> {
                            binding.tilTweetLink.error =
                                getString(R.string.twitter_error_invalid_twitter_url)
                        }
                        getTweetLink().toUri().lastPathSegment == null -> {
                            binding.tilTweetLink.error =
                                getString(R.string.twitter_error_empty_tweet_id)
                        }
                        else -> {
                            isValidInput = true
                            // Clearing the error removes any message left over from an earlier
                            // failed attempt.
                            binding.tilTweetLink.error = null
                        }
                    }
                }
            }
        }

        if (isValidInput) {
            // The !! holds because the branch that set isValidInput already checked this same
            // segment for null.
            viewModel.downloadTweet(
                getTweetLink().toUri().lastPathSegment!!
            )

            // Captured before the asynchronous call so the error toast does not need
            // requireContext later, which would throw if the fragment had detached.
            val context = requireContext()
            // On a lookup error only a toast appears and no ad is shown; otherwise the
            // interstitial appears unless the "premium" entitlement is active, and a missing
            // entitlement counts as not premium.
            Purchases.sharedInstance
                .getPurchaserInfoWith(
                    { error -> Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show() },
                    { purchaserInfo ->
                        if (purchaserInfo.entitlements["premium"]?.isActive != true) {
                            activity?.let { interstitialAd?.show(it) }
                        }
                    }
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTwitterBinding.inflate(inflater, container, false)
        _innerBinding = binding.viewDownloadedVideoInfo
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The native ad is destroyed along with the view, and the binding is cleared so the
        // destroyed view hierarchy is no longer referenced.
        nativeAd?.destroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning to this screen checks the permission again.
        requestStoragePermission()

        // Bound to viewLifecycleOwner so observation ends when the view is destroyed and is not
        // doubled when the view is recreated.
        viewModel.networkState.observe(viewLifecycleOwner, TwitterFragmentCallbacks(this))

        requireActivity().intent.run {
            // Only an ACTION_SEND whose type equals the configured plain-text MIME string is
            // treated as a shared link.
            if (this.action == Intent.ACTION_SEND && this.type != null && this.type == getString(R.string.app_mime_type_text_plain)) {
                this.getStringExtra(Intent.EXTRA_TEXT)?.let {
                    binding.etTweetLink.setText(it)
                    downloadVideo()
                }
                // Removing the extra and blanking the action consumes the share, so recreating the
                // view does not start the same download again.
                this.removeExtra(Intent.EXTRA_TEXT)
                this.action = ""
                firebaseAnalytics.a("download_started_from_share_sheet_twtr")
            }
        }

        val context = requireContext()
        // The callback uses _binding with safe calls because it may arrive after onDestroyView has
        // cleared the binding; the ad container stays visible unless premium is active.
        Purchases.sharedInstance
            .getPurchaserInfoWith(
                { error -> Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show() },
                { purchaserInfo ->
                    _binding?.flAdContainer?.isVisible =
                        purchaserInfo.entitlements["premium"]?.isActive != true
                }
            )

        // Show the predchamp hint during the first app launches
        if (AppPref.INSTANCE.getAppLaunchCount() <= 3) {
            // Launch counts up to and including 3 show the balloon; from the fourth launch on it
            // is skipped.
            val balloonContext = requireContext()
            val builder = Balloon.Builder(balloonContext).apply {
                width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Int.MIN_VALUE.toFloat(), Resources.getSystem().displayMetrics).roundToInt()
                textSize = 12f
                text =
                    getString(R.string.twitter_text_predchamp_desc)
                textColor = ThemeColors.resolveAttrColor(
                    requireContext(),
                    android.R.attr.textColorPrimaryInverse
                )
                backgroundColor = ThemeColors.resolveAttrColor(this@TwitterFragment.requireContext(), android.R.attr.textColorPrimary)
                arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                // The paddings convert 12 dp horizontally and 10 dp vertically to pixels with the
                // system display metrics; for example, 12 dp at density 2.0 becomes 24 px.
                paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt()
                paddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt()
                paddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).roundToInt()
                paddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).roundToInt()
                // Giving the balloon the fragment as lifecycle owner lets the library dismiss it
                // when that lifecycle ends.
                lifecycleOwner = this@TwitterFragment
            }
            val balloon = Balloon(balloonContext, builder)
            val ivGames = binding.ivGames
            // Posting defers the balloon until ivGames has been laid out, so it has a measured
            // anchor to align below.
            ivGames.post {
                balloon.showAlignBottom(ivGames)
            }
        }

        binding.run {
            tilTweetLink.setEndIconOnClickListener {
                etTweetLink.text = null
            }

            // The button and the share path both run downloadVideo, so the same validation applies
            // to both.
            btnDownloadVideo.setOnClickListener {
                downloadVideo()
            }

            ivHamburger.setOnClickListener {
                findNavController().navigate(R.id.action_twitterFragment_to_settingsFragment, null)
            }

            ivGames.setOnClickListener {
                findNavController().navigate(R.id.action_twitterFragment_to_startIOFragment, null)
            }

            ivDownloads.setOnClickListener {
                findNavController().navigate(R.id.action_twitterFragment_to_downloadsFragment, null)
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
