/*
 * Keeps one shared controller that holds views given through bindViews and setTargetView, and
 * builds animator sets that move between a collapsed and an expanded layout. Expanding moves
 * contextView and containerView up, slides anchorView, bodyView and contentView sideways, can
 * drive the list's top margin, and fades fadeView out. Collapsing plays the reverse.
 * createExpandAnimation records anchorTop and targetTop, and createCollapseAnimation reads them,
 * so expand has to run first. Expand stores the list's CoordinatorLayout behavior before removing
 * it, and getBehavior returns it so it can be set again.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.contacts.ContactsApplication;
import com.android.contacts.util.ThemeUtils;

public class AnimationController {
    
    /**
     * Created on the first getInstance call and reused after that, so every caller reads and
     * writes the same view fields.
     */
    public static AnimationController instance;
    public View anchorView;
    public View secondaryView;
    public View contentView;
    public View bodyView;
    public ViewStub stubView;
    public View titleView;
    public View listView;
    public View contextView;
    public View containerView;
    public View actionView;
    public View toolbarView;
    public View fadeView; 
    public View targetView;
    /**
     * Window-space top of anchorView, recorded by createExpandAnimation; collapse measures its
     * offset against this value and does not measure anchorView again.
     */
    public int anchorTop;
    /**
     * Top that expand used for containerView. It stays 0 until an expand runs with a containerView
     * bound, and collapse subtracts 120 dp from it.
     */
    public int targetTop;
    /**
     * Behavior taken from the list view by captureBehavior; it is null until captureBehavior first
     * runs.
     */
    public CoordinatorLayout.Behavior behavior;
    /**
     * Shared duration in milliseconds for every animator here. Collapse derives its shorter fade
     * timings from it, so changing it rescales them too.
     */
    public static Long animDuration = 400L;
    
    public static AnimationController getInstance() {
        if (instance == null) {
            instance = new AnimationController();
        }
        return instance;
    }
    
    /**
     * getRealSize gives the full display height in pixels, including system bars. The result is -1
     * only when there is no window manager, and callers here use it without checking for -1.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        Display display = windowManager.getDefaultDisplay();
        display.getRealSize(point);
        return point.y;
    }
    
    /**
     * The cast works only for float animators such as those from ofFloat. Either view may be null
     * and is then skipped.
     */
    public static void updateAlphaPair(View view, View otherView, ValueAnimator value) {
        float alpha = (float) value.getAnimatedValue();
        if (view != null) {
            view.setAlpha(alpha);
        }
        if (otherView != null) {
            otherView.setAlpha(alpha);
        }
    }
    
    public static void updateAlpha(View view, ValueAnimator value) {
        float alpha = (float) value.getAnimatedValue();
        if (view != null) {
            view.setAlpha(alpha);
        }
    }
    
    /**
     * fadeIn true fades in (0 to 1), false fades out (1 to 0). The animator is started here, so it is
     * already running when returned.
     */
    public ValueAnimator animateAlphaPair(View view, View otherView, boolean fadeIn) {
        ValueAnimator fade;
        if (fadeIn) {
            fade = ValueAnimator.ofFloat(0.0f, 1.0f);
        } else {
            fade = ValueAnimator.ofFloat(1.0f, 0.0f);
        }

        // Uses the same ease-in-out curve as animateAlpha. The listener captures both views, so
        // they stay at the same alpha on every frame.
        fade.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.66f, 1f));
        fade.setDuration(animDuration);
        fade.addUpdateListener(animator -> {
                updateAlphaPair(view, otherView, animator);
        });
        fade.start();
        return fade;
    }
    
    /**
     * Single-view form of animateAlphaPair; it is also started before it is returned.
     */
    public ValueAnimator animateAlpha(View view, boolean fadeIn) {
        ValueAnimator fade;
        if (fadeIn) {
            fade = ValueAnimator.ofFloat(0.0f, 1.0f);
        } else {
            fade = ValueAnimator.ofFloat(1.0f, 0.0f);
        }
        fade.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.66f, 1f));
        fade.setDuration(animDuration);
        fade.addUpdateListener(animator -> {
            updateAlpha(view, animator);
        });
        fade.start();
        return fade;
    }
    
    /**
     * Moves containerView up by half of the screen height left after a 200 dp (compact) or 300 dp
     * block, less 120 dp. Example: a 2400 px screen at 3 px per dp gives (2400 - 900) / 2 = 750
     * and 750 - 360 = 390, so the container ends at translationY -390.
     */
    public ValueAnimator animateHeaderOffset() {
        int screenHeight;
        if (DebugFlags.isCompactLayout(ContactsApplication.getAppContext())) {
            screenHeight = (getScreenHeight(ContactsApplication.getAppContext()) - DensityUtil.dpToPx(200)) / 2; 
        } else {
            screenHeight = (getScreenHeight(ContactsApplication.getAppContext()) - DensityUtil.dpToPx(300)) / 2;
        }
        int topPadding = DensityUtil.dpToPx(ContactsApplication.getAppContext(), 120);
        int targetY = screenHeight - topPadding;
        ValueAnimator lift = ValueAnimator.ofFloat(0, targetY);
        lift.setInterpolator(new PathInterpolator(0.25f, 0.0f, 0.0f, 1.0f));
        lift.setDuration(animDuration);
        lift.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { 
            @Override 
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue(); 
                // containerView may not be bound; frames then do nothing, but the animator still
                // runs.
                if (AnimationController.this.containerView != null) {
                    AnimationController.this.containerView.setTranslationY(-animatedValue);
                }
            }
        });
        lift.start();
        return lift;
    }
    
    /**
     * Returns an empty set that was never started when anchorView or targetView is missing.
     * Otherwise the set returned is already running. contextView, contentView, bodyView and
     * listView must be bound, because they are used without null checks.
     */
    public AnimatorSet createExpandAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        if (this.anchorView != null && targetView != null) {
            Rect rect = new Rect();
            // Records the global top before any translation is applied; collapse later rebuilds
            // the same offset from it.
            this.anchorView.getGlobalVisibleRect(rect);
            this.anchorTop = rect.top;
            Rect targetRect = new Rect();
            targetView.getGlobalVisibleRect(targetRect);
            // Distance from 9 dp below the target's top up to the anchor's top. Example: anchor
            // top 600, target top 200 and 9 dp = 27 px give offset 373, so contextView ends at
            // translationY -373.
            int offset = anchorTop - (targetRect.top + DensityUtil.dpToPx(9));
            // Only a non-empty list gets its margin animated. Its behavior is stored first, so
            // getBehavior can return it, and then removed.
            boolean justChanged = ((ListView) listView).getAdapter().getCount() > 0;
            if (justChanged) {  
                captureBehavior(listView);
                setViewBehavior(listView, null);
            }
            // The list's top margin moves from headerHeight + offset down to headerHeight. With
            // offset 373 and 58 dp = 174 px, it goes from 547 to 174, which keeps the list under
            // the rising contextView.
            int headerHeight = DensityUtil.dpToPx(58); 
            ValueAnimator contextLift = ValueAnimator.ofFloat(0, offset);
            contextLift.setInterpolator(new PathInterpolator(0.25f, 0.0f, 0.0f, 1.0f));
            contextLift.setDuration(animDuration);
            contextLift.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { 
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) { 
                    float animatedValue = (float) valueAnimator.getAnimatedValue();
                    // The listener reads justChanged, which was captured when the animation was
                    // built, so the margin is driven only if the list had items at that time.
                    AnimationController.this.contextView.setTranslationY(-animatedValue);
                    if (justChanged) {
                        AnimationController.this.setTopMargin(headerHeight + offset - (int) animatedValue, AnimationController.this.listView);
                    }
                }
            });
            ValueAnimator containerLift = null;
            if (containerView != null) {
                Rect containerRect = new Rect();
                containerView.getGlobalVisibleRect(containerRect);
                int containerTop = containerRect.top;
                // Fall back to a computed position when the container is not laid out yet
                if (containerTop == 0) {
                    if (DebugFlags.isCompactLayout(ContactsApplication.getAppContext())) {
                        containerTop = (getScreenHeight(contextView.getContext()) - DensityUtil.dpToPx(200)) / 2; 
                    } else {
                            containerTop = (getScreenHeight(contextView.getContext()) - DensityUtil.dpToPx(300)) / 2;
                    }
                }
                // Stores the top used below, including the fallback, and collapse reads it as it is.
                targetTop = containerTop;
                // Example: containerTop 750 and 120 dp = 360 px lift the container by 390 px, the
                // same end position that animateHeaderOffset reaches on that screen.
                containerLift = ValueAnimator.ofFloat(0.0f, containerTop - DensityUtil.dpToPx(contextView.getContext(), 120));
                containerLift.setInterpolator(new PathInterpolator(0.25f, 0.0f, 0.0f, 1.0f));
                containerLift.setDuration(animDuration);
                containerLift.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { 
                @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float animatedValue = (float) valueAnimator.getAnimatedValue();
                        AnimationController.this.containerView.setTranslationY(-animatedValue);
                    }
                });
            }
            // slide runs from 0 to 16 dp plus contentView's measured width, so contentView and
            // bodyView move sideways by their width plus the margin. contentView has to be
            // measured already, or the distance is only 16 dp.
            int startMargin = DensityUtil.dpToPx(16);
            ValueAnimator slide = ValueAnimator.ofInt(0, DensityUtil.dpToPx(16) + contentView.getMeasuredWidth());
            slide.setDuration(animDuration);
            slide.setInterpolator(new PathInterpolator(0.25f, 0.0f, 0.0f, 1.0f));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) anchorView.getLayoutParams();
            slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int intValue = (int) valueAnimator.getAnimatedValue();
                    // Right-to-left layouts slide the other way
                    if (ViewDisplayUtils.isRtlLocale()) {
                        // In right-to-left layouts the anchor's right edge is pulled in and the
                        // views translate by negative amounts; in left-to-right layouts the left
                        // edge moves instead. setLeft and setRight change the bounds directly, and
                        // the next layout pass sets them again.
                        anchorView.setRight(startMargin + anchorView.getMeasuredWidth() - intValue);
                        bodyView.setTranslationX(-intValue);
                        contentView.setTranslationX(-intValue);
                    } else {
                        anchorView.setLeft(startMargin + intValue);
                        bodyView.setTranslationX(intValue);
                        contentView.setTranslationX(intValue);
                    }
                }
            });
            ValueAnimator fadeOut = null;
            // Fades fadeView only when it is shown and fully opaque. animateAlphaPair starts that
            // animator before the set is built.
            if (fadeView != null && fadeView.getVisibility() == View.VISIBLE && fadeView.getAlpha() == 1.0f) {
                fadeOut = getInstance().animateAlphaPair(fadeView, null, false);
            }
            // The four branches differ only in which optional animators join the set.
            if (containerLift != null) {
                if (fadeOut != null) {
                    animatorSet.playTogether(contextLift, containerLift, slide, fadeOut);
                } else {
                    animatorSet.playTogether(contextLift, containerLift, slide);
                }
            } else if (fadeOut != null) {
                animatorSet.playTogether(contextLift, slide, fadeOut);
            } else {
                animatorSet.playTogether(contextLift, slide);
            }
            animatorSet.start();
        }
        return animatorSet;
    }
    
    /**
     * Needs the anchorTop and targetTop that a previous expand recorded. It hides targetView and
     * shows stubView and anchorView before building the animators, and returns an empty set if
     * targetView or anchorView is missing.
     */
    public AnimatorSet createCollapseAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        if (this.targetView != null && this.anchorView != null) {
            this.targetView.setVisibility(View.INVISIBLE);
            if (this.stubView != null) {
                this.stubView.setVisibility(View.VISIBLE);
            }
            this.anchorView.setVisibility(View.VISIBLE);
            ValueAnimator contentFadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
            // contentView fades out over 160 ms here, and contentFadeIn fades it back in from 67 ms
            // onward; both write its alpha.
            contentFadeOut.setDuration((long) (animDuration * 0.4));
            contentFadeOut.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.66f, 1f));
            contentFadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { 
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (float) valueAnimator.getAnimatedValue();
                    AnimationController.this.contentView.setAlpha(animatedValue);
                }
            });
            // Rebuilds the offset that expand used from the stored anchorTop and the target's
            // current top. contextView then goes from -topMargin back to 0; with topMargin 373 it
            // moves from -373 to 0.
            int cardTopI = this.anchorTop;
            Rect rect = new Rect();
            this.targetView.getGlobalVisibleRect(rect);
            int topMargin = cardTopI - (rect.top + DensityUtil.dpToPx(9));
            ValueAnimator contextDrop = ValueAnimator.ofFloat(0.0f, topMargin);
            contextDrop.setDuration(animDuration);
            contextDrop.setInterpolator(new PathInterpolator(0.25f, 0.0f, 0.0f, 1.0f));
            contextDrop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { 
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (float) valueAnimator.getAnimatedValue();
                    AnimationController.this.contextView.setTranslationY(animatedValue - topMargin);
                }
            });
            // Zero-distance, zero-duration placeholders, so playTogether can take the same list of
            // animators when the list is empty.
            ValueAnimator containerDrop = ValueAnimator.ofFloat(0.0f, 0.0f);
            containerDrop.setDuration(0L);
            ValueAnimator listMargin = ValueAnimator.ofFloat(0.0f, topMargin);
            listMargin.setDuration(0L);
            // Only when the list has items do the container and list-margin animators get replaced
            // by real ones; this needs listView to be a ListView with an adapter set.
            if (((ListView) listView).getAdapter().getCount() > 0) {
                // The container starts at -abs and returns to 0, where abs is the offset that
                // expand applied.
                int abs = targetTop - DensityUtil.dpToPx(contextView.getContext(), 120);
                containerDrop = ValueAnimator.ofFloat(0.0f, abs);
                containerDrop.setInterpolator(new PathInterpolator(0.25f, 0.0f, 0.0f, 1.0f));
                containerDrop.setDuration(animDuration);
                containerDrop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { 
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float animatedValue = (float) valueAnimator.getAnimatedValue();
                        if (AnimationController.this.containerView != null) {
                            AnimationController.this.containerView.setTranslationY(animatedValue - abs);
                        }
                    }
                });
                DensityUtil.dpToPx(58);
                listMargin = ValueAnimator.ofFloat(0.0f, topMargin);
                listMargin.setInterpolator(new PathInterpolator(0.25f, 0.0f, 0.0f, 1.0f));
                listMargin.setDuration(animDuration);
                listMargin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { 
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float animatedValue = (float) valueAnimator.getAnimatedValue();
                        // The margin goes from -topMargin to 0: the caller has put the list's
                        // behavior back, which lays the list out below the header.
                        AnimationController.this.setTopMargin((int) animatedValue - topMargin, listView);
                    }
                });
            }
            // The 67 ms delay plus a duration of animDuration - 67 makes this fade end together
            // with the 400 ms animators.
            ValueAnimator contentFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
            contentFadeIn.setStartDelay(67L);
            contentFadeIn.setDuration(animDuration - 67L);
            contentFadeIn.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.66f, 1f));
            contentFadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { 
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (float) valueAnimator.getAnimatedValue();
                    contentView.setAlpha(animatedValue);
                }
            });
            int startMargin = DensityUtil.dpToPx(16);
            // Reverses slide, running from 16 dp plus contentView's width down to 0, so the views
            // return to their original horizontal position.
            ValueAnimator slideBack = ValueAnimator.ofInt(DensityUtil.dpToPx(16) + contentView.getMeasuredWidth(), 0);
            slideBack.setDuration(animDuration);
            slideBack.setInterpolator(new PathInterpolator(0.25f, 0.0f, 0.0f, 1.0f));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.anchorView.getLayoutParams();
            slideBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int intValue = (int) valueAnimator.getAnimatedValue();
                    if (ViewDisplayUtils.isRtlLocale()) {
                        anchorView.setRight(startMargin + anchorView.getMeasuredWidth() - intValue);
                        bodyView.setTranslationX(-intValue);
                        contentView.setTranslationX(-intValue);
                        // Returning here takes the place of the else branch used in expand.
                        return;
                    }
                    anchorView.setLeft(startMargin + intValue);
                    bodyView.setTranslationX(intValue);
                    contentView.setTranslationX(intValue);
                }
            });
            ValueAnimator fadeIn = null;
            // Fades fadeView in only when it is fully transparent, which is the state that
            // expand's fade-out leaves.
            if (fadeView != null && fadeView.getAlpha() == 0.0f) {
                fadeIn = getInstance().animateAlphaPair(fadeView, null, true);
            }
            if (fadeIn != null) {
                animatorSet.playTogether(contentFadeOut, containerDrop, listMargin, contextDrop, slideBack, contentFadeIn, fadeIn);
            } else {
                animatorSet.playTogether(contentFadeOut, containerDrop, listMargin, contextDrop, slideBack, contentFadeIn);
            }
            animatorSet.start();
        }
        return animatorSet;
    }
    
    /**
     * Null until captureBehavior has run. Each later capture replaces the stored value.
     */
    public CoordinatorLayout.Behavior getBehavior() {
        return this.behavior;
    }
    
    /**
     * The view's layout params must be CoordinatorLayout.LayoutParams; the cast throws for any
     * other type.
     */
    public void captureBehavior(View view) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        this.behavior = behavior;
    }
    
    /**
     * A null view is ignored. A null behavior removes the current one from the view.
     */
    public void setViewBehavior(View view, CoordinatorLayout.Behavior behavior) {
        if (view == null) {
            return;
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setBehavior(behavior);
    }
    
    /**
     * Set apart from bindViews. Expand and collapse do nothing until this and anchorView are
     * non-null.
     */
    public void setTargetView(View view) {
        this.targetView = view;
    }
    
    /**
     * Parameters do not follow the field order. For example, the sixth argument goes to
     * containerView and the seventh to contextView.
     */
    public void bindViews(View anchor, View secondary, View titleView, View actionView, View listView, View container, View contextView, View contentView, View bodyView, ViewStub stubView, View toolbar, View fadeView) {
        this.anchorView = anchor;
        this.secondaryView = secondary;
        this.contentView = contentView;
        this.bodyView = bodyView;
        this.contextView = contextView;
        this.titleView = titleView;
        this.stubView = stubView;
        this.containerView = container;
        this.listView = listView;
        this.actionView = actionView;
        this.toolbarView = toolbar;
        this.fadeView = fadeView; 
    }
    
    /**
     * setMargins replaces all four margins, so left, right and bottom become 0. When there are no
     * layout params, new ones are made at the view's current size, and setLayoutParams triggers a
     * new layout.
     */
    public void setTopMargin(int i, View view) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new CoordinatorLayout.LayoutParams(view.getWidth(), view.getHeight());
        }
        layoutParams.setMargins(0, i, 0, 0);
        view.setLayoutParams(layoutParams);
    }
}
