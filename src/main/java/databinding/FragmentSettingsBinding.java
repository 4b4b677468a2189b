/*
 * Holds the settings screen's views in final fields filled once by the constructor, so code
 * reaches the dark-mode switch and each text row directly instead of by id lookup. The class has
 * no getRoot, so callers read rootView itself. The holder looks up nothing on its own, so whoever
 * builds it must pass views from the same inflated tree.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSettingsBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as a plain View, so only View methods apply to it without a cast.
     */
    public final View dividerOpenSourceLicenses;
    public final SwitchMaterial switchDarkMode;
    public final MaterialTextView tvHelp;
    public final MaterialTextView tvOpenSourceLicenses;
    public final MaterialTextView tvPrivacyPolicy;
    public final MaterialTextView tvRateApp;
    public final MaterialTextView tvRemoveAds;
    public final MaterialTextView tvSendFeedback;
    public final MaterialTextView tvShareApp;
    public final MaterialTextView tvTermsOfService;

    public FragmentSettingsBinding(ConstraintLayout rootView, View dividerOpenSourceLicenses, SwitchMaterial switchDarkMode,
                                   MaterialTextView tvHelp, MaterialTextView tvOpenSourceLicenses,
                                   MaterialTextView tvPrivacyPolicy, MaterialTextView tvRateApp,
                                   MaterialTextView tvRemoveAds, MaterialTextView tvSendFeedback,
                                   MaterialTextView tvShareApp, MaterialTextView tvTermsOfService) {
        this.rootView = rootView;
        this.dividerOpenSourceLicenses = dividerOpenSourceLicenses;
        this.switchDarkMode = switchDarkMode;
        this.tvHelp = tvHelp;
        this.tvOpenSourceLicenses = tvOpenSourceLicenses;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRateApp = tvRateApp;
        this.tvRemoveAds = tvRemoveAds;
        this.tvSendFeedback = tvSendFeedback;
        this.tvShareApp = tvShareApp;
        this.tvTermsOfService = tvTermsOfService;
    }
}
