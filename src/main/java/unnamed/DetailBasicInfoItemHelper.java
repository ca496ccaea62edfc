/*
 * Binds one CardData item into a detail row. It fills the content and label text, a primary call
 * icon with an optional SIM-slot mark, a message icon and a third video icon. It also wires click
 * and long-click handlers that log analytics events and forward an EntryTag to the
 * DetailItemListener. Phone-type rows (phone_v2 MIME type) keep their icons visible but dim them
 * to 0.25 alpha when unusable, while other types hide them. In lite mode the side icons are hidden
 * and bind returns before the video section.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.contacts.R;
import com.android.contacts.dialog.CallSubjectDialog;
import com.android.contacts.util.ThemeUtils;
import com.torsario.base.main.DialerImsMmTelManager;

public class DetailBasicInfoItemHelper {

  public DetailItemListener listener;
  public boolean showRightBound;
  public ViewGroup view;

  public DetailBasicInfoItemHelper(ViewGroup view) {
      this.view = view;
      // Fixed at construction; when true, bind shows the right_bound view instead of the message
      // and video icons.
      this.showRightBound = DebugFlags.isLiteMode(view.getContext());
  }
  
  /**
   * Forwards the row click with code 1 and an EntryTag of the item id and primary intent; does
   * nothing when no listener is set.
   */
  private void onDefaultClick(CardData item, View target) {
    if (listener != null) {
      listener.onItemClick(
              target,
              1,
              new EntryTag(item.getId(), item.getIntent()));
    }
  }  
  
  /**
   * Same as the default click, but records the detail_call analytics event first, even when no
   * listener is set.
   */
  private void onDetailCallClick(CardData item, View target) {
    Analytics.sendEvent(101460000325L, "detail_call", null);
    if (listener != null) {
      listener.onItemClick(
              target,
              1,
              new EntryTag(item.getId(), item.getIntent()));
    }
  }

  /**
   * The flag passed in by bind is whether the row is a phone row, so only phone rows log the copy
   * event. Spaces and hyphens are removed before copying, e.g. "138 0013-8000" becomes
   * "13800138000". Returns true even when the text is empty, so the long press is always consumed.
   */
  public static boolean onCopyLongClick(boolean anyContactMethodsExist, View target) {
    if (anyContactMethodsExist) {
      Analytics.sendEvent(101460000134L, "copy_cl", null);
    }
    CharSequence text = ((TextView) target.findViewById(R.id.content)).getText();
    if (!TextUtils.isEmpty(text)) {
      String clipboardText = text.toString().replace(" ", "").replace("-", "");
      ClipboardUtils.copyText(target.getContext(), clipboardText, clipboardText, true);
    }
    return true; // Consume long-click
  }

  /**
   * Uses the item's third intent and the three-argument EntryTag with true, unlike the primary and
   * message clicks.
   */
  private void onVideoCallClick(CardData item, View target) {
    Analytics.sendEvent(101460000327L, "detail_videocall", null);
    if (listener != null) {
      listener.onItemClick(
              target,
              1,
              new EntryTag(item.getId(), item.getThirdIntent(), true));
    }
  }

  /**
   * bind sets the third icon's tag to the third extras for action 3, so this proceeds only when
   * those are a Bundle. The dialog also needs an Activity context and receives the extras from the
   * item, not from the tag.
   */
  private void onVideoCallTagClick(CardData item, View target) {
    Analytics.sendEvent(101460000327L, "detail_videocall", null);
    if (!(target.getTag() instanceof Bundle)) {
      return;
    }
    if (view.getContext() instanceof Activity) {
      CallSubjectDialog.start((Activity) view.getContext(),
              item.getThirdExtras());
    }
  }

  /**
   * bind wires this only when the alternate intent is non-null. The NEW_TASK flag is added to the
   * intent object the item returns before it is forwarded.
   */
  private void onSmsClick(CardData item, View target) {
    Analytics.sendEvent(101460000326L, "detail_sms", null);
    Intent smsHelperIntent = item.getAlternateIntent();
    if (DebugFlags.needsNewTask) {
      smsHelperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    if (listener != null) {
      listener.onItemClick(
              target,
              1,
              new EntryTag(item.getId(), smsHelperIntent));
    }
  }

  /**
   * Used when the item lacks a message icon or intent; the click is only logged, not forwarded.
   */
  public static void onNoSmsClick(View target) {
      SwitchableLogger.info("DetailBasicInfoItemHelper", "createEntryView: no sms");
  }
  
  public void bind(CardData item) {
    DataKind kind = item.getDataKind();
    
    // Left untouched when empty, so a reused view keeps its previous description.
    if (!TextUtils.isEmpty(item.getContentDescription())) {
      view.setContentDescription(item.getContentDescription());
    }
    
    boolean isPhoneType = "vnd.android.cursor.item/phone_v2".equals(kind == null ? null : kind.getMimeType());

    if (isPhoneType) {
      // Runs before the click wiring below so that the sub id put into the intent extra reflects
      // any SIM match. The end padding is 4dp in the new theme and 10dp otherwise.
      resolveSubscriptionIds(item);
      int right = ListItemStyle.getInstance().isNewTheme() ? DensityUtil.dpToPx(4f) : DensityUtil.dpToPx(10f);
      view.setPaddingRelative(
              view.getPaddingLeft(),
              view.getPaddingTop(),
              right,
              view.getPaddingBottom());
    }
    
    // Set the content text
    TextView contentView = view.findViewById(R.id.content);
    contentView.setVisibility(View.VISIBLE);
    contentView.setTextDirection(View.TEXT_DIRECTION_LTR);
    // Prefers the header, falls back to the subheader, and hides the content view when both are
    // empty.
    if (!TextUtils.isEmpty(item.getHeader())) {
        contentView.setText(item.getHeader());
    } else if (!TextUtils.isEmpty(item.getSubHeader())) {
        contentView.setText(item.getSubHeader());
    } else {
        contentView.setVisibility(View.GONE);
    }
    
    
    // Set the label text
    TextView labelView = view.findViewById(R.id.label);
    labelView.setVisibility(View.VISIBLE);
    String hd = getEntryHeader(kind == null ? null : kind.getMimeType());
    // Event rows always show the subheader as the label. Other rows use the item label, then the
    // per-type header (email or phone only), and hide the label when all are empty.
    if (isContactEvent(kind == null ? null : kind.getMimeType())) {
        labelView.setText(item.getSubHeader());
    } else if (!TextUtils.isEmpty(item.getLabel())) {
        labelView.setText(item.getLabel());
    } else if (!TextUtils.isEmpty(hd)) {
        labelView.setText(hd);
    } else {
        labelView.setVisibility(View.GONE);
    }
    
    
    ImageView iconView = view.findViewById(R.id.icon);
    iconView.setImageResource(ListItemStyle.getInstance().getPhoneIconRes());
    TextView iconMarkView = view.findViewById(R.id.icon_mark);
    // Derived only from whether the item has an icon. Phone rows keep the icon visible at 0.25
    // alpha without one, while other rows hide it; the icon is enabled only when one exists.
    int visibility = item.getIcon() == null ? View.GONE : View.VISIBLE;
    
    if (isPhoneType) {
      iconView.setVisibility(View.VISIBLE);
      iconView.setAlpha(visibility == View.VISIBLE ? 1.0f : 0.25f);
    } else {
      iconView.setVisibility(visibility);
    }
    // A slot index of -1 or less hides the mark. Otherwise it shows the slot number, follows the
    // icon's visibility, and takes its color from night mode.
    if (item.getSimSlot() > -1) {
      iconMarkView.setVisibility(visibility);
      iconMarkView.setText(String.valueOf(item.getSimSlot()));
      iconMarkView.setTextColor(ClickGuard.isNightMode() ?
              view.getResources().getColor(R.color.os_fill_icon_toggle_color):
              view.getResources().getColor(R.color.os_fill_icon_primary_color));
    } else {
      iconMarkView.setVisibility(View.GONE);
    }
    iconView.setEnabled(visibility == View.VISIBLE);

    
    boolean showPhone = kind != null && "vnd.android.cursor.item/phone_v2".equals(kind.getMimeType());

    

    // Set the primary click actions
    if (item.getIntent() != null) {
      // A sub id of -1 means none was resolved, so no contact_sub_id extra is added; the id is
      // stored as a string.
      if (showPhone && item.getSubId() != -1) {
        item.getIntent().putExtra("contact_sub_id", "" + item.getSubId());
      }
      // Phone rows are always clickable when an intent exists; the call icon gets its handler
      // whenever the intent is present.
      if (item.isClickable() || showPhone) {
        view.setOnClickListener(v -> onDefaultClick(item, v));
      } else {
        view.setOnClickListener(null);
      }
      
      iconView.setOnClickListener(v -> onDetailCallClick(item, v));
      
    } else {
        iconView.setOnClickListener(null);
        view.setOnClickListener(null);
    }
    boolean phone = showPhone;

    // The long click is set on every row, with or without an intent.
    view.setOnLongClickListener(t -> onCopyLongClick(phone, t));


    ImageView imageView3 = view.findViewById(R.id.third_icon);

    ImageView smsIconView = view.findViewById(R.id.icon_alternate);
    // Lite mode hides both side icons and anchors the call icon to right_bound. The early return
    // skips the video-capability block below, so the third icon's alpha and enabled state are not
    // refreshed here.
    if (showRightBound) {
      imageView3.setVisibility(View.GONE);
      smsIconView.setVisibility(View.GONE);
      
      view.findViewById(R.id.right_bound).setVisibility(View.VISIBLE);
      ((RelativeLayout.LayoutParams) iconView.getLayoutParams()).addRule(RelativeLayout.START_OF, R.id.right_bound);
      return;
    } else {
      ((RelativeLayout.LayoutParams) iconView.getLayoutParams()).addRule(RelativeLayout.START_OF, R.id.icon_alternate);
      view.findViewById(R.id.right_bound).setVisibility(View.GONE);
      imageView3.setImageResource(ListItemStyle.getInstance().getVideoIconRes());
      smsIconView.setImageResource(ListItemStyle.getInstance().getMessageIconRes());
      // The message icon's real handler needs both an alternate icon and an alternate intent;
      // otherwise its click only logs.
      if (item.getAlternateIcon() != null && item.getAlternateIntent() != null) {
          smsIconView.setContentDescription(item.getAlternateContentDescription());
          smsIconView.setOnClickListener(v -> onSmsClick(item, v));
      } else {
          smsIconView.setOnClickListener(v -> onNoSmsClick(v));
      }

      // Phone rows always show the message icon, dimmed unless SMS is fully usable. Other rows
      // show it whenever the alternate action is enabled, regardless of SMS availability.
      if (isPhoneType) {
        smsIconView.setVisibility(View.VISIBLE);
        smsIconView.setAlpha(item.isAlternateEnabled() && SmsUtils.isSmsAvailable(view.getContext())
                        && item.getAlternateIntent() != null && !DebugFlags.isSmsBlocked() ? 1.0f : 0.25f);
      } else {
        smsIconView.setVisibility(item.isAlternateEnabled() ? View.VISIBLE : View.GONE);
      }
      
      // Uses the same four conditions as the alpha above, so a dimmed icon is also disabled.
      smsIconView.setEnabled( item.isAlternateEnabled() && SmsUtils.isSmsAvailable(view.getContext())
                      && item.getAlternateIntent() != null && !DebugFlags.isSmsBlocked());
      

       // Action 1, or a missing third icon, leaves the existing listener and description in place.
       // Action 2 forwards a video call and action 3 opens the call subject dialog; the tag is set
       // so that handler's Bundle check can pass. Any other action clears the listener.
       if (item.getThirdIcon() != null && item.getThirdAction() != 1) {
         if (item.getThirdAction() == 2) {
          imageView3.setOnClickListener(v -> onVideoCallClick(item, v));
         } else if (item.getThirdAction() == 3) {
          imageView3.setOnClickListener(v -> onVideoCallTagClick(item, v));
          imageView3.setTag(item.getThirdExtras());
         } else {
          imageView3.setOnClickListener(null);
         }

         imageView3.setContentDescription(item.getThirdContentDescription());
       }
    }
    
    
    // Computed once and used for visibility, alpha and enabled state, so the three always agree.
    boolean isVideoCallable = DialerImsMmTelManager.isAnyVideoCapable() && PopTipUtils.isVideoSupported(view.getContext()) && !PopTipUtils.isVideoRestricted(view.getContext());

    if (isPhoneType) {
      imageView3.setVisibility(View.VISIBLE);
      imageView3.setAlpha(item.isThirdEnabled() && isVideoCallable ? 1.0f : 0.25f);
    } else {
      imageView3.setVisibility(item.isThirdEnabled() && isVideoCallable ? View.VISIBLE : View.GONE);
    }
    imageView3.setEnabled(item.isThirdEnabled() && isVideoCallable);
  }

  public void setListener(DetailItemListener listener) {
      this.listener = listener;
  }
  
  /**
   * Only the email and phone types have a header; any other type, including null, returns an empty
   * string, so bind hides the label.
   */
  public final String getEntryHeader(String type) {
    if ("vnd.android.cursor.item/email_v2".equals(type)) {
      return view.getResources().getString(R.string.header_email_entry);
    }
    if ("vnd.android.cursor.item/phone_v2".equals(type)) {
        return view.getResources().getString(R.string.header_phone_entry);
    }
    return "";
}

  public final boolean isContactEvent(String type) {
    return "vnd.android.cursor.item/contact_event".equals(type);
  }

  // Matches the item's number against the SIM numbers, first as given, then in E.164 form
  public final void resolveSubscriptionIds(CardData item) {
    // For each cached SIM, the number is read from the item intent's this_number extra; an empty
    // or missing number never matches. A SIM is applied only when its number matches and its slot
    // or sub id differs from the item's, and the loop stops at the first such update. A match with
    // identical values falls through to the E.164 check and scanning continues.
    for (SimSwitchPopup.SimInfo siminfo : SimSwitchPopup.SimCache.simInfos) {
      String phoneNumber = null;
      Intent it = item.getIntent();
      if (it != null) {
        phoneNumber = it.getStringExtra("this_number");
      }
      if (!TextUtils.isEmpty(phoneNumber)
              && siminfo.getNumber().equals(phoneNumber) &&
              (item.getSimSlot() != siminfo.getSlotIndex()
                      || item.getSubId() != siminfo.getSubIdValue())) {
        item.setSimSlot(siminfo.getSlotIndex());
        item.setSubId(siminfo.getSubIdValue());
        break;
      } else if (view.getContext() != null && !TextUtils.isEmpty(phoneNumber)) {
        // Formatted with the current country ISO, so a national number gains a country prefix such
        // as +1 for US before comparing.
        String e164PhoneNumber = PhoneNumberUtils.formatNumberToE164(
                phoneNumber, GeoUtil.getCurrentCountryIso(view.getContext()));
        if (!TextUtils.isEmpty(e164PhoneNumber)
                && siminfo.getNumber().equals(e164PhoneNumber) &&
                (item.getSimSlot() != siminfo.getSlotIndex()
                        || item.getSubId() != siminfo.getSubIdValue())) {
          item.setSimSlot(siminfo.getSlotIndex());
          item.setSubId(siminfo.getSubIdValue());
          break;
        }
      }
    }
  }
}
