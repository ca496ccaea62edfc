/*
 * Drives the animated hand-off between a first page that holds a search bar and a second search
 * page, in both directions. Callers bind each page's views through the bind or setup methods, then
 * call enterSearch and later exitSearch. Those pick one of three animation policies (0, 1 or
 * anything else) unless the ColorUtils.simpleAnimMode flag forces the third. Every animator reads
 * the views through weak references stored in fields of one shared static instance, so binding
 * must happen before either call. Listeners on the returned sets show the keyboard when entry ends
 * and clear the first bar's scaling when exit ends.
 */
package com.transsion.widgetslib.util.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.transsion.widgetslib.widget.SearchBar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import unnamed.DebugLog;
import unnamed.ColorUtils;

/**
 * The fields are public and live on a static instance, so every page that binds views through
 * getInstance overwrites the same references and flags.
 */
public class SearchAnimManager {
    private static final String TAG = "SearchAnimManager";
    /**
     * Width ratio and horizontal shift between the two search bars, computed by
     * calculateScaleAndOffset and passed to the first bar's scale animators; 1.0 and 0.0 mean the
     * widths match.
     */
    public float mScale = 1.0f;
    public float mOffset = 0.0f;
    /**
     * 0 selects the policy A animations, 1 selects policy B, and any other value selects policy C
     * in enterSearch and exitSearch.
     */
    public int mActionPolicy;
    /**
     * First-page views that fade out on entry and fade back in on exit; the bound group is always
     * the last element.
     */
    public WeakReference<View>[] firstPageViews;
    /**
     * Second-page views that are made visible at zero alpha and faded in on entry; the second page
     * itself is always the last element.
     */
    public WeakReference<View>[] secondPageViews;
    public WeakReference<ViewGroup> firstPageGroup;
    public WeakReference<View> secondPageView;
    /**
     * Search bar on the first page; policy A scales it toward the second bar's width and
     * restoreFirstPage resets it.
     */
    public WeakReference<SearchBar> firstBarRef;
    public WeakReference<SearchBar> secondBarRef;
    /**
     * Set by enterSearch and cleared by exitSearch or cancelSearchAnim; exitSearch does nothing
     * while it is false, so an exit without a matching entry returns null.
     */
    public boolean isSearching;
    /**
     * Assigned only by getInstance, which creates it on first use.
     */
    public static SearchAnimManager sharedInstance;

    /**
     * Top edge of the first bar's visible rectangle in window coordinates, captured before policy
     * A starts and reused by both policy A enter and exit to work out how far the pages slide.
     */
    public int unionPgsTranslationY;
    /**
     * True when the second page was rebuilt from saved state; enterSearch then skips its animation
     * once and resets this flag.
     */
    public boolean secondPageReCreate;
    /**
     * Only enterSearch stores here, so isAnimatorRunning reports on the entry animation and not on
     * an exit animation.
     */
    public WeakReference<AnimatorSet> runningAnimator;

    /**
     * Marker for int arguments holding the action policy; it has no members, and source retention
     * means it does not exist at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Policy {
    }

    /**
     * Marker for the animationType codes of TranslationUpdateListener, listed at that field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * PathInterpolator takes the two inner control points of a cubic Bezier curve running from
     * (0,0) to (1,1); most curves here use (0.2,0) and (0.1,1), a few use (0.4,0) and (0.2,1).
     */
    public static final Interpolator ENTER_A_VIEW_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator ENTER_A_GROUP_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator ENTER_A_SECOND_FADE_IN_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator ENTER_A_FIRST_FADE_OUT_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);

    public static final Interpolator EXIT_A_GROUP_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator EXIT_A_VIEW_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator EXIT_A_FIRST_FADE_IN_INTERPOLATOR = new PathInterpolator(0.40f, 0.00f, 0.20f, 1.00f);
    public static final Interpolator EXIT_A_SECOND_FADE_OUT_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);

    public static final Interpolator ENTER_B_VIEW_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator ENTER_B_GROUP_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator ENTER_B_SECOND_FADE_IN_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator ENTER_B_BAR_FADE_IN_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator ENTER_B_FIRST_FADE_OUT_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);

    public static final Interpolator EXIT_B_GROUP_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.40f, 0.00f, 0.20f, 1.00f);
    public static final Interpolator EXIT_B_VIEW_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator EXIT_B_FIRST_FADE_IN_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    /**
     * Control points (0,0) and (0,1) make the curve rise almost at once and then flatten, so the
     * bar and second page lose most of their alpha early in the exit.
     */
    public static final Interpolator EXIT_B_BAR_FADE_OUT_INTERPOLATOR = new PathInterpolator(0f, 0f, 0f, 1f);
    public static final Interpolator EXIT_B_SECOND_FADE_OUT_INTERPOLATOR = new PathInterpolator(0f, 0f, 0f, 1f);

    public static final Interpolator ENTER_C_VIEW_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.40f, 0.00f, 0.20f, 1.00f);
    public static final Interpolator ENTER_C_GROUP_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator ENTER_C_SECOND_FADE_IN_INTERPOLATOR = new PathInterpolator(0.40f, 0.00f, 0.20f, 1.00f);
    public static final Interpolator ENTER_C_FIRST_FADE_OUT_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);

    public static final Interpolator EXIT_C_GROUP_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator EXIT_C_VIEW_TRANSLATE_INTERPOLATOR = new PathInterpolator(0.40f, 0.00f, 0.20f, 1.00f);
    public static final Interpolator EXIT_C_FIRST_FADE_IN_INTERPOLATOR = new PathInterpolator(0.20f, 0.00f, 0.10f, 1.00f);
    public static final Interpolator EXIT_C_SECOND_FADE_OUT_INTERPOLATOR = new PathInterpolator(0.40f, 0.00f, 0.20f, 1.00f);


    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static SearchAnimManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SearchAnimManager();
        }
        return sharedInstance;
    }


    /**
     * Added by enterSearch to the entry animation so the keyboard is requested for the second bar
     * only after the slide has completed.
     */
    public static class ShowInputOnEndListener extends AnimatorListenerAdapter {
        public final WeakReference<SearchBar> barRef;
        private boolean canceled;

        public ShowInputOnEndListener(@NonNull SearchBar bar) {
            this.barRef = new WeakReference<>(bar);
        }

        /**
         * AnimatorSet.cancel calls onAnimationCancel and then onAnimationEnd, so this flag is what
         * stops a cancelled entry from revealing the bar and opening the keyboard.
         */
        @Override
        public void onAnimationCancel(Animator animation) {
            canceled = true;
        }

        public static void showInputMethod(SearchBar bar) {
            ColorUtils.showSoftInput(
                    bar.getEditText());
        }

        /**
         * Posting to the bar's message queue defers the keyboard request until the current frame's
         * work is done instead of making it from inside the animation callback.
         */
        public void postShowInput() {
            SearchBar bar = barRef.get();
            if (bar != null) {
                bar.post(() -> showInputMethod(bar));
            }
        }

        /**
         * The second bar is kept invisible during entry by initSecondPageStatus, so it only
         * becomes visible here, at the end of an entry that was not cancelled and while the bar is
         * still reachable.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            SearchBar bar = barRef.get();
            if (bar != null && !canceled) {
                bar.setVisibility(View.VISIBLE);
                postShowInput();
            }
        }
    }

    /**
     * Used when the page is recreated: enterSearch then returns no animation, so no end listener
     * exists and this runnable requests the keyboard instead.
     */
    public static class ShowInputRunnable implements Runnable {
        public final WeakReference<SearchBar> barRef;

        public ShowInputRunnable(@NonNull SearchBar barRef) {
            this.barRef = new WeakReference<>(barRef);
        }

        @Override
        public void run() {
            SearchBar bar = barRef.get();
            if (bar != null) {
                ColorUtils.showSoftInput(
                        bar.getEditText());
            }
        }
    }

    /**
     * Added by exitSearch to the exit animation; at its end it turns off the scaling state that
     * calculateScaleAndOffset switches on for the first bar.
     */
    public static class ResetBarListener extends AnimatorListenerAdapter {
        public final WeakReference<Object> ownerRef;
        public final WeakReference<SearchBar> searchBarRef;

        public ResetBarListener(@NonNull Object owner, WeakReference<SearchBar> barRef) {
            this.ownerRef = new WeakReference<>(owner);
            this.searchBarRef = barRef;
        }

        /**
         * Does nothing once the owner has been collected, when no bar reference was passed, or
         * when the bar itself is gone.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            if (ownerRef.get() != null && searchBarRef != null) {
                SearchBar searchBar = searchBarRef.get();
                if (searchBar != null) {
                    searchBar.setScaling(false);
                }
            }
        }
    }

    /**
     * In simple animation mode only the group is bound, as the sole first-page view, and the first
     * bar and extra views are not stored, so policy A's bar scaling cannot run in that mode.
     */
    public void bindFirstPage(@NonNull SearchBar searchBar, @NonNull ViewGroup group, View... views) {
        if (ColorUtils.simpleAnimMode) {
            // Called without extra views, so the varargs array is empty rather than null and the
            // group alone becomes firstPageViews.
            bindFirstPageGroup(group);
        } else {
            this.firstBarRef = new WeakReference<>(searchBar);
            this.firstPageGroup = new WeakReference<>(group);
            this.firstPageViews = wrapViews(views);
        }

    }

    public void setScaleAndOffset(float scale, float offset) {
        this.mScale = scale;
        this.mOffset = offset;
    }

    /**
     * Binds the group as the element that slides and fades, plus any extra views that fade with
     * it; the first bar reference is left untouched.
     */
    public void bindFirstPageGroup(@NonNull ViewGroup group, View... viewsOfGrp) {
        this.firstPageGroup = new WeakReference<>(group);
        if (viewsOfGrp != null && viewsOfGrp.length > 0) {
            // Copies into an array one slot longer and puts the group last; for two views A and B
            // the wrapped array is A, B, group.
            View[] launchViews = Arrays.copyOf(viewsOfGrp, viewsOfGrp.length + 1, View[].class);
            launchViews[launchViews.length - 1] = group;
            this.firstPageViews = wrapViews(launchViews);
        } else {
            this.firstPageViews = wrapViews(new View[]{group});
        }
    }

    /**
     * The recreate flag has to be set first, because both postShowInput and initSecondPageStatus
     * (reached through bindSecondPage) read it.
     */
    public void setupSecondPage(Bundle savedState, @NonNull SearchBar barView, @NonNull View view) {
        // A non-null saved state means the page was rebuilt, for example after a configuration
        // change, and is shown at once without an entry animation.
        setSecondPageReCreate(savedState != null);
        postShowInput(barView);
        bindSecondPage(barView, view);
    }

    public void setupSecondPageWithViews(Bundle savedState, @NonNull SearchBar barView, @NonNull View view, View... childViews) {
        setSecondPageReCreate(savedState != null);
        postShowInput(barView);
        bindSecondPageWithViews(barView, view, childViews);
    }

    /**
     * The page becomes both the view that slides and the only view that fades in;
     * initSecondPageStatus then hides or shows the bar according to the recreate flag.
     */
    public void bindSecondPage(@NonNull SearchBar barView, @NonNull View page) {
        this.secondPageView = new WeakReference<>(page);
        this.secondPageViews = wrapViews(new View[]{page});
        this.secondBarRef = new WeakReference<>(barView);
        initSecondPageStatus();
    }

    /**
     * Outside simple mode the child views fade along with the page, which is appended last; in
     * simple mode the children are dropped and only the page is bound.
     */
    public void bindSecondPageWithViews(@NonNull SearchBar barView, @NonNull View page, View... childViews) {
        if (!ColorUtils.simpleAnimMode) {
            this.secondPageView = new WeakReference<>(page);
            View[] allViews = Arrays.copyOf(childViews, childViews.length + 1, View[].class);
            allViews[allViews.length - 1] = page;
            this.secondPageViews = wrapViews(allViews);
            this.secondBarRef = new WeakReference<>(barView);
            initSecondPageStatus();
        } else {
            bindSecondPage(barView, page);
        }
    }

    /**
     * Only acts on a recreated page and waits 200 ms before asking for the keyboard; a normal
     * entry gets its keyboard from ShowInputOnEndListener.
     */
    public final void postShowInput(@NonNull SearchBar barView) {
        if (getSecondPageReCreate()) {
            barView.postDelayed(new ShowInputRunnable(barView), 200);
        }
    }


    /**
     * Records the first bar's current top in window coordinates so policy A can later compare it
     * with the second bar's top; it leaves the old value in place when the bar has been collected.
     */
    public final void updateBarTopY() {
        if (this.firstBarRef != null) {
            SearchBar skeletonBar = firstBarRef.get();
            if (skeletonBar != null) {
                Rect visibleRect = new Rect();
                skeletonBar.getGlobalVisibleRect(visibleRect);
                this.unionPgsTranslationY = visibleRect.top;
            }
        } else {
            DebugLog.log("unionPgsTranslationY object recycled");
        }
    }

    /**
     * A null or empty input gives a zero-length array, so loops over the result simply run zero
     * times; null entries become references whose get returns null.
     */
    @SuppressWarnings("unchecked")
    public final WeakReference<View>[] wrapViews(View[] views) {
        if (views == null || views.length == 0) return new WeakReference[0];
        WeakReference<View>[] references = new WeakReference[views.length];
        for (int i = 0; i < views.length; i++) {
            references[i] = new WeakReference<>(views[i]);
        }
        return references;
    }


    /**
     * True when no second bar was bound or it has been collected; policy A enter and exit return
     * null in that case.
     */
    public final boolean isSecondPageRecycled() {
        return this.secondBarRef == null || this.secondBarRef.get() == null;
    }

    public void setActionPolicy(@Policy int actionPolicy) {
        this.mActionPolicy = actionPolicy;
    }

    /**
     * Compares the measured widths of the two bars; for a first bar 800 px wide and a second 1000
     * px wide, the scale is 1000 / 800 = 1.25 and the offset is (1000 - 800) / 2 = 100, and the
     * first bar is put into scaling mode.
     */
    public final void calculateScaleAndOffset() {
        SearchBar firstSearchBar = firstBarRef.get();
        SearchBar secondSearchBar = secondBarRef.get();
        if (secondSearchBar.getMeasuredWidth() != firstSearchBar.getMeasuredWidth()) {
            float firstBarWidth = firstSearchBar.getMeasuredWidth() * 1.0f;
            mScale = (secondSearchBar.getMeasuredWidth() * 1.0f) / firstBarWidth;
            mOffset = (secondSearchBar.getMeasuredWidth() - firstBarWidth) / 2.0f;
            firstSearchBar.setScaling(true);
        } else {
            // Equal widths need no scaling, so the neutral values 1 and 0 are stored and the bar's
            // scaling state is left as it was.
            setScaleAndOffset(1.0f, 0.0f);
        }
        DebugLog.trace(TAG, "calculateScaleAndOffset: mScale = " + mScale + " mOffset = " + mOffset);

    }

    /**
     * Returns the started animation set, or null for a recreated page or when policy A finds the
     * second page gone; callers must handle null.
     */
    public AnimatorSet enterSearch() {
        DebugLog.trace(TAG, "enterSearch: getSecondPageReCreate() = " + getSecondPageReCreate());
        // A restored page is already shown by initSecondPageStatus, so the flag is consumed here
        // and the next call animates normally.
        if (getSecondPageReCreate()) {
            setSecondPageReCreate(false);
            return null;
        }
        isSearching = true;
        if (!ColorUtils.simpleAnimMode) {
            if (mActionPolicy == 0) {
                // Must run before policy A, which reads unionPgsTranslationY to work out the slide
                // distance.
                updateBarTopY();
                this.runningAnimator = new WeakReference<>(enterSearchForPolicyA());
            } else if (mActionPolicy == 1) {
                this.runningAnimator = new WeakReference<>(enterSearchForPolicyB());
            } else {
                this.runningAnimator = new WeakReference<>(enterSearchForPolicyC());
            }
        } else {
            this.runningAnimator = new WeakReference<>(enterSearchForPolicyC());
        }
        // Re-reads the set through the weak reference just stored; it is still held strongly by
        // the animation framework while it runs.
        AnimatorSet animatorSet = this.runningAnimator.get();
        SearchBar searchBar = secondBarRef.get();
        if (animatorSet != null && searchBar != null) {
            animatorSet.addListener(new ShowInputOnEndListener(searchBar));
        }
        return animatorSet;
    }

    /**
     * The slide distance is the gap between the first bar's saved top and the second bar's current
     * top. Both pages move by that amount while the first page fades out over 250 ms and the
     * second fades in from 150 ms to 400 ms, matching the 400 ms slide.
     */
    public final AnimatorSet enterSearchForPolicyA() {

        if (isSecondPageRecycled()) {
            DebugLog.log("object recycled");
            return null;
        }
        SearchBar secondBar = this.secondBarRef.get();
        // Example: a first bar top of 300 and a second bar top of 100 give a translation of 200,
        // so the second page starts 200 px lower, with its bar where the first bar was.
        int fillParentY = this.unionPgsTranslationY;
        Rect visibleRect = new Rect();
        secondBar.getGlobalVisibleRect(visibleRect);
        int wrapContentY = visibleRect.top;
        int translation = fillParentY - wrapContentY;
        DebugLog.debug(TAG, "enterSearchForPolicyA: startY =" + fillParentY + " endY = " + wrapContentY + " transY = " + translation);

        // Applying the offset now keeps the second page from appearing at its resting place for a
        // frame before the animator's first update.
        if (this.secondPageView.get() != null) {
            this.secondPageView.get().setTranslationY(translation);
        }

        ValueAnimator viewTranslateAnimator = createViewTranslateAnimator(secondPageView, translation, ENTER_A_VIEW_TRANSLATE_INTERPOLATOR, 400);

        ValueAnimator groupTranslateAnimator = createGroupTranslateAnimator(firstPageGroup, translation, ENTER_A_GROUP_TRANSLATE_INTERPOLATOR, 400);

        ValueAnimator firstPagesFadeOutAnimator = createFadeOutAnimator(firstPageViews, ENTER_A_FIRST_FADE_OUT_INTERPOLATOR, 250);
        // Must run after the fade-out is built and before the fade-in starts, so the second-page
        // views are visible but transparent when their alpha animation begins.
        setPageVisibilityForSecond();
        // The 150 ms delay plus 250 ms duration ends at 400 ms, together with the translations.
        ValueAnimator secondPagesFadeInAnimator = createFadeInAnimator(secondPageViews, ENTER_A_SECOND_FADE_IN_INTERPOLATOR, 250, 150);
        AnimatorSet enterSearchSet = new AnimatorSet();
        enterSearchSet.playTogether(viewTranslateAnimator, groupTranslateAnimator, firstPagesFadeOutAnimator, secondPagesFadeInAnimator);
        // Calling playTogether again adds the bar's scale animator to the same set, so it starts
        // with the other four.
        SearchBar skeletonBar = firstBarRef != null ? firstBarRef.get() : null;
        if (skeletonBar != null) {
            calculateScaleAndOffset();
            AnimatorSet skeletonBarAnimator = skeletonBar.createScaleEnterAnimator(mScale, mOffset);
            enterSearchSet.playTogether(skeletonBarAnimator);
        }
        enterSearchSet.start();
        return enterSearchSet;
    }

    /**
     * Slides both pages by a fixed 56 dp instead of measuring the bars, and fades the second bar
     * in from zero alpha over 250 ms alongside the page fades and the bar's own entry animator.
     */
    public final AnimatorSet enterSearchForPolicyB() {
        SearchBar secondBar = this.secondBarRef.get();
        int translation = ColorUtils.dpToPx(secondBar.getContext(), 56);
        // Presets the starting offset, as policy A does, before the translation listener takes
        // over.
        this.secondPageView.get().setTranslationY(translation);
        ValueAnimator viewTranslateAnimator = createViewTranslateAnimator(secondPageView, translation, ENTER_B_VIEW_TRANSLATE_INTERPOLATOR, 400);
        ValueAnimator groupTranslateAnimator = createGroupTranslateAnimator(firstPageGroup, translation, ENTER_B_GROUP_TRANSLATE_INTERPOLATOR, 400);
        // The bar is made visible at zero alpha so that barFadeInAnimator alone controls how it
        // appears.
        secondBarRef.get().setVisibility(View.VISIBLE);
        secondBarRef.get().setAlpha(0.0f);
        ValueAnimator barFadeInAnimator = createBarFadeInAnimator(secondBarRef, ENTER_B_BAR_FADE_IN_INTERPOLATOR, 250);
        barFadeInAnimator.setStartDelay(0);
        ValueAnimator firstPagesFadeOutAnimator = createFadeOutAnimator(firstPageViews, ENTER_B_FIRST_FADE_OUT_INTERPOLATOR, 250);
        setPageVisibilityForSecond();
        ValueAnimator secondPagesFadeInAnimator = createFadeInAnimator(secondPageViews, ENTER_B_SECOND_FADE_IN_INTERPOLATOR, 250, 150);
        AnimatorSet enterSearchSet = new AnimatorSet();

        // The second bar's own entry animator plays in the same set as the page animations.
        AnimatorSet skeletonBarAnimator = secondBarRef.get().createEnterAnimator();

        enterSearchSet.playTogether(viewTranslateAnimator, groupTranslateAnimator, firstPagesFadeOutAnimator, skeletonBarAnimator, secondPagesFadeInAnimator, barFadeInAnimator);
        enterSearchSet.start();
        return enterSearchSet;
    }

    /**
     * Shows the second bar immediately and slides both pages by 56 dp; only the pages' alpha
     * animates, and no bar scaling is involved.
     */
    public final AnimatorSet enterSearchForPolicyC() {
        secondBarRef.get().setVisibility(View.VISIBLE);
        int translation = ColorUtils.dpToPx(secondPageView.get().getContext(), 56);
        ValueAnimator viewTranslateAnimator = createViewTranslateAnimator(secondPageView, translation, ENTER_C_VIEW_TRANSLATE_INTERPOLATOR, 400);
        ValueAnimator groupTranslateAnimator = createGroupTranslateAnimator(firstPageGroup, translation, ENTER_C_GROUP_TRANSLATE_INTERPOLATOR, 400);
        ValueAnimator firstPagesFadeOutAnimator = createFadeOutAnimator(firstPageViews, ENTER_C_FIRST_FADE_OUT_INTERPOLATOR, 250);
        setPageVisibilityForSecond();
        ValueAnimator secondPagesFadeInAnimator = createFadeInAnimator(secondPageViews, ENTER_C_SECOND_FADE_IN_INTERPOLATOR, 250, 150);
        AnimatorSet enterSearchSet = new AnimatorSet();
        enterSearchSet.playTogether(viewTranslateAnimator, groupTranslateAnimator, firstPagesFadeOutAnimator, secondPagesFadeInAnimator);
        enterSearchSet.start();
        return enterSearchSet;
    }

    // Makes the second page views visible but fully transparent before fading them in
    public final void setPageVisibilityForSecond() {
        // Collected entries are skipped, so a page that has already been released does not stop
        // the others from being prepared.
        for (WeakReference<View> svw : secondPageViews) {
            if (svw != null) {
                View sv = svw.get();
                if (sv != null) {
                    sv.setVisibility(View.VISIBLE);
                    sv.setAlpha(0.0f);
                }
            }
        }
    }

    public int getActionPolicy() {
        return this.mActionPolicy;
    }


    /**
     * Runs only while a search is active and the entry animation is no longer running; otherwise
     * it returns null and changes nothing, so an exit tapped during entry is ignored.
     */
    public AnimatorSet exitSearch() {
        // isSearching is cleared before the policy runs, so a second call while the exit plays
        // returns null.
        if (isSearching && !isAnimatorRunning()) {
            isSearching = false;
            AnimatorSet animatorSet = null;
            if (!ColorUtils.simpleAnimMode) {
                if (mActionPolicy == 0) {
                    animatorSet = exitSearchForPolicyA();
                } else if (mActionPolicy == 1) {
                    animatorSet = exitSearchForPolicyB();
                } else {
                    animatorSet = exitSearchForPolicyC();
                }
            } else {
                animatorSet = exitSearchForPolicyC();
            }
            if (animatorSet != null) {
                // The owner passed is the shared instance, so the listener resets the first bar
                // only while that instance exists.
                animatorSet.addListener(new ResetBarListener(sharedInstance, firstBarRef));
            }
            // The keyboard is hidden as the exit starts, not when it ends.
            hideSoftInputMethod();
            return animatorSet;
        }
        return null;
    }

    /**
     * Reverses policy A over 200 ms: the second page slides back down by the bar gap and fades
     * out, while the first group returns from above and fades in after a 50 ms delay.
     */
    public AnimatorSet exitSearchForPolicyA() {
        if (isSecondPageRecycled()) {
            DebugLog.log("object recycled");
            return null;
        }
        SearchBar secondBar = this.secondBarRef.get();
        // The second bar is hidden at once, so during the exit only the first bar's scale-back is
        // visible.
        secondBar.setVisibility(View.INVISIBLE);
        ValueAnimator secondPagesFadeOutAnimator = createFadeOutPagesAnimator(secondPageViews, EXIT_A_SECOND_FADE_OUT_INTERPOLATOR, 200);
        ValueAnimator firstPagesFadeInAnimator = createFadeInPagesAnimator(firstPageViews, EXIT_A_FIRST_FADE_IN_INTERPOLATOR, 200);
        // First-page fade-in runs from 50 ms to 250 ms, overlapping the 200 ms fade-out of the
        // second page.
        firstPagesFadeInAnimator.setStartDelay(50);
        int fillParentY = this.unionPgsTranslationY;
        Rect visibleRect = new Rect();
        secondBar.getGlobalVisibleRect(visibleRect);
        int wrapContentY = visibleRect.top;
        // Uses the first bar's top saved at entry and the second bar's top now; the same 300 and
        // 100 example gives 200 again, so the exit retraces the entry.
        int translation = fillParentY - wrapContentY;
        ValueAnimator viewTranslateAnimator = createViewTranslateExitAnimator(secondPageView, translation, EXIT_A_VIEW_TRANSLATE_INTERPOLATOR, 200);
        ValueAnimator groupTranslateAnimator = createGroupTranslateExitAnimator(firstPageGroup, translation, EXIT_A_GROUP_TRANSLATE_INTERPOLATOR, 200);
        AnimatorSet exitSearchSet = new AnimatorSet();

        exitSearchSet.playTogether(secondPagesFadeOutAnimator, firstPagesFadeInAnimator, viewTranslateAnimator, groupTranslateAnimator);

        WeakReference<SearchBar> barReference = this.firstBarRef;
        if (barReference != null) {
            SearchBar skeletonBar = barReference.get();
            if (skeletonBar != null) {
                // Recomputes the width ratio so the exit scale animator uses the current bar
                // widths.
                calculateScaleAndOffset();
                AnimatorSet skeletonBarAnimator = skeletonBar.createScaleExitAnimator(mScale, mOffset);
                exitSearchSet.playTogether(skeletonBarAnimator);
            }
        }
        exitSearchSet.start();
        return exitSearchSet;
    }

    /**
     * Timing: the second page fades over 250 ms, the first fades in from 100 ms to 350 ms, the bar
     * fades out in 200 ms, and both translations take 350 ms, so the set ends at 350 ms.
     */
    public AnimatorSet exitSearchForPolicyB() {
        ValueAnimator secondPagesFadeOutAnimator = createFadeOutPagesAnimator(secondPageViews, EXIT_B_SECOND_FADE_OUT_INTERPOLATOR, 250);
        ValueAnimator firstPagesFadeInAnimator = createFadeInPagesAnimator(firstPageViews, EXIT_B_FIRST_FADE_IN_INTERPOLATOR, 250);
        firstPagesFadeInAnimator.setStartDelay(100);
        ValueAnimator barFadeOutAnimator = createBarFadeOutAnimator(secondBarRef, EXIT_B_BAR_FADE_OUT_INTERPOLATOR, 200);
        int translation = ColorUtils.dpToPx(secondBarRef.get().getContext(), 56);
        ValueAnimator viewTranslateAnimator = createViewTranslateExitAnimator(secondPageView, translation, EXIT_B_VIEW_TRANSLATE_INTERPOLATOR, 350);
        ValueAnimator groupTranslateAnimator = createGroupTranslateExitAnimator(firstPageGroup, translation, EXIT_B_GROUP_TRANSLATE_INTERPOLATOR, 350);
        AnimatorSet exitSearchSet = new AnimatorSet();
        exitSearchSet.playTogether(secondPagesFadeOutAnimator, firstPagesFadeInAnimator, viewTranslateAnimator, groupTranslateAnimator, barFadeOutAnimator);
        exitSearchSet.start();
        return exitSearchSet;
    }

    /**
     * Timing: the second page fades and slides over 250 ms, the first fades in from 200 ms to 450
     * ms, and the group slides from 100 ms to 450 ms, so the set lasts 450 ms.
     */
    public AnimatorSet exitSearchForPolicyC() {
        ValueAnimator secondPagesFadeOutAnimator = createFadeOutPagesAnimator(secondPageViews, EXIT_C_SECOND_FADE_OUT_INTERPOLATOR, 250);
        ValueAnimator firstPagesFadeInAnimator = createFadeInPagesAnimator(firstPageViews, EXIT_C_FIRST_FADE_IN_INTERPOLATOR, 250);
        firstPagesFadeInAnimator.setStartDelay(200);
        int translation = ColorUtils.dpToPx(secondPageView.get().getContext(), 56);
        ValueAnimator viewTranslateAnimator = createViewTranslateExitAnimator(secondPageView, translation, EXIT_C_VIEW_TRANSLATE_INTERPOLATOR, 250);
        // The group starts its return 100 ms late and takes 350 ms, ending together with the first
        // page's fade-in.
        ValueAnimator groupTranslateAnimator = createGroupTranslateExitAnimator(firstPageGroup, translation, EXIT_C_GROUP_TRANSLATE_INTERPOLATOR, 350);
        groupTranslateAnimator.setStartDelay(100);
        AnimatorSet exitSearchSet = new AnimatorSet();
        exitSearchSet.playTogether(secondPagesFadeOutAnimator, firstPagesFadeInAnimator, viewTranslateAnimator, groupTranslateAnimator);
        exitSearchSet.start();
        return exitSearchSet;
    }

    /**
     * Animates alpha from 1 to 0 on every reachable view in the array; the caller decides when the
     * set starts.
     */
    @NonNull
    public final ValueAnimator createFadeOutAnimator(WeakReference<View>[] views, Interpolator enterAFirstFadeOutInterpolator, long duration) {
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOutAnimator.setInterpolator(enterAFirstFadeOutInterpolator);
        fadeOutAnimator.setDuration(duration);

        fadeOutAnimator.addUpdateListener(new AlphaUpdateListener(views));
        return fadeOutAnimator;
    }

    /**
     * Animates alpha from 0 to 1 after the given start delay, which lets the new page appear
     * partway through the slide.
     */
    @NonNull
    public final ValueAnimator createFadeInAnimator(WeakReference<View>[] views, Interpolator enterASecondFadeInInterpolator, long duration, long delay) {
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInAnimator.setStartDelay(delay);
        fadeInAnimator.setDuration(duration);
        fadeInAnimator.setInterpolator(enterASecondFadeInInterpolator);
        fadeInAnimator.addUpdateListener(new AlphaUpdateListener(views));
        return fadeInAnimator;
    }


    public float getScale() {
        return mScale;
    }

    public float getOffset() {
        return mOffset;
    }


    /**
     * False when no entry has been started, when the set has been collected, or when it has
     * finished or been cancelled.
     */
    public boolean isAnimatorRunning() {
        if (runningAnimator != null) {
            AnimatorSet set = runningAnimator.get();
            return set != null && set.isRunning();
        }
        return false;
    }

    /** Stops a running enter or exit animation and leaves search (the search page was removed). */
    public void cancelSearchAnim() {
        AnimatorSet set = runningAnimator != null ? runningAnimator.get() : null;
        if (set != null) {
            // Cancelling fires ShowInputOnEndListener's cancel path, so the keyboard is not opened
            // for an abandoned entry.
            set.cancel();
        }
        isSearching = false;
    }


    /**
     * Type 1 moves the group from 0 up to minus the translation, so it leaves upward while the
     * second page rises into place.
     */
    public final ValueAnimator createGroupTranslateAnimator(WeakReference<ViewGroup> groupRef, int translation, Interpolator interpolator, long duration) {
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(0.0f, translation);
        translateAnimator.setInterpolator(interpolator);
        translateAnimator.setDuration(duration);
        translateAnimator.addUpdateListener(new TranslationUpdateListener(groupRef.get(), 1, translation));
        return translateAnimator;
    }

    /**
     * Type 0 moves the view from the full translation down to 0; with a translation of 200 it goes
     * 200, 100, 0 as the value runs 0, 100, 200.
     */
    public final ValueAnimator createViewTranslateAnimator(WeakReference<View> viewRef, int translation, Interpolator interpolator, long duration) {
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(0.0f, translation);
        translateAnimator.setInterpolator(interpolator);
        translateAnimator.setDuration(duration);
        translateAnimator.addUpdateListener(new TranslationUpdateListener(viewRef.get(), 0, translation));
        return translateAnimator;
    }


    /**
     * Type 2 moves the second page from 0 down to the full translation, the reverse of type 0.
     */
    public final ValueAnimator createViewTranslateExitAnimator(WeakReference<View> secondPageView, int translation, Interpolator interpolator, long duration) {
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(0.0f, translation);
        translateAnimator.setDuration(duration);
        translateAnimator.setInterpolator(interpolator);
        translateAnimator.addUpdateListener(new TranslationUpdateListener(secondPageView.get(), 2, translation));
        return translateAnimator;
    }

    /**
     * Type 3 moves the group from minus the translation back to 0, the reverse of type 1.
     */
    public final ValueAnimator createGroupTranslateExitAnimator(WeakReference<ViewGroup> firstPageGroup, int translation, Interpolator interpolator, long duration) {
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(0.0f, translation);
        translateAnimator.setDuration(duration);
        translateAnimator.setInterpolator(interpolator);
        translateAnimator.addUpdateListener(new TranslationUpdateListener(firstPageGroup.get(), 3, translation));
        return translateAnimator;
    }

    /**
     * Same 1 to 0 alpha ramp as createFadeOutAnimator, used on the exit path.
     */
    @NonNull
    public final ValueAnimator createFadeOutPagesAnimator(WeakReference<View>[] views, Interpolator exitASecondFadeOutInterpolator, long duration) {
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOutAnimator.setDuration(duration);
        fadeOutAnimator.setInterpolator(exitASecondFadeOutInterpolator);
        fadeOutAnimator.addUpdateListener(new AlphaUpdateListener(views));
        return fadeOutAnimator;
    }


    /**
     * Targets a single bar through the single-view listener constructor; if the reference has
     * already been cleared, updates find nothing to change.
     */
    @NonNull
    public final ValueAnimator createBarFadeInAnimator(WeakReference<SearchBar> barReference, Interpolator interpolator, long duration) {
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(0, 1.0f);
        fadeOutAnimator.setDuration(duration);
        fadeOutAnimator.setInterpolator(interpolator);
        fadeOutAnimator.addUpdateListener(new AlphaUpdateListener(barReference.get()));
        return fadeOutAnimator;
    }

    @NonNull
    public final ValueAnimator createBarFadeOutAnimator(WeakReference<SearchBar> barReference, Interpolator interpolator, long duration) {
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0);
        fadeOutAnimator.setDuration(duration);
        fadeOutAnimator.setInterpolator(interpolator);
        fadeOutAnimator.addUpdateListener(new AlphaUpdateListener(barReference.get()));
        return fadeOutAnimator;
    }

    /**
     * Same 0 to 1 ramp as createFadeInAnimator but with no delay argument; callers set any delay
     * on the result.
     */
    @NonNull
    public final ValueAnimator createFadeInPagesAnimator(WeakReference<View>[] views, Interpolator exitAFirstFadeInInterpolator, long duration) {
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInAnimator.setDuration(duration);
        fadeInAnimator.setInterpolator(exitAFirstFadeInInterpolator);
        fadeInAnimator.addUpdateListener(new AlphaUpdateListener(views));
        return fadeInAnimator;
    }

    /**
     * Copies the animator's current float value into the alpha of one view or of an array of
     * views, depending on which constructor was used.
     */
    public static class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public WeakReference<View>[] viewRefs;
        public WeakReference<View> viewRef;

        public AlphaUpdateListener(View view) {
            this.viewRef = new WeakReference<>(view);
        }

        public AlphaUpdateListener(WeakReference<View>[] viewRefs) {
            this.viewRefs = viewRefs;
        }

        /**
         * Both fields are checked, so the same listener type serves single bars and page arrays,
         * and collected views are skipped without error.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            float alpha = (float) animator.getAnimatedValue();
            if (viewRef != null) {
                View view = viewRef.get();
                if (view != null) {
                    view.setAlpha(alpha);
                    DebugLog.trace(TAG, "onAnimationUpdate: alpha = " + alpha + " mHostViewWR.get() = " + view.hashCode());
                }

            }
            if (viewRefs != null) {
                for (WeakReference<View> weakReference : viewRefs) {
                    if (weakReference != null) {
                        View view = weakReference.get();
                        if (view != null) {
                            view.setAlpha(alpha);
                            DebugLog.trace(TAG, "onAnimationUpdate: alpha = " + alpha + " mHostViewWR.get() = " + view.hashCode());
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns one 0-to-base animated value into four movement patterns, so enter and exit can share
     * a single animator shape.
     */
    public static class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public final WeakReference<View> viewRef;
        // 0: enter (second page), 1: enter (first page group), 2: exit (second page), 3: exit (first page group)
        @Type
        public final int animationType;
        /**
         * The full slide distance; types 0 and 3 subtract the animated value from it or it from
         * the value so the motion ends at translation 0.
         */
        public final int translationBase;


        public TranslationUpdateListener(@NonNull View view, @Type int type, int base) {
            this.viewRef = new WeakReference<>(view);
            this.animationType = type;
            this.translationBase = base;
        }

        /**
         * If the view was already gone when the animator was built, the reference holds null and
         * every update is skipped.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            float translation = (float) animator.getAnimatedValue();

            if (viewRef.get() != null) {
                View view = viewRef.get();
                // Base minus value: the page starts lowered by the full distance and settles at
                // rest.
                if (animationType == 0) {
                    DebugLog.trace(TAG, "onAnimationUpdate: //进入-进入 translation = " + (translationBase - translation) + " mHostViewWR.get() = " + view.hashCode());
                    view.setTranslationY(translationBase - translation);
                } else if (animationType == 1) {
                    DebugLog.trace(TAG, "onAnimationUpdate: //进入-退出 translation = " + (-translation) + " mHostViewWR.get() = " + view.hashCode());
                    view.setTranslationY(-translation);
                } else if (animationType == 2) {
                    DebugLog.trace(TAG, "onAnimationUpdate: //退出-退出 translation = " + translation + " mHostViewWR.get() = " + view.hashCode());
                    view.setTranslationY(translation);
                } else if (animationType == 3) {
                    DebugLog.trace(TAG, "onAnimationUpdate: //退出-进入 translation = " + (translation - translationBase) + " mHostViewWR.get() = " + view.hashCode());
                    view.setTranslationY(translation - translationBase);
                }
            }
        }
    }

    /**
     * Snaps the first page back to its resting state without animation: group translation 0, every
     * first-page view at full alpha, and the first bar's reset animator jumped straight to its
     * final values.
     */
    public void restoreFirstPage() {
        if (firstPageGroup != null) {
            ViewGroup firstPageView = this.firstPageGroup.get();
            if (firstPageView != null) {
                // Values are only written when they differ, so an already restored page is left as
                // it is.
                if (firstPageView.getTranslationY() != 0) {
                    firstPageView.setTranslationY(0);
                }
            }
        }
        if (firstPageViews != null) {
            for (WeakReference<View> firstPageViewWR : firstPageViews) {
                if (firstPageViewWR != null) {
                    View view = firstPageViewWR.get();
                    if (view != null && view.getAlpha() != 1) {
                        view.setAlpha(1);
                    }
                }
            }
        }
        if (firstBarRef != null) {
            SearchBar searchBar = firstBarRef.get();
            if (searchBar != null) {
                AnimatorSet set = searchBar.createResetAnimator();
                // Starting and then ending the set immediately applies the reset animator's end
                // values in the same call.
                set.start();
                set.end();
            }
        }
    }

    public void setSecondPageReCreate(boolean reCreate) {
        this.secondPageReCreate = reCreate;
    }

    /**
     * For a new page, the second bar is hidden and the page made transparent so the entry
     * animation can reveal them; for a recreated page, both are shown at once because no entry
     * animation will run.
     */
    public final void initSecondPageStatus() {
        DebugLog.trace(TAG, "initSecondPageStatus: getSecondPageReCreate() = " + getSecondPageReCreate());
        SearchBar bar = secondBarRef != null ? secondBarRef.get() : null;
        View view = secondPageView != null ? secondPageView.get() : null;
        if (getSecondPageReCreate()) {
            if (bar != null) {
                bar.setVisibility(View.VISIBLE);
            }
            if (view != null) {
                view.setAlpha(1);
            }
        } else {
            if (bar != null) {
                bar.setVisibility(View.INVISIBLE);
            }
            if (view != null) {
                view.setAlpha(0);
            }
        }
    }

    public boolean getSecondPageReCreate() {
        return secondPageReCreate;
    }

    /**
     * Needs both the bar and the page: the page's context supplies the InputMethodManager, and the
     * bar's edit text supplies the window token whose keyboard is hidden.
     */
    public final void hideSoftInputMethod() {
        SearchBar searchBar = secondBarRef != null ? secondBarRef.get() : null;
        View page = secondPageView != null ? secondPageView.get() : null;
        if (searchBar != null && page != null) {
            InputMethodManager imm = (InputMethodManager) page.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchBar.getEditText().getWindowToken(), 0);
            }
        }
    }

}
