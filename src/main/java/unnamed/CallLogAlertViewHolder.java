/*
 * Inflates the alert item layout once, in the constructor, without attaching it to the parent. It
 * keeps the inner container group so that alert views can be added to it and its emptiness checked
 * later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.dialer.app.calllog.CallLogAdapter;
import com.sh.smart.caller.R;

/**
 * Holds the inflated call log alert item and the container that receives alert content.
 */
public class CallLogAlertViewHolder {
    public final View root;
    public final LayoutInflater layoutInflater;
    public final ViewGroup container;
    public final ViewGroup parent;
    public final CallLogAdapter callLogAdapter;

    public CallLogAlertViewHolder(CallLogAdapter callLogAdapter, LayoutInflater layoutInflater, ViewGroup parent) {
        this.callLogAdapter = callLogAdapter;
        this.layoutInflater = layoutInflater;
        this.parent = parent;
        // attachToRoot is false, so root is not added to parent here; the caller must add it.
        root = layoutInflater.inflate(R.layout.call_log_alert_item, parent, false);
        container = (ViewGroup) root.findViewById(tech.palm.cloudsdk.R.id.container);
    }

    public boolean isContainerEmpty() {
        return container.getChildCount() == 0;
    }
}
