/*
 * An image view that picks its scale type and background after each measure, depending on whether
 * the drawable is taller than the measured height.
 */
package com.sytatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.sh.smart.caller.R;

public class DiaFloatImageView extends AppCompatImageView {

    public DiaFloatImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaFloatImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compares the intrinsic height with the measured height. A 96 px icon in a 72 px view
        // switches to FIT_CENTER with no background, while a smaller icon stays at natural size,
        // centred on the big dial-pad FAB background.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int height = drawable.getIntrinsicHeight();
            int measuredHeight = getMeasuredHeight();
            if (height > measuredHeight) {
                setScaleType(ScaleType.FIT_CENTER);
                setBackground(null);
            } else {
                setScaleType(ScaleType.CENTER);
                setBackground(getResources().getDrawable(R.drawable.caller_dial_pad_fab_btn_big));
            }
        }
    }
}
