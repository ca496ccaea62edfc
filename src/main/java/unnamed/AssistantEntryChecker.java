package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Decides whether a screen shows the voice-assistant ("Ella") entry: only when the assistant app
 * is installed with a service that takes the wake-up action that VoiceAssistantController sends.
 */
public final class AssistantEntryChecker {
    static final String ASSISTANT_PACKAGE = "com.transsion.aivoiceassistant";
    static final String ACTION_AWAKE = "com.transsion.aivoiceassistant.action.AWAKE";

    private AssistantEntryChecker() {
    }

    /** scene names the calling screen ("contact" for contact search), for the log. */
    public static boolean shouldShow(Context context, String scene) {
        Intent intent = new Intent(ACTION_AWAKE).setPackage(ASSISTANT_PACKAGE);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        boolean show = services != null && !services.isEmpty();
        ContactsLogger.logInfo("AssistantEntryChecker", "scene=" + scene + " show=" + show);
        return show;
    }
}
