/*
 * Runs a background check of whether an assistant entry should be shown for the contact screen,
 * and posts a string event on the default EventBus when it should. startVoiceTask cancels any
 * running check before starting a new one on the shared thread pool, and stop cancels the current
 * one. wakeUpAssistant separately sends an explicit service intent to an assistant package.
 * Context and controller are held through weak references, so the task does not keep them alive.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.trans.phone.extuitls.util.VersionUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class VoiceAssistantController {
    public final WeakReference<Context> contextRef;
    public VoiceTask voiceTask;

    public final void cancelVoiceTask() {
        AsyncTask asyncTask = this.voiceTask;
        // Only a task still RUNNING is cancelled and cleared; a pending or finished task stays
        // referenced until startVoiceTask replaces it.
        if (asyncTask != null && !asyncTask.isCancelled() && this.voiceTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.voiceTask.cancel(true);
            this.voiceTask = null;
        }
    }

    public VoiceAssistantController(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public void startVoiceTask(Context context) {
        cancelVoiceTask();
        VoiceTask voiceTask = new VoiceTask(this, context);
        this.voiceTask = voiceTask;
        // executeOnExecutor uses the shared pool rather than the serial default executor, so this
        // check is not queued behind other AsyncTasks.
        voiceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public void stop() {
        cancelVoiceTask();
    }

    public void wakeUpAssistant() {
        Intent intent = new Intent("com.transsion.aivoiceassistant.action.AWAKE");
        intent.putExtra("wakeup_type", "wakeup_by_contact");
        intent.putExtra("external_version", VersionUtil.getExternalVersion());
        intent.setPackage("com.transsion.aivoiceassistant");
        this.contextRef.get().startService(intent);
    }

    public static class VoiceTask extends AsyncTask<Void, Void, Boolean> {
        public final WeakReference<VoiceAssistantController> controllerRef;
        public final WeakReference<Context> contextRef;

        public VoiceTask(VoiceAssistantController voiceAssistantController, Context context) {
            this.controllerRef = new WeakReference<>(voiceAssistantController);
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public Boolean doInBackground(Void... voidArr) {
            // This is checked first, so a task cancelled before it began does no lookup.
            if (isCancelled()) {
                ContactsLogger.logInfo("EllaController", "VoiceTask doInBackground: isCancelled()");
                return false;
            } else if (this.contextRef == null || this.contextRef.get() == null) {
                ContactsLogger.logInfo("EllaController", "VoiceTask doInBackground mFragment is null");
                return false;
            } else {
                boolean isShow = AssistantEntryChecker.shouldShow(this.contextRef.get(), "contact");
                ContactsLogger.logInfo("EllaController", "VoiceTask doInBackground isShow =" + isShow);
                return isShow;
            }
        }

        @Override
        public void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            // No event is posted when the controller has been collected or the result is false. A
            // cancelled task never reaches here, since AsyncTask calls onCancelled instead.
            if (this.controllerRef == null || this.controllerRef.get() == null) {
                ContactsLogger.logInfo("EllaController", "onPostExecute mFragment is null or cancel");
            } else if (bool.booleanValue()) {
                EventBus.getDefault().post("show_ella");
            }
        }
    }
}
