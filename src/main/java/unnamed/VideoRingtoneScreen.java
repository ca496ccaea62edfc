/*
 * Shows a video ringtone on a TextureView for the first active call. The constructor gets a
 * presenter from the fragment's parent listener, initializes it with this screen, makes the
 * texture view visible and routes layout changes to applyLayout. onStart and onStop forward to the
 * presenter, and onStart also hands the texture view to the presenter's surface. The fragment and
 * view are held through weak references, so this object does not keep them alive.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.incallui.call.CallManager;
import com.torvavo.video.TextureView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;

public class VideoRingtoneScreen implements VideoScreen {

    public final @NonNull
    VideoCallPresenter presenter;

    public final String callId;

    public final WeakReference<Fragment> fragmentRef;

    public final WeakReference<TextureView> textureViewRef;

    public VideoRingtoneScreen(Fragment fragment, @NonNull TextureView textureView) {
        this.textureViewRef = new WeakReference<>(textureView);
        // The presenter is created before the fields it may ask about are set. Only the texture
        // view reference is assigned at this point.
        presenter = PresenterFactory.getParent(fragment, CallPresenterListener.class).newPresenter(this);
        fragmentRef = new WeakReference<>(fragment);

        // With no call present, the call id is an empty string, so getCallId never returns null.
        callId = CallManager.getInstance().getFirstCall() == null ? "" : CallManager.getInstance().getFirstCall().getId();

        Context context = fragment.getContext();
        // Throws if the fragment is not attached, so the screen must be built while the fragment
        // has a context.
        Objects.requireNonNull(context);
        // The application context keeps the presenter from holding on to the activity.
        presenter.initialize(context.getApplicationContext(), this);

        if (textureViewRef.get() != null) {
            textureViewRef.get().setVisibility(View.VISIBLE);
            textureViewRef.get().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    AppLogger.info("VideoRingToneScreen.OnLayoutChangeListener",
                            "VideoRingToneScreen layout changed");
                    // Layout changes take the same path as onLocalVideoDimensionsChanged, both
                    // ending in applyLayout.
                    onLayoutChanged(VideoRingtoneScreen.this);
                }
            });
        }
    }

    @Override
    public void onPreviewChanged() {
    }

    @Override
    public void updateSendingVideoState(boolean showSendingVideoMessage, boolean isEnablingVideo) {
    }

    /** {@inheritDoc} */
    @Override
    public void showVideoViews(boolean shouldShowLocal, boolean shouldShowRemote, boolean isPaused) {
        AppLogger.info(
                "VideoRingToneScreen.showVideoViews",
                "showPreview: %b, shouldShowRemote: %b",
                shouldShowLocal,
                shouldShowRemote);
    }

    @Override
    public void refreshVideo() {
    }

    @Override
    public void onLocalVideoDimensionsChanged() {
        AppLogger.info("VideoRingToneScreen.onLocalVideoDimensionsChanged", null);
        applyLayout();
    }

    @Override
    public void onLocalVideoOrientationChanged() {
        AppLogger.info("VideoRingToneScreen.onLocalVideoOrientationChanged", null);
    }

    @Override
    public void onStart() {
        AppLogger.info("VideoRingToneScreen.onStart", null);
        // The presenter is started before the texture view is attached to its surface.
        presenter.onScreenStart();
        Reference<TextureView> viewRef = textureViewRef;
        // The weak reference may already be cleared, and then no view is attached.
        if (viewRef != null && viewRef.get() != null) {
            presenter.getSurface().setTextureView(textureViewRef.get());
        }
    }

    @Override
    public @NonNull
    String getCallId() {
        return callId;
    }

    @Override
    public Fragment getVideoCallScreenFragment() {
        // Returns null and logs an error once the fragment has been garbage collected.
        if (fragmentRef != null && fragmentRef.get() != null) {
            return fragmentRef.get();
        }else {
            AppLogger.error("VideoRingToneScreen.getVideoCallScreenFragment", "wrFragment is null");
            return null;
        }
    }

    @Override
    public void onStop() {
        AppLogger.info("VideoRingToneScreen.onStop", null);
        presenter.onScreenStop();
    }

    public final void applyLayout() {
    }

    public static void onLayoutChanged(VideoRingtoneScreen videoRingtoneScreen) {
        videoRingtoneScreen.applyLayout();
    }
}
