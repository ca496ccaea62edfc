package com.transsion.widgetslib.view.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LetterSelectorLayoutTest {

    /** The A-Z bar as the contact lists set it up: letters given, a listener registered. */
    @Test
    public void touchingALetterSelectsItAndTellsTheListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LetterSelectorLayout bar = new LetterSelectorLayout(activity);
        activity.setContentView(bar, new FrameLayout.LayoutParams(1080, 1920));
        final List<String> touched = new ArrayList<>();
        LetterSelectorLayout.LetterSelectorConfig config = bar.getLetterSelectorConfig(true, false);
        config.setSelectorLettersAll(new String[]{"A", "B", "C", "D"})
                .registerLetterSelectorListener(new LetterSelectorLayout.LetterSelectorConfig.LetterSelectorListener() {
                    @Override
                    public void onTouchLetter(String letter, int index, int action, boolean touchAble) {
                        touched.add(letter + "/" + action);
                    }

                    @Override
                    public boolean enabledDrawLetters() {
                        return true;
                    }
                })
                .requestSelectorLayout();
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 1920);

        RectF row = rows(bar).get(2);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.centerX(), row.centerY(), 0);
        assertTrue(bar.onTouchEvent(down));

        assertEquals(1, touched.size());
        assertEquals("C/" + LetterSelectorLayout.LETTER_TOUCH_ACTION_DOWN, touched.get(0));
        assertTrue(config.isSelectorTouching());
    }

    @SuppressWarnings("unchecked")
    private static List<RectF> rows(LetterSelectorLayout bar) throws Exception {
        Field field = LetterSelectorLayout.class.getDeclaredField("mRectFList");
        field.setAccessible(true);
        return (List<RectF>) field.get(bar);
    }
}
