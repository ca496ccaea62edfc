/*
 * Implements a service-facing interface for in-call UI. It reports AI summary state, returns a
 * cached background drawable, toggles the in-call notification, refreshes the translation view and
 * shows or hides an audio route popup. Weakly held objects are skipped or recreated once they have
 * been collected. The object also listens to its own popup and forwards each selected route to the
 * route manager.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.android.incallui.InCallPresenter;
import com.torvavo.ai.summary.AISummaryManager;
import com.transsion.livecaption.service.SyteNoApi;

import java.lang.ref.WeakReference;

public class SyteNoApiImpl implements SyteNoApi, AudioRoutePopup.AudioRoutePopupListener {
    /**
     * Held weakly so this object keeps the view alive never and the popup only while it is shown;
     * either may otherwise be cleared at any time.
     */
    public WeakReference<ContactGridManager> translationView;
    public WeakReference<AudioRoutePopup> popupMenu;
    private AudioRoutePopup shownPopup;

    @Override
    public boolean isAISummary() {
        return AISummaryManager.getInstance().isStart();
    }

    @Override
    public BitmapDrawable getInCallBG() {
        return InCallAudioHelper.cachedDrawable;
    }

    @Override
    public void showNotification() {
        InCallPresenter.getInstance().setNotificationVisible(true);
    }

    @Override
    public void hideNotification() {
        InCallPresenter.getInstance().setNotificationVisible(false);
    }

    public void setAITranslationView(ContactGridManager contactGridManager) {
        translationView = new WeakReference<>(contactGridManager);
    }

    @Override
    public void refreshAITranslationState() {
        if (translationView != null && translationView.get() != null) {
            translationView.get().refreshAiTranslateStatus();
        }
    }

    @Override
    public void showAudioRoutePopupMenu(Context context, View showView, float dp200, float dp20) {
        AppLogger.e("SyteNoApiImpl", "show");
        // An existing popup is reused only while the weak reference still holds it; otherwise a
        // new one is created and remembered.
        AudioRoutePopup popup = popupMenu == null ? null : popupMenu.get();
        if (popup == null) {
            popup = new AudioRoutePopup(context, this);
            popupMenu = new WeakReference<>(popup);
        }
        // This strong reference keeps a shown popup from being collected until
        // hideAudioRoutePopupMenu clears it.
        shownPopup = popup;
        // Audio state is refreshed on every show, so a reused popup reflects the current state.
        popup.setAudioState(AudioStateProvider.getInstance().getAudioState());
        popup.showAt(showView, dp200, dp20);
    }

    @Override
    public void hideAudioRoutePopupMenu() {
        if (popupMenu != null && popupMenu.get() != null) {
            popupMenu.get().dismiss();
        }
        shownPopup = null;
    }

    @Override
    public void createAudioRoutePopupMenu(Context context) {
        AppLogger.e("SyteNoApiImpl", "create");
        if (context != null) {
            // Replaces any earlier popup reference without keeping a strong hold, so this popup
            // may be collected before it is shown. A null context leaves the old reference
            // unchanged.
            popupMenu = new WeakReference<>(new AudioRoutePopup(context, this));
        }
    }

    @Override
    public void onAudioRouteSelected(int audioRoute) {
        AudioRouteManager.getInstance().setAudioRoute(audioRoute);
    }
}
