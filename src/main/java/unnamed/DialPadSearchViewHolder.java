/*
 * Renders one row of the dial pad search results and handles taps and long presses on it. bind
 * reads a SearchCursor row, picks a call log, contact or USSD layout, and fills it in. Each layout
 * lazily inflates its own ViewStubs and hides the parts the other layouts use, because a recycled
 * holder may have shown a different row type before. The bound number, display name, query and
 * position live in fields that the click, dial, long-press menu and menu action handlers read
 * later. A long press on a contact or call log row opens an ActionPopupWindow whose item keys are
 * matched in onActionClick.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import com.syteno.baselib.utils.ToastUtil;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telephony.PhoneNumberUtils;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.sh.smart.caller.R;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.base.utils.TransactionSafeActivity;
import com.android.dialer.app.calllog.CallLogOSSwipeMenuLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsario.ULife.util.ULifeUtil;
import com.torsario.base.widget.LetterTileDrawable;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own click target for clicks, long clicks and touches, and to the action popup for
 * dismissal and item choices. Only the constructor and bind set up state; every handler relies on
 * the fields bind last wrote.
 */
public final class DialPadSearchViewHolder
    extends RecyclerView.ViewHolder
    implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, PopupWindow.OnDismissListener, ActionPopupWindow.OnActionClickListener {

  /**
   * Tag passed to the debug and warning log calls in this class.
   */
  public final String LOG_TAG = "DialPadSearchViewHolder";
  /**
   * Root row view; bind stores a tag on it that tells onClick how to react.
   */
  public final View itemView;
  /**
   * Receives item clicks, normal dials and USSD dials; startDial checks it for null but onClick
   * does not.
   */
  public final SearchActionHandler callActionHandler;
  /**
   * Null in lite OS mode; every use first checks AppInfo.liteOsMode or null.
   */
  public final ImageView photoView;
  /**
   * Fed touch events by onTouch for contact and call log rows, so that GestureListener.onLongPress
   * can open the action popup.
   */
  public final GestureDetector gestureDetector;
  /**
   * Equal to the -1 that Cursor.getColumnIndex returns for a missing column, and also the viewType
   * meaning "no recognised row type".
   */
  public final int NO_VALUE = -1;
  /**
   * Row kinds returned by getViewType and stored in viewType; onLongClick and onTouch react only
   * to the contact and call log kinds.
   */
  public final int TYPE_CONTACT = 0;
  public final int TYPE_CALL_LOG = 1;
  public final int TYPE_USSD = 2;
  /**
   * Number categories returned by resolveNumberType; CALL_TYPE_NONE means an ordinary number,
   * shown with its real name.
   */
  public final int CALL_TYPE_NONE = 0;
  public final int CALL_TYPE_UNKNOWN = 1;
  public final int CALL_TYPE_VOICEMAIL = 2;
  public final int CALL_TYPE_PRIVATE = 3;
  public final int CALL_TYPE_PAYPHONE = 4;
  public final int CALL_TYPE_OTHER = 5;
  /**
   * Used both as the date column in bindCallLog and as the number of leading characters
   * highlightNumber drops from a match string.
   */
  public final int COLUMN_INDEX_3 = 3;
  public final int COLUMN_INDEX_3_ALT = 3;
  /**
   * Fixed cursor column positions; getViewType, lookupUri and the bind methods read the
   * SearchCursor by these indices, so they must match its projection.
   */
  public final int CONTACT_ID_INDEX = 1;
  public final int COLUMN_INDEX_3_EXTRA = 3;
  public final int CALL_LOG_ID_INDEX = 4;
  public final int CALL_TYPE_INDEX = 5;
  public final int GEOCODED_LOCATION_INDEX = 6;
  public final int PHONE_ACCOUNT_ID_INDEX = 7;
  public final int PHONE_ACCOUNT_COMPONENT_NAME_INDEX = 8;
  public final int PRESENTATION_INDEX = 9;
  public final int PHOTO_ID_INDEX = 12;
  public final int PHONE_TYPE_INDEX = 13;
  public final int PHONE_LABEL_INDEX = 14;
  public final int DISPLAY_NAME_INDEX = 15;
  public final int NUMBER_INDEX = 16;
  public final int LOOKUP_KEY_INDEX = 17;
  public final int PHOTO_URI_INDEX = 27;
  public final int PHOTO_FILE_ID_INDEX = 28;
  /**
   * Swipe helper that bindCallLog hands the name, address, number and query to.
   */
  public final CallLogAegisItem swipeHelper;
  public final CallLogOSSwipeMenuLayout swipeMenuLayout;
  /**
   * Parent of the flash call Lottie ViewStub that playFlashCall inflates on first use.
   */
  public final FrameLayout splashCallLayout;
  /**
   * Call log type icons keyed by the cursor's call type value; filled once in loadLabels.
   */
  public SparseArray<Drawable> typeIcons = new SparseArray<>();
  /**
   * Name shown for the row; buildActionMenu compares it to the number, and the block toast shows
   * it.
   */
  public String displayName;
  /**
   * Contact name from the call log row; empty means no saved contact, which enables the new
   * contact action and affects address visibility.
   */
  public String lookupName;
  public CallerNameFormatter displayFormatter;
  public final TextView nameView;
  public TextView labelAndNumberView;
  public TextView ussdLabelView;
  public TextView addressView;
  public TextView dateView;
  public ImageView enterDetailsView;
  public ImageView ussdSimIcon;
  public View clickTarget;
  public String number;
  public View callInfoView;
  public ImageView callTypeIcon;
  public final Context context;
  /**
   * Row kind from the last bind; stays -1 until bind runs or when the cursor row matches no kind.
   */
  public int viewType = -1;
  public final CallAccountCache phoneAccountResolver;
  public String voicemailLabel;
  public String privateNumberLabel;
  public String payphoneLabel;
  public String unknownLabel;
  /**
   * Query from the last bind; highlightMatch builds its search key from this field.
   */
  public String query;
  public ActionPopupWindow actionPopup;
  /**
   * Reused list; buildActionMenu clears it before adding items.
   */
  public List<ActionPopupWindow.ActionItem> actionItems = new ArrayList<>();
  /**
   * Must be set with setListener before a long press, because onLongPress calls it without a null
   * check.
   */
  public MenuShowListener listener;
  public LottieAnimationView flashCallLottieView;
  public static String NORMAL_TAG = "normal";
  /**
   * Cursor position recorded at the end of bind and passed to the click and dial handlers.
   */
  public int position;
  public String e164Number;
  /**
   * Reused analytics bundle, cleared before each block or unblock event.
   */
  public Bundle actionExtras = new Bundle();
  public Highlighter highlighter;
  public TextView accountLabelView;
  /**
   * Letter tile reused across binds as the placeholder photo for call log rows and contacts
   * without a photo.
   */
  public final LetterTileDrawable defaultAvatar;
  public final RequestOptions photoRequestOptions;

  /**
   * @param view The root view of the dial pad search list item
   * @param callActionHandler Handles clicks and dialing for the item
   * @param uriResolver Unused
   * @param photoRequestOptions Options for loading contact photos
   */
  public DialPadSearchViewHolder(View view, SearchActionHandler callActionHandler, ContactUriHelper uriResolver,
                                 RequestOptions photoRequestOptions) {
    // Every view lookup below uses ids inside the row layout; stub-backed views (labels, call
    // info, USSD label) stay null until a bind method inflates them.
    super(view);
    this.callActionHandler = callActionHandler;
    this.itemView = view;
    // In lite OS mode no photo is shown, so photoView stays null.
    if(!AppInfo.liteOsMode){
      photoView = (ImageView)view.findViewById(R.id.photo);
    }else {
      photoView = null;
    }

    nameView = (TextView) view.findViewById(R.id.name);
    TextViewHelper.applyStyle(nameView);
    dateView = (TextView) view.findViewById(R.id.date);
    enterDetailsView = (ImageView) view.findViewById(R.id.enter_details);

    clickTarget = view.findViewById(R.id.click_target);
    clickTarget.setOnClickListener(this);

    context = view.getContext();
    phoneAccountResolver = CallAccountCache.getInstance();
    // Label strings and type icons are loaded once here, not on every bind.
    loadLabels(context);
    actionPopup = new ActionPopupWindow(context);
    // The detector's long-press callback opens the popup; the plain long-click listener only
    // consumes the event (see onLongClick).
    gestureDetector = new GestureDetector(context, new DialPadSearchViewHolder.GestureListener());
    clickTarget.setOnLongClickListener(this);
    clickTarget.setOnTouchListener(this);
    actionPopup.setOnDismissListener(this);
    actionPopup.setActionClickListener(this);
    this.photoRequestOptions = photoRequestOptions;
    defaultAvatar = new LetterTileDrawable(context);

    swipeHelper = new CallLogAegisItem();
    swipeMenuLayout = view.findViewById(R.id.os_swipe_layout);
    this.splashCallLayout = view.findViewById(R.id.splash_call);
    // onDismiss repeats this same choice to restore the background after the popup closes.
    if (DebugFlags.isThemeEnabled(context)) {
      clickTarget.setBackgroundResource(R.drawable.theme_call_log_press_primary_bg);
    } else {
      clickTarget.setBackgroundResource(R.drawable.call_log_press_primary_bg);
    }

  }

  /**
   * Highlights from this.query, as set by bind, rather than from the query argument. When the
   * stored query is empty, toSearchKey returns null and the name is returned unchanged. Otherwise
   * a new Highlighter marks inputName against the uppercase NFC form of the query.
   */
  public final CharSequence highlightMatch(String query, CharSequence inputName) {
    CharSequence localizedName = null;
    String normalizedQuery = toSearchKey(this.query);
    if (normalizedQuery != null) {
      highlighter = new Highlighter(context, 1);
      localizedName = highlighter.highlight(inputName.toString(), normalizedQuery);
    } else {
      localizedName = inputName;
    }
    return localizedName;
  }

  /**
   * Decodes highlight ranges packed as character values: starting at index 3 and stepping by 3,
   * the char at i plus 1 is the span start and the char at i+1 plus 2 is the span end. For
   * example, a 6-char text whose chars 3 and 4 have values 0 and 2 colours offsets 1 to 4. A
   * string shorter than 5 chars applies nothing. The loop stops at the first range that falls
   * outside the text or has end before start.
   */
  public final SpannableStringBuilder highlightRanges(String text, CharSequence inputName) {
    SpannableStringBuilder spannable = new SpannableStringBuilder(inputName);
    int queryLength = text.length();
    for (int i = 3; i + 1 < queryLength; i += 3) {
      int start = text.charAt(i) + 1;
      int end = text.charAt(i + 1) + 2;
      int styleLength = spannable.length();
      // The bounds are checked against the spannable length because inputName may carry wrapper
      // characters (wrapLtr adds one at the start); the +1 and +2 offsets above reflect that.
      if (start <= styleLength && end <= styleLength && start <= end) {
        int color = ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, context);
        spannable.setSpan(new ForegroundColorSpan(context.getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
        SwitchableLogger.debug(LOG_TAG, "highlightString, start: " + start + " ,end: " + end + " ,styleLength: " + styleLength);
        break;
      }
    }
    return spannable;
  }

  /**
   * Chooses the row kind with call log first: a row with both a call log id and a contact id is
   * treated as a call log. A USSD row needs both ids exactly 0 and a non-empty number in the USSD
   * number column. Any other row, for example negative ids, gives NO_VALUE and bind draws nothing.
   */
  public final int getViewType(Cursor cursor) {
    int contactId = cursor.getInt(CONTACT_ID_INDEX);
    int callLogId = cursor.getInt(CALL_LOG_ID_INDEX);
    String number = cursor.getString(UssdConstants.code_twentyThree);
    SwitchableLogger.debug(LOG_TAG, "getViewType: contactId: " + contactId + ", callLogId: " + callLogId);
    int ret = NO_VALUE;
    if (callLogId > 0) {
      ret = TYPE_CALL_LOG;
    } else if (contactId > 0) {
      ret = TYPE_CONTACT;
    } else if (!TextUtils.isEmpty(number) && contactId == 0 && callLogId == 0) {
      ret = TYPE_USSD;
    }

    return ret;
  }

  /**
   * True for every special category (unknown, voicemail, private, payphone, other); the bind
   * methods then show a fixed label instead of the real name.
   */
  public final boolean hasValidType(int type) {
    return type != CALL_TYPE_NONE;
  }

  /**
   * Label strings come from resources, so they follow the context's locale at construction time.
   */
  public final void loadLabels(Context context) {
    displayFormatter = new CallerNameFormatter();
    voicemailLabel = context.getResources().getString(R.string.voicemail);
    privateNumberLabel = context.getResources().getString(R.string.private_num);
    payphoneLabel = context.getResources().getString(R.string.payphone);
    unknownLabel = context.getResources().getString(R.string.unknown);

    LetterTileDrawable iconSet = new LetterTileDrawable(context);
    // Keys are the call log type values from the cursor; 5 reuses the incoming icon, and any other
    // type makes typeIcons.get return null, which clears the icon in bindCallLog.
    typeIcons.put(1, iconSet.incomingIcon);
    typeIcons.put(2, iconSet.outgoingIcon);
    typeIcons.put(3, iconSet.missedIcon);
    typeIcons.put(4, iconSet.voicemailIcon);
    typeIcons.put(5, iconSet.incomingIcon);
  }

  /**
   * Wraps the text in U+202D (left-to-right override) and U+202C (pop directional formatting) so
   * that numbers keep their digit order in right-to-left layouts; null or empty input is returned
   * as is.
   */
  public final String wrapLtr(String inputName) {
    if (!TextUtils.isEmpty(inputName)) {
      return "\u202D" + inputName + "\u202C";
    }
    return inputName;
  }

  /**
   * Replaces the two bidi marks added by wrapLtr with spaces; the callers then trim, so marks at
   * the ends vanish entirely.
   */
  public final String stripBidi(String inputName) {
    if (!TextUtils.isEmpty(inputName)) {
      return inputName.replace('\u202D', ' ').replace('\u202C', ' ');
    }
    return inputName;
  }

  /**
   * Builds the accessibility text by joining the visible name, number line, account label, address
   * and USSD label in that order, without separators. Hidden or uninflated views add nothing,
   * because textOf returns null for them.
   */
  public final void updateContentDescription() {
    StringBuilder builder = new StringBuilder();
    CharSequence name = textOf(nameView);
    if (!TextUtils.isEmpty(name)) {
      builder.append(name);
    }
    CharSequence number = descriptionTextOf(labelAndNumberView);
    if (!TextUtils.isEmpty(number)) {
      builder.append(number);
    }
    CharSequence label = textOf(accountLabelView);
    if (!TextUtils.isEmpty(label)) {
      builder.append(label);
    }
    CharSequence address = textOf(addressView);
    if (!TextUtils.isEmpty(address)) {
      builder.append(address);
    }
    CharSequence ussd = textOf(ussdLabelView);
    if (!TextUtils.isEmpty(ussd)) {
      builder.append(ussd);
    }
    itemView.setContentDescription(builder);
  }

  /**
   * Returns the text in the {@link TextView}, stripped of any bidi control characters
   * and leading and trailing whitespace.
   */
  public final CharSequence textOf(TextView view) {
    // Only a VISIBLE view counts, so stale text in a hidden view from an earlier row type is
    // ignored.
    if (null != view && view.getVisibility() == View.VISIBLE && null != view.getText()) {
      CharSequence text = TextFormatter.format(stripBidi(view.getText().toString()).trim());
      return text;
    }
    return null;
  }

  /**
   * Same rule as textOf: visible view only, bidi marks removed, trimmed, then passed through
   * TextFormatter.
   */
  public final CharSequence descriptionTextOf(TextView view) {
    if (null != view && view.getVisibility() == View.VISIBLE && null != view.getText()) {
      CharSequence description = TextFormatter.format(stripBidi(view.getText().toString()).trim());
      return description;
    }
    return null;
  }

  /**
   * With animation off, binds the swipe layout directly. With it on, inflates the Lottie stub the
   * first time (a ViewStub can inflate only once) and keeps the view for later binds. startDial
   * runs only from onFinished. isCall is true for contact and call log rows and false for USSD
   * rows.
   */
  public final void playFlashCall(boolean isCall) {
    if (!CallTriggerLogger.useLottieAnimation) {
      CallTriggerLogger.bindWithoutAnimation(false, swipeMenuLayout, isCall);
    } else {
      if (flashCallLottieView == null) {
        ViewStub viewStub = splashCallLayout.findViewById(R.id.flash_call_lottie_stub);
        View flashCallLayout = viewStub.inflate();
        flashCallLottieView = flashCallLayout.findViewById(R.id.flash_call_lottie);
      }
      CallTriggerLogger.bindWithAnimation(true, swipeMenuLayout, flashCallLottieView, splashCallLayout, isCall,
          new CallTriggerLogger.AnimationCallback() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onSkipped() {

            }

            @Override
            public void onFinished() {
              startDial();
            }
          });

    }
  }

  /**
   * Special numbers show only the number. Otherwise the label goes before the number with a space,
   * for example "Mobile" and "555 0100" give "Mobile 555 0100". Inserting into the builder shifts
   * the number's existing highlight span along with the text. An empty label or an empty number
   * leaves just the other one.
   */
  public final void setLabelText(TextView labelView, CharSequence labelName, SpannableStringBuilder labelNumber) {
    if(NumberValidator.isSpecialNumber(labelNumber.toString())) {
      labelView.setText(labelNumber);
    } else {
      if (TextUtils.isEmpty(labelName)) {
        labelView.setText(labelNumber);
      } else if (TextUtils.isEmpty(labelNumber)) {
        labelView.setText(labelName);
      } else {
        labelNumber.insert(0, labelName + " ");
        labelView.setText(labelNumber);
      }
    }
  }
  /**
   * Needed before any long press, since the popup code calls the listener without a null check.
   */
  public void setListener(MenuShowListener listener) {
    this.listener = listener;
  }

  /**
   * Rebuilds the popup items in a fixed order. The new contact item appears only when there is no
   * saved name and the shown name equals the number. The SMS item appears unless SMS is blocked,
   * and copy number always appears. Block or unblock appears only when the user may block numbers
   * and the number is not an emergency number. The keys must match the cases in onActionClick.
   */
  public final void buildActionMenu() {
    actionItems.clear();

    if (TextUtils.isEmpty(lookupName) && TextUtils.equals(displayName, number)) {
      actionItems.add(new ActionPopupWindow.ActionItem("action_new_contact", context.getString(R.string.contact_editor_title_new_contact)));
    }
    if (!DebugFlags.isSmsBlocked()) {
      actionItems.add(new ActionPopupWindow.ActionItem("action_send_message", context.getString(R.string.search_shortcut_send_sms_message)));
    }

    actionItems.add(new ActionPopupWindow.ActionItem("action_copy_to_clipboard", context.getString(R.string.action_copy_number_text)));
    // add block number ? unblock number
    if (BlockedNumberContract.canCurrentUserBlockNumbers(context) && !PhoneNumberUtils.isEmergencyNumber(number)) {

      // TelecomHelper.hasPermission decides between unblock (true) and block (false).
      if (TelecomHelper.hasPermission(context, number)) {
        actionItems.add(new ActionPopupWindow.ActionItem("action_unblock_number",  context.getString(R.string.call_log_action_unblock_number)));
      } else {
        actionItems.add(new ActionPopupWindow.ActionItem("action_block_number", context.getString(R.string.call_log_action_block_number)));
      }
    }

    if (actionPopup != null) {
      actionPopup.setItems(actionItems);
    }
  }

  /**
   * The field check makes the ViewStub inflate only once per holder; a second inflate would fail
   * because the stub is already gone from the layout.
   */
  public final void inflateAccountLabel() {
    if (accountLabelView == null) {
      if (itemView != null) {
        ViewStub viewStub = itemView.findViewById(R.id.viewstub_search_account_label);
        View inflated = viewStub.inflate();
        accountLabelView = inflated.findViewById(R.id.call_account_label);
      }
    }
  }

  /**
   * Switches the row to the call log layout: inflates the call info stub once, capturing its type
   * icon and address views, shows it, and hides the contact label and number line that an earlier
   * contact bind may have left visible.
   */
  public final void inflateCallInfo() {
    if (callInfoView == null) {
      if (itemView != null) {
        ViewStub viewStub = itemView.findViewById(R.id.viewstub_search_call_info);
        View inflated = viewStub.inflate();
        callInfoView = inflated.findViewById(R.id.call_info);
        callTypeIcon = (ImageView) inflated.findViewById(R.id.callType);
        addressView = (TextView) inflated.findViewById(R.id.address);
      }
    }

    if (callInfoView != null) {
      callInfoView.setVisibility(View.VISIBLE);
    }

    if (labelAndNumberView != null) {
      labelAndNumberView.setVisibility(View.GONE);
    }
  }

  /**
   * Returns the LTR-wrapped number, or the input itself when it is null or empty.
   */
  public final String formatNumber(String number) {
    String formattedNumber = wrapLtr(number);
    if (!TextUtils.isEmpty(formattedNumber)) {
      return formattedNumber;
    }
    return number;
  }

  /**
   * The cursor's presentation value sets the category: payphone, restricted (private) or unknown.
   * Any other value becomes voicemail or none, depending on whether the phone account treats the
   * number as voicemail. The final unknown-number check overrides all of these, so a payphone
   * presentation with an unknown number still yields CALL_TYPE_UNKNOWN.
   */
  public final int resolveNumberType(PhoneAccountHandle account, CharSequence number, int callLogType) {
    int ret = 0;
    switch (callLogType) {
      case CallLog.Calls.PRESENTATION_PAYPHONE:
        ret = CALL_TYPE_PAYPHONE;
        break;
      case CallLog.Calls.PRESENTATION_RESTRICTED:
        ret = CALL_TYPE_PRIVATE;
        break;
      case CallLog.Calls.PRESENTATION_UNKNOWN:
        ret = CALL_TYPE_UNKNOWN;
        break;
      default:
        ret = phoneAccountResolver.isVoiceMailNumber(account, number) ? CALL_TYPE_VOICEMAIL : CALL_TYPE_NONE;
        break;
    }

    return NumberValidator.isUnknownNumber(number == null ? null : number.toString()) ? CALL_TYPE_UNKNOWN : ret;
  }

  /**
   * Builds a contacts lookup URI from the row's lookup key and contact id; the id is read as an
   * int and widened to long.
   */
  public final Uri lookupUri(Cursor cursor) {
    String lookupKey = cursor.getString(LOOKUP_KEY_INDEX);
    long contactId = cursor.getInt(CONTACT_ID_INDEX);
    return ContactsContract.Contacts.getLookupUri(contactId, lookupKey);
  }

  /**
   * Voicemail and ordinary numbers return null; callers handle voicemail themselves with
   * voicemailLabel.
   */
  public final String labelForType(int callType) {
    switch (callType) {
      case CALL_TYPE_UNKNOWN:
        return unknownLabel;
      case CALL_TYPE_PRIVATE:
        return privateNumberLabel;
      case CALL_TYPE_PAYPHONE:
        return payphoneLabel;
      default:
        return null;
    }
  }

  /**
   * Optional columns located by name; NO_VALUE matches getColumnIndex's -1 for a missing column,
   * so a cursor without the column yields null and no highlight.
   */
  public final String matchedNumber(Cursor cursor) {
    int ussdOffset = cursor.getColumnIndex(UssdConstants.ussdOffsetKey);
    if (ussdOffset != NO_VALUE) {
      return cursor.getString(ussdOffset);
    }
    return null;
  }

  public final String matchedData(Cursor cursor) {
    int matchedDataOffset = cursor.getColumnIndex("matched_data_offset");
    if (matchedDataOffset != NO_VALUE) {
      return cursor.getString(matchedDataOffset);
    }
    return null;
  }

  public final String matchedName(Cursor cursor) {
    int matchedNameOffset = cursor.getColumnIndex("matched_name_offset");
    if (matchedNameOffset != NO_VALUE) {
      return cursor.getString(matchedNameOffset);
    }
    return null;
  }

  /**
   * Normalises the query to an uppercase NFC string as the highlight key, so precomposed and
   * decomposed accented letters compare alike; empty or null input gives null, which turns
   * highlighting off.
   */
  public final String toSearchKey(String number) {
    if (TextUtils.isEmpty(number)) {
      return null;
    }
    String tmp = number.toUpperCase();
    String key = Normalizer.normalize(tmp, Normalizer.Form.NFC);
    return key;
  }

  /**
   * Non-USSD rows call this first, because a recycled holder may still show the USSD label.
   */
  public final void hideUssdLabel() {
    if (ussdLabelView != null) {
      ussdLabelView.setVisibility(View.GONE);
    }
  }

  /**
   * Reached from the flash call animation's onFinished, and dials the number from the last bind.
   */
  public final void startDial() {
    // A number is only treated as emergency if it is dialable first.
    final boolean isEmergency = NumberUtils.isDialableNumber(this.number) && PhoneNumberUtils.isEmergencyNumber(this.number);
    // Stops here (the manager shows a toast) when a call is already active.
    if (DualSimDialingManager.getInstance().isInCallWithToast(context)) return;
    // A true result means the dual SIM manager placed the call itself; the trigger is then logged
    // from the account callback instead of below, so each path logs once.
    boolean flag = DualSimDialingManager.getInstance().placeCall(context, this.number, new DualSimDialingManager.AccountCallback() {
      @Override
      public void onAccountSelected(String number, int flags) {
        CallTriggerLogger.log(context, isEmergency, nameView.getText().toString(),
                "phone_dial_search_trigger");
      }
    });
    if (flag) {
      AppLogger.info(LOG_TAG, " dual sim dialing flash call");
      return;
    }

    // Fallback path when the dual SIM manager did not handle the call: the search handler dials
    // with the row position and the emergency flag.
    if (callActionHandler != null) {
      callActionHandler.dialNumber(this.number, position, isEmergency);
    }

    CallTriggerLogger.log(context, isEmergency, nameView.getText().toString(),
        "phone_dial_search_trigger");
  }
  /**
   * The tag set by bind picks the action: NORMAL_TAG means a contact or call log row, and an
   * Integer means a USSD row carrying its SIM slot value from bindUssd.
   */
  @Override
  public void onClick(View view) {
    // Compared by identity; this holds because bind stores this same static NORMAL_TAG instance.
    if (this.itemView.getTag() == NORMAL_TAG) {
      this.callActionHandler.onItemClick(this.number, this.position);
    } else {
      if (this.itemView.getTag() != null && this.itemView.getTag() instanceof Integer) {
        // Drops everything from the first "(" on, so a code such as "*123#(Balance)" is dialled as
        // "*123#".
        if (this.number.contains("(")) {
          this.number = this.number.substring(0, this.number.indexOf("("));
        }
        SwitchableLogger.debug(UssdDatabaseHelper.logTag, "dial number" + this.number);
        this.callActionHandler.dialUssd(this.number, (Integer)this.itemView.getTag());
        // Resets this shared ULife flag after each USSD dial.
        ULifeOption.IS_BALANCE_RUN_USSD = false;
        Analytics.sendEvent(101460000188L, "ussd_recommend_cl", Pair.create("ussd", this.number));
      }
    }
  }

  /**
   * Called when the action popup closes, including the dismiss in onActionClick; it clears the
   * activity's popup flag and swaps back the pressed background set in onLongPress. The context
   * must be a TransactionSafeActivity, or the cast fails.
   */
  @Override
  public void onDismiss() {
    ((TransactionSafeActivity) this.context).setHasPopWindow(false);
    if (DebugFlags.isThemeEnabled(this.context)) {
      this.clickTarget.setBackgroundResource(R.drawable.theme_call_log_press_primary_bg);
    } else {
      this.clickTarget.setBackgroundResource(R.drawable.call_log_press_primary_bg);
    }
  }

  /**
   * Consumes long clicks on contact and call log rows so no default long-click runs; the popup
   * itself comes from the gesture detector. USSD and unknown rows return false.
   */
  @Override
  public boolean onLongClick(View view) {
    switch (this.viewType) {
      case TYPE_CONTACT:
      case TYPE_CALL_LOG:
        return true;
    }
    return false;
  }

  /**
   * Always returns false so that the click and long-click listeners still receive the event; only
   * contact and call log rows feed the gesture detector.
   */
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch (this.viewType) {
      case TYPE_CONTACT:
      case TYPE_CALL_LOG:
        gestureDetector.onTouchEvent(event);
        return false;
    }

    return false;
  }

  /**
   * Fills a call log row. Order matters: the USSD label is hidden and the call info and account
   * label stubs are inflated before any of their views are used, and the number field is set
   * before formatting, name lookup and the later handlers read it.
   */
  @SuppressLint("ResourceAsColor")
  public final void bindCallLog(Cursor c) {
    hideUssdLabel();
    inflateCallInfo();
    inflateAccountLabel();

    number = c.getString(NUMBER_INDEX);
    String formattedNumber = formatNumber(number);
    final CharSequence numberText = formattedNumber;

    // This reads the presentation column; resolveNumberType maps it to a number category.
    final int callType = c.getInt(PRESENTATION_INDEX);
    final PhoneAccountHandle account = TelecomUtil.createPhoneAccountHandle(c.getString(PHONE_ACCOUNT_COMPONENT_NAME_INDEX), c.getString(PHONE_ACCOUNT_ID_INDEX));
    final int numberType = resolveNumberType(account, number, callType);

    final int logType = c.getInt(CALL_TYPE_INDEX);
    final long date = c.getLong(COLUMN_INDEX_3);
    final String address = c.getString(GEOCODED_LOCATION_INDEX);
    // Stored for buildActionMenu: an empty value plus a name equal to the number offers the new
    // contact action.
    lookupName = c.getString(DISPLAY_NAME_INDEX);

    CharSequence displayNameText = CallerNameFormatter.getDisplayName(context, number, callType,
        number, "", numberType == CALL_TYPE_VOICEMAIL);
    displayName = displayNameText.toString();

    // Both the photo and the details arrow open QuickContact with a URI derived from the number,
    // or null when the number is empty; failures are only logged.
    Uri contactUri = null;
    if (!TextUtils.isEmpty(number)) {
      contactUri = ContactUriHelper.getLookupUri(number);
    }

    if(!AppInfo.liteOsMode){
      final Uri photoUri = contactUri;
      photoView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            ContactsContract.QuickContact.showQuickContact(context, enterDetailsView, photoUri,
                ContactsContract.QuickContact.MODE_LARGE, null);
          } catch (Exception e) {
            AppLogger.error("EventHost", "onContactSelected ex" + e.toString());
          }
        }
      });

      // Voicemail numbers get a fixed contact-type tile; other numbers get a tile coloured by the
      // number with no letter.
      if (numberType == CALL_TYPE_VOICEMAIL) {
        defaultAvatar.setContactType(3);
      } else {
        defaultAvatar.setLetterAndColor("", number);
      }
      photoView.setImageDrawable(defaultAvatar);
    }

    if (enterDetailsView != null) {
      enterDetailsView.setVisibility(View.VISIBLE);
      final Uri uri = contactUri;
      enterDetailsView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            ContactsContract.QuickContact.showQuickContact(context, enterDetailsView, uri,
                ContactsContract.QuickContact.MODE_LARGE, null);
          } catch (Exception e) {
            AppLogger.error("EventHost", "onContactSelected ex" + e.toString());
          }
        }
      });
    }

    // Visibility changes only when location is enabled. Then the address shows if not in India or
    // if the caller has a saved name; otherwise the address keeps the visibility from the previous
    // bind.
    if (addressView != null) {
      addressView.setText(address);
      if (AppInfo.isLocationEnabled()) {
        if (AppInfo.isNotIndia || !TextUtils.isEmpty(lookupName)) {
          addressView.setVisibility(View.VISIBLE);
        } else {
          addressView.setVisibility(View.GONE);
        }
      }
    }

    // Special categories replace the name; voicemail also moves the number, highlighted when the
    // cursor has match data, into the address line.
    if (hasValidType(numberType)) {
      if (numberType == CALL_TYPE_VOICEMAIL) {
        nameView.setText(voicemailLabel);
        // Bind the number
        String matchedNumber = matchedData(c);
        if (addressView != null) {
          addressView.setText(!TextUtils.isEmpty(matchedNumber) ?
                  highlightNumber(matchedNumber, formattedNumber, number) : numberText);
        }
      } else {
        nameView.setText(labelForType(numberType));
      }
    } else {
      // Ordinary numbers show the display name highlighted against the stored query; an empty name
      // leaves the old text in place.
      if (!TextUtils.isEmpty(displayName)) {
        CharSequence highlightedName = highlightMatch(query, displayName);
        nameView.setText(highlightedName);
      }
    }

    // Call type 2 (the key given the outgoing icon in loadLabels) is passed to the swipe helper as
    // 1; every other type is passed as 0.
    int callTypeNum = 0;
    if (logType == 2) {
      callTypeNum = 1;
    }
    swipeHelper.bindSearchItem((Activity) context, nameView, addressView, number, callTypeNum, 0, 0, query);

    // Only the time of day is formatted from the stored date.
    String timeFormat = DateFormat.getTimeFormat(context).format(date);
    // The date is shown only once the call info stub exists (callTypeIcon is set); bindUssd hides
    // it again.
    if (callTypeIcon != null && dateView != null) {
      dateView.setText(timeFormat);
      dateView.setVisibility(View.VISIBLE);
    }
    if (callTypeIcon != null) {
      callTypeIcon.setImageDrawable(typeIcons.get(logType));
    }

    // The account label shows the SIM's sub number in the theme's basic colour, or hides when
    // there is none.
    String subNumber = phoneAccountResolver.getSubNumber(account);
    if (accountLabelView != null) {
      if (!TextUtils.isEmpty(subNumber) ) {
        accountLabelView.setText(subNumber);
        accountLabelView.setVisibility(View.VISIBLE);
        int textColor = AppSubcomponent.fromContext(context).getTheme().resolveAttr(R.attr.os_platform_basic_color);
        accountLabelView.setTextColor(context.getColor(textColor));
      } else {
        accountLabelView.setVisibility(View.GONE);
      }
    }

    // Sets up the flash call binding (true marks a call row) and then refreshes the accessibility
    // text from the views set above.
    playFlashCall(true);
    updateContentDescription();
    return;
  }

  /**
   * Switches the row to the contact layout: inflates the label and number stub once, shows it, and
   * hides the call info and account label left from a call log bind.
   */
  public final void inflateCallInfoTemp() {
    if (labelAndNumberView == null) {
      if (itemView != null) {
        ViewStub viewStub = itemView.findViewById(R.id.viewstub_search_label_number);
        View inflated = viewStub.inflate();
        labelAndNumberView = inflated.findViewById(R.id.labelAndNumber);
      }
    }
    if (labelAndNumberView != null) {
      labelAndNumberView.setVisibility(View.VISIBLE);
    }
    if (callInfoView != null) {
      callInfoView.setVisibility(View.GONE);
    }
    if (accountLabelView != null) {
      accountLabelView.setVisibility(View.GONE);
    }
  }

  /**
   * Fills a contact row: photo, details link, name with match highlight, and a "label number"
   * line; if the contact has no name, the number becomes the title.
   */
  public final void bindContact(Cursor c) {
    hideUssdLabel();
    inflateCallInfoTemp();

    number = c.getString(NUMBER_INDEX);
    // When the number is null, wrapLtr returns null and the raw number is used as the text.
    String formattedNumber = wrapLtr(number);
    final String numberText = formattedNumber == null ? number : formattedNumber;
    final int callType = c.getInt(PRESENTATION_INDEX);
    final PhoneAccountHandle account = TelecomUtil.createPhoneAccountHandle(c.getString(PHONE_ACCOUNT_COMPONENT_NAME_INDEX), c.getString(PHONE_ACCOUNT_ID_INDEX));

    final int numberType = resolveNumberType(account, number, callType);
    // Phone type and custom label from the contacts data row; with a zero type and an empty label,
    // the raw label value is kept as is.
    final int contactTypeId = c.getInt(PHONE_TYPE_INDEX);
    CharSequence label = c.getString(PHONE_LABEL_INDEX);
    CharSequence name;
    if (contactTypeId != 0 || !TextUtils.isEmpty(label)) {
      label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), contactTypeId, label);
    }
    name = c.getString(DISPLAY_NAME_INDEX);
    // The display name column must be non-null here, since toString is called on it.
    displayName = name.toString();
    Uri contactLookupUri = lookupUri(c);

    if(!AppInfo.liteOsMode) {
      long photoId = c.getLong(PHOTO_ID_INDEX);
      String photoUri = c.getString(PHOTO_URI_INDEX);
      int photoVersion = c.getInt(PHOTO_FILE_ID_INDEX);
      String lookupKey = c.getString(LOOKUP_KEY_INDEX);

      SwitchableLogger.debug(LOG_TAG, "bindContactView, contactUri: " + contactLookupUri + ", photoId: " + photoId);
      // For voicemail and other categories the lookup URI is cleared. This happens only outside
      // lite mode, and the details arrow below then gets the cleared URI as well.
      if (numberType == CALL_TYPE_VOICEMAIL || numberType == CALL_TYPE_OTHER) {
        contactLookupUri = null;
      }
      final Uri contactUri = contactLookupUri;
      photoView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            ContactsContract.QuickContact.showQuickContact(context, enterDetailsView, contactUri,
                ContactsContract.QuickContact.MODE_LARGE, null);
          } catch (Exception e) {
            AppLogger.error("EventHost", "onContactSelected ex" + e.toString());
          }
        }
      });
      // No photo URI gives a letter tile keyed on the lookup key. Otherwise Glide loads the photo
      // with the file id appended, so a changed id gives a new URI and cache key, and crops it to
      // a circle.
      if (TextUtils.isEmpty(photoUri)) {
        defaultAvatar.setLetterAndColor(name.toString(), lookupKey);
        photoView.setImageDrawable(defaultAvatar);
      } else {
        Glide.with(context)
            .load(Uri.parse(photoUri + "?" + photoVersion))
            .apply(photoRequestOptions)
            .skipMemoryCache(false)
            .circleCrop()
            .into(photoView);
      }
    }

    if (enterDetailsView != null) {
      enterDetailsView.setVisibility(View.VISIBLE);
      final Uri uri = contactLookupUri;
      enterDetailsView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            ContactsContract.QuickContact.showQuickContact(context, enterDetailsView, uri,
                ContactsContract.QuickContact.MODE_LARGE, null);
          } catch (Exception e) {
            AppLogger.error("EventHost", "onContactSelected ex" + e.toString());
          }
        }
      });
    }

    // The same category rules as bindCallLog, except that voicemail puts the number in
    // labelAndNumberView rather than the address line.
    if (hasValidType(numberType)) {
      if (numberType == CALL_TYPE_VOICEMAIL) {
        nameView.setText(voicemailLabel);
        if (labelAndNumberView != null) {
          labelAndNumberView.setVisibility(View.VISIBLE);
          // Bind the number
          String matchedNumber = matchedData(c);
          if (!TextUtils.isEmpty(matchedNumber)) {
            SpannableStringBuilder numberSpanBuilder = highlightNumber(matchedNumber, numberText, number);
            labelAndNumberView.setText(numberSpanBuilder);
          } else {
            labelAndNumberView.setText(numberText);
          }
        }
      } else {
        // Unknown, private and payphone show their label; other categories receive null, which
        // clears the name.
        String textLabel = labelForType(numberType);
        nameView.setText(textLabel);
      }
    } else {
      if (!TextUtils.isEmpty(name)) {
        // Name highlight ranges come from the matched_name_offset column and are applied to the
        // LTR-wrapped name; the one-character prefix lines up with highlightRanges' +1 offsets.
        String matchedName = matchedName(c);
        if (!TextUtils.isEmpty(matchedName)) {
          SpannableStringBuilder nameSpanBuilder = highlightRanges(matchedName, LocaleTextUtils.wrapLtr(name.toString()));
          nameView.setText(nameSpanBuilder);
        } else {
          nameView.setText(LocaleTextUtils.wrapLtr(name.toString()));
        }

        // Bind the number
        if (!TextUtils.isEmpty(numberText)) {
          // The number line highlights the matched digits when match data exists and always goes
          // through setLabelText to add the phone type label.
          String matchedNumber = matchedData(c);
          if (labelAndNumberView != null) {
            if (!TextUtils.isEmpty(matchedNumber)) {
              SpannableStringBuilder numberSpanBuilder = highlightNumber(matchedNumber, numberText, number);
              setLabelText(labelAndNumberView, label, numberSpanBuilder);
            } else {
              SpannableStringBuilder numberSpanBuilder = new SpannableStringBuilder(numberText);
              setLabelText(labelAndNumberView, label, numberSpanBuilder);
            }
          }
        } else {
          if (labelAndNumberView != null) {
            labelAndNumberView.setVisibility(View.GONE);
          }
        }
      } else {
        // Bind the phone number as a main title.
        if (labelAndNumberView != null) {
          // No name: the number line is hidden and the number becomes the title, or the title is
          // hidden when the number is empty too.
          labelAndNumberView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(numberText)) {
          String matchedNumber = matchedData(c);
          if (!TextUtils.isEmpty(matchedNumber)) {
            SpannableStringBuilder numberSpanBuilder = highlightNumber(matchedNumber, numberText, number);
            nameView.setText(numberSpanBuilder);
          } else {
            // Shows the wrapped number, which is null when the number itself was null.
            nameView.setText(formattedNumber);
          }
        } else {
          nameView.setVisibility(View.GONE);
        }
      }
    }

    playFlashCall(true);
    updateContentDescription();
    return;
  }

  /**
   * Returns null, after a warning, when numberText is null; otherwise returns a copy of it with at
   * most one coloured span.
   */
  public final SpannableStringBuilder highlightNumber(String text, String numberText, String number) {
    if (numberText == null) {
      SwitchableLogger.warn(LOG_TAG, "highlightHyphen target is null");
    } else {
      SpannableStringBuilder spannable = new SpannableStringBuilder(numberText);
      // The first three characters of the match string are skipped, so text must be at least three
      // characters long, or substring throws.
      String searchFormat = text.substring(COLUMN_INDEX_3);
      // findRange returns inclusive start and end offsets into numberText; the span ends at end+1
      // because span ends are exclusive, so [2, 5] colours characters 2 to 5.
      ArrayList<Integer> numList = HighlightMatcher.findRange(numberText, searchFormat, number);
      if (numList != null && numList.size() > 1) {
        int color = ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, context);
        spannable.setSpan(new ForegroundColorSpan(context.getColor(color)), numList.get(0), numList.get(1) + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      return spannable;
    }
    return null;
  }

  /**
   * Fills a USSD row: inflates its label stub once, hides the date, call info, number line and
   * account label from other row types, and keys the photo, name and SIM icon on whether the
   * provider column reads "palmPay".
   */
  public final void bindUssd(Cursor cursor) {
    if (this.ussdLabelView == null && this.itemView != null) {
      ViewStub viewStub = this.itemView.findViewById(R.id.viewstub_ussd_label);
      View inflated = viewStub.inflate();
      this.ussdLabelView = inflated.findViewById(R.id.ussd_label);
      this.ussdSimIcon = inflated.findViewById(R.id.ussd_sim_icon);
    }
    if (this.dateView != null) {
      this.dateView.setVisibility(View.GONE);
    }
    if (this.callInfoView != null) {
      this.callInfoView.setVisibility(View.GONE);
    }
    if (this.labelAndNumberView != null) {
      this.labelAndNumberView.setVisibility(View.GONE);
    }
    if (this.accountLabelView != null) {
      this.accountLabelView.setVisibility(View.GONE);
    }
    // This compares the same column that later seeds the letter avatar for other USSD rows.
    boolean palmPay = TextUtils.equals(cursor.getString(UssdConstants.code_twentyTwo), "palmPay");
    if (this.ussdSimIcon != null) {
      if (palmPay) {
        this.ussdSimIcon.setVisibility(View.GONE);
      } else if (SimStateHandler.getSimCount() > 1 && DualSimDialingManager.getInstance().isDoubleSimCard()) {
        this.ussdSimIcon.setVisibility(View.VISIBLE);
        if (cursor.getInt(UssdConstants.code_twentyFive) == 0) {
          this.ussdSimIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_sim1));
        } else if (cursor.getInt(UssdConstants.code_twentyFive) == 1) {
          this.ussdSimIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_sim2));
        }
      } else {
        this.ussdSimIcon.setVisibility(View.GONE);
      }
    }
    // The tag holds the slot value as an Integer, which both marks the row as USSD and gives the
    // SIM for onClick's dialUssd.
    if (this.itemView != null) {
      this.itemView.setTag(Integer.valueOf(cursor.getInt(UssdConstants.code_twentyFive)));
    }
    if (this.nameView != null) {
      if (palmPay) {
        this.nameView.setText(cursor.getString(UssdConstants.code_twentyFour));
      } else {
        String name = ULifeUtil.getULifeUSSDStrByName(cursor.getString(UssdConstants.code_twentyFour), this.context);
        this.nameView.setText(name);
      }
    }
    if (this.photoView != null) {
      if (palmPay) {
        this.photoView.setImageDrawable(this.context.getDrawable(R.drawable.ic_palmpay_ussd));
      } else {
        LetterAvatarDrawable letterAvatar = new LetterAvatarDrawable(this.context);
        letterAvatar.setText(cursor.getString(UssdConstants.code_twentyTwo));
        this.photoView.setImageDrawable(letterAvatar);
      }
    }
    if (this.enterDetailsView != null) {
      this.enterDetailsView.setVisibility(View.GONE);
    }
    // The USSD code becomes the number used by onClick, so it must be set before any click.
    this.number = cursor.getString(UssdConstants.code_twentyThree);
    String text = wrapLtr(this.number);
    if (TextUtils.isEmpty(text)) {
      text = this.number;
    }
    if (this.ussdLabelView != null) {
      this.ussdLabelView.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(text)) {
        String matchedData = matchedNumber(cursor);
        if (!TextUtils.isEmpty(matchedData)) {
          SpannableStringBuilder spannableStringBuilder = highlightNumber(matchedData, text, this.number);
          this.ussdLabelView.setText(spannableStringBuilder);
        } else {
          this.ussdLabelView.setText(text);
        }
      }
    }

    // false marks a non-call row to the flash call binding.
    playFlashCall(false);
    updateContentDescription();
  }

  // dialpad搜索联系人列表
  public void bind(SearchCursor inputCursor, String query) {
    // viewType and query are stored before binding, since the touch handlers and highlightMatch
    // read them. Contact and call log rows get NORMAL_TAG; USSD rows get their tag inside
    // bindUssd. A NO_VALUE row changes nothing, so the recycled views keep their old content.
    int bindType = getViewType(inputCursor);
    viewType = bindType;
    this.query = query;
    switch (bindType) {
      case TYPE_CALL_LOG: {
        itemView.setTag(NORMAL_TAG);
        nameView.setVisibility(View.VISIBLE);
        bindCallLog(inputCursor);
        break;
      }
      case TYPE_CONTACT: {
        itemView.setTag(NORMAL_TAG);
        nameView.setVisibility(View.VISIBLE);
        bindContact(inputCursor);
        break;
      }
      case TYPE_USSD: {
        nameView.setVisibility(View.VISIBLE);
        bindUssd(inputCursor);
        break;
      }
      default:
        break;
    }

    // The cursor position is read after binding and later passed to onItemClick and dialNumber.
    position = inputCursor.getPosition();
  }

  /**
   * Opens the action popup on a long press; only contact and call log rows get here, since onTouch
   * feeds the detector for those kinds alone.
   */
  public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public void onLongPress(MotionEvent e) {
      // Posted so the popup opens after the current touch event is handled. Inside, the steps run
      // in order: pressed background, rebuild the items, notify the listener, show the popup, then
      // flag the activity.
      clickTarget.post(new Runnable() {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void run() {
          clickTarget.setBackground(context.getDrawable(R.drawable.call_log_press_primary_bg_press));
          if (actionPopup != null) {
            buildActionMenu();
            listener.onMenuReady(actionPopup);
            // The popup is placed at the touch's x within the view and its raw screen y.
            actionPopup.show(clickTarget, (int) e.getX(), (int) e.getRawY());
            ((TransactionSafeActivity) context).setHasPopWindow(true);
          }
        }
      });
    }
  }

  /**
   * Dismisses the popup first, which runs onDismiss and restores the background, then acts on the
   * key built in buildActionMenu; unknown keys do nothing.
   */
  @Override
  public void onActionClick(String key) {
    actionPopup.dismiss();
    switch (key) {
      case "action_send_message": {
        Intent intent = CallAction.forNumber(number).buildSmsIntent(context);
        if (intent != null) {
          StartActivityUtils.startActivitySafely(context, intent);
        }
        Analytics.sendEvent(101460000113L, "press_sms_cl", Pair.create("source", "1"));
        break;
      }
      case "action_copy_to_clipboard":
        Analytics.sendEvent(101460000407L, "press_copy_cl", Pair.create("source", "1"));
        // The number is copied, then a "show_clip_layout" string event goes out on the default
        // EventBus for any subscriber.
        ClipboardUtils.copyText(context, null, number, true);
        EventBus.getDefault().post("show_clip_layout");
        break;
      case "action_new_contact":
        Analytics.sendEvent(101460000408L, "press_create_cl", Pair.create("source", "1"));
        // Opens the system contact insert screen with the number filled in and an empty name.
        Intent newContact = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        newContact.putExtra("finishActivityOnSaveCompleted", true);
        newContact.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        newContact.putExtra(ContactsContract.Intents.Insert.NAME, "");
        newContact.putExtra("account_type", 0);
        newContact.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        StartActivityUtils.startActivitySafely(context, newContact);
        break;
      case "action_block_number": {
        actionExtras.clear();
        actionExtras.putString("source", "1");
        actionExtras.putString("scene", "0");
        Analytics.logBundleEvent(101460000114L, "press_intercept_cl", actionExtras);
        // Blocking uses the E.164 form for the current country and falls back to the raw number
        // when formatting gives nothing.
        e164Number = PhoneNumberUtils.formatNumberToE164(number, GeoUtil.getCurrentCountryIso(context));
        if (TextUtils.isEmpty(e164Number)) {
          e164Number = number;
        }
        // The toast shows the display name wrapped for LTR, while unblocking shows the number.
        BlockedNumberUtils.addBlockedNumber(context, e164Number, displayName);
        ToastUtil.showToast(context.getString(R.string.block_xxx, BidiFormatter.getInstance().unicodeWrap(displayName, TextDirectionHeuristics.LTR)));
        break;
      }
      case "action_unblock_number": {
        actionExtras.clear();
        actionExtras.putString("source", "1");
        actionExtras.putString("scene", "1");
        Analytics.logBundleEvent(101460000114L, "press_intercept_cl", actionExtras);
        e164Number = PhoneNumberUtils.formatNumberToE164(number, GeoUtil.getCurrentCountryIso(context));
        if (TextUtils.isEmpty(e164Number)) {
          e164Number = number;
        }
        // Unblocking applies the same E.164 form with the same raw-number fallback, so it targets
        // the entry that blocking stored.
        BlockedNumberUtils.unblockNumber(context, e164Number);
        ToastUtil.showToast(context.getString(R.string.ub_block_xxx, BidiFormatter.getInstance().unicodeWrap(number, TextDirectionHeuristics.LTR)));
        break;
      }
      default:
        break;
    }
  }

  /**
   * Implemented by the list owner to adjust the popup before it is shown.
   */
  public interface MenuShowListener {

    /**
     * Called on each long press after the items are rebuilt and before show, so the popup passed
     * in already holds the current items.
     */
    void onMenuReady(ActionPopupWindow menu);
  }
}
