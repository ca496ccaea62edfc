/*
 * Cross-fades ViewPager pages in place instead of sliding them. transformPage cancels each page's
 * horizontal offset and, on frames where a page sits strictly between its resting positions,
 * starts a fade-in or fade-out on it. The first page seen exactly at position 0 and the first seen
 * exactly at position 1 are kept as reference pages, and their current alpha picks the fade
 * direction. showPage and hidePage each build one alpha ObjectAnimator and do nothing while their
 * field is set. clearAnimators, called from both end listeners, resets those fields.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class AlphaPageTransformer implements ViewPager.PageTransformer {
   private static final String TAG = "AlphaPageTransformer";
    /**
     * Set once each from transformPage and not reset in this class, so they keep pointing at the
     * first pages that reached exactly 0 and exactly 1.
     */
    public View firstPage;
    public View lastPage;
    /**
     * A non-null value means that fade was created and not yet cleared; transformPage runs on
     * every scroll frame, and this check keeps it from stacking new animators.
     */
    public ObjectAnimator mInAnimator;
    public ObjectAnimator mOutAnimator;

    /**
     * Fades alpha from 0 to 1 over 350 ms after a 100 ms delay, and makes the page visible first
     * so a page left GONE by hidePage can be seen fading in.
     */
    public final void showPage(View targetPage) {

        if (mInAnimator != null) {
            return;
        }

        mInAnimator = ObjectAnimator.ofFloat(targetPage, "alpha", 0f, 1f);
        mInAnimator.setRepeatCount(0);
        mInAnimator.setDuration(350);
        mInAnimator.setStartDelay(100);
        mInAnimator.setInterpolator(new PathInterpolator(.33f, 0, .66f, 1));
        mInAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ContactsLogger.logInfo(TAG, "mInAnimator：onAnimationCancel");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ContactsLogger.logInfo(TAG, "mInAnimator：onAnimationEnd");
                clearAnimators();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ContactsLogger.logInfo(TAG, "mInAnimator：onAnimationStart");
            }
        });
        targetPage.setVisibility(View.VISIBLE);
        mInAnimator.start();
    }

    /**
     * Fades alpha from 1 to 0 in 150 ms; the page is forced visible for the fade and set GONE only
     * in the end listener.
     */
    public final void hidePage(View targetPage) {

        if (mOutAnimator != null) {
            return;
        }

        mOutAnimator = ObjectAnimator.ofFloat(targetPage, "alpha", 1f, 0f);
        mOutAnimator.setRepeatCount(0);
        mOutAnimator.setDuration(150);
        mOutAnimator.setInterpolator(new PathInterpolator(.33f, 0, .66f, 1));
        mOutAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ContactsLogger.logInfo(TAG, "mOutAnimator：onAnimationCancel");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ContactsLogger.logInfo(TAG, "mOutAnimator：onAnimationEnd");
                clearAnimators();
                targetPage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ContactsLogger.logInfo(TAG, "mOutAnimator：onAnimationStart");
            }
        });

        targetPage.setVisibility(View.VISIBLE);
        mOutAnimator.start();
    }

    /**
     * Clears both fields only when both exist and neither is running; while just one animator has
     * been created, its field stays set and its show or hide method keeps returning early.
     */
    public final void clearAnimators() {
        // 两个动画都停止后才清空
        if (mInAnimator != null && mOutAnimator != null) {
            if (!mInAnimator.isRunning() && !mOutAnimator.isRunning()) {
                mInAnimator = null;
                mOutAnimator = null;
            }
        }
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ContactsLogger.logInfo(TAG,"【page】：" + page + "，【position】：" + position);
        int width = page.getWidth();
        // Pages more than one width away are made fully transparent.
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 0) {


            if (firstPage == null && position == 0) {
                // 第一个 Page
                firstPage = page;
            }

            // The ends of the range are skipped, so fades start only mid-swipe, and only when the
            // reference page's alpha is exactly 1 or 0, not while it is partway through a fade.
            if (position != -1 && position != 0) {
                if (firstPage != null) {
                    if (firstPage.getAlpha() == 1) {
                        hidePage(page);
                    } else if (firstPage.getAlpha() == 0) {
                        showPage(page);
                    }
                }
            }

            // Offsets the pager's own shift so the page stays put; with width 1080 and position
            // -0.5 the translation is 540, cancelling the pager's -540 slide.
            page.setTranslationX(width * -position);
        } else if (position <= 1) {

            if (lastPage == null && position == 1) {
                // 最后一个Page
                lastPage = page;
                // The last page starts transparent, so the first mid-swipe frame on this side sees
                // alpha 0 and calls showPage.
                page.setAlpha(0);
            }

            if (position != 1) {
                if (lastPage != null) {
                    if (lastPage.getAlpha() == 0) {
                        showPage(page);
                    } else if (lastPage.getAlpha() == 1) {
                        hidePage(page);
                    }
                }
            }

            page.setTranslationX(width * -position);
        } else {
            page.setAlpha(0);

        }
    }
}
