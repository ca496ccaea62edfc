// Stand-in for the vendor UI library's com.transsion.widgetslib.view.OSLoadingView: the OS loading
// spinner. Here a platform indeterminate ProgressBar; a pull gesture turns it by the pulled share.
package com.transsion.widgetslib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class OSLoadingView extends ProgressBar {
    public OSLoadingView(Context context) {
        this(context, null);
    }

    public OSLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** percent: how far a pull has gone toward refreshing, 0 to 1. */
    public void setPullPercent(float percent) {
        setRotation(360f * Math.max(0f, Math.min(1f, percent)));
    }

    public void startLoadingAnimation() {
        setVisibility(VISIBLE);
    }

    /** Stops the animation; the spinner is not used again until shown anew. */
    public void release() {
        setRotation(0f);
        clearAnimation();
    }
}
