/*
 * Shows a dialog with a looping video when a call becomes active on an unfolded wide screen, until
 * the user opts out. A sensor callback updates a shared unfolded flag. When an incoming or
 * outgoing call goes in-call, waitingForFoldCheck is set, and each later state change rechecks it
 * until the dialog is shown. The dialog appears only while a stored preference allows it, and
 * confirming with the checkbox ticked turns that preference off. Ending all calls clears the
 * waiting flag and tries to dismiss an open dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;
import com.sh.smart.caller.R;
import com.tencent.qgame.animplayer.AnimView;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.io.File;

public class FoldDialogListener implements SensorEventListener, InCallPresenter.InCallStateListener {

    /**
     * Set when a call becomes active, and cleared when the dialog is shown or no calls remain. It
     * stays set while the device is folded, so a later state change can still show the dialog.
     */
    public boolean waitingForFoldCheck = false;
    public PromptDialog dialog;
    public CheckBox checkBox;
    public AnimView videoView;
    public View dialogView;

    public final void showFoldDialog() {
        Activity topActivity = InCallPresenter.getInstance().getActivity();
        if (topActivity == null) {
            return;
        }
        // The width stays 0 if reading the decor view throws, so the check below then skips the
        // dialog. A width of 1999 pixels or less returns without showing anything.
        int displaySize = 0;
        try {
            displaySize = topActivity.getWindow().getDecorView().getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (displaySize < 2000) {
            return;
        }
        final SharedPreferences prefs = InCallPresenter.getInstance().getContext().getSharedPreferences("incall_fold", Context.MODE_PRIVATE);
        dialogView = View.inflate(topActivity, R.layout.fold_dialog_view, null);
        checkBox = dialogView.findViewById(R.id.fold_dialog_checkbox);
        videoView = dialogView.findViewById(R.id.playerView);
        dialog = new PromptDialog.Builder(topActivity)
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> onFoldDialogConfirmed(prefs, dialogInterface, which))
                .create();
        // The bundled video asset is copied into the app's external files directory each time the
        // dialog is built, then played from that file.
        String path = InCallPresenter.getInstance().getContext().getExternalFilesDir(null).getAbsolutePath() + "/incall_fold_dialog_video.mp4";
        AssetUtils.copyAsset(InCallPresenter.getInstance().getContext(), "incall_fold_dialog_video.mp4", path);
        File file = new File(path);
        videoView.setAnimListener(new AnimListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoRender(int event, @Nullable AnimConfig config) {
                // On render event 1, the background is cleared later through the view's own queue,
                // and only if one is still set.
                if (event == 1) {
                    if (videoView.getBackground() != null) {
                        videoView.post(new Runnable() {
                            @Override
                            public void run() {
                                videoView.setBackground(null);
                            }
                        });
                    }
                }
            }

            @Override
            public void onVideoDestroy() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onFailed(int error, @Nullable String msg) {
            }

            @Override
            public boolean onVideoConfigReady(@NonNull AnimConfig config) {
                return true;
            }
        });
        videoView.setLoop(1000);
        videoView.startPlay(file);
        dialog.show();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The thresholds leave a gap: above 120 marks unfolded and below 50 marks folded. A value
        // such as 80 keeps the previous state, so readings between the two edges never flip it.
        double value = event.values[0];
        if (value > 120) {
            SwitchSettings.getInstance().unfolded = true;
        } else if (value < 50) {
            SwitchSettings.getInstance().unfolded = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onStateChange(InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState,
            CallManager callList) {
        if ((oldState == InCallPresenter.InCallState.INCOMING && newState == InCallPresenter.InCallState.INCALL) ||
                (oldState == InCallPresenter.InCallState.OUTGOING && newState == InCallPresenter.InCallState.INCALL)) {
            waitingForFoldCheck = true;
        } else if (newState == InCallPresenter.InCallState.NO_CALLS) {
            // Dismissal is tried only while an activity exists; otherwise the dialog reference is
            // kept.
            if (dialog != null && dialog.isShowing()) {
                if (InCallPresenter.getInstance().getActivity() != null) {
                    try {
                        dialog.dismiss();
                        dialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            waitingForFoldCheck = false;
        }
        // Returning while folded leaves waitingForFoldCheck set, so the check runs again on the
        // next state change.
        if (waitingForFoldCheck) {
            if (!SwitchSettings.getInstance().unfolded) {
                return;
            }
            SharedPreferences prefs = null;
            try {
                prefs = InCallPresenter.getInstance().getContext().getSharedPreferences("incall_fold", Context.MODE_PRIVATE);
            } catch (Exception e) {
                AppLogger.error("FoldOpenListener", "can't get ");
            }

            // A missing preference counts as true, so the dialog is offered until the user opts
            // out. The waiting flag is cleared only once unfolded and enabled both hold with an
            // active call.
            if (prefs != null && prefs.getBoolean("incall_fold_first_call", true)) {
                boolean hasActiveCall = CallManager.getInstance().getActiveCall() != null;
                if (hasActiveCall) {
                    if (SwitchSettings.getInstance().unfolded &&
                            SwitchSettings.getInstance().enabled) {
                        // This keeps a second dialog from being built over one that is already
                        // visible.
                        if (dialog == null || !dialog.isShowing()) {
                            showFoldDialog();
                        }
                        waitingForFoldCheck = false;
                    }
                }
            }
        }
    }

    private void onFoldDialogConfirmed(final SharedPreferences prefs, DialogInterface dialogInterface, int which) {
        // Pressing OK with the box ticked writes false, which stops later calls from showing the
        // dialog; an unticked box leaves the preference as it was.
        if (checkBox.isChecked()) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("incall_fold_first_call", false);
            editor.apply();
            editor.commit();
        }
    }
}
