package unnamed;

import android.content.res.Resources;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.android.dialer.app.calllog.CallLogListItemViewHolder;
import com.android.dialer.app.calllog.PhoneCallDetailsHelper;

/** Puts a call log entry on its row: texts and icons through PhoneCallDetailsHelper, then actions. */
public final class ViewBinder {
  private final PhoneCallDetailsHelper helper;

  public ViewBinder(PhoneCallDetailsHelper helper, Resources resources, CallAccountCache accountCache) {
    this.helper = helper;
  }

  /** Copies the number's type label and the SIM of the call into the entry. */
  public void bindContactDetails(CallLogEntry entry, CallLogContactInfo info, Resources res) {
    if (info.type != 0 || !TextUtils.isEmpty(info.label)) {
      entry.label = Phone.getTypeLabel(res, info.type, info.label);
    }
    entry.iccId = entry.accountId;
  }

  public void bindView(CallLogListItemViewHolder holder, CallLogEntry entry) {
    entry.dateText = helper.getCallDescription(entry);
    if (entry.callTypes[0] == Calls.VOICEMAIL_TYPE) {
      entry.voicemailDateText = helper.getVoicemailDescription(entry);
    }
    helper.bindView(holder.rootView, holder.binding, entry);
    CharSequence name = entry.getDisplayName();
    holder.nameOrNumber = TextUtils.isEmpty(name) ? entry.formattedNumber : name;
    holder.callType = entry.callTypes[0];
    holder.isVoicemail = entry.callTypes[0] == Calls.VOICEMAIL_TYPE;
    holder.updateIcon();
    holder.initPrimaryViewAction();
  }
}
