package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.contacts.R;
import com.android.contacts.model.Contact;
import com.google.android.material.appbar.AppBarLayout;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;

/**
 * The header of the contact detail screen: the large title shows the contact's name, or for a
 * number that is no contact the caller-ID name, else the number. The views do the rest of the
 * screen; they hand the contact, the number of the newest call, the chosen SIM and the caller-ID
 * answer in here.
 */
public class DetailPresenter {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The caller-ID answer for the shown number, or null. */
    public IdentifyNumResult identifyResult;
    /** The name under which a call placed from this screen is logged (CallTriggerLogger). */
    public String triggerData;
    private final Activity activity;
    private TextView titleView;
    private AppBarLayout appBar;
    private Contact contact;
    private String number;
    private SimSwitchPopup.SimInfo simInfo;

    public DetailPresenter(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        titleView = activity.findViewById(R.id.large_title);
        appBar = activity.findViewById(R.id.call_detail_appbar);
    }

    public void setContact(Contact contact) {
        this.contact = contact;
        refresh();
    }

    public void bindContact(Contact contact) {
        setContact(contact);
    }

    /** The number of the newest call; shown when there is no name. */
    public void setNumber(String number) {
        this.number = number;
        refresh();
    }

    /** The newest call of the contact (tablet layout): its number stands in for a missing name. */
    public void bindCallInfo(ContactCallLogEntry call) {
        if (call != null) {
            setNumber(call.number);
        }
    }

    public void setSimInfo(SimSwitchPopup.SimInfo simInfo) {
        this.simInfo = simInfo;
        refresh();
    }

    public void updateSimInfo(SimSwitchPopup.SimInfo simInfo) {
        setSimInfo(simInfo);
    }

    /** A new caller-ID lookup starts: the previous answer no longer stands. */
    public void prepare() {
        identifyResult = null;
    }

    public void refreshIdentify() {
        refresh();
    }

    /** The name of the contact; a contact without one shows the caller-ID name or the number. */
    public String getDisplayName(Contact contact) {
        if (contact != null && !TextUtils.isEmpty(contact.getDisplayName())) {
            return contact.getDisplayName();
        }
        if (identifyResult != null && !TextUtils.isEmpty(identifyResult.getName())) {
            return identifyResult.getName();
        }
        if (!TextUtils.isEmpty(number)) {
            return number;
        }
        return contact == null ? "" : activity.getString(R.string.missing_name);
    }

    public void refresh() {
        triggerData = getDisplayName(contact);
        if (titleView != null) {
            titleView.setText(triggerData);
            titleView.setVisibility(TextUtils.isEmpty(triggerData) ? View.GONE : View.VISIBLE);
        }
    }

    /** The shown number is blocked (true) or not: a blocked one's name is dimmed. */
    public void setLoading(boolean blocked) {
        if (titleView != null) {
            titleView.setAlpha(blocked ? 0.5f : 1f);
        }
    }

    public void resetScroll() {
        if (appBar != null) {
            appBar.setExpanded(true, false);
        }
    }

    public void onPause() {
        handler.removeCallbacksAndMessages(null);
    }
}
