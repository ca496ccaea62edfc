package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a secret code (the digits between "*#*#" and "#*#*", e.g. 4636) to the apps that
 * registered for it: the secret-code broadcast with data "android_secret_code://<code>".
 */
public final class SecretCodeSender {
    public static final String ACTION_SECRET_CODE = "android.telephony.action.SECRET_CODE";

    private SecretCodeSender() {
    }

    public static void send(Context context, String code) {
        Intent intent = new Intent(ACTION_SECRET_CODE, Uri.parse("android_secret_code://" + code));
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        context.sendBroadcast(intent);
    }
}
