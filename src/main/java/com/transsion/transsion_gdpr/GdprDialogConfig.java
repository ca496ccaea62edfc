package com.transsion.transsion_gdpr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import unnamed.DialogCallback;

/** Set-up of the privacy (GDPR) dialog: the callback that receives its results. */
public final class GdprDialogConfig {
    public static DialogCallback callback;
    private static PrivacyDialogFragment shown;

    private GdprDialogConfig() {}

    public static void setCallback(DialogCallback dialogCallback) {
        callback = dialogCallback;
    }

    /** Shows the consent dialog under the tag "privacy_fragment_tag"; results go to the callback. */
    public static void show(FragmentManager manager, TextConfig config) {
        PrivacyDialogFragment fragment = new PrivacyDialogFragment();
        fragment.config = config;
        shown = fragment;
        fragment.show(manager, "privacy_fragment_tag");
    }

    /** Closes the dialog shown last, if any. */
    public static void dismiss() {
        if (shown != null && shown.getFragmentManager() != null) {
            shown.dismissAllowingStateLoss();
        }
        shown = null;
    }

    /** The dialog's texts; clickText holds privacyText and userAgreementText as links, below the message. */
    public static class TextConfig {
        String title, message, positiveText, negativeText, privacyText, userAgreementText, clickText;

        public void setTitle(String title) { this.title = title; }
        public void setMessage(String message) { this.message = message; }
        public void setPositiveText(String text) { this.positiveText = text; }
        public void setNegativeText(String text) { this.negativeText = text; }
        public void setPrivacyText(String text) { this.privacyText = text; }
        public void setUserAgreementText(String text) { this.userAgreementText = text; }
        public void setClickText(String text) { this.clickText = text; }
    }

    public static class PrivacyDialogFragment extends DialogFragment {
        TextConfig config;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            TextConfig c = config != null ? config : new TextConfig();
            String click = c.clickText == null ? "" : c.clickText;
            SpannableString text = new SpannableString(c.message == null ? click : c.message + "\n\n" + click);
            link(text, c.privacyText, true);
            link(text, c.userAgreementText, false);
            TextView message = new TextView(getActivity());
            message.setText(text);
            message.setMovementMethod(LinkMovementMethod.getInstance());
            int pad = (int) (24 * getResources().getDisplayMetrics().density);
            message.setPadding(pad, pad / 2, pad, 0);
            return new AlertDialog.Builder(getActivity()).setTitle(c.title).setView(message)
                    .setPositiveButton(c.positiveText != null ? c.positiveText : getString(android.R.string.ok),
                            (d, w) -> { if (callback != null) callback.onPositiveCallback(getActivity()); })
                    .setNegativeButton(c.negativeText != null ? c.negativeText : getString(android.R.string.cancel),
                            (d, w) -> { if (callback != null) callback.onNegativeCallback(getActivity()); })
                    .create();
        }

        private static void link(SpannableString text, String part, boolean privacy) {
            int start = part == null || part.isEmpty() ? -1 : text.toString().indexOf(part);
            if (start < 0) return;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (callback == null) return;
                    if (privacy) callback.onPrivacyAgreementCallback(widget);
                    else callback.onUserAgreementCallback(widget);
                }
            }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
