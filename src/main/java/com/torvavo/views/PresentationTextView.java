/*
 * Rotates a text view through a list of strings in a loop. Each string holds for two seconds,
 * fades out over 300 ms, and is replaced while invisible before fading back in over 100 ms.
 * setDisplayList shows the first string at once and, when there are two or more, starts the loop
 * at index 1. The fade-in listener shares displayIndex and displayCount with setDisplayList, and
 * the set's end listener restarts it while the list is non-empty. tearDown stops the loop and
 * resets the counters.
 */
package com.torvavo.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultTagLogger;

public class PresentationTextView extends AppCompatTextView {

    public int displayIndex = 0;
    public int displayCount = 0;
    public AnimatorSet animatorSet = new AnimatorSet();
    public List<String> displayList = new ArrayList<>();


    public PresentationTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public void startTextAnimation() {
        DefaultTagLogger.e("PresentationTextView","startTextAnimation:"+animatorSet);
        // A second call while the set runs returns, so only one rotation loop runs; otherwise a
        // new set is built.
        if (animatorSet.isRunning()) {
            return;
        }
        animatorSet = new AnimatorSet();
        // The text is swapped when the fade-in starts, while alpha is still 0. The index then
        // advances modulo the count; with three strings it goes 1, 2, 0, 1.
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, new float[]{0.0f, 1.0f});
        fadeInAnimator.setDuration(100L);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (displayList != null && !displayList.isEmpty() && displayList.size() > displayIndex) {
                    // The LTR heuristic makes unicodeWrap treat each string as left-to-right, so
                    // it keeps that order inside text of either direction.
                    PresentationTextView.this.setText(BidiFormatter.getInstance().unicodeWrap(displayList.get(displayIndex), TextDirectionHeuristics.LTR));
                    displayIndex = (displayIndex + 1) % displayCount;
                }
            }

        });

        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, new float[]{1.0f, 0.0f});
        fadeOutAnimator.setDuration(300L);
        fadeOutAnimator.setInterpolator(new LinearInterpolator());
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // after(2000L) adds a two-second delay before the fade-out, and before(fadeInAnimator)
        // runs the fade-in once the fade-out ends.
        animatorSet.play(fadeOutAnimator).after(2000L).before(fadeInAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (displayList != null && !displayList.isEmpty()) {
                    // Restarting from the end listener makes the set loop indefinitely; an emptied
                    // list ends the loop.
                    animatorSet.start();
                }
            }
        });
        animatorSet.start();
    }

    public void tearDown() {
        DefaultTagLogger.e("PresentationTextView","tearDown");
        // This clears the same list object passed to setDisplayList, since no copy is made.
        // Clearing it before cancel matters because cancel fires the end listener, which would
        // otherwise restart the set.
        displayList.clear();
        animatorSet.cancel();
        displayIndex = 0;
        displayCount = 0;
        clearAnimation();
    }

    public void setDisplayList(List<String> displayList) {
        this.displayList = displayList;
        // The count is taken when the list is set, so later changes to the list do not update it.
        displayCount = this.displayList.size();
        if(displayCount > 0) {
            // 第一个默认显示，第二个开启动画
            PresentationTextView.this.setText(BidiFormatter.getInstance().unicodeWrap(this.displayList.get(0), TextDirectionHeuristics.LTR));
            if(displayCount > 1) {
                // Index 0 is already shown, so the first fade-in shows index 1. A single string
                // stays static with no animation.
                displayIndex = 1;
                startTextAnimation();
            }
        }
    }

}
