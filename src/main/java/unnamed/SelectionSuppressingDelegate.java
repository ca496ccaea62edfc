/*
 * When installed on a view's parent, this delegate stops accessibility selection events that come
 * from that one view, and forwards all other events normally.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public class SelectionSuppressingDelegate extends View.AccessibilityDelegate {
    public View view;

    public SelectionSuppressingDelegate(View view) {
        this.view = view;
    }

    /**
     * The parent must be a View: a null parent or a non-View parent fails here. Any delegate the
     * parent already had is replaced.
     */
    public static void install(View view) {
        ((View) view.getParent()).setAccessibilityDelegate(new SelectionSuppressingDelegate(view));
    }

    // Drops selection events (type 4) coming from the wrapped view.
    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // Returning false stops the parent from passing the event upward; other event types from
        // this view, and all events from its siblings, get the default handling.
        return (view == this.view && accessibilityEvent.getEventType() == 4) ? false : super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }
}
