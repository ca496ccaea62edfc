package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Base of the privacy dialog's callbacks: opens the privacy policy and the user agreement. With
 * setNetworkLink() the links are web addresses (string resources) opened in the browser.
 */
public abstract class PrivacyDialogCallback implements DialogCallback {
    public boolean networkLink;
    public int privacyLinkRes;
    public int userAgreementLinkRes;

    public void setNetworkLink() {
        networkLink = true;
    }

    public void setPrivacyLinkRes(int res) {
        privacyLinkRes = res;
    }

    public void setUserAgreementLinkRes(int res) {
        userAgreementLinkRes = res;
    }

    @Override
    public void onUserAgreementCallback(View widget) {
        openLink(widget.getContext(), userAgreementLinkRes);
    }

    @Override
    public void onPrivacyAgreementCallback(View widget) {
        openLink(widget.getContext(), privacyLinkRes);
    }

    private void openLink(Context context, int res) {
        if (!networkLink || res == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(res)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error("PrivacyDialogCallback", "no browser: " + e);
        }
    }
}
