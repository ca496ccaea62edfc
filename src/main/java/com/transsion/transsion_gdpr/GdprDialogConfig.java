package com.transsion.transsion_gdpr;

import android.app.FragmentManager;

import unnamed.DialogCallback;

/** Set-up of the privacy (GDPR) dialog, PrivacyDialogFragment: its texts and the callback that receives its results. */
public final class GdprDialogConfig {
    private static PrivacyDialogFragment shown;

    private GdprDialogConfig() {}

    public static void setCallback(DialogCallback dialogCallback) {
        PrivacyDialogFragment.setCallback(dialogCallback);
    }

    /** Shows the consent dialog under the tag "privacy_fragment_tag"; results go to the callback. */
    public static void show(FragmentManager manager, TextConfig config) {
        shown = PrivacyDialogFragment.newInstance().withTextConfig(config);
        shown.showWithTag(manager, "privacy_fragment_tag", false);
    }

    /** Closes the dialog shown last, if any. */
    public static void dismiss() {
        if (shown != null && shown.getFragmentManager() != null) {
            shown.dismissAllowingStateLoss();
        }
        shown = null;
    }

    /**
     * The dialog's texts: the message, and the announcement (clickText) in which privacyText and
     * userAgreementText become links.
     */
    public static class TextConfig {
        String title, message, positiveText, negativeText, privacyText, userAgreementText, clickText;
        boolean rtlLayout;

        public void setTitle(String title) { this.title = title; }
        public void setMessage(String message) { this.message = message; }
        public void setPositiveText(String text) { this.positiveText = text; }
        public void setNegativeText(String text) { this.negativeText = text; }
        public void setPrivacyText(String text) { this.privacyText = text; }
        public void setUserAgreementText(String text) { this.userAgreementText = text; }
        public void setClickText(String text) { this.clickText = text; }

        public String getTitle() { return title; }
        public String getContent() { return message; }
        public String getPositiveText() { return positiveText; }
        public String getNegativeText() { return negativeText; }
        public String getPrivacyPolicyText() { return privacyText; }
        public String getUserAgreementText() { return userAgreementText; }
        public String getAnnouncement() { return clickText; }
        public boolean isRtlLayout() { return rtlLayout; }
    }
}
