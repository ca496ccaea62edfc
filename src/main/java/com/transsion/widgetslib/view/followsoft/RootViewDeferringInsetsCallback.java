/*
 * Pads a root view from window insets while holding back chosen inset types, usually the IME,
 * during their animation. onApplyWindowInsets stores the view and insets and sets the padding.
 * onPrepare raises a deferring flag when an animation touches the deferred types, so padding uses
 * only the persistent types meanwhile. onEnd clears the flag and dispatches the stored insets
 * again, so the final padding includes the deferred types.
 */
package com.transsion.widgetslib.view.followsoft;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public class RootViewDeferringInsetsCallback extends WindowInsetsAnimationCompat.Callback
        implements OnApplyWindowInsetsListener {
    /**
     * Bitmask of WindowInsetsCompat.Type values padded at all times; every constructor rejects any
     * overlap with deferredInsetTypes.
     */
    private int persistentInsetTypes;
    private int deferredInsetTypes;

    /**
     * Left false by the two-argument constructor, which forces bottom padding to 0.
     */
    private boolean decorFitsSystemWindows;
    private View view = null;
    private WindowInsetsCompat lastWindowInsets = null;
    private boolean deferredInsets = false;

    /**
     * When true, bottom padding is always 0 whatever decorFitsSystemWindows says.
     */
    private boolean isInOOBE = false;

    public RootViewDeferringInsetsCallback(int persistentInsetTypes, int deferredInsetTypes) {
        // Continue-on-subtree lets the animation also reach child views, so their own insets
        // callbacks still run.
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.persistentInsetTypes = persistentInsetTypes;
        this.deferredInsetTypes = deferredInsetTypes;
        // Overlapping masks are refused; systemBars() with ime() passes because the two share no
        // bits.
        if ((persistentInsetTypes & deferredInsetTypes) != 0) {
            throw new IllegalArgumentException("persistentInsetTypes and deferredInsetTypes can"
                    + " not contain any of "
                    + " same WindowInsetsCompat.Type values");
        }
    }

    public RootViewDeferringInsetsCallback(int persistentInsetTypes,
                                           int deferredInsetTypes,
                                           boolean decorFitsSystemWindows) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.persistentInsetTypes = persistentInsetTypes;
        this.deferredInsetTypes = deferredInsetTypes;
        this.decorFitsSystemWindows = decorFitsSystemWindows;
        if ((persistentInsetTypes & deferredInsetTypes) != 0) {
            throw new IllegalArgumentException("persistentInsetTypes and deferredInsetTypes can"
                    + " not contain any of "
                    + " same WindowInsetsCompat.Type values");
        }
    }

    /**
     * Uses the system display metrics and truncates; 48 at density 2.0 gives 96 px.
     */
    public static int dp2px(int value) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * If the platform dimen is not found, getIdentifier returns 0 and getDimensionPixelSize throws
     * Resources.NotFoundException.
     */
    public static int getNavigationBarHeight(Resources resources) {
        int nBarId = resources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
        );
        return resources.getDimensionPixelSize(nBarId);
    }

    public RootViewDeferringInsetsCallback(boolean isInOOBE,
                                           int persistentInsetTypes,
                                           int deferredInsetTypes,
                                           boolean decorFitsSystemWindows) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.isInOOBE = isInOOBE;
        this.persistentInsetTypes = persistentInsetTypes;
        this.deferredInsetTypes = deferredInsetTypes;
        this.decorFitsSystemWindows = decorFitsSystemWindows;
        if ((persistentInsetTypes & deferredInsetTypes) != 0) {
            throw new IllegalArgumentException("persistentInsetTypes and deferredInsetTypes can"
                    + " not contain any of "
                    + " same WindowInsetsCompat.Type values");
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                                         @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        // Insets pass through unchanged; this callback adjusts nothing while the animation runs.
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Store the view and insets for us in onEnd() below
        this.view = view;
        lastWindowInsets = insets;

        // While deferring, only the persistent insets are applied as padding;
        // otherwise the deferred types are included too. The insets are always consumed.
        Insets i = insets.getInsets(deferredInsets ? persistentInsetTypes :
                persistentInsetTypes | deferredInsetTypes);
        // Bottom insets above 48dp, such as a fully shown keyboard once deferring ends, leave the
        // previous padding in place. At density 3.0 the limit is 144 px, so a 144 px navigation
        // bar is padded but an 800 px keyboard is skipped.
        if (!isInOOBE && i.bottom <= dp2px(48)) {
            // Only this branch writes the bottom inset into the padding.
            if (decorFitsSystemWindows) {
                view.setPadding(i.left, i.top, i.right, i.bottom);
            } else {
                view.setPadding(i.left, i.top, i.right, 0);
            }
        }
        // OOBE mode ignores decorFitsSystemWindows and always zeroes the bottom padding.
        if (isInOOBE && i.bottom <= dp2px(48)) {
            view.setPadding(i.left, i.top, i.right, 0);
        }
        // Consumed insets stop this dispatch from passing insets down to child views.
        return WindowInsetsCompat.CONSUMED;

    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        // If we detect a WindowInsetsAnimation with the deferredInsetTypes mask,
        // insets changes are deferred until the animation ends
        if ((animation.getTypeMask() & deferredInsetTypes) != 0) {
            // The flag stays raised until a matching onEnd, so every apply in between pads from
            // the persistent types only.
            deferredInsets = true;
        }
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        // If the WindowInsetsAnimation was using the deferredInsetTypes mask we stored
        // earlier, we now dispatch the last-received insets
        if (deferredInsets && (animation.getTypeMask() & deferredInsetTypes) != 0) {
            deferredInsets = false;
            if (lastWindowInsets != null && view != null) {
                // Dispatching again runs onApplyWindowInsets with deferredInsets now false, so the
                // stored insets are applied with the deferred types included.
                ViewCompat.dispatchApplyWindowInsets(view, lastWindowInsets);
            }
        }
    }
}
