/*
 * Builds the settings screen by binding its layout by hand, sets the dark-mode switch from a
 * stored light-theme flag, and attaches listeners to the switch and eight text rows.
 * applyNightMode is the write side of that flag: it applies the mode app-wide through
 * AppCompatDelegate and stores true only for mode 1. onViewCreated reads the same preference
 * property back and shows the switch as checked when the flag is false. The binding exists only
 * from onCreateView until onDestroyView.
 */
package zenvira.twitter.video.downloader.fragment;

import ag.f_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import views.ViewFinder;

import androidx.appcompat.app.AppCompatDelegate;

import databinding.FragmentSettingsBinding;

import ui.BaseSettingsFragment;
import ui.SettingsCheckedListener;
import ui.SettingsClickListener;

import zenvira.twitter.video.downloader.R;
import zenvira.twitter.video.downloader.sharedpref.AppPref;

import u4.c_2;
import u4.e;

import v4.a_2;
import v4.b_2;

public final class SettingsFragment extends BaseSettingsFragment {
    public static final int DEFAULT_INDEX_TO_ADD;
    /**
     * Set only by a successful onCreateView and cleared in onDestroyView; onViewCreated reads it
     * without a null check.
     */
    public FragmentSettingsBinding binding;
    public FirebaseAnalytics firebaseAnalytics;

    static {
        DEFAULT_INDEX_TO_ADD = 0;
    }

    // Applies the night mode and stores whether mode 1 was selected.
    public static void applyNightMode(int mode) {
        // setDefaultNightMode changes the mode for the whole app, and AppCompat recreates running
        // activities whose configuration changes.
        AppCompatDelegate.setDefaultNightMode(mode);
        c_2 model = AppPref.INSTANCE;
        // Mode 1 is AppCompatDelegate.MODE_NIGHT_NO, so true is stored only for the forced light
        // theme. MODE_NIGHT_YES (2) or any follow-system mode stores false.
        boolean selected = mode == 1;
        b_2 pref = AppPref.lightThemePref;
        // The write here and the read in onViewCreated both use properties[0] with the same
        // preference object, so they address the same stored value and must stay in step.
        f_2<Object> property = AppPref.properties[0];
        Boolean value = selected;
        pref.write(property, value, (e) model.c.getValue());
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // id tracks the view being looked up, so the throw below names the first missing one.
        // tvDotSeparator is required but not kept in the binding.
        int id = R.id.dividerOpenSourceLicenses;
        View dividerOpenSourceLicenses = ViewFinder.findById(R.id.dividerOpenSourceLicenses, view);
        if (dividerOpenSourceLicenses != null) {
            id = R.id.switchDarkMode;
            SwitchMaterial switchDarkMode = (SwitchMaterial) ViewFinder.findById(R.id.switchDarkMode, view);
            if (switchDarkMode != null) {
                id = R.id.tvDotSeparator;
                if ((MaterialTextView) ViewFinder.findById(R.id.tvDotSeparator, view) != null) {
                    id = R.id.tvHelp;
                    MaterialTextView tvHelp = (MaterialTextView) ViewFinder.findById(R.id.tvHelp, view);
                    if (tvHelp != null) {
                        id = R.id.tvOpenSourceLicenses;
                        MaterialTextView tvOpenSourceLicenses = (MaterialTextView) ViewFinder.findById(R.id.tvOpenSourceLicenses, view);
                        if (tvOpenSourceLicenses != null) {
                            id = R.id.tvPrivacyPolicy;
                            MaterialTextView tvPrivacyPolicy = (MaterialTextView) ViewFinder.findById(R.id.tvPrivacyPolicy, view);
                            if (tvPrivacyPolicy != null) {
                                id = R.id.tvRateApp;
                                MaterialTextView tvRateApp = (MaterialTextView) ViewFinder.findById(R.id.tvRateApp, view);
                                if (tvRateApp != null) {
                                    id = R.id.tvRemoveAds;
                                    MaterialTextView tvRemoveAds = (MaterialTextView) ViewFinder.findById(R.id.tvRemoveAds, view);
                                    if (tvRemoveAds != null) {
                                        id = R.id.tvSendFeedback;
                                        MaterialTextView tvSendFeedback = (MaterialTextView) ViewFinder.findById(R.id.tvSendFeedback, view);
                                        if (tvSendFeedback != null) {
                                            id = R.id.tvShareApp;
                                            MaterialTextView tvShareApp = (MaterialTextView) ViewFinder.findById(R.id.tvShareApp, view);
                                            if (tvShareApp != null) {
                                                id = R.id.tvTermsOfService;
                                                MaterialTextView tvTermsOfService = (MaterialTextView) ViewFinder.findById(R.id.tvTermsOfService,
                                                        view);
                                                if (tvTermsOfService != null) {
                                                    ConstraintLayout layout;
                                                    binding = new FragmentSettingsBinding(layout = (ConstraintLayout) view, dividerOpenSourceLicenses, switchDarkMode,
                                                            tvHelp, tvOpenSourceLicenses, tvPrivacyPolicy, tvRateApp, tvRemoveAds, tvSendFeedback, tvShareApp, tvTermsOfService);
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
        // getResourceName gives the package-qualified name of the missing ID for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SwitchCompat switchDarkMode = binding.switchDarkMode;
        c_2 model = AppPref.INSTANCE;
        a_2 pref = AppPref.lightThemePref;
        f_2<Object> property = AppPref.properties[0];
        // The stored flag means light theme, so the switch is checked when the flag is false.
        // Example: after applyNightMode(1) the flag is true and the switch shows unchecked.
        switchDarkMode.setChecked(!(Boolean) pref.a(property, (e) model.c.getValue()));
        // The checked state is restored before the listener is attached, so setting it does not
        // fire SettingsCheckedListener.
        binding.switchDarkMode.setOnCheckedChangeListener(new SettingsCheckedListener(this));
        // Each text row gets a SettingsClickListener built with this fragment and a distinct index
        // from 0 to 7. Only the index differs, so it selects the action for that row.
        binding.tvHelp.setOnClickListener(new SettingsClickListener(this, 3));
        binding.tvRemoveAds.setOnClickListener(new SettingsClickListener(this, 6));
        binding.tvSendFeedback.setOnClickListener(new SettingsClickListener(this, 0));
        binding.tvRateApp.setOnClickListener(new SettingsClickListener(this, 4));
        binding.tvShareApp.setOnClickListener(new SettingsClickListener(this, 2));
        binding.tvOpenSourceLicenses.setOnClickListener(new SettingsClickListener(this, 7));
        binding.tvPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 1));
        binding.tvTermsOfService.setOnClickListener(new SettingsClickListener(this, 5));
    }
}
