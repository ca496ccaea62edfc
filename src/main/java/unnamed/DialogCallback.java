package unnamed;

import android.app.Activity;
import android.view.View;

/** What the privacy (GDPR) dialog reports: its two buttons and the two links in its text. */
public interface DialogCallback {
    void onPositiveCallback(Activity activity);

    void onNegativeCallback(Activity activity);

    void onUserAgreementCallback(View widget);

    void onPrivacyAgreementCallback(View widget);
}
