/*
 * Drives the in-call control buttons. Each button keeps its checked, enabled and visible state in
 * fields and pushes that state onto an OSCheckableLabeledButton whenever one is bound, so setters
 * called before binding still take effect at bind time. Each `bindView` first clears listeners
 * from the previously bound view through ButtonListenerUtil. It then attaches the button either as
 * checked-change listener (toggle buttons) or as click listener (labeled buttons). User changes
 * flow from the view into `onCheckedChanged` or `onClick`, and then to InCallButtonPresenter or
 * SecondaryInfoPresenter. Hold and merge stop an active recording or AI summary before asking the
 * presenter to act.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.telecom.CallAudioState;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.speakerbuttonlogic.SpeakerButtonInfo;
import com.torvavo.ai.summary.AISummaryManager;
import com.torvavo.recorder.CallRecorderService;
import com.torvavo.views.OSCheckableLabeledButton;
import com.sh.smart.caller.R;
import com.torsario.base.utils.Assert;
import com.trans.phone.extuitls.util.AppUtils;

/**
 * Contract the in-call screen uses to drive a button by its id, whichever view it is currently
 * bound to.
 */
public interface IncallButton {
    /**
     * Implementations store the view and apply their saved state to it; passing null detaches the
     * view while keeping the state.
     */
    void bindView(OSCheckableLabeledButton button);

    /**
     * Each implementation returns a fixed id: speaker 0, mute 1, dialpad 2, hold 3, swap calls 4,
     * video 5, add call 8, merge 9, manage conference 12, swap 13, record 15, hang up all 16, hang
     * up held 17, contacts 18, summary 20, noise reduction 21.
     */
    int getId();

    boolean isVisible();

    void setChecked(boolean checked);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    /**
     * Base for buttons whose state is the view's checked flag; the view's checked listener reaches
     * `onToggle` after the accessibility text is switched.
     */
    public abstract class BaseCheckableButton implements IncallButton, OSCheckableLabeledButton.OnCheckedChangeListener {
        /**
         * Accessibility text used while checked; its pair is used while unchecked, and the pair is
         * re-read on every bind and every checked change.
         */
        @StringRes
        public final int checkedDescriptionRes;
        public final int id;
        /**
         * Saved so it can be reapplied when a new view is bound; a user tap changes the view but
         * not this field, which only `setChecked` updates.
         */
        public boolean mChecked;
        public boolean mEnabled;
        @NonNull
        public final InCallButtonPresenter presenter;
        @StringRes
        public final int uncheckedDescriptionRes;
        /**
         * Null until `bindView` is called with a view; every setter tolerates null.
         */
        public OSCheckableLabeledButton view;
        /**
         * Defaults to false, so the button stays INVISIBLE until `setVisible(true)`.
         */
        public boolean visible;

        /**
         * Receives the new checked state after the content description has been updated.
         */
        public abstract void onToggle(boolean isChecked);

        public BaseCheckableButton(@NonNull InCallButtonPresenter presenter, int id, @StringRes int checkedDescriptionRes, @StringRes int uncheckedDescriptionRes) {
            Assert.notNull(presenter);
            this.presenter = presenter;
            this.id = id;
            this.checkedDescriptionRes = checkedDescriptionRes;
            this.uncheckedDescriptionRes = uncheckedDescriptionRes;
        }

        @Override // IncallButton
        public boolean isVisible() {
            return this.visible;
        }

        @Override // IncallButton
        public int getId() {
            return this.id;
        }

        @Override // IncallButton
        @CallSuper
        public void bindView(OSCheckableLabeledButton view) {
            // Clearing the old view's listeners first stops a view that is being reused elsewhere
            // from still reporting to this button.
            ButtonListenerUtil.unbind(this.view);
            this.view = view;
            if (view != null) {
                view.setEnabled(this.mEnabled);
                // INVISIBLE rather than GONE keeps the button's slot in the layout.
                view.setVisibility(this.visible ? View.VISIBLE : View.INVISIBLE);
                view.setChecked(this.mChecked);
                // Removes any click listener left by a labeled button previously bound to the same
                // view, so only the checked listener reacts.
                view.setOnClickListener(null);
                view.setOnCheckedChangeListener(this);
                view.setContentDescription(view.getContext().getText(this.mChecked ? this.checkedDescriptionRes : this.uncheckedDescriptionRes));
                view.setShouldShowMoreIndicator(false);
            }
        }

        @Override // IncallButton
        public void setVisible(boolean visible) {
            this.visible = visible;
            View view = this.view;
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override // com.torvavo.views.OSCheckableLabeledButton.OnCheckedChangeListener
        public void onCheckedChanged(OSCheckableLabeledButton view, boolean isChecked) {
            // Uses the bound view rather than the argument; both are the same view while this
            // button is its listener, since `bindView` attaches only to the bound view.
            OSCheckableLabeledButton button = this.view;
            button.setContentDescription(button.getContext().getText(isChecked ? this.checkedDescriptionRes : this.uncheckedDescriptionRes));
            onToggle(isChecked);
        }

        public boolean isChecked() {
            return this.mChecked;
        }

        @Override // IncallButton
        public void setChecked(boolean checked) {
            this.mChecked = checked;
            OSCheckableLabeledButton button = this.view;
            if (button != null) {
                button.setChecked(checked);
            }
        }

        @Override // IncallButton
        public void setEnabled(boolean enabled) {
            this.mEnabled = enabled;
            View view = this.view;
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    /**
     * Adds a fixed label and icon to the checkable base.
     */
    public abstract class BaseToggleButton extends BaseCheckableButton {
        @AttrRes
        public final int iconRes;
        @StringRes
        public final int labelRes;

        public BaseToggleButton(@NonNull InCallButtonPresenter presenter, int id, @StringRes int checkedDescriptionRes, @StringRes int uncheckedDescriptionRes, @StringRes int labelRes, @AttrRes int iconRes) {
            // A zero description falls back to the label. For example, NoiseReductionButton passes
            // its label for both, while MuteButton supplies separate muted and unmuted texts.
            super(presenter, id, checkedDescriptionRes == 0 ? labelRes : checkedDescriptionRes, uncheckedDescriptionRes == 0 ? labelRes : uncheckedDescriptionRes);
            this.labelRes = labelRes;
            this.iconRes = iconRes;
        }

        @Override // IncallButton.BaseCheckableButton, IncallButton
        @CallSuper
        public void bindView(OSCheckableLabeledButton view) {
            // The parent bind runs first, so label and icon are applied to a view that already has
            // its state and listener.
            super.bindView(view);
            if (view != null) {
                view.setLabelText(this.labelRes);
                view.setIconDrawable(this.iconRes);
            }
        }
    }

    /**
     * Base for click-only buttons: no checked state, and every tap goes to `onClick` in the
     * subclass.
     */
    public abstract class BaseLabeledButton implements IncallButton, View.OnClickListener {
        @StringRes
        public final int descriptionRes;
        public final int id;
        /**
         * Defaults to false, so a labeled button is disabled until `setEnabled(true)`.
         */
        public boolean mEnabled;
        public final InCallButtonPresenter presenter;
        public OSCheckableLabeledButton view;
        public boolean visible;

        public BaseLabeledButton(InCallButtonPresenter presenter, int id, @StringRes int descriptionRes) {
            this.presenter = presenter;
            this.id = id;
            this.descriptionRes = descriptionRes;
        }

        @Override // IncallButton
        public boolean isVisible() {
            return this.visible;
        }

        @Override // IncallButton
        public int getId() {
            return this.id;
        }

        @Override // IncallButton
        @CallSuper
        public void bindView(OSCheckableLabeledButton view) {
            ButtonListenerUtil.unbind(this.view);
            this.view = view;
            if (view != null) {
                view.setEnabled(this.mEnabled);
                view.setVisibility(this.visible ? View.VISIBLE : View.INVISIBLE);
                // Forces the view unchecked and removes the checked listener, so a view previously
                // used by a toggle button stops reporting to that button.
                view.setChecked(false);
                view.setOnCheckedChangeListener(null);
                view.setOnClickListener(this);
                view.setContentDescription(view.getContext().getText(this.descriptionRes));
                view.setShouldShowMoreIndicator(false);
            }
        }

        @Override // IncallButton
        public void setVisible(boolean visible) {
            this.visible = visible;
            View view = this.view;
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        /**
         * These buttons have no checked state, so any call reaches `Assert.fail`.
         */
        @Override // IncallButton
        public void setChecked(boolean checked) {
            Assert.fail();
        }

        @Override // IncallButton
        public void setEnabled(boolean enabled) {
            this.mEnabled = enabled;
            View view = this.view;
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    /**
     * Click-only button with a fixed label and icon.
     */
    public abstract class LabeledIconButton extends BaseLabeledButton {
        @AttrRes
        public final int iconRes;
        @StringRes
        public final int labelRes;

        public LabeledIconButton(InCallButtonPresenter presenter, int id, @StringRes int descriptionRes, @StringRes int labelRes, @AttrRes int iconRes) {
            // A zero description falls back to the label, as AddCallButton and
            // UpgradeToVideoButton rely on.
            super(presenter, id, descriptionRes == 0 ? labelRes : descriptionRes);
            this.labelRes = labelRes;
            this.iconRes = iconRes;
        }

        @Override // IncallButton.BaseLabeledButton, IncallButton
        @CallSuper
        public void bindView(OSCheckableLabeledButton view) {
            super.bindView(view);
            if (view != null) {
                view.setLabelText(this.labelRes);
                view.setIconDrawable(this.iconRes);
            }
        }
    }

    /**
     * Detaches a button object from its old view before another view is bound.
     */
    final class ButtonListenerUtil {
        /**
         * Null-safe; clears both listener kinds because either class of button may have been bound
         * before.
         */
        public static void clearListeners(OSCheckableLabeledButton button) {
            if (button != null) {
                button.setOnCheckedChangeListener(null);
                button.setOnClickListener(null);
            }
        }

        public static void unbind(OSCheckableLabeledButton button) {
            clearListeners(button);
        }
    }

    /**
     * Toggle button for muting; the icon variant is picked once at construction from
     * FoldStateManager, so a later fold change does not swap it.
     */
    public class MuteButton extends BaseToggleButton {
        public MuteButton(InCallButtonPresenter presenter) {
            super(presenter, 1, R.string.incall_content_description_muted, R.string.incall_content_description_unmuted, R.string.incall_label_mute, (FoldStateManager.isFolded && FoldStateManager.verbose) ? R.attr.mute_button_flip : R.attr.mute_button);
        }

        @Override // IncallButton.BaseToggleButton, IncallButton.BaseCheckableButton
        public void onToggle(boolean isChecked) {
            this.presenter.onMuteToggled(isChecked, true);
        }
    }

    /**
     * Speaker control with two modes taken from SpeakerButtonInfo. In toggle mode (`autoSpeaker`)
     * checked changes call `onSpeakerToggled`. Otherwise taps call `onSpeakerPressed` with the
     * view position, and the more indicator is shown.
     */
    public class SpeakerButton implements IncallButton, OSCheckableLabeledButton.OnCheckedChangeListener, View.OnClickListener {
        /**
         * Chooses the mode: true attaches the checked listener, false attaches the click listener.
         */
        public boolean autoSpeaker;
        @NonNull
        public final InCallButtonPresenter presenter;
        public boolean mChecked = false;
        public boolean mEnabled = false;
        /**
         * Replaced on each `updateSpeakerState` together with the icon and accessibility texts.
         */
        @StringRes
        public int labelRes = R.string.incall_label_speaker;
        @AttrRes
        public int iconRes = R.attr.speaker_button_28dp;
        public boolean visible = false;
        public OSCheckableLabeledButton view;
        /**
         * Base accessibility text from SpeakerButtonInfo; `speakerOnLabel` and `speakerOffLabel`
         * append the talkback on/off suffix to it.
         */
        public CharSequence speakerLabel;
        public CharSequence speakerOnLabel;
        public CharSequence speakerOffLabel;

        @Override // IncallButton
        public int getId() {
            return 0;
        }

        public SpeakerButton(@NonNull InCallButtonPresenter presenter) {
            this.presenter = presenter;
        }

        @Override // IncallButton
        public boolean isVisible() {
            return this.visible;
        }

        @Override // com.torvavo.views.OSCheckableLabeledButton.OnCheckedChangeListener
        public void onCheckedChanged(OSCheckableLabeledButton view, boolean isChecked) {
            // Updates the text on the view passed in, then leaves the actual switch to the
            // presenter.
            view.setContentDescription(isChecked ? this.speakerOnLabel : this.speakerOffLabel);
            this.presenter.onSpeakerToggled();
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Passes the view's X/Y position within its parent to the presenter.
            this.presenter.onSpeakerPressed(view.getX(), view.getY());
        }

        @Override // IncallButton
        public void setChecked(boolean checked) {
            this.mChecked = checked;
            OSCheckableLabeledButton button = this.view;
            if (button != null) {
                button.setChecked(checked);
            }
        }

        @Override // IncallButton
        public void setEnabled(boolean enabled) {
            this.mEnabled = enabled;
            OSCheckableLabeledButton button = this.view;
            if (button != null) {
                // The view is enabled only if both flags are true; for example, `setEnabled(true)`
                // while hidden leaves the view disabled.
                button.setEnabled(enabled && this.visible);
            }
        }

        @Override // IncallButton
        public void setVisible(boolean visible) {
            this.visible = visible;
            OSCheckableLabeledButton button = this.view;
            if (button != null) {
                // Visibility here changes only the enabled state; the view itself always stays
                // VISIBLE.
                button.setEnabled(this.mEnabled && visible);
            }
        }

        @Override // IncallButton
        public void bindView(OSCheckableLabeledButton view) {
            this.view = view;
            if (view != null) {
                view.setEnabled(this.mEnabled && this.visible);
                // Always shown; a hidden speaker button appears as a disabled one instead.
                view.setVisibility(View.VISIBLE);
                view.setChecked(this.mChecked);
                // Exactly one of the two listeners is attached, depending on the mode.
                view.setOnClickListener(this.autoSpeaker ? null : this);
                view.setOnCheckedChangeListener(this.autoSpeaker ? this : null);
                view.setIconDrawable(this.iconRes);
                view.setLabelText(this.labelRes);
                // The off text is used only in toggle mode while unchecked; click mode always uses
                // the on text.
                view.setContentDescription(this.autoSpeaker && !this.mChecked ? this.speakerOffLabel : this.speakerOnLabel);
                view.setShouldShowMoreIndicator(!this.autoSpeaker);
            }
        }

        public void updateSpeakerState(CallAudioState audioState) {
            // SpeakerButtonInfo derives the mode, on-state, label, icon and description from the
            // current audio route state.
            SpeakerButtonInfo speakerButtonInfo = new SpeakerButtonInfo(audioState, 2);
            this.autoSpeaker = speakerButtonInfo.isSpeakerToggle;
            this.mChecked = speakerButtonInfo.isSpeakerOn;
            this.labelRes = speakerButtonInfo.labelResId;
            this.iconRes = speakerButtonInfo.iconResId;
            this.speakerLabel = this.presenter.getContext().getText(speakerButtonInfo.contentDescriptionResId);
            // Builds both accessibility variants up front so binding and toggling only pick one.
            this.speakerOnLabel = TextUtils.concat(this.speakerLabel, this.presenter.getContext().getText(R.string.incall_talkback_speaker_on));
            this.speakerOffLabel = TextUtils.concat(this.speakerLabel, this.presenter.getContext().getText(R.string.incall_talkback_speaker_off));
            // Rebinding reapplies the new mode, icon and texts; with no view bound it only stores
            // null again.
            bindView(this.view);
        }
    }

    /**
     * Dialpad toggle whose icon switches between a keypad icon and a collapse icon according to
     * the checked state.
     */
    public class DialpadButton extends BaseToggleButton {
        @AttrRes
        public final int keypadIconRes;

        public DialpadButton(@NonNull InCallButtonPresenter presenter) {
            super(presenter, 2, R.string.hide_dial_pad, R.string.expand_dial_pad, R.string.incall_label_dialpad, R.string.incall_label_dialpad);
            // Chosen once at construction; the collapse icons use the same FoldStateManager test
            // but are evaluated on each use.
            this.keypadIconRes = (FoldStateManager.isFolded && FoldStateManager.verbose) ? R.attr.keypad_button_mini : R.attr.keypad_button;
        }

        @Override // IncallButton.BaseToggleButton, IncallButton.BaseCheckableButton, IncallButton
        @CallSuper
        public void bindView(OSCheckableLabeledButton view) {
            super.bindView(view);
            if (view != null) {
                if (isChecked()) {
                    // Runs after the parent bind, so this replaces the icon set there.
                    view.setIconDrawable((FoldStateManager.isFolded && FoldStateManager.verbose) ? R.attr.keypad_collapse_button_mini : R.attr.keypad_collapse_button);
                } else {
                    view.setIconDrawable(this.keypadIconRes);
                }
            }
        }

        @Override // IncallButton.BaseToggleButton, IncallButton.BaseCheckableButton
        public void onToggle(boolean isChecked) {
            // `bindView` does not rerun on a tap, so the icon is switched here to match the new
            // state. This assumes a bound view.
            this.presenter.onKeypadToggled(isChecked);
            if (isChecked) {
                this.view.setIconDrawable((FoldStateManager.isFolded && FoldStateManager.verbose) ? R.attr.keypad_collapse_button_mini : R.attr.keypad_collapse_button);
            } else {
                this.view.setIconDrawable(this.keypadIconRes);
            }
        }
    }

    public class HoldButton extends BaseToggleButton {
        public HoldButton(@NonNull InCallButtonPresenter presenter) {
            super(presenter, 3, R.string.incall_content_description_unhold, R.string.incall_content_description_hold, R.string.incall_label_hold, (FoldStateManager.isFolded && FoldStateManager.verbose) ? R.attr.hold_call_button_flip : R.attr.hold_call_button);
        }

        /**
         * Stops an active recording and AI summary before the hold request reaches the presenter,
         * whichever way the toggle goes.
         */
        @Override // IncallButton.BaseToggleButton, IncallButton.BaseCheckableButton
        public void onToggle(boolean isChecked) {
            if (CallRecordHelper.getInstance().isRecording()) {
                CallRecorderService.stopRecording();
            }
            if (AISummaryManager.getInstance().isStart()) {
                AISummaryManager.getInstance().stop();
            }
            this.presenter.onHoldToggled(isChecked);
        }

        @Override // IncallButton.BaseToggleButton, IncallButton.BaseCheckableButton, IncallButton
        public void setChecked(boolean checked) {
            // Putting the button into checked state from code also ends a running summary, not
            // only a user tap.
            super.setChecked(checked);
            if (checked && AISummaryManager.getInstance().isStart()) {
                AISummaryManager.getInstance().stop();
            }
        }
    }

    /**
     * Toggle for the AI call summary; visible by default, and taps are debounced and checked for
     * the notes app before reaching the presenter.
     */
    public class SummaryButton implements IncallButton, OSCheckableLabeledButton.OnCheckedChangeListener {
        public boolean enabled;
        public final int id = 20;
        @StringRes
        public final int checkedDescriptionRes = R.string.stop_record;
        @StringRes
        public final int uncheckedDescriptionRes = R.string.summary_history_content;
        @StringRes
        public final int labelRes = R.string.summary_history_content;
        @AttrRes
        public final int iconRes = R.attr.os_incall_summary;
        /**
         * Saved for rebinding; it picks the description and the label layout in `bindView`.
         */
        public boolean checked;
        public boolean visible = true;
        @NonNull
        public final InCallButtonPresenter presenter;
        public OSCheckableLabeledButton view;

        @SuppressLint({"ResourceType"})
        public SummaryButton(@NonNull InCallButtonPresenter presenter) {
            Assert.notNull(presenter);
            this.presenter = presenter;
        }

        @Override // IncallButton
        public boolean isVisible() {
            return this.visible;
        }

        @Override // IncallButton
        public int getId() {
            return this.id;
        }

        @Override // IncallButton
        @CallSuper
        public void bindView(OSCheckableLabeledButton view) {
            ButtonListenerUtil.unbind(this.view);
            // While hidden, the new view is left untouched; the earlier view stays referenced with
            // its listeners cleared.
            if (!this.visible) {
                return;
            }
            this.view = view;
            if (view != null) {
                view.setEnabled(this.enabled);
                view.setVisibility(this.visible ? View.VISIBLE : View.GONE);
                view.setChecked(this.checked);
                view.setOnClickListener(null);
                view.setOnCheckedChangeListener(this);
                view.setContentDescription(view.getContext().getText(this.checked ? this.checkedDescriptionRes : this.uncheckedDescriptionRes));
                view.setShouldShowMoreIndicator(false);
                // Unchecked shows the label with background 0; checked only adjusts the label
                // padding to 15 on the left and right.
                if (!this.checked) {
                    view.setLabelText(this.labelRes);
                    view.setLabelViewBackground(0);
                } else {
                    view.setLabelPadding(15, 0, 15, 0);
                }
                view.setIconDrawable(this.iconRes);
            }
        }

        @Override // IncallButton
        public void setVisible(boolean visible) {
            this.visible = visible;
            OSCheckableLabeledButton button = this.view;
            if (button != null) {
                button.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        @Override // com.torvavo.views.OSCheckableLabeledButton.OnCheckedChangeListener
        public void onCheckedChanged(OSCheckableLabeledButton button, boolean isChecked) {
            // The event is sent before the debounce check, so rejected taps are counted too.
            Analytics.sendEvent(AppInfo.baseEventId, "incall_summary_button_click", null);
            // A rejected change returns without updating the description or the presenter; the
            // view's checked state is not reset here.
            if (ClickUtil.isFastClick(500L) || !shouldToggle(isChecked)) {
                return;
            }
            this.view.setContentDescription(this.view.getContext().getText(isChecked ? this.checkedDescriptionRes : this.uncheckedDescriptionRes));
            this.presenter.setSummaryComplete(isChecked);
        }

        // Turning the summary on needs the notes app; otherwise the install prompt is shown.
        public final boolean shouldToggle(boolean isChecked) {
            // Turning the summary off is always allowed; turning it on needs a launch intent for
            // the notes package.
            boolean hasLaunchIntent = isChecked ? PackageUtils.hasLaunchIntent("com.transsion.notebook", AppUtils.getApp()) : true;
            if (hasLaunchIntent) {
                return true;
            }
            try {
                NoteBookUtils noteBookUtils = NoteBookUtils.INSTANCE;
                // Shows the install prompt and returns false. An exception from the helper is
                // logged and also yields false.
                noteBookUtils.checkNotesInstalledAndShowDialog(AppUtils.getApp());
                return hasLaunchIntent;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        public OSCheckableLabeledButton getView() {
            return this.view;
        }

        @Override // IncallButton
        public void setChecked(boolean checked) {
            this.checked = checked;
            OSCheckableLabeledButton button = this.view;
            if (button != null) {
                button.setChecked(checked);
            }
        }

        @Override // IncallButton
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            OSCheckableLabeledButton button = this.view;
            if (button != null) {
                button.setEnabled(enabled);
            }
        }
    }

    /**
     * Noise reduction toggle with two modes from NoiseReductionHelper: AI mode switches the
     * helper, other modes send an audio parameter through AudioManager.
     */
    public class NoiseReductionButton extends BaseToggleButton {
        public AudioManager audioManager;
        @AttrRes
        public final int modeIconRes;
        @StringRes
        public final int modeLabelRes;

        @SuppressLint({"WrongConstant"})
        public NoiseReductionButton(@NonNull InCallButtonPresenter presenter) {
            super(presenter, 21, R.string.speech_enhancement, R.string.speech_enhancement, R.string.speech_enhancement, R.attr.os_incall_voice_reduce);
            // Mode label and icon are fixed at construction; if the mode changes later, the button
            // keeps the old ones.
            this.modeLabelRes = NoiseReductionHelper.getInstance().isAiMode() ? R.string.ai_reduce_text : R.string.speech_enhancement;
            this.modeIconRes = NoiseReductionHelper.getInstance().isAiMode() ? R.attr.os_incall_clear_voice : R.attr.os_incall_voice_reduce;
            Assert.notNull(presenter);
            // Without a context the manager stays null and `onToggle` then only logs a warning.
            Context context = InCallPresenter.getInstance().getContext();
            if (context != null) {
                this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
        }

        @Override // IncallButton.BaseCheckableButton
        public void onCheckedChanged(OSCheckableLabeledButton view, boolean isChecked) {
            // In AI mode both checking and unchecking are blocked without a headset or while
            // restricted. Each case shows a toast and returns before the parent handler, so
            // `onToggle` is not reached.
            if (NoiseReductionHelper.getInstance().isAiMode()) {
                if (!NoiseReductionHelper.getInstance().isHeadsetConnected()) {
                    // Marks the request as pending while the headset hint is shown.
                    InCallAudioHelper.pending = true;
                    Toast.makeText(InCallPresenter.getInstance().getContext(), InCallPresenter.getInstance().getContext().getString(R.string.ai_reduce_remind_headset_toast_text), Toast.LENGTH_LONG).show();
                    return;
                } else if (NoiseReductionHelper.getInstance().isRestricted()) {
                    Toast.makeText(InCallPresenter.getInstance().getContext(), R.string.clear_calling_remind_text, Toast.LENGTH_LONG).show();
                    return;
                }
            } else if (isChecked && !AppInfo.isAiVoiceReductionOn(InCallPresenter.getInstance().getContext())) {
                Toast.makeText(InCallPresenter.getInstance().getContext(), InCallPresenter.getInstance().getContext().getString(R.string.incall_reduce_noise_hint), Toast.LENGTH_LONG).show();
                return;
            }
            super.onCheckedChanged(view, isChecked);
        }

        @Override // IncallButton.BaseToggleButton, IncallButton.BaseCheckableButton, IncallButton
        @CallSuper
        public void bindView(OSCheckableLabeledButton view) {
            super.bindView(view);
            if (view != null) {
                // Replaces the base label and icon set by the parent bind with the mode-specific
                // ones.
                view.setLabelText(this.modeLabelRes);
                view.setIconDrawable(this.modeIconRes);
            }
        }

        @Override // IncallButton.BaseToggleButton, IncallButton.BaseCheckableButton
        public void onToggle(boolean isChecked) {
            if (this.audioManager == null) {
                AppLogger.warn("ReduceNoiseButtonController", "mAudioManager was null");
                return;
            }
            if (NoiseReductionHelper.getInstance().isAiMode()) {
                // Flips from the stored state, not the argument, then mirrors whatever the helper
                // reports. Example: stored false asks for on; if the helper then reports on, the
                // button becomes checked, otherwise unchecked.
                NoiseReductionHelper.getInstance().setNoiseReductionOn(!isChecked());
                if (!NoiseReductionHelper.getInstance().isNoiseReductionOn()) {
                    setChecked(false);
                    return;
                } else {
                    setChecked(true);
                    return;
                }
            }
            // Flips the stored state and sends the parameter with 0 when turning off and 1 when
            // turning on.
            if (isChecked()) {
                setChecked(false);
                this.audioManager.setParameters("TranCallUserAcceptDL=0");
                return;
            }
            setChecked(true);
            this.audioManager.setParameters("TranCallUserAcceptDL=1");
        }

        /**
         * No-op until a view is bound.
         */
        public void refreshState() {
            if (this.view == null) {
                return;
            }
            if (NoiseReductionHelper.getInstance().isAiMode()) {
                DialerCall currentCall = CallManager.getInstance().getFirstCall();
                // In AI mode the button is checked only when the helper is on, a first call exists
                // and the helper is not restricted.
                setChecked(NoiseReductionHelper.getInstance().isNoiseReductionOn() && currentCall != null && !NoiseReductionHelper.getInstance().isRestricted());
                return;
            }
            // Outside AI mode this can only set the checked state, never clear it.
            if (InCallAudioHelper.active) {
                setChecked(true);
            }
        }
    }

    /**
     * Click button that asks the presenter to add a call; description 0 falls back to the label.
     */
    public class AddCallButton extends LabeledIconButton {
        public AddCallButton(@NonNull InCallButtonPresenter presenter) {
            super(presenter, 8, 0, R.string.incall_label_add_call, (FoldStateManager.isFolded && FoldStateManager.verbose) ? R.attr.add_call_button_flip : R.attr.add_call_button);
            Assert.notNull(presenter);
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            this.presenter.onAddCallClicked();
        }
    }

    public class MergeButton extends LabeledIconButton {
        public MergeButton(@NonNull InCallButtonPresenter presenter) {
            super(presenter, 9, R.string.incall_content_description_merge_calls, R.string.incall_label_merge, R.attr.merge_button);
            Assert.notNull(presenter);
        }

        /**
         * Ignores the click while ClickGuard blocks it. Otherwise it stops recording and any
         * running summary, showing a short toast in the summary case, before requesting the merge.
         */
        @Override // View.OnClickListener
        public void onClick(View view) {
            if (ClickGuard.isBlocked()) {
                return;
            }
            if (CallRecordHelper.getInstance().isRecording()) {
                CallRecorderService.stopRecording();
            }
            if (AISummaryManager.getInstance().isStart()) {
                AISummaryManager.getInstance().stop();
                Toast.makeText(DialerApplication.appContext, "\u901a\u8bdd\u6458\u8981\u529f\u80fd\u6682\u4e0d\u652f\u6301\u591a\u4eba\u901a\u8bdd", Toast.LENGTH_SHORT).show();
            }
            this.presenter.onMergeClicked();
        }
    }

    public class UpgradeToVideoButton extends LabeledIconButton {
        public UpgradeToVideoButton(@NonNull InCallButtonPresenter presenter) {
            super(presenter, 5, 0, R.string.incall_label_videocall, R.attr.upgrade_to_video_button);
            Assert.notNull(presenter);
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            this.presenter.onUpgradeToVideoClicked();
        }
    }

    /**
     * Passes a null InCallButtonPresenter to the parent; clicks go to the SecondaryInfoPresenter
     * kept here instead.
     */
    public class ManageConferenceButton extends LabeledIconButton {
        public final SecondaryInfoPresenter secondaryInfoPresenter;

        public ManageConferenceButton(@NonNull SecondaryInfoPresenter presenter) {
            super(null, 12, R.string.a11y_description_incall_label_manage_content, R.string.incall_label_manage, R.attr.manager_conference_button);
            Assert.notNull(presenter);
            this.secondaryInfoPresenter = presenter;
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            this.secondaryInfoPresenter.onManageConferenceClicked();
        }
    }

    public class SwapButton extends LabeledIconButton {
        public final SecondaryInfoPresenter secondaryInfoPresenter;

        /**
         * Same pattern as ManageConferenceButton: parent presenter null, clicks handled by
         * SecondaryInfoPresenter.
         */
        public SwapButton(SecondaryInfoPresenter presenter) {
            super(null, 13, R.string.incall_content_description_swap_calls, R.string.incall_label_swap, R.attr.swap_button);
            Assert.notNull(presenter);
            this.secondaryInfoPresenter = presenter;
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            this.secondaryInfoPresenter.onSwapClicked();
        }
    }

    public class HangUpAllButton extends LabeledIconButton {
        public final SecondaryInfoPresenter secondaryInfoPresenter;

        /**
         * The label doubles as the description; clicks go to SecondaryInfoPresenter.
         */
        public HangUpAllButton(@NonNull SecondaryInfoPresenter presenter) {
            super(null, 16, R.string.onscreenHangupAll, R.string.onscreenHangupAll, R.attr.hang_up_all_button);
            Assert.notNull(presenter);
            this.secondaryInfoPresenter = presenter;
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            this.secondaryInfoPresenter.onHangUpAllClicked();
        }
    }

    public class HoldHangUpButton extends LabeledIconButton {
        public final SecondaryInfoPresenter secondaryInfoPresenter;

        /**
         * The label doubles as the description; clicks go to SecondaryInfoPresenter.
         */
        public HoldHangUpButton(@NonNull SecondaryInfoPresenter presenter) {
            super(null, 17, R.string.onscreenHangupHolding, R.string.onscreenHangupHolding, R.attr.hang_up_hold_button);
            Assert.notNull(presenter);
            this.secondaryInfoPresenter = presenter;
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            this.secondaryInfoPresenter.onHoldHangUpClicked();
        }
    }

    /**
     * Unlike SwapButton, reports swaps to the InCallButtonPresenter.
     */
    public class SwapCallsButton extends LabeledIconButton {
        public SwapCallsButton(@NonNull InCallButtonPresenter presenter) {
            super(presenter, 4, R.string.incall_content_description_swap_calls, R.string.incall_label_swap, R.attr.swap_button);
            Assert.notNull(presenter);
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            this.presenter.onSwapCallsClicked();
        }
    }

    public class ContactsButton extends LabeledIconButton {
        public final InCallButtonPresenter contactsPresenter;

        /**
         * The parent gets a null presenter; clicks use the separately stored presenter.
         */
        public ContactsButton(@NonNull InCallButtonPresenter presenter) {
            super(null, 18, R.string.contacts_button, R.string.contacts_button, R.attr.contacts_button);
            Assert.notNull(presenter);
            this.contactsPresenter = presenter;
        }

        @Override // View.OnClickListener
        public void onClick(View view) {
            this.contactsPresenter.onContactsClicked();
        }
    }

    public class RecordButton implements IncallButton, OSCheckableLabeledButton.OnCheckedChangeListener {
        @StringRes
        public final int checkedDescriptionRes;
        public final int id;
        public boolean mChecked = false;
        public boolean mEnabled = false;
        @NonNull
        public final InCallButtonPresenter presenter;
        @StringRes
        public final int uncheckedDescriptionRes;
        @StringRes
        public final int labelRes;
        @AttrRes
        public final int iconRes;
        public OSCheckableLabeledButton view;
        public boolean visible;

        public RecordButton(@NonNull InCallButtonPresenter presenter) {
            // Decided once at construction: shown only when all-call recording is unsupported and
            // the in-call UI is not hidden.
            this.visible = !AppInfo.isDialerAllCallRecordSupport() && !InCallPresenter.getInstance().isInCallUiHidden();
            Assert.notNull(presenter);
            this.presenter = presenter;
            this.id = 15;
            this.checkedDescriptionRes = R.string.stop_record;
            this.uncheckedDescriptionRes = R.string.start_record;
            this.labelRes = R.string.start_record;
            // Same fold test as the other buttons, picked once.
            this.iconRes = (FoldStateManager.verbose && FoldStateManager.isFolded) ? R.attr.voice_recording_button_flip : R.attr.voice_recording_button;
        }

        @Override // IncallButton
        public boolean isVisible() {
            return this.visible;
        }

        @Override // IncallButton
        public int getId() {
            return this.id;
        }

        @Override // IncallButton
        @CallSuper
        public void bindView(OSCheckableLabeledButton view) {
            ButtonListenerUtil.unbind(this.view);
            // While hidden, nothing is applied to the new view; the earlier view stays referenced
            // with its listeners cleared.
            if (!this.visible) {
                return;
            }
            this.view = view;
            if (view != null) {
                view.setEnabled(this.mEnabled);
                view.setVisibility(this.visible ? View.VISIBLE : View.GONE);
                view.setChecked(this.mChecked);
                view.setOnClickListener(null);
                view.setOnCheckedChangeListener(this);
                view.setContentDescription(view.getContext().getText(this.mChecked ? this.checkedDescriptionRes : this.uncheckedDescriptionRes));
                view.setShouldShowMoreIndicator(false);
                // Same label handling as SummaryButton: label and background 0 when unchecked,
                // padding only when checked.
                if (!this.mChecked) {
                    view.setLabelText(this.labelRes);
                    view.setLabelViewBackground(0);
                } else {
                    view.setLabelPadding(15, 0, 15, 0);
                }
                view.setIconDrawable(this.iconRes);
            }
        }

        @Override // IncallButton
        public void setVisible(boolean visible) {
            OSCheckableLabeledButton button = this.view;
            if (button != null) {
                button.setVisibility(this.visible ? View.VISIBLE : View.GONE);
            }
        }

        @Override // com.torvavo.views.OSCheckableLabeledButton.OnCheckedChangeListener
        public void onCheckedChanged(OSCheckableLabeledButton button, boolean isChecked) {
            // The event is sent on every change before the description is updated and the
            // presenter is told.
            Analytics.sendEvent(101460000159L, "record_cl", null);
            OSCheckableLabeledButton current = this.view;
            current.setContentDescription(current.getContext().getText(isChecked ? this.checkedDescriptionRes : this.uncheckedDescriptionRes));
            this.presenter.onRecordToggled(isChecked);
        }

        @Override // IncallButton
        public void setChecked(boolean checked) {
            this.mChecked = checked;
            OSCheckableLabeledButton button = this.view;
            if (button != null) {
                button.setChecked(checked);
            }
        }

        @Override // IncallButton
        public void setEnabled(boolean enabled) {
            this.mEnabled = enabled;
            OSCheckableLabeledButton button = this.view;
            if (button != null) {
                button.setEnabled(enabled);
            }
        }
    }
}
