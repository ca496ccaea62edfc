package com.transsion.widgetslib.view.followsoft;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Moves its view up with the soft keyboard while the keyboard animates: each frame, the view is
 * translated by the deferred insets (the IME) less the persistent ones (the bars the root already
 * pads for). At the end of the animation the translation is reset, since the final insets are
 * then applied as padding by RootViewDeferringInsetsCallback.
 */
public class TranslateDeferringInsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    private final View view;
    private final int persistentInsetTypes;
    private final int deferredInsetTypes;

    public TranslateDeferringInsetsAnimationCallback(View view, int persistentInsetTypes, int deferredInsetTypes,
            int dispatchMode) {
        super(dispatchMode);
        if ((persistentInsetTypes & deferredInsetTypes) != 0) {
            throw new IllegalArgumentException("persistentInsetTypes and deferredInsetTypes can not contain "
                    + "any of same WindowInsetsCompat.Type values");
        }
        this.view = view;
        this.persistentInsetTypes = persistentInsetTypes;
        this.deferredInsetTypes = deferredInsetTypes;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
            @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        Insets typesInset = insets.getInsets(deferredInsetTypes);
        Insets otherInset = insets.getInsets(persistentInsetTypes);
        Insets diff = Insets.max(Insets.subtract(typesInset, otherInset), Insets.NONE);
        view.setTranslationX(diff.left - diff.right);
        view.setTranslationY(diff.top - diff.bottom);
        return insets;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }
}
