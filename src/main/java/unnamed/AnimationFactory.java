/*
 * Builds Android view animations, setting duration, start offset, fill-after and an interpolator
 * resource in one call, and also creates empty AnimationSets to combine them. Each create call
 * overwrites the matching public field, so translateAnimation and alphaAnimation refer to the most
 * recently built animation of each kind.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.android.dialer.binary.common.DialerApplication;

public class AnimationFactory {

    public Animation translateAnimation;
    public Animation alphaAnimation;

    public Animation createTranslateAnimation(
            float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
            long duration, long offset, boolean fillAfter, int interpolator) {

        translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        translateAnimation.setDuration(duration);
        translateAnimation.setStartOffset(offset);
        translateAnimation.setFillAfter(fillAfter);
        // The interpolator argument is a resource id loaded through DialerApplication.appContext,
        // so that context must be set before any create call.
        translateAnimation.setInterpolator(DialerApplication.appContext, interpolator);
        return translateAnimation;
    }

    public Animation createAlphaAnimation(
            float fromAlpha, float toAlpha, long duration, long offset, boolean fillAfter, int interpolator) {

        alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(offset);
        alphaAnimation.setFillAfter(fillAfter);
        alphaAnimation.setInterpolator(DialerApplication.appContext, interpolator);
        return alphaAnimation;
    }

    /**
     * With sharedInterpolator true, the set's own interpolator replaces the ones on the child
     * animations added to it.
     */
    public AnimationSet createAnimationSet(boolean sharedInterpolator) {

        return new AnimationSet(sharedInterpolator);
    }
}
