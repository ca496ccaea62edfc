/*
 * Link movement method for a TextView that recolors the text while a clickable span is pressed. On
 * a down touch outside multiple-select mode, it finds the span under the finger and, if there is
 * one, has the PalmIdFeature helper apply the clickable color. Any later non-move event, such as
 * up or cancel, restores the basic color. Every event is then passed on to LinkMovementMethod,
 * which handles the link click itself.
 */
package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.android.contacts.R;

public class ColorLinkMovementMethod extends LinkMovementMethod {
    public PalmIdFeature selectionHelper;
    /**
     * Span found by the last qualifying down event, or null if that touch missed every span.
     */
    public ClickableSpan pressedSpan;

    public ColorLinkMovementMethod(PalmIdFeature helper) {
        selectionHelper = helper;
    }

    public final ClickableSpan findClickableSpan(final TextView view, final Spannable spannable, final MotionEvent event) {
        ClickableSpan found = null;
        if (view != null && spannable != null) {
            // Converts view coordinates to layout coordinates by subtracting padding and adding
            // scroll. For example, touch x 120 with left padding 16 and scroll 0 gives 104.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= view.getTotalPaddingLeft();
            y -= view.getTotalPaddingTop();
            x += view.getScrollX();
            y += view.getScrollY();
            Layout layout = view.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, (float) x);
            // A zero-width range at the offset returns the spans covering that character, and the
            // first one wins.
            ClickableSpan[] spans = spannable.getSpans(offset, offset, ClickableSpan.class);
            if (spans.length > 0) {
                found = spans[0];
            }
        }
        return found;
    }

    public final void applyColor(final TextView view, final int textAttr) {
        final PalmIdFeature callBack = selectionHelper;
        if (callBack != null && view != null && view.getContext() != null) {
            // The theme attribute is resolved to its value before it is handed to the helper.
            callBack.setupTipText(view.getContext(), view, ThemeResolver.resolveAttr(textAttr, view.getContext()));
        }
    }

    @Override
    public boolean onTouchEvent(final TextView view, final Spannable spannable,
                                final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && selectionHelper != null
                && selectionHelper.getCallBack() != null
                && !selectionHelper.getCallBack().isFeatureMultipleSelectMode()) {
            pressedSpan = findClickableSpan(view, spannable, event);
            if (pressedSpan != null) {
                applyColor(view, R.attr.os_platform_clickable_color);
            }
        } else {
            // Move events are skipped so the pressed color stays while the finger slides. A down
            // event during multiple-select mode also lands here and resets the basic color.
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                applyColor(view, R.attr.os_platform_basic_color);
            }
        }
        return super.onTouchEvent(view, spannable, event);
    }
}
