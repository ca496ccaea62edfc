/*
 * Backs the call-log RecyclerView as a GroupingListAdapter: CallLogGrouper groups the cursor rows,
 * each adapter position stands for one group of consecutive call rows, and an optional alert
 * header can sit in front. Binding a position reads the group's rows from the cursor into a
 * CallLogEntry and a CallRecord list, then resolves caller and voicemail details and renders
 * through ViewBinder. It also wires the long-press menu, swipe-to-delete, selection checkbox and
 * flash-call animation. Selection is kept as individual call ids plus a per-group count, saved to
 * and restored from a Bundle. Grouping callbacks refill rowCounts and rowIndexes, and the static
 * fragment reference must be set before rows are created or bound.
 */
package com.android.dialer.app.calllog;

import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.ArraySet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.dialer.app.voicemail.VoicemailPlaybackPresenter;
import com.android.dialer.binary.common.DialerApplication;
import com.android.dialer.logging.ContactSource;
import com.android.dialer.main.impl.MainActivity;
import com.sh.smart.caller.R;
import com.torsario.base.BaseApplication;
import com.torsario.base.utils.Assert;
import com.torsario.base.utils.TransactionSafeActivity;
import com.trans.phone.extuitls.util.PermissionUtils;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.view.swipmenu.SwipeMenu;
import com.transsion.widgetslib.view.swipmenu.SwipeMenuCreator;
import com.transsion.widgetslib.view.swipmenu.SwipeMenuItem;
import com.syteno.baselib.utils.ToastUtil;
import com.torsario.base.location.CountryDetector;
import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;
import com.torbedex.identifynum.IdentifyNumType;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import unnamed.CallLogAlertViewHolder;
import unnamed.CallAccountCache;
import unnamed.AegisSettings;
import unnamed.AppLogger;
import unnamed.LayoutOverrides;
import unnamed.CallIntentStarter;
import unnamed.PopTipUtils;
import unnamed.DualSimDialingManager;
import unnamed.ImpressionLogger;
import unnamed.DialerUtils;
import unnamed.CallLogEntry;
import unnamed.ViewBinder;
import unnamed.CallLogContactInfo;
import unnamed.TelecomHelper;
import unnamed.FlagHolder;
import unnamed.CallAction;
import unnamed.CallerIdLookup;
import unnamed.AsyncTaskExecutor;
import unnamed.NumberValidator;
import unnamed.CallDetailListener;
import unnamed.DebugFlags;
import unnamed.FontScaleUtils;
import unnamed.CallTriggerLogger;
import unnamed.ContactInfoFactory;
import unnamed.ContactDisplayHelper;
import unnamed.RtlUtils;
import unnamed.TelecomUtil;
import unnamed.HandlerProvider;
import unnamed.GroupingListAdapter;
import unnamed.BlockedNumberUtils;
import unnamed.ActionPopupWindow;
import unnamed.ClipboardUtils;
import unnamed.OsVersionReporter;
import unnamed.Analytics;
import unnamed.PackageUtils;
import unnamed.WhatsAppHelper;
import unnamed.CallLogPermissions;

public class CallLogAdapter extends GroupingListAdapter
    implements CallLogGrouper.Callback {

  /**
   * Shared by all adapter instances because it is static. createRowViewHolder, bindRow and the
   * multi-select action call get() on it directly, so setActiveFragment must run before rows are
   * created. Because the reference is weak, the fragment can be collected, after which bindRow
   * leaves rows unbound.
   */
  public static WeakReference<CallLogListItemViewHolder.CallLogItemActionListener> activeFragmentRef;

  public final Activity activity;
  public final ViewBinder viewBinder;
  public final CallAccountCache contactLookup;
  public final CallerIdLookup callerIdLookup;
  public final CallLogGrouper cursorHelper;
  public final CallLogChangeListener callLogChangeListener;
  public final CallLogAlertViewHolder headerHolder;
  public final SelectionListener selectionListener;
  public CallDetailListener rowCallback;
  public CallLogLayoutManager layoutManager;

  /**
   * Holds the call ids (cursor column 0) of every row in each selected group, not one id per
   * group, while selectedCount counts groups. saveSelectionState writes both to a Bundle.
   */
  public final ArrayList<Integer> selectedIds = new ArrayList<>();
  public final ConcurrentMap<String, Object> pendingLoads = new ConcurrentHashMap<>();
  @NonNull public final Set<Uri> pendingUris = new ArraySet<>();
  /**
   * Filled by the grouper through setCallbackAction and keyed by the id of a group's end row.
   * getRowCount reads it, and bindRowData stores the result in the holder's simSlot.
   */
  public final Map<Long, Integer> rowCounts = new ArrayMap<>();
  /**
   * Cleared by onGroupingStart and refilled by setGroupTimestamp while grouping runs. findRowIndex
   * looks up the previous cursor row's id here.
   */
  public final Map<Long, Integer> rowIndexes = new ArrayMap<>();
  /**
   * isHidden hides any row whose id is in this set when bindRow checks visibility.
   */
  @NonNull public final Set<Long> hiddenRowIds = new ArraySet<>();
  public ActionPopupWindow popupMenu;
  public PromptDialog promptDialog;
  public boolean enabled = true;
  /**
   * A row gets the pressed background only when highlighted is true and its rowId equals this
   * value. Both setters redraw every row.
   */
  public long highlightedRowId;
  public boolean highlighted;
  public boolean useCompactLayout;
  public final BidiFormatter bidiFormatter = BidiFormatter.getInstance();
  public int selectedCount = 0;
  /**
   * Runs on the main looper, so posting message 1000 from any thread still redraws on the UI
   * thread.
   */
  public Handler refreshHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      if (FlagHolder.isReady || FlagHolder.isRunning) {
        Log.e("GroupingListAdapter", "scrolling and refresh all");
      }
      notifyDataSetChanged();
    }
  };
  /**
   * PhoneCallDetailsHelper receives this callback only through a WeakReference. This field is the
   * strong reference that keeps the callback alive as long as the adapter lives.
   */
  public PhoneCallDetailsHelper.ChangeListener refreshCallback = new PhoneCallDetailsHelper.ChangeListener() {
    @Override
    public void onChanged() {
      // Dropping a pending message before sending a new one collapses a burst of changes into one
      // redraw. For example, five onChanged calls before the handler runs give a single
      // notifyDataSetChanged.
      getRefreshHandler().removeMessages(1000);
      getRefreshHandler().sendEmptyMessage(1000);
    }
  };

  /**
   * Reused for every menu: showItemMenu clears and refills it on each call.
   */
  public final List<ActionPopupWindow.ActionItem> popupItems = new ArrayList<>();
  /**
   * Coordinates of the latest ACTION_DOWN on a row, recorded by bindRow's touch listener;
   * LongPressRunnable reads them to place the popup.
   */
  public int touchX;
  public int touchRawY;
  public boolean useLargeFont;
  /**
   * The number last sent to block or unblock, in E.164 form when formatting succeeded.
   */
  public String lastNumber;
  /**
   * Scratch bundle reused for analytics events and cleared before each use.
   */
  public Bundle selectionBundle = new Bundle();

  public CallLogAdapter(
      Activity activity,
      ViewGroup alertContainer,
      CallLogChangeListener changeListener,
      CallAccountCache contactInfoCache,
      CallerIdLookup callerIdLookup,
      VoicemailPlaybackPresenter voicemailPlaybackPresenter,
      SelectionListener selectionListener) {
    this.activity = activity;
    callLogChangeListener = changeListener;
    this.selectionListener = selectionListener;
    this.callerIdLookup = callerIdLookup;
    // The caller-id lookup is initialized here only when the contacts permission is missing.
    // refreshPermissionState refreshes and enables it once READ_CONTACTS is granted.
    if (!CallLogPermissions.hasContactsPermission(activity)) {
      callerIdLookup.init();
    }
    Resources resources = activity.getResources();
    contactLookup = contactInfoCache;
    PhoneCallDetailsHelper phoneCallDetailsHelper =
        new PhoneCallDetailsHelper(
            activity.getApplicationContext(),
            resources,
            contactInfoCache, new WeakReference<>(refreshCallback));
    viewBinder = new ViewBinder(phoneCallDetailsHelper, resources, contactInfoCache);
    cursorHelper = new CallLogGrouper(activity.getApplicationContext(), this);
    // The ids stay stable because getItemId returns the cursor id of each group's first row.
    setHasStableIds(true);

    // Whether this header has content decides the one-position offset applied by getItem,
    // getItemCount, getGroupSize and getItemViewType.
    headerHolder = new CallLogAlertViewHolder(this,
      LayoutInflater.from(activity), alertContainer);

    // Both flags are read once, at construction. useCompactLayout changes how readCallFeatures
    // reads, and useLargeFont picks the row layout.
    useCompactLayout = DebugFlags.isCompactLayout(activity);
    useLargeFont = FontScaleUtils.isLargeFont(activity);
  }

  /**
   * Reads column 4 from count consecutive rows starting at the cursor's current row, then moves
   * the cursor back so callers can keep reading the group's first row. For a group of three rows
   * whose column 4 holds 1, 1 and 2, the result is {1, 1, 2}. The cursor must have count rows
   * available from its position.
   */
  public static int[] readIntColumn(Cursor cursor, int count) {
    int position = cursor.getPosition();
    int[] result = new int[count];

    for (int i = 0; i < count; i++) {
      result[i] = cursor.getInt(4);
      cursor.moveToNext();
    }

    cursor.moveToPosition(position);
    return result;
  }

  /**
   * Returns an empty name for the two caller-id source types checked here, and for entries with
   * neither a contact id nor a lookup URI. Otherwise it asks ContactDisplayHelper, using the
   * application instance.
   */
  public static String resolveDisplayName(CallLogEntry callRowInfo) {
    if (callRowInfo.sourceType == ContactSource.Type.SOURCE_TYPE_CNAP ||
        callRowInfo.sourceType == ContactSource.Type.SOURCE_TYPE_CEQUINT_CALLER_ID) {
      return "";
    } else {
      if (callRowInfo.contactId == 0 && TextUtils.isEmpty(callRowInfo.lookupUri)) {
        return "";
      }
      return ContactDisplayHelper.getDisplayName(DialerApplication.dialerInstance, callRowInfo.contactId, callRowInfo.lookupUri);
    }
  }

  // Binds the flash call animation of a row to its swipe layout.
  public static void bindFlashCallAnimation(CallLogListItemViewHolder viewHolder,
      CallLogListItemViewHolder callLogViewHolder, CallLogOSSwipeMenuLayout swipeLayout) {
    // Without Lottie, the swipe layout is bound with no animation view and the stub is never
    // inflated.
    if (!CallTriggerLogger.useLottieAnimation) {
      CallTriggerLogger.bindWithoutAnimation(true, swipeLayout, true);
      return;
    }
    FrameLayout container = callLogViewHolder.splashCallLayout;
    // The Lottie view sits in a ViewStub that is inflated on first use and cached in the holder,
    // so a recycled holder reuses it.
    if (callLogViewHolder.flashAnimation == null) {
      callLogViewHolder.flashAnimation = (LottieAnimationView) ((ViewStub) container
          .findViewById(R.id.flash_call_lottie_stub)).inflate()
          .findViewById(R.id.flash_call_lottie);
    }
    CallTriggerLogger.bindWithAnimation(true, swipeLayout, callLogViewHolder.flashAnimation,
        container, true, new CallTriggerLogger.AnimationCallback() {
          @Override
          public void onSkipped() {
            // A skipped animation only clears the shown flag; no call is placed on this path.
            callLogViewHolder.setFlashCallShown(false);
          }

          @Override
          public void onFinished() {
            // After the animation ends, the flag is cleared 700 ms later and a "call_log_refresh"
            // event is posted.
            HandlerProvider.getMainHandler().postDelayed(new Runnable() {
              @Override
              public void run() {
                CallLogListItemViewHolder holder = callLogViewHolder;
                if (holder != null) {
                  holder.setFlashCallShown(false);
                }
                EventBus.getDefault().post("call_log_refresh");
              }
            }, 700L);
          }

          @Override
          public void onStarted() {
            callLogViewHolder.flashAnimation.requestLayout();
            // Posting after requestLayout lets the animation view be laid out before playback
            // starts. The call is placed in the same step as playback.
            callLogViewHolder.flashAnimation.post(new Runnable() {
              @Override
              public void run() {
                callLogViewHolder.setFlashCallShown(true);
                callLogViewHolder.flashAnimation.playAnimation();
                callLogViewHolder.placeCall();
              }
            });
          }
        });
  }

  public void setEnabled(boolean isEnabled) {
    enabled = isEnabled;
  }

  /**
   * Reads the keys that saveSelectionState writes. The id list is cleared first, so a null bundle
   * leaves no ids selected, and selectedCount keeps its value in that case.
   */
  public void restoreSelection(Bundle savedInstanceState) {
    selectedIds.clear();
    if (savedInstanceState != null) {
      ArrayList<Integer> ids = savedInstanceState.getIntegerArrayList("select_item_id");
      selectedIds.addAll(ids);
      selectedCount = savedInstanceState.getInt("select_item_count");
    }
  }

  /**
   * Builds the long-press action list for one row, shows it at the touch point and routes each
   * chosen code to its action. Items are added in a fixed order, each behind its own conditions.
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public final void showItemMenu(CallLogEntry callLogEntry, CallLogListItemViewHolder callLogViewHolder,
  int rawX, int rawY) {
    // The row keeps this pressed background while the popup is open; the dismiss listener below
    // restores it.
    callLogViewHolder.primaryActionView.setBackground(activity.getDrawable(R.drawable.os_press_primary_bg_press));
    popupItems.clear();
    // New contact is offered only when the number is non-empty, has no normalized number and is
    // neither invalid nor an emergency number, and only when DebugFlags.isRestricted is false.
    if (!TextUtils.isEmpty(callLogEntry.number) && !DebugFlags.isRestricted(activity) && TextUtils
        .isEmpty(callLogEntry.getNormalizedNumber()) && !DialerUtils.isInvalidNumber((String) callLogEntry.number)
        && !PhoneNumberUtils.isEmergencyNumber((String) callLogEntry.number)) {
      popupItems.add(new ActionPopupWindow.ActionItem("action_new_contact",
          activity.getString(R.string.contact_editor_title_new_contact)));
    }

    // The tag items depend on the holder's last identify result; with no result, neither tag item
    // is added.
    IdentifyNumResult identifyNumResult = callLogViewHolder.contactLookup.lastResult;
    boolean isVoicemail = DebugFlags.isRestricted(activity);
    if (!isVoicemail && AegisSettings.getInstance().isIntelligentEnabled(activity) && identifyNumResult != null) {
      boolean marchantFlag;
      if (IdentifyNumType.MERCHANT.name().equals(identifyNumResult.getType()) ||
          IdentifyNumType.CORRECT_MERCHANT.name().equals(identifyNumResult.getType())) {
        marchantFlag = true;
      } else {
        marchantFlag = false;
      }
      boolean selfTagFlag;
      if (IdentifyNumType.SELF_MARKER.name().equals(identifyNumResult.getType())
          && !"-1".equals(identifyNumResult.getMarker())) {
        selfTagFlag = true;
      } else {
        selfTagFlag = false;
      }
      // Merchant results get no tag item. A self-marked result whose marker is not "-1" gets the
      // remove-my-mark item, and any other non-merchant result gets the tag item.
      if (!marchantFlag && selfTagFlag) {
        popupItems
            .add(new ActionPopupWindow.ActionItem("action_cancel_identify",
                activity.getString(R.string.call_details_my_mark)));
      } else if (!marchantFlag) {
        popupItems
            .add(new ActionPopupWindow.ActionItem("action_identify",
                activity.getString(R.string.tag_this_number)));
      }
    }

    // SMS, copy and block/unblock all need a valid number whose presentation is not restricted.
    boolean canReportAsInvalid = (NumberValidator.isValid(callLogEntry.number, callLogViewHolder.presentation));
    boolean canBlockNumber =
        callLogViewHolder.presentation != TelecomManager.PRESENTATION_RESTRICTED;
    if (canReportAsInvalid && canBlockNumber) {
      if (!DebugFlags.isRestricted(activity) && !DebugFlags.isChinaRegion()) {
        popupItems.add(new ActionPopupWindow.ActionItem("action_send_message",
            activity.getString(R.string.search_shortcut_send_sms_message)));
      }
      popupItems.add(new ActionPopupWindow.ActionItem("action_copy_to_clipboard",
          activity.getString(R.string.action_copy_number_text)));
      if (BlockedNumberContract.canCurrentUserBlockNumbers(activity)
          && !PhoneNumberUtils.isEmergencyNumber((String) callLogEntry.number)) {
        // Unblock is offered when TelecomHelper.hasPermission returns true for the number;
        // otherwise block is offered.
        if (TelecomHelper.hasPermission(activity, callLogEntry.number.toString())) {
          popupItems
              .add(new ActionPopupWindow.ActionItem("action_unblock_number",
                  activity.getString(R.string.call_log_action_unblock_number)));
        } else {
          popupItems
              .add(new ActionPopupWindow.ActionItem("action_block_number",
                  activity.getString(R.string.call_log_action_block_number)));
        }
      }
    }
    // Offered when either of the two WhatsAppHelper packages is usable; the click handler prefers
    // the first one.
    if (!TextUtils.isEmpty(callLogEntry.number) && !DebugFlags.isRestricted(activity) && (
        PackageUtils.isPackageUsable(WhatsAppHelper.PACKAGE_WHATSAPP, activity)
            || PackageUtils
            .isPackageUsable(WhatsAppHelper.PACKAGE_WHATSAPP_BUSINESS, activity))) {
      popupItems.add(new ActionPopupWindow.ActionItem("what_app", "WhatsApp"));
    }
    if (!DebugFlags.isRestricted(activity)) {
      popupItems.add(new ActionPopupWindow.ActionItem("action_delete", activity.getString(R.string.delete)));
    }
    if (!DebugFlags.isRestricted(activity)) {
      popupItems.add(new ActionPopupWindow.ActionItem("action_multi_select",
          activity.getString(R.string.os_menu_multi_choice)));
    }
    // The SIM switch item needs a non-empty number, a dual-SIM device and the primary user.
    if (!TextUtils.isEmpty(callLogEntry.number)
        && DualSimDialingManager.getInstance().isDoubleSimCard()
        && PopTipUtils.isPrimaryUser(activity)) {
      popupItems.add(new ActionPopupWindow.ActionItem("switch_calling_sim",
          activity.getString(R.string.switch_calling_sim)));
    }

    popupMenu = new ActionPopupWindow(activity);
    popupMenu.setItems(popupItems);
    popupMenu.setActionClickListener(new ActionPopupWindow.OnActionClickListener() {
      @Override
      public void onActionClick(String code) {
        // The popup is dismissed before dispatch, so each action runs with the menu already
        // closed.
        popupMenu.dismiss();
        switch (code) {
          case "action_new_contact":
            Analytics.sendEvent(101460000408L, "press_create_cl", Pair.create("source", "0"));
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            int finishActivityOnSaveCompleted = 1;
            // The extra passed here is always true. The phone extra falls back to an empty string
            // when the number is empty.
            intent.putExtra("finishActivityOnSaveCompleted",
                finishActivityOnSaveCompleted == 1);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE,
                TextUtils.isEmpty(callLogEntry.number) ? "" : callLogEntry.number.toString());
            intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
            intent.putExtra("account_type", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(intent);
            break;
          case "action_send_message":
            Intent intentSms = CallAction.forNumber(callLogEntry.number.toString())
                .buildSmsIntent(activity);
            if (intentSms != null) {
              CallIntentStarter.startCall(activity, intentSms);
            }
            Analytics.sendEvent(101460000113L, "press_sms_cl", Pair.create("source", "0"));
            break;
          case "action_copy_to_clipboard":
            // Copies the number followed by its post-dial digits; for example, "5550100" plus
            // ",12" gives "5550100,12". The clip-layout event follows 50 ms later on the main
            // looper.
            final String number = callLogEntry.number + callLogEntry.postDialDigits;
            Analytics.sendEvent(101460000407L, "press_copy_cl", Pair.create("source", "0"));
            ClipboardUtils.copyText(activity, null, number, true);
            new Handler(Looper.getMainLooper()).postDelayed(() -> showClipLayout(), 50);
            break;
          case "action_delete":
            // Deletes every call in the row's group, not only the row shown. When slotId is 2, the
            // dialpad is also told to update.
            deleteCalls(callLogViewHolder.rowIds);
            if (2 == callLogViewHolder.slotId) {
              EventBus.getDefault().post("update_dialpad_outgoing");
            }
            Analytics
                .sendEvent(101460000112L, "delete_cl", null);
            break;
          case "action_identify":
            // Returns without launching when the holder no longer has a result. The number falls
            // back to the holder's own number when the result carries none.
            if (callLogViewHolder.contactLookup == null
                || callLogViewHolder.contactLookup.lastResult == null) {
              return;
            }
            String identifyNum = identifyNumResult.getNum();
            if (TextUtils.isEmpty(identifyNum)) {
              identifyNum = callLogViewHolder.number;
            }
            Intent intentIdentify = new Intent("com.transsion.action.aegis.mark");
            intentIdentify.putExtra("operType", 1);
            intentIdentify.putExtra("type", 1);
            intentIdentify.putExtra("num", identifyNum);
            intentIdentify.putExtra("expand", DebugFlags.isLargeFontEnabled(
                activity));
            // Started 200 ms later through the refresh handler, after the popup has been
            // dismissed.
            getRefreshHandler().postDelayed(() -> startIntent(intentIdentify), 200);
            break;
          case "action_cancel_identify":
            if (callLogViewHolder.contactLookup == null
                || callLogViewHolder.contactLookup.lastResult == null) {
              return;
            }
            String markerType = identifyNumResult.getMarker();
            // The dialog's positive button removes the mark; getButton(-1) is the positive button,
            // which is tinted red below.
            promptDialog = new PromptDialog.Builder(activity)
                .setMessage(R.string.aegis_detail_mark_del_msg)
                .setPositiveButton(R.string.aegis_detail_mark_del,
                    (dialog1, which) -> deleteIdentifyMark(identifyNumResult, markerType,
                        callLogViewHolder, dialog1, which)).setNegativeButton(
                    android.R.string.cancel, null).show();
            promptDialog.getButton(-1).setTextColor(
                activity.getResources().getColor(R.color.os_red_basic_color, null));
            dismissPopup();
            break;
          case "action_multi_select":
            // Selection starts with the pressed row's whole group, and the fragment is then told
            // that selection mode began at that position.
            toggleRowSelection(callLogViewHolder.getAdapterPosition());
            if (activeFragmentRef.get() != null) {
              activeFragmentRef.get().onSelectionStarted(callLogViewHolder.getAdapterPosition());
            }
            Analytics
                .sendEvent(101460000110L, "list_delete_cl", null);
            break;
          case "action_block_number":
            // The shared bundle is cleared before reuse so keys from an earlier event do not carry
            // into this one. Scene "0" is sent for block and "1" for unblock.
            getSelectionBundle().clear();
            getSelectionBundle().putString("source", "0");
            getSelectionBundle().putString("scene", "0");
            Analytics.logBundleEvent(101460000114L, "press_intercept_cl", getSelectionBundle());
            if (callLogEntry.number == null) {
              return;
            }
            // Formats the number to E.164 for the detected country. When formatting returns null
            // or an empty string, the raw number is used instead.
            lastNumber = PhoneNumberUtils
                .formatNumberToE164(callLogEntry.number.toString(),
                    CountryDetector.getInstance(activity).getCurrentCountryIso());
            if (TextUtils.isEmpty(lastNumber)) {
              lastNumber = callLogEntry.number.toString();
            }
            BlockedNumberUtils.addBlockedNumber(activity, lastNumber,
                (String) callLogEntry.blockLabel);
            // The number is wrapped as left-to-right so its digits keep their order inside
            // right-to-left toast text.
            String blockNumber = bidiFormatter
                .unicodeWrap(callLogEntry.number.toString(), TextDirectionHeuristics.LTR);
            ToastUtil.showToast(activity, activity.getString(R.string.block_xxx, blockNumber));
            break;
          case "action_unblock_number":
            getSelectionBundle().clear();
            getSelectionBundle().putString("source", "0");
            getSelectionBundle().putString("scene", "1");
            Analytics.logBundleEvent(101460000114L, "press_intercept_cl", getSelectionBundle());
            if (callLogEntry.number == null) {
              return;
            }
            lastNumber = PhoneNumberUtils
                .formatNumberToE164(callLogEntry.number.toString(),
                    CountryDetector.getInstance(activity).getCurrentCountryIso());
            if (TextUtils.isEmpty(lastNumber)) {
              lastNumber = callLogEntry.number.toString();
            }
            BlockedNumberUtils.unblockNumber(activity, lastNumber);
            String unblockNumber = bidiFormatter
                .unicodeWrap(callLogEntry.number.toString(), TextDirectionHeuristics.LTR);
            ToastUtil.showToast(activity, activity.getString(R.string.ub_block_xxx, unblockNumber));
            break;
          case "switch_calling_sim":
            // The account chooser opens 250 ms later, and only when DualSimDialingManager reports
            // that this number is not already being called.
            if (!DualSimDialingManager.getInstance()
                .isCalling(activity, (String) callLogEntry.number)) {
              new Handler(Looper.getMainLooper())
                  .postDelayed(() -> dialCallingSim(callLogEntry), 250);
            }
            Analytics.sendEvent(101460000436L, "press_switch", Pair.create("source", "0"));
            break;
          case "what_app":
            if (PackageUtils.isPackageUsable(WhatsAppHelper.PACKAGE_WHATSAPP, activity)) {
              WhatsAppHelper.launch(activity, String.valueOf(callLogEntry.number),
                  WhatsAppHelper.PACKAGE_WHATSAPP);
            } else {
              WhatsAppHelper
                  .launch(activity, String.valueOf(callLogEntry.number),
                      WhatsAppHelper.PACKAGE_WHATSAPP_BUSINESS);
            }
            break;
          default:
            break;
        }
      }

      private void startIntent(Intent intent) {
        activity.startActivity(intent);
      }

      private void deleteIdentifyMark(IdentifyNumResult identifyNumResult, String markerType,
          CallLogListItemViewHolder callLogViewHolder, DialogInterface dialog1, int which) {
        OsVersionReporter.INSTANCE
            .reportEvent(101460000397L, "aegis_calllog_mpop_mark_del", null);
        // markerType comes from the result's marker. This item is offered only when it is not "-1",
        // and it is parsed as an integer here.
        AegisSettings.getInstance()
            .reportEvent(activity, identifyNumResult.getNum(), Integer.parseInt(markerType));
        ToastUtil.showToast(activity, activity.getString(R.string.aegis_delete_tag));
        // Clearing the holder's cached result removes the tag items from this row's menu until the
        // lookup sets a new result. The full redraw below then rebinds every row.
        callLogViewHolder.contactLookup.lastResult = null;
        if (FlagHolder.isReady || FlagHolder.isRunning) {
          Log.e("GroupingListAdapter", "scrolling and refresh all");
        }
        notifyDataSetChanged();
      }

      private void showClipLayout() {
        EventBus.getDefault().post("show_clip_layout");
      }

      private void dialCallingSim(CallLogEntry callLogEntry) {
        DualSimDialingManager.getInstance()
            .showSelectAccountDialogNoCallback(activity, (String) callLogEntry.number,
                callLogEntry.accountId);
      }
    });
    // Shown at the raw touch coordinates passed in, anchored to the row's primary view.
    popupMenu.show(callLogViewHolder.primaryActionView, rawX, rawY);
    // The activity must be a TransactionSafeActivity. Its popup flag is set while the menu is open
    // and cleared again on dismiss.
    TransactionSafeActivity activity = (TransactionSafeActivity) this.activity;
    activity.setHasPopWindow(true);
    popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        // On dismiss, the highlighted row keeps the pressed background, and any other row gets the
        // normal or themed background.
        if (!isHighlighted() || getHighlightedRowId() != callLogViewHolder.rowId) {
          if (DebugFlags.isThemeEnabled(activity)) {
            callLogViewHolder.primaryActionView.setBackgroundResource(R.drawable.theme_call_log_press_primary_bg);
          } else {
            callLogViewHolder.primaryActionView.setBackgroundResource(R.drawable.call_log_press_primary_bg);
          }
          callLogViewHolder.isPopShown = false;
          activity.setHasPopWindow(false);
        } else {
          callLogViewHolder.primaryActionView
              .setBackgroundResource(R.drawable.call_log_press_primary_bg_press);
          callLogViewHolder.isPopShown = false;
          activity.setHasPopWindow(false);
        }
      }
    });
  }

  /**
   * Resets both the group count and the call ids; this does not trigger a redraw.
   */
  public void clearSelection() {
    selectedCount = 0;
    selectedIds.clear();
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setHighlightedRowId(long id) {
    highlightedRowId = id;
    notifyDataSetChanged();
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
    notifyDataSetChanged();
  }

  /**
   * Binds one group to its holder. It marks selection, loads per-call records and the
   * CallLogEntry, and renders the row. It then wires the long-press menu, swipe delete, checkbox
   * and contact lookup.
   */
  public void bindRow(RecyclerView.ViewHolder viewHolder, int position) {
    // Binding goes ahead only when no layout manager is set or the layout manager reports that it
    // is animating; otherwise the holder keeps its current views.
    if (layoutManager != null && !layoutManager.isAnimating()) {
      return;
    }
    boolean selected = false;

    final CallLogListItemViewHolder.CallLogItemActionListener actionListener = activeFragmentRef.get();
    // Without a live fragment, the row is left unbound.
    if (actionListener == null) {
      return;
    }

    Cursor c = (Cursor) getItem(position);
    if (c == null) {
      return;
    }
    // A group counts as selected when any of its call ids is in selectedIds. For example, with ids
    // 7, 8 and 9 in the group and 8 selected, the checkbox is shown checked. The cursor is moved
    // back to the group's first row afterwards, because later reads depend on it.
    if (selectedIds.size() > 0) {
      int positionInCursor = c.getPosition();
      boolean isSelectRow = false;
      for (int i = 0; i < getGroupSize(position); i++) {
        if (c.moveToPosition(positionInCursor + i)) {
          int id = c.getInt(0);
          if (selectedIds.contains(id)) {
            isSelectRow = true;
            break;
          }
        }
      }
      c.moveToPosition(positionInCursor);
      selected = isSelectRow;
    }

    int count = getGroupSize(position);
    CallLogListItemViewHolder callLogViewHolder = (CallLogListItemViewHolder) viewHolder;
    loadRowDetails(c, count, callLogViewHolder);

    // A hidden row gets its primary view set to GONE and skips the rest of binding. This check
    // runs only when FlagHolder.isReady is false.
    if (!FlagHolder.isReady) {
      if (isHidden(callLogViewHolder.number, c.getLong(0))) {
        callLogViewHolder.primaryActionView.setVisibility(View.GONE);
        return;
      } else {
        callLogViewHolder.primaryActionView.setVisibility(View.VISIBLE);
      }
    }

    CallLogEntry callLogEntry = buildCallInfo(c, count, callLogViewHolder);
    bindRowData(callLogViewHolder, callLogViewHolder.rowId, callLogEntry);
    CallLogOSSwipeMenuLayout swipeLayout = callLogViewHolder.swipeMenuLayout;
    bindFlashCallAnimation(callLogViewHolder, callLogViewHolder, swipeLayout);
    // Long-press menus, touch tracking and press backgrounds are set up only when the host
    // activity is MainActivity.
    if (activity instanceof MainActivity) {
      ItemLongClickListener itemLongClickListener =
          new ItemLongClickListener(this, actionListener, swipeLayout, callLogViewHolder,
              callLogEntry);
      callLogViewHolder.primaryActionView.setOnLongClickListener(itemLongClickListener);
      callLogViewHolder.primaryActionView
          .setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
              // Only ACTION_DOWN is recorded. Returning false leaves the event to the view's own
              // click and long-click handling.
              if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = (int) event.getX();
                touchRawY = (int) (event.getRawY());
              }
              return false;
            }
          });
      if (DebugFlags.isLargeFontEnabled(activity)) {
        if (isHighlighted() && getHighlightedRowId() == callLogViewHolder.rowId) {
          callLogViewHolder.primaryActionView
              .setBackgroundResource(R.drawable.call_log_press_primary_bg_press);
        } else {
          callLogViewHolder.primaryActionView
              .setBackgroundResource(R.drawable.call_log_press_primary_bg);
        }
      } else {
        if (DebugFlags.isThemeEnabled(activity)) {
          callLogViewHolder.primaryActionView
              .setBackgroundResource(R.drawable.theme_call_log_press_primary_bg);
        } else {
          callLogViewHolder.primaryActionView
              .setBackgroundResource(R.drawable.call_log_press_primary_bg);
        }
      }
    }
    // The swipe menu has a single red delete item on the right. Clicking it starts the delete
    // animation through MenuItemClickListener.
    if (!FlagHolder.isReady && (activity instanceof MainActivity)) {
      swipeLayout.setMenuCreator(new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu) {
          SwipeMenuItem deleteItem = new SwipeMenuItem(swipeLayout.getContext(),
              viewHolder.getAdapterPosition());
          deleteItem.setImage(R.drawable.ic_call_log_delete);
          deleteItem.setBackgroundColorResource(R.color.os_red_basic_color);
          rightMenu.addMenuItem(deleteItem);
        }
      });
      swipeLayout
          .setOnMenuItemClickListener(
              new MenuItemClickListener(this, swipeLayout, viewHolder, callLogViewHolder));
    }
    // Swiping is disabled while the fragment is in selection mode.
    swipeLayout.setSwipeEnable(!actionListener.isInSelectionMode());
    CheckBox checkbox = callLogViewHolder.rootView.findViewById(androidx.appcompat.R.id.checkbox);
    if (actionListener.isInSelectionMode() && !DebugFlags.isRestricted(activity)) {
      callLogViewHolder.callDetailsButton.setVisibility(View.GONE);
      // The checkbox lives in a ViewStub that is inflated the first time selection mode binds this
      // row; before that, findViewById returns null.
      if (checkbox == null) {
        ViewStub stub = callLogViewHolder.rootView.findViewById(R.id.checkbox_container);
        if (stub != null) {
          checkbox = stub.inflate().findViewById(androidx.appcompat.R.id.checkbox);
        }
      }
      if (checkbox != null) {
        // The listener is cleared before setChecked so that a listener left on a recycled view
        // does not fire for this programmatic change.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(selected);
        checkbox.setFocusable(false);
        checkbox.setClickable(false);
        checkbox.setVisibility(View.VISIBLE);
      }
    } else {
      if (!DebugFlags.isRestricted(activity)) {
        callLogViewHolder.callDetailsButton.setVisibility(View.VISIBLE);
      }
      if (checkbox != null) {
        checkbox.setChecked(selected);
        // Skips the check animation so a hidden, recycled checkbox shows its new state at once.
        checkbox.jumpDrawablesToCurrentState();
        checkbox.setVisibility(View.GONE);
      }
    }
    // Passes the lookup the name view when a binding exists, the tag view, both contact URIs, and
    // the name, number, call types, date and duration of the entry.
    callLogViewHolder.contactLookup
        .bindCallLogItem(activity, (callLogViewHolder.binding != null) ? callLogViewHolder.binding.nameView
                : null, callLogViewHolder.aegisTextView,
            callLogEntry.contactUri, (callLogViewHolder.contactInfo != null) ? callLogViewHolder.contactInfo.contactUri
                : null, callLogEntry.namePrimary, callLogEntry.number, callLogEntry.callTypes,
            callLogEntry.date, callLogEntry.duration);
  }

  /**
   * Flips the whole group at position. The group's first call id decides the direction, every call
   * id in the group is then added or removed, and selectedCount moves by one. For example, an
   * unselected group with ids 4 and 5 adds both ids and raises the count from 0 to 1; toggling
   * again removes both. Returns the new count, or the unchanged count when no cursor row exists.
   */
  public int toggleRowSelection(int position) {
    int count = getGroupSize(position);
    Cursor c = (Cursor) getItem(position);
    if (c == null) {
      return selectedCount;
    }
    int positionInCursor = c.getPosition();
    int id = c.getInt(0);
    boolean selected = selectedIds.contains(id);
    int selectedFlag;
    if (selected) {
      selectedFlag = 0;
      selectedCount--;
    } else {
      selectedFlag = 1;
      selectedCount++;
    }
    for (int i = 0; i < count; i++) {
      if (c.moveToPosition(positionInCursor + i)) {
        id = c.getInt(0);
        if (selectedFlag == 1) {
          selectedIds.add(id);
        } else {
          selectedIds.remove((Integer) id);
        }
      }
    }
    c.moveToPosition(positionInCursor);
    return selectedCount;
  }

  public void dismissPopup() {
    if (popupMenu != null) {
      popupMenu.dismiss();
    }
  }

  /**
   * Builds one CallRecord per call in the group from columns 0, 4, 21, 2, 3 and 20, walking count
   * rows forward, then returns the cursor to the group's first row. The cursor must be on that
   * first row with count rows available.
   */
  @MainThread
  public final void loadRowDetails(Cursor cursor, int count, CallLogListItemViewHolder callLogViewHolder) {
    int position = cursor.getPosition();
    List<CallLogListItemViewHolder.CallRecord> callRecordList = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      CallLogListItemViewHolder.CallRecord callRecord = new CallLogListItemViewHolder.CallRecord();
      callRecord.id = cursor.getLong(0);
      callRecord.type = cursor.getInt(4);
      callRecord.dataUsage = cursor.getLong(21);
      callRecord.date = cursor.getLong(2);
      callRecord.duration = cursor.getLong(3);
      callRecord.features = cursor.getInt(20);
      callRecordList.add(callRecord);
      cursor.moveToNext();
    }
    cursor.moveToPosition(position);
    callLogViewHolder.callRecords = callRecordList;
  }

  /**
   * Picks one of four layouts from DebugFlags.isLargeFontEnabled and useLargeFont; on the second
   * branch, restricted mode never gets the big-font layout. The holder is stored as the primary
   * view's tag and receives rowCallback, so setRowCallback must run before holders are created for
   * them to get it.
   */
  public final RecyclerView.ViewHolder createRowViewHolder(ViewGroup viewGroup) {
    LayoutInflater inflater = LayoutInflater.from(activity);
    View layout;
    if (DebugFlags.isLargeFontEnabled(activity)) {
      if (useLargeFont) {
        layout = inflater.inflate(R.layout.call_log_list_big_font_item_flod, viewGroup, false);
      } else {
        layout = inflater.inflate(R.layout.call_log_list_item_flod, viewGroup, false);
      }
    } else {
      if (useLargeFont && !DebugFlags.isRestricted(activity)) {
        layout = inflater.inflate(R.layout.call_log_list_big_font_item, viewGroup, false);
      } else {
        layout = inflater.inflate(
            LayoutOverrides.getInstance()
                .selectLayout(activity, R.layout.call_log_list_item, R.layout.call_log_list_item_flip),
            viewGroup, false);
      }
    }
    CallLogListItemViewHolder holder = CallLogListItemViewHolder.create(layout, activity, contactLookup, activeFragmentRef.get());
    holder.setDetailListener(rowCallback);
    holder.primaryActionView.setTag(holder);
    return holder;
  }

  /**
   * Reads the group's first row into a new CallLogEntry and also stores the ids, number and
   * presentation on the holder. Multi-row fields come from readCallFeatures, readIntColumn and
   * readRowIdArray, each of which restores the cursor position. Must run on the main thread, which
   * the Assert call checks.
   */
  @MainThread
  public final CallLogEntry buildCallInfo(Cursor cursor, int count, CallLogListItemViewHolder callLogViewHolder) {
    Assert.isMainThread();

    int subscriptionId;
    boolean isCNAP = false;
    // Column 8 counts as a CNAP name only when it starts with "CNAP:", and the prefix is stripped,
    // so "CNAP:Front Desk" becomes "Front Desk". Any other value is dropped.
    String cnap = cursor.getString(8);
    if (!TextUtils.isEmpty(cnap) && cnap.startsWith("CNAP:")) {
      isCNAP = true;
      AppLogger.log("CNAP", "name = " + cnap);
      cnap = cnap.replace("CNAP:", "");
    } else {
      cnap = null;
      isCNAP = false;
    }

    String number = cursor.getString(1);
    String postDialDigits = cursor.getString(24);
    String displayNumber = cursor.getString(25);
    int presentation = cursor.getInt(17);
    CallLogContactInfo cachedInfo = ContactInfoFactory.fromCursor(cursor);
    subscriptionId = cursor.getInt(26);

    CallLogEntry callLogEntry = new CallLogEntry(number, presentation, postDialDigits);
    if (!TextUtils.isEmpty(cnap)) {
      callLogEntry.namePrimary = cnap;
      cachedInfo.fromCnap = isCNAP;
      callLogEntry.isCnap = isCNAP;
    }
    // A second strip covers a namePrimary that still carries the prefix after construction.
    if (!TextUtils.isEmpty(callLogEntry.namePrimary) && callLogEntry.namePrimary.toString()
        .startsWith("CNAP:")) {
      AppLogger.log("CNAP", "namePrimary = " + callLogEntry.namePrimary);
      callLogEntry.namePrimary = callLogEntry.namePrimary.toString().replace("CNAP:", "");
    }
    callLogEntry.displayNumber = displayNumber;
    callLogEntry.cachedName = cursor.getString(5);
    callLogEntry.date = cursor.getLong(2);
    callLogEntry.duration = cursor.getLong(3);
    callLogEntry.features = readCallFeatures(cursor, count);
    callLogEntry.photoUri = cursor.getString(7);
    callLogEntry.geocodedLocation = cursor
        .getString(22);
    callLogEntry.subscriptionIdStr = cursor
        .getString(26);
    callLogEntry.subscriptionId = subscriptionId;
    callLogEntry.callTypes = readIntColumn(cursor, count);
    callLogEntry.accountComponent = cursor.getString(18);
    callLogEntry.accountId = cursor.getString(19);
    callLogEntry.contactInfo = cachedInfo;
    if (!cursor.isNull(21)) {
      callLogEntry.voicemailId =
          cursor.getLong(21);
    }
    callLogViewHolder.rowId = cursor.getLong(0);
    callLogViewHolder.rowIds = readRowIdArray(cursor, count);
    // Uses rowIndexes through findRowIndex. The value is -1 for the first cursor row, or when the
    // previous row's id has no entry.
    callLogEntry.positionInGroup = findRowIndex(cursor);
    callLogViewHolder.number = number;
    callLogViewHolder.cachedName = callLogEntry.cachedName;
    callLogViewHolder.postDialDigits = callLogEntry.postDialDigits;
    callLogViewHolder.presentation = presentation;
    // isRead is read only when the group's first call type is 3 or 4; otherwise the entry keeps
    // its default.
    if (callLogEntry.callTypes[0] == 4 || callLogEntry.callTypes[0] == 3) {
      callLogEntry.isRead = cursor.getInt(16) == 1;
    }
    callLogViewHolder.slotId = cursor.getInt(4);
    callLogEntry.voicemailUri = callLogViewHolder.voicemailUri = cursor.getString(6);
    return callLogEntry;
  }

  /**
   * ORs column 20 over every call in the group, so rows holding 1 and 2 give 3. With the compact
   * layout, or on debug or test builds, only the first row's value is used. The cursor is returned
   * to where it started.
   */
  public final int readCallFeatures(Cursor cursor, int count) {
    int position = cursor.getPosition();
    int features = 0;
    if (useCompactLayout || DebugFlags.isDebugBuild || DebugFlags.isTestBuild()) {
      features |= cursor.getInt(20);
    } else {
      for (int i = 0; i < count; i++) {
        features |= cursor.getInt(20);
        cursor.moveToNext();
      }
    }

    cursor.moveToPosition(position);
    return features;
  }

  /**
   * Collects column 0 from count consecutive rows. The delete actions pass this array, so the
   * whole group is removed.
   */
  public final long[] readRowIdArray(Cursor cursor, int count) {
    int position = cursor.getPosition();
    long[] rowIds = new long[count];

    for (int i = 0; i < count; i++) {
      rowIds[i] = cursor.getLong(0);
      cursor.moveToNext();
    }

    cursor.moveToPosition(position);
    return rowIds;
  }

  /**
   * Returns 0 for a row id that the grouper never reported.
   */
  @MainThread
  public final int getRowCount(long rowId) {
    final Integer count = rowCounts.get(rowId);
    return count != null ? count : 0;
  }

  /**
   * Returns -1 for an unknown row id, and findRowIndex passes that value on.
   */
  @MainThread
  public final int getRowIndex(long rowId) {
    final Integer position = rowIndexes.get(rowId);
    return position != null ? position : -1;
  }

  @Override
  @MainThread
  public void setCallbackAction(long groupEndRowId, int count) {
    rowCounts.put(groupEndRowId, count);
  }

  /**
   * Builds an _id filter from selectedIds, quoting each id: ids 5 and 9 give "_id in ('5','9')".
   * With nothing selected the result is "_id in (-1)", so the parentheses are never empty.
   */
  public String buildSelectionWhereClause() {
    StringBuilder querySb = new StringBuilder("_id in ");

    querySb.append("(");
    if (selectedIds.size() > 0) {
      int index = 0;
      for (int id : selectedIds) {
        if (0 != index++) {
          querySb.append(",");
        }
        querySb.append("'");
        querySb.append(id);
        querySb.append("'");
      }
    } else {
      querySb.append(-1);
    }
    querySb.append(")");

    return querySb.toString();
  }

  @Override
  @MainThread
  public void onGroupingStart() {
    rowIndexes.clear();
  }

  @NonNull
  public final CallAccountCache getDataCache() {
    return contactLookup;
  }

  @Override
  @MainThread
  public void setGroupTimestamp(long groupStartRowId, int position) {
    rowIndexes.put(groupStartRowId, position);
  }

  /**
   * Looks one cursor row back and returns that row's stored index, or -1 when the current row is
   * the first one. The cursor is restored before returning.
   */
  public final int findRowIndex(Cursor cursor) {
    final int cursorPosition = cursor.getPosition();
    final int index;
    moveToPreviousRow(cursor);
    if (cursor.isBeforeFirst()) {
      index = -1;
    } else {
      long prevGroupRowId = cursor.getLong(0);
      index = getRowIndex(prevGroupRowId);
    }
    cursor.moveToPosition(cursorPosition);
    return index;
  }

  public int getSelectedCount() {
    return selectedCount;
  }

  /**
   * A row is hidden when its number matches the emergency filter or its id is in hiddenRowIds.
   */
  public final boolean isHidden(@Nullable String number, long rowId) {
    if (shouldFilterNumber(number)) {
      return true;
    }
    return hiddenRowIds.contains(rowId);
  }

  // The alert header, when shown, takes position 0.
  @Override
  public Object getItem(int position) {
    // For example, with the header shown, adapter position 3 reads group 2; without the header, it
    // reads group 3.
    return super.getItem(position - (headerHolder.isContainerEmpty() ? 0 : 1));
  }

  @Override
  public int getItemCount() {
    return super.getItemCount() + (headerHolder.isContainerEmpty() ? 0 : 1);
  }

  @Override
  public long getItemId(int position) {
    // Returns the id of the group's first call row, because getItem leaves the cursor there;
    // returns 0 when no cursor comes back.
    Cursor c = (Cursor) getItem(position);
    return c != null ? c.getLong(0) : 0;
  }

  @Override
  public int getItemViewType(int position) {
    // Type 1 is the header at position 0 when the header has content; every other position is type
    // 2.
    if (position == 0 && !headerHolder.isContainerEmpty()) {
      return 1;
    }
    return 2;
  }

  /**
   * Returns true only when the "filter_emergency_calls" preference is on and the number is an
   * emergency number. A null number is never filtered.
   */
  public final boolean shouldFilterNumber(@Nullable String number) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    boolean shouldFilterEmergencyCalls = preferences.getBoolean("filter_emergency_calls", false);

    if (!shouldFilterEmergencyCalls) {
      return false;
    }

    return number != null && PhoneNumberUtils.isEmergencyNumber(number);
  }

  /**
   * Returns true only for the four language codes listed. refreshPermissionState passes the result
   * to setCacheInvalid.
   */
  public final boolean isRtlLanguage() {
    String language = Locale.getDefault().getLanguage();
    return "ti".equals(language) || "om".equals(language) || "ckb".equals(language) || "ha".equals(language);
  }

  /**
   * Clears the holder's per-row flags before loading so values from a recycled row do not carry
   * over. It then loads caller details, sets simSlot from rowCounts, and renders.
   */
  public void bindRowData(CallLogListItemViewHolder callLogViewHolder, long rowId,
      CallLogEntry callLogEntry) {
    callLogViewHolder.isRead = false;
    callLogViewHolder.subscriptionId = null;
    callLogViewHolder.isVoicemail = false;
    callLogViewHolder.callEntry = callLogEntry;

    loadRowData(callLogViewHolder, rowId, callLogEntry);
    callLogViewHolder.simSlot = getRowCount(callLogViewHolder.rowId);
    renderRow(callLogViewHolder, callLogEntry, rowId);
  }

  @WorkerThread
  public void loadRowData(CallLogListItemViewHolder callLogViewHolder, long rowId,
      CallLogEntry callInfo) {

    // Returns when the holder was rebound to another row after this load was issued, so results
    // are not written onto the wrong row.
    if (rowId != callLogViewHolder.rowId) {
      AppLogger
          .log("CallLogAdapter.loadData",
              "rowId of viewHolder changed after load task is issued, aborting load");
      return;
    }

    PhoneAccountHandle handle =
        TelecomUtil.createPhoneAccountHandle(callInfo.accountComponent, callInfo.accountId);

    // A cached voicemail verdict, keyed by the number string, is used when present; otherwise
    // contactLookup decides. This method does not add to that cache.
    ConcurrentHashMap<String, Boolean> booleanCache = BaseApplication.booleanCache;
    boolean isVoicemail = false;
    if (!booleanCache.containsKey(callInfo.number.toString())) {
      isVoicemail =
          contactLookup.isVoiceMailNumber(handle, callInfo.number);
    } else {
      isVoicemail = Boolean.TRUE.equals(booleanCache.get(callInfo.number.toString()));
    }

    CallLogContactInfo callerInfo = CallLogContactInfo.EMPTY;
    // Invalid numbers and voicemail numbers skip the caller-id lookup and keep CallLogContactInfo.EMPTY.
    // The last argument is true only for the first five adapter positions.
    if (!NumberValidator.isValid(callInfo.number, callInfo.callerPresentation)
        || isVoicemail) {
    } else {
      int adapterPosition = callLogViewHolder.getAdapterPosition();
      callerInfo = callerIdLookup.lookup(
          callInfo.number + callInfo.postDialDigits,
          callInfo.cachedName,
          callInfo.contactInfo, adapterPosition < 5);
    }
    CharSequence ttsNumber = null;
    // A cached spannable for the TTS text is reused when present; otherwise a new one is built and
    // not stored.
    if (callerInfo.ttsText != null) {
      ConcurrentHashMap<String, CharSequence> textCache = BaseApplication.textCache;
      if (textCache.containsKey(callerInfo.ttsText)) {
        ttsNumber = textCache.get(callerInfo.ttsText);
      } else {
        ttsNumber = PhoneNumberUtils.createTtsSpannable(callerInfo.ttsText);
      }
    }
    callInfo.applyTtsNumber(activity, ttsNumber, isVoicemail);
    callLogViewHolder.isContact = isVoicemail;
    callLogViewHolder.displayNumber = callInfo.formattedNumber;
    callLogViewHolder.phoneAccount = handle;
    callInfo.phoneAccountHandle = handle;
    // The looked-up details replace the entry's fields only when a name or alternate name was
    // found. A CNAP name set in buildCallInfo is kept over the looked-up name.
    if (!TextUtils.isEmpty(callerInfo.name) || !TextUtils.isEmpty(callerInfo.nameAlternative)) {
      callInfo.contactUri = callerInfo.contactUri;
      if (!callInfo.isCnap) {
        callInfo.namePrimary = callerInfo.name;
      }
      callInfo.nameAlt = callerInfo.nameAlternative;
      callInfo.photoId = callerInfo.photoId;
      callInfo.contactId = callerInfo.contactId;
      callInfo.lookupUri = callerInfo.lookupUri == null ? null : callerInfo.lookupUri.toString();
      callInfo.lookupId = callerInfo.lookupId;
      callInfo.sourceType = callerInfo.sourceType;
      callInfo.lookupKey = callerInfo.lookupKey;
      callInfo.isBusiness = callerInfo.isBusiness;
    }

    // A looked-up photo URI replaces the one from the cursor only when it is non-empty.
    if (!TextUtils.isEmpty(callerInfo.photoUri)) {
      callInfo.photoUri = callerInfo.photoUri;
    }
    callLogViewHolder.contactInfo = callerInfo;
    // The display name is resolved after the lookup fields above are copied, because
    // resolveDisplayName reads sourceType, contactId and lookupUri.
    callLogViewHolder.numberLabel = resolveDisplayName(callInfo);
    callInfo.displayName = callLogViewHolder.numberLabel;
    viewBinder.bindContactDetails(callInfo, callerInfo, activity.getResources());
  }

  @Override
  public void bindCursor(Cursor newCursor) {
    // CallLogGrouper calls back onGroupingStart, setGroupTimestamp and setCallbackAction, which
    // refill rowIndexes and rowCounts.
    cursorHelper.groupCursor(newCursor);
  }

  public final void moveToPreviousRow(Cursor cursor) {
    cursor.moveToPrevious();
  }

  @Override
  public void swapCursor(Cursor newCursor) {
    // After the swap, the fragment is told the current selectedCount so its selection display
    // matches the new data.
    super.swapCursor(newCursor);
    if (activeFragmentRef != null && activeFragmentRef.get() != null) {
      activeFragmentRef.get().onPositionSelected(selectedCount);
    }
  }

  public void handleConfigurationChange(Configuration configuration) {
    if (popupMenu != null) {
      popupMenu.dismiss();
    }
    if (promptDialog != null) {
      promptDialog.dismiss();
    }
  }

  /**
   * Runs the delete of the given call ids as an async task under the key "task_delete".
   */
  public void deleteCalls(long[] rowIds) {
    Context context = activity;
    CallLogListItemViewHolder.CallLogDeleteTask callLogDeleteTask =
        new CallLogListItemViewHolder.CallLogDeleteTask(context, rowIds);
    AsyncTaskExecutor.getInstance().execute("task_delete", callLogDeleteTask, new Void[0]);
  }

  @Override
  public int getGroupSize(int position) {
    // Applies the same header offset as getItem, so group sizes line up with adapter positions.
    return super.getGroupSize(position - (headerHolder.isContainerEmpty() ? 0 : 1));
  }

  /**
   * Unregisters pending loads, stops both lookups, releases each pending URI and closes the popup.
   * Each URI release is wrapped in its own try, so one failure does not stop the rest.
   */
  public void releaseResources() {
    if (!pendingLoads.isEmpty()) {
      ImpressionLogger.get(activity).unregisterAll(pendingLoads.values());
    }
    stopLoaders();
    for (Uri uri : pendingUris) {
      try {
        CallLogAsyncTaskUtil.releaseUri(activity, uri, null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (popupMenu != null) {
      popupMenu.dismiss();
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    bindRow(holder, position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createRowViewHolder(parent);
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    ((CallLogListItemViewHolder) holder).contactLookup.detachObserver();
  }

  /**
   * Re-reads permission-dependent state and redraws every position, the header included. The
   * caller-id lookup is refreshed and enabled only with READ_CONTACTS. Subscriptions are refreshed
   * only when the phone permission group is granted.
   */
  @SuppressLint("NotifyDataSetChanged")
  public void refreshPermissionState() {
    pendingLoads.clear();
    if (CallLogPermissions.hasPermission(activity, Manifest.permission.READ_CONTACTS)) {
      callerIdLookup.refresh();
      callerIdLookup.setEnabled(true);
    }
    if (PermissionUtils.isGranted("android.permission-group.PHONE")) {
      contactLookup.refreshSubscriptions();
    }
    contactLookup.setCacheInvalid(isRtlLanguage());
    contactLookup.setVoiceMailEnabled(RtlUtils.isRtl());
    notifyItemRangeChanged(0, getItemCount());
  }

  @Override
  public void onContentChanged() {
    AppLogger.log("CallLogAdapter", "onContentChanged");
    callLogChangeListener.onCallLogChanged();
  }

  /**
   * Writes a copy of the ids and the group count under the keys that restoreSelection reads.
   */
  public void saveSelectionState(Bundle out) {
    out.putIntegerArrayList("select_item_id", new ArrayList<>(selectedIds));
    out.putInt("select_item_count", selectedCount);
  }

  public void clearCache() {
    getDataCache().clearCaches();
  }

  /**
   * Clears the caller-id lookup and resets the account cache; releaseResources calls it.
   */
  @VisibleForTesting
  public void stopLoaders() {
    callerIdLookup.clear();
    contactLookup.reset();
  }

  @MainThread
  public void renderRow(CallLogListItemViewHolder callLogViewHolder, CallLogEntry callLogEntry,
      long rowId) {
    // The same rebinding guard as in loadRowData, checked again because rendering follows loading.
    if (rowId != callLogViewHolder.rowId) {
      AppLogger.log("CallLogAdapter.render",
          "rowId of viewHolder changed after load task is issued, aborting render");
      return;
    }
    callLogViewHolder.primaryActionView.setVisibility(View.VISIBLE);
    viewBinder.bindView(callLogViewHolder, callLogEntry);
  }

  /**
   * Selects or clears everything, then reports the new count to the fragment if it is still alive.
   */
  public void applySelectAll(boolean selected) {
    if (selected) {
      selectAllRows();
    } else {
      clearSelection();
    }
    CallLogListItemViewHolder.CallLogItemActionListener actionListener = activeFragmentRef.get();
    if (actionListener != null) {
      actionListener.onPositionSelected(selectedCount);
    }
  }

  /**
   * Sets the count to getItemCount and adds the id of every cursor row, moving to before the first
   * row so that row 0 is included. A cursor must be present.
   */
  public void selectAllRows() {
    selectedCount = getItemCount();
    selectedIds.clear();
    Cursor cursor = getCursor();
    cursor.moveToPosition(-1);
    while (cursor.moveToNext()) {
      selectedIds.add(cursor.getInt(0));
    }
  }

  public void setActiveFragment(CallLogListItemViewHolder.CallLogItemActionListener fragment) {
    activeFragmentRef = new WeakReference<>(fragment);
  }

  public void setLayoutManager(CallLogLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  public void setRowCallback(CallDetailListener rowCallback) {
    this.rowCallback = rowCallback;
  }

  public Bundle getSelectionBundle() {
    return selectionBundle;
  }

  public PromptDialog getPromptDialog() {
    return promptDialog;
  }

  public CallLogLayoutManager getLayoutManager() {
    return layoutManager;
  }

  public ActionPopupWindow getPopupMenu() {
    return popupMenu;
  }

  public long getHighlightedRowId() {
    return highlightedRowId;
  }

  public boolean isHighlighted() {
    return highlighted;
  }

  public Handler getRefreshHandler() {
    return refreshHandler;
  }

  public String getLastNumber() {
    return lastNumber;
  }

  public int getTouchX() {
    return touchX;
  }

  public int getTouchRawY() {
    return touchRawY;
  }

  public SelectionListener getSelectionListener() {
    return selectionListener;
  }

  /**
   * Notified from onContentChanged.
   */
  public interface CallLogChangeListener {

    void onCallLogChanged();

  }

  /**
   * Receives true when a swipe delete starts and false when its animation ends, from
   * MenuItemClickListener and DeleteAnimationEndListener.
   */
  public interface SelectionListener {
    void onSelectionChanged(boolean hasSelected);
  }
}
