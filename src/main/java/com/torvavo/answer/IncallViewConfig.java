package com.torvavo.answer;

import android.graphics.drawable.Drawable;

import com.torvavo.answer.listener.MyInCommingWidgetAnswerListener;
import com.torvavo.answer.view.MyImageView;

/**
 * Fluent setter that writes straight into MyImageView fields. Most methods return this for
 * chaining.
 */
public class IncallViewConfig {
    private MyImageView ViewImage;

    public IncallViewConfig(MyImageView ViewImage) {
        this.ViewImage = ViewImage;
    }

    /**
     * This sets the field directly without calling statusChange, so no transition handling runs.
     */
    public IncallViewConfig statusReset() {
        ViewImage.incallStatus = IncallStatus.NONE;
        return this;
    }

    /**
     * Also clears the answer/reject flags and touch-up times, so a previous gesture cannot carry
     * over into the new status.
     */
    public IncallViewConfig setIncallStatus(IncallStatus incallStatus) {
        ViewImage.statusChange(incallStatus, false);
        ViewImage.answerEvent = false;
        ViewImage.rejectEvent = false;
        ViewImage.isInDoingAnswerOrDecline = false;
        ViewImage.touchUpEventTime = 0;
        ViewImage.touchUpTime = 0;
        return this;
    }

    public IncallViewConfig setIndicatorDrawable(Drawable answerImage, Drawable refuseImage) {
        ViewImage.answerDrawable = answerImage;
        ViewImage.refuseDrawable = refuseImage;
        return this;
    }

    public IncallViewConfig setIndicatorColor(int answerColor, int refuseColor) {
        ViewImage.answerColor = answerColor;
        ViewImage.refuseColor = refuseColor;
        return this;
    }

    /**
     * Sets only the left and right padding, keeps top and bottom, then redraws.
     */
    public IncallViewConfig deleteTopHight(int hightto, int padding) {
        ViewImage.deleteTopHight = hightto;
        ViewImage.setPadding(padding, ViewImage.getPaddingTop(), padding, ViewImage.getPaddingBottom());
        ViewImage.invalidate();
        return this;
    }

    public IncallViewConfig setAnswerListener(MyInCommingWidgetAnswerListener myInCommingWidgetAnswerListener) {
        ViewImage.mAnswerListener = myInCommingWidgetAnswerListener;
        return this;
    }

    public IncallViewConfig invalidate() {
        ViewImage.invalidate();
        return this;
    }

    public void setMarginTopDim(float marginTopDim) {
        ViewImage.marginTopPx = marginTopDim;
    }

    //接听图标
    public void setAnswerCenterDrawable(Drawable drawable){
        ViewImage.answerCenterDrawable = drawable;
    }

    //挂断图标
    public void setRefuseCenterDrawable(Drawable drawable){
        ViewImage.refuseCenterDrawable = drawable;
    }
}
