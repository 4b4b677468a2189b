/*
 * Handles taps on the settings rows: each listener holds one row index, and a click turns that
 * index into an outside intent or a navigation step. Links come from string resources and open
 * through the view helper; feedback, sharing, help and remove-ads each have their own branch.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import zenvira.twitter.video.downloader.R;
import zenvira.twitter.video.downloader.fragment.SettingsFragment;

/**
 * The settings rows, by index: 0 send feedback, 1 privacy policy, 2 share app, 3 help, 4 rate app,
 * 5 terms of service, 6 remove ads, 7 open-source licences.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    /**
     * Only 0 to 7 have a branch; any other index matches no case and the click does nothing.
     */
    public final int index;

    public SettingsClickListener(SettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    /**
     * Parses a string resource as a URI for ACTION_VIEW; if no installed app handles it,
     * startActivity throws ActivityNotFoundException.
     */
    private void view(int link) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(link))));
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                // SENDTO with a mailto URI limits the choice to email apps, and the app name goes
                // in as the subject.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getString(R.string.link_feedback_email)));
                email.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
                fragment.startActivity(email);
                break;
            case 1:
                view(R.string.link_privacy_policy);
                break;
            case 2:
                Intent share = new Intent(Intent.ACTION_SEND).setType(fragment.getString(R.string.app_mime_type_text_plain));
                // The store link is filled into the format placeholder of settings_share_text.
                share.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.settings_share_text, fragment.getString(R.string.link_store_page)));
                fragment.startActivity(share);
                break;
            case 3:
                // These actions start from the settings destination, so navigate throws if
                // settings is not the current destination when the tap arrives.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_settingsFragment_to_downloadInstructionsFragment);
                break;
            case 4:
                view(R.string.link_store_page);
                break;
            case 5:
                view(R.string.link_terms_of_service);
                break;
            case 6:
                NavHostFragment.findNavController(fragment).navigate(R.id.action_settingsFragment_to_purchasePremiumFragment);
                break;
            case 7:
                view(R.string.link_open_source_licenses);
                break;
        }
    }
}
