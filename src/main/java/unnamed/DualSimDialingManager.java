/*
 * Picks the SIM to place an outgoing call on when more than one SIM is active. It weighs a
 * subscription id stored per contact or number, the global smart-callback setting, and the current
 * call state. Dialing goes to SMCPublicApiHelper with a card tag, which is the 1-based position of
 * the chosen subscription in the active subscription list. When no SIM can be chosen, it builds a
 * PromptDialog whose rows come from SimAdapter and SimViewHolder and keeps it in selectDialog, so
 * that row clicks can dismiss it. Shared state is the singleton, the static flashCallFlag set by
 * the getInstance variants and read when dialing, and lastClickTime, which throttles every chooser
 * dialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syteno.baselib.utils.ToastUtil;
import com.torsario.base.BaseApplication;
import com.torsario.base.R;
import com.transsion.common.SMCPublicApiHelper;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DualSimDialingManager {

    /**
     * ICCIDs by SIM slot: index 0 for slot 0 and index 1 for slot 1. loadIccIds fills them, and a
     * slot with no active subscription keeps its earlier value, which starts as null.
     */
    public String[] iccIds = new String[2];
    public SubscriptionManager subscriptionManager;

    private static final String TAG = "DualSimDialingManager";
    /**
     * Default outgoing tel account, overwritten each time hasPhoneAccountHandle runs.
     */
    @SuppressLint("NewApi")
    public PhoneAccountHandle phoneAccountHandle;
    /**
     * One timestamp shared by all four chooser dialogs through isWithinThrottle. A request for any
     * of them within 300 ms of the last accepted one is dropped.
     */
    public long lastClickTime = 0;
    /**
     * The most recently created chooser dialog. Each show method replaces it, and row listeners
     * dismiss whatever it holds at click time.
     */
    public PromptDialog selectDialog;
    /**
     * Static, so the last getInstance or getInstanceWithFlashCall call decides the flag for every
     * caller. selectAccountDialing and dialByAccountId pass it on to selectAccountDialing2.
     */
    public static volatile boolean flashCallFlag = false;

    /**
     * Lets the anonymous listeners inside the dialog methods reach the current selectDialog.
     */
    public static PromptDialog getDialog(DualSimDialingManager manager) {
        return manager.selectDialog;
    }

    public interface AccountClickListener {
        /**
         * cardTag is 1-based: an adapter position plus one, or a subscription list index plus one.
         */
        void onAccountSelected(String number, int cardTag);
    }

    public interface DismissCallback {
        void onDismissed();
    }

    public interface AccountCallback {
        void onAccountSelected(String number, int cardTag);
    }

    public DualSimDialingManager() {
        // Reads BaseApplication.instance, so the application object must exist before the first
        // getInstance call.
        subscriptionManager = SubscriptionManager.from(BaseApplication.instance);
        loadIccIds();
    }

    /**
     * Holder idiom: the JVM creates the single instance when SingletonHolder is first initialised,
     * and class initialisation runs only once even across threads.
     */
    public static class SingletonHolder {
        public static final DualSimDialingManager instance = new DualSimDialingManager();

        public static DualSimDialingManager getInstance() {
            return instance;
        }
    }
    public static final DualSimDialingManager getInstance() {
        // Clears any flash-call mode set earlier by getInstanceWithFlashCall.
        flashCallFlag = false;
        return SingletonHolder.getInstance();
    }
    public static final DualSimDialingManager getInstanceWithFlashCall(boolean flashCall) {
        flashCallFlag = flashCall;
        return SingletonHolder.getInstance();
    }

    public static void dismissAirplaneModeDialogForCall(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void dismissAirplaneModeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public boolean hasPhoneAccountHandle() {
        // Has a side effect: the looked-up handle is stored in phoneAccountHandle before the null
        // test.
        phoneAccountHandle = TelecomUtil.getDefaultOutgoingPhoneAccount(BaseApplication.instance, PhoneAccount.SCHEME_TEL);
        return phoneAccountHandle != null;
    }

    public void loadIccIds() {
        boolean checkSelfPermission = TelecomUtil.hasReadPhoneStatePermission(BaseApplication.instance);
        // Without the permission, neither slot is read and iccIds stays as it was.
        if (!checkSelfPermission) {
            return;
        }
        SubscriptionInfo subscriptionInfo0 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
        if (subscriptionInfo0 != null) {
            iccIds[0] = subscriptionInfo0.getIccId();
        }
        SubscriptionInfo subscriptionInfo1 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);
        if (subscriptionInfo1 != null) {
            iccIds[1] = subscriptionInfo1.getIccId();
        }
    }

    public boolean isCalling(Context context, String number) {
       // Always asks for the chooser dialog when a call is active and gives no dismiss callback.
       return isCallingWithListener(context,number,null);
    }

    public boolean isCallingWithListener(Context context, String number, DismissCallback listener) {
        return checkCallState(context, number, true, listener);
    }

    /**
     * A true result means the caller should not go on dialing. A flash call in progress gives a
     * toast and true whatever the SIM count. With one SIM it returns false even during a call.
     * With two SIMs and an active call it optionally shows the call-state chooser and returns
     * true.
     */
    public boolean checkCallState(Context context, String number, boolean showDialog, DismissCallback listener) {
        if (SMCPublicApiHelper.getInstance().isFlashCall()) {
            ToastUtil.showToast(context, context.getString(R.string.call_fail));
            AppLogger.e(TAG, "isFlashCall");
            return true;
        }
        if (!isDoubleSimCard()) {
            return false;
        }
        // The value is compared with NO_CALL here. showSelectAccountDialogForCallState later
        // treats it as TWO_CALL or as the subscription id of the busy SIM.
        int callState = SMCPublicApiHelper.getInstance().getCallState();
        AppLogger.e(TAG, "callState = " + callState);
        if (callState == SMCPublicApiHelper.NO_CALL) {
            return false;
        }
        if (showDialog) {
            showSelectAccountDialogForCallState(context, number, callState, listener);
        }
        return true;
    }

    public boolean isDoubleSimCard(){
        return SimStateHandler.getActiveSimCount() > 1;
    }

    // Returns true if called again within throttleMs of the last accepted call.
    public final boolean isWithinThrottle(long throttleMs) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime > throttleMs) {
            lastClickTime = now;
            return false;
        }
        return true;
    }

    /**
     * Unlike checkCallState, it does not check the SIM count and never shows a dialog. Any active
     * call gives the failure toast and true.
     */
    public boolean isInCallWithToast(Context context) {
        int callState = SMCPublicApiHelper.getInstance().getCallState();
        AppLogger.e(TAG, "flashCall_callState = " + callState);
        if (callState == SMCPublicApiHelper.NO_CALL) {
            return false;
        }
        ToastUtil.showToast(context, context.getString(R.string.call_fail));
        return true;
    }

    // Looks up the stored SIM on a timer thread, waiting at most 500 ms for the result.
    public String getLocalDefaultSim(Context context, Uri contactLookupUri, String number) {
        // A one-element array, so the anonymous TimerTask can write the result that the calling
        // thread reads.
        final String[] stringTemp = {""};
        try {
            final CountDownLatch latch = new CountDownLatch(1);
            // A new Timer, and so a new thread, is made per call. The task cancels it when done,
            // so the thread ends after its single run.
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // A null contactLookupUri becomes the string "null" through String.valueOf,
                    // and the lookup runs with that. An empty result falls back to the
                    // phone-number lookup.
                    stringTemp[0] = SimSubscriptionStore.getInstance().getSubscriptionIdByLookupUri(String.valueOf(contactLookupUri));
                    if (TextUtils.isEmpty(stringTemp[0])) {
                        stringTemp[0] = SimSubscriptionStore.getInstance().getSubscriptionIdByPhoneNumber(context, number);
                    }
                    // Counted down before cancel so the waiting caller is released as soon as the
                    // value is written.
                    latch.countDown();
                    timer.cancel();
                }
            };
            timer.schedule(timerTask, 0);
            // The await result is ignored. After 500 ms the method returns whatever stringTemp
            // holds, at first the empty string, while the task may still be running.
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringTemp[0];
    }

    public boolean isSmartCallbackEnabled() {
        boolean isEnable = false;
        try {
            // Only a stored value of exactly 1 enables the feature. Any other number gives false.
            isEnable = Settings.Global.getInt(BaseApplication.instance.getContentResolver(), "tran_smart_callback_enable") == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isEnable;
    }

    /**
     * Returns true when a call was placed, a chooser was shown or an active call blocked dialing.
     * Examples with smart callback on: stored id "2" and ownAudioId "2" dial id 2, while stored
     * "2" and ownAudioId "3" open the chooser with ownAudioId's SIM marked. With smart callback
     * off and stored "2", id 2 is dialed. With nothing stored and smart callback on, ownAudioId is
     * dialed. Otherwise it returns false.
     */
    public boolean callNumber(Context context, String number, String ownAudioId, Uri contactLookupUri) {
        if (context == null) {
            AppLogger.e(TAG, "context = null");
            return false;
        }
        // May already have shown the call-state chooser, which is why true is returned without
        // dialing.
        if (isCalling(context, number)) {
            AppLogger.e(TAG, "isCalling");
            return true;
        }
        if (!PopTipUtils.isPrimaryUser(context)) {
            AppLogger.e(TAG, "isPrimaryUser");
            return false;
        }
        boolean isDoubleSimCard = isDoubleSimCard();
        if (!isDoubleSimCard) {
            AppLogger.e(TAG, "isDoubleSimCard");
            return false;
        }

        String localDefaultSim = getLocalDefaultSim(context, contactLookupUri, number);
        boolean isSmartCallback = isSmartCallbackEnabled();
        AppLogger.e(TAG, "localDefaultSim = " + localDefaultSim + "-------------isSmartCallback = " + isSmartCallback);
        if (isSmartCallback && !TextUtils.isEmpty(localDefaultSim)) {
            if (TextUtils.equals(ownAudioId, localDefaultSim)) {
                // Returns false if ownAudioId matches no active subscription id, and then nothing
                // is dialed.
                return dialByAccountId(number, ownAudioId);
            } else {
                showSelectAccountDialogNoCallback(context, number, ownAudioId);
                return true;
            }
        }

        if (!TextUtils.isEmpty(localDefaultSim)) {
            return dialByAccountId(number, localDefaultSim);
        } else if (isSmartCallback) {
            return dialByAccountId(number, ownAudioId);
        }
        return false;
    }

    /**
     * Uses only the stored subscription id and ignores the smart-callback setting. With no lookup
     * URI, the lookup goes from "null" to the phone-number fallback.
     */
    public boolean callNumberWithDefaultSim(Context context, String number) {
        if (context == null) {
            return false;
        }
        if (isCalling(context, number)) {
            return true;
        }
        if (!PopTipUtils.isPrimaryUser(context)) {
            return false;
        }

        boolean isDoubleSimCard = isDoubleSimCard();
        if (!isDoubleSimCard) {
            return false;
        }
        String localDefaultSim = getLocalDefaultSim(context, null, number);

        if (!TextUtils.isEmpty(localDefaultSim)) {
            return dialByAccountId(number, localDefaultSim);
        }
        return false;
    }

    /**
     * Follows the same SIM decision as callNumber but dials through flashCallWithAccount, so the
     * AccountCallback hears the chosen card. The active-call check comes before the dual-SIM check
     * and shows only a toast, never the call-state chooser.
     */
    public boolean flashCallNumber(Context context, String number, String ownAudioId, Uri contactLookupUri, AccountCallback listener) {
        if (context == null) {
            return false;
        }
        // The airplane-mode check is skipped on MTK platforms. Elsewhere, any non-zero
        // AIRPLANE_MODE_ON shows a non-cancelable notice and returns true without dialing.
        if (!TranssionPlatform.isMtk() && Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0) {
            new PromptDialog.Builder(context)
                    .setMessage(SMCPublicApiHelper.getInstance().getAirplaneModeText(context))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dismissAirplaneModeDialog(dialog, which);
                    })
                    .setCancelable(false)
                    .show();
            return true;
        }
        if (isInCallWithToast(context)) {
            return true;
        }
        if (!PopTipUtils.isPrimaryUser(context)) {
            return false;
        }
        boolean isDoubleSimCard = isDoubleSimCard();
        if (!isDoubleSimCard) {
            return false;
        }

        String localDefaultSim = getLocalDefaultSim(context, contactLookupUri, number);
        boolean isSmartCallback = isSmartCallbackEnabled();
        AppLogger.e(TAG, "flashCall_localDefaultSim = " + localDefaultSim + "-------------flashCall_isSmartCallback = " + isSmartCallback);
        if (isSmartCallback && !TextUtils.isEmpty(localDefaultSim)) {
            if (TextUtils.equals(ownAudioId, localDefaultSim)) {
                return flashCallWithAccount(number, ownAudioId, listener);
            } else {
                // The chooser marks ownAudioId's SIM as the default row, and a row click reports
                // the card to listener before flash dialing.
                showSelectAccountDialogWithIccId(context, number, ownAudioId, listener);
                return true;
            }
        }

        if (!TextUtils.isEmpty(localDefaultSim)) {
            return flashCallWithAccount(number, localDefaultSim, listener);
        } else if (isSmartCallback) {
            return flashCallWithAccount(number, ownAudioId, listener);
        }
        return false;
    }

    /**
     * Returns a 0-based list index, not the 1-based card tag used elsewhere, even though the log
     * prints index plus one. It returns -1 for a null context, a non-primary user, fewer than two
     * SIMs, no stored id, no permission, or no ICCID match.
     */
    public int getCardIndex(Context context, String number) {
        if (context == null) {
            return -1;
        }

        if (!PopTipUtils.isPrimaryUser(context)) {
            return -1;
        }

        boolean isDoubleSimCard = isDoubleSimCard();
        if (!isDoubleSimCard) {
            return -1;
        }
        String localDefaultSim = getLocalDefaultSim(context, null, number);
        if (!TextUtils.isEmpty(localDefaultSim)) {
            List<SubscriptionInfo> subscriptionInfoList = getActiveSubscriptions();
            if (subscriptionInfoList == null) {
                return -1;
            }
            for (int i = 0; i < subscriptionInfoList.size(); i++) {
                SubscriptionInfo subscriptionInfo = subscriptionInfoList.get(i);
                // Matching is by ICCID. The stored subscription id is turned into an ICCID and
                // compared with each active subscription's ICCID.
                if (TextUtils.equals(SimStateHandler.getIccIdBySubscriptionId(localDefaultSim), subscriptionInfo.getIccId())) {
                    AppLogger.e(TAG, "getCardTag :" + "cardTag = " + (i + 1));
                    return i;
                }
            }
        }
        return -1;
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public final String getSimPhoneNumber(SubscriptionInfo subInfo) {
        String number = "";
        try {
            number = subInfo.getNumber();
            if (TextUtils.isEmpty(number) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                number = subscriptionManager.getPhoneNumber(subInfo.getSubscriptionId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    @Nullable
    public final List<SubscriptionInfo> getActiveSubscriptions() {
        boolean checkSelfPermission = TelecomUtil.hasReadPhoneStatePermission(BaseApplication.instance);
        if (!checkSelfPermission) {
            return null;
        }
        List<SubscriptionInfo> subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
        return subscriptions;
    }

    public PromptDialog getSelectDialog() {
        return selectDialog;
    }

    /**
     * One chooser row. index is the list position: 0 picks the SIM1 icon and any other value the
     * SIM2 icon. isDefault shows the label view, and disabled greys the row and removes its click
     * handler.
     */
    public class SimItem {
        String displayName;
        String number;
        private boolean isDefault;
        private int index;
        private boolean disabled;

        public SimItem(String number, String displayName, int index, boolean isDefault) {
            this.displayName = displayName;
            this.number = number;
            this.index = index;
            this.isDefault = isDefault;
        }

        void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }
    }

    /**
     * Caches the four views of one row from adpater_dual_sim_layoyt so binding avoids repeated
     * findViewById.
     */
    public static class SimViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final ImageView iconView;
        private final TextView numberView;
        private final TextView labelView;

        public SimViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            iconView = itemView.findViewById(R.id.icon);
            numberView = itemView.findViewById(R.id.number);
            labelView = itemView.findViewById(R.id.label);
        }

        public static ImageView getIconView(SimViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getNameView(SimViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getNumberView(SimViewHolder holder) {
            return holder.numberView;
        }

        public static TextView getLabelView(SimViewHolder holder) {
            return holder.labelView;
        }
    }

    /**
     * number is the number dialed from every row. With dialDirectly true, the default in the
     * two-argument constructor, a click dials at once through selectAccountDialing before
     * notifying the listener. With false, dialing is left to the listener.
     */
    public class SimAdapter extends RecyclerView.Adapter<SimViewHolder> {
        private final String number;
        private final ArrayList<SimItem> items;
        private AccountClickListener listener;
        private boolean dialDirectly = true;

        public SimAdapter(ArrayList<SimItem> items, String number) {
            this.items = items;
            this.number = number;
        }

        public SimAdapter(ArrayList<SimItem> items, String number, boolean dialDirectly) {
            this.items = items;
            this.number = number;
            this.dialDirectly = dialDirectly;
        }

        @Override
        public int getItemCount() {
            // A null list is shown as an empty list, not an error.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull SimViewHolder holder, int position) {
            SimItem item = items.get(position);
            SimViewHolder.getNameView(holder).setText(BidiFormatter.getInstance().unicodeWrap(item.displayName));
            // An empty number hides the number view, but the formatted text is still set below.
            if (TextUtils.isEmpty(item.number)) {
                SimViewHolder.getNumberView(holder).setVisibility(View.GONE);
            } else {
                SimViewHolder.getNumberView(holder).setVisibility(View.VISIBLE);
            }
            SimViewHolder.getNumberView(holder).setText(PhoneNumberUtils.formatNumber(item.number, CountryIsoDetector.getInstance(holder.itemView.getContext()).getCountryIso()));
            if (item.isDefault) {
                SimViewHolder.getLabelView(holder).setVisibility(View.VISIBLE);
            } else {
                SimViewHolder.getLabelView(holder).setVisibility(View.GONE);
            }
            // Holders are recycled, so every branch sets both icon and colours. Otherwise a reused
            // row could keep a disabled look.
            if (item.disabled) {

                if (item.index == 0) {
                    SimViewHolder.getIconView(holder).setImageResource(R.drawable.unable_ic_switch_sim1);
                } else {
                    SimViewHolder.getIconView(holder).setImageResource(R.drawable.unable_ic_switch_sim2);
                }

                SimViewHolder.getNumberView(holder).setTextColor(holder.itemView.getContext().getResources().getColor(R.color.os_text_quaternary_color));
                SimViewHolder.getNameView(holder).setTextColor(holder.itemView.getContext().getResources().getColor(R.color.os_text_quaternary_color));
                // Clearing the listener keeps a recycled view from firing a click handler left
                // from an earlier enabled row.
                holder.itemView.setOnClickListener(null);
            } else {

                SimViewHolder.getNumberView(holder).setTextColor(holder.itemView.getContext().getResources().getColor(R.color.os_text_tertiary_color));
                SimViewHolder.getNameView(holder).setTextColor(holder.itemView.getContext().getResources().getColor(R.color.os_text_primary2_color));

                if (item.index == 0) {
                    SimViewHolder.getIconView(holder).setImageResource(R.drawable.ic_switch_sim1);
                } else {
                    SimViewHolder.getIconView(holder).setImageResource(R.drawable.ic_switch_sim2);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialDirectly) {
                            // Uses the position captured at bind time plus one as the card tag.
                            // For example, the second row dials card 2.
                            getOuter().selectAccountDialing(number, position + 1);
                        }
                        if (listener != null) {
                            listener.onAccountSelected(number, position + 1);
                        }
                    }
                });
            }
        }

        @NonNull
        @Override
        public SimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_dual_sim_layoyt, parent, false);
            return new SimViewHolder(inflate);
        }

        public void setListener(AccountClickListener listener) {
            this.listener = listener;
        }

        private DualSimDialingManager getOuter() {
            return DualSimDialingManager.this;
        }
    }

    /**
     * Lists every active subscription with none marked default. Because dialDirectly is false, a
     * row click only runs the listener below, which reports to the caller, flash-dials that card
     * and then dismisses the dialog.
     */
    public void showSelectAccountDialog(Context context, final String number, AccountCallback listener) {
        if (isWithinThrottle(300)) {
            return;
        }
        List<SubscriptionInfo> activeSubscriptionInfoList = getActiveSubscriptions();
        if (activeSubscriptionInfoList == null) {
            return;
        }
        ArrayList<SimItem> simItems = new ArrayList<>();
        for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
            SubscriptionInfo subscriptionInfo = activeSubscriptionInfoList.get(i);
            SimItem simItem = new SimItem(getSimPhoneNumber(subscriptionInfo), (String) subscriptionInfo.getDisplayName(), i, false);
            simItems.add(simItem);
        }
        SimAdapter simAdapter = new SimAdapter(simItems, number, false);
        simAdapter.setListener(new AccountClickListener() {
            @Override
            public void onAccountSelected(String number, int cardTag) {
                if (listener != null) {
                    listener.onAccountSelected(number, cardTag);
                }
                // Always dials through the flash-call path, whatever flashCallFlag holds.
                DualSimDialingManager.this.dialFlashCall(number, cardTag);
                // Dismisses whatever selectDialog holds now. If another chooser was created since,
                // that one is closed.
                if (getDialog(DualSimDialingManager.this) != null && getDialog(DualSimDialingManager.this).isShowing()) {
                    getDialog(DualSimDialingManager.this).dismiss();
                }
            }
        });
        // Stored in the field before show so the row listener above can find and dismiss it.
        selectDialog = new PromptDialog.Builder(context)
                .setTitle(context.getString(R.string.base_pre_call_select_phone_account))
                .setAdapter(simAdapter, null)
                .setNegativeButton(context.getString(R.string.os_preference_dialog_negative_string), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .create();
        selectDialog.setTitleTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        selectDialog.setTitleTextDirection(View.TEXT_DIRECTION_LTR);
        selectDialog.show();
    }

    /**
     * Same flow as showSelectAccountDialog, except that the row whose ICCID equals the ICCID of
     * subscription id ownAudioId is labelled default.
     */
    public void showSelectAccountDialogWithIccId(Context context, final String number, String ownAudioId, AccountCallback listener) {
        if (isWithinThrottle(300)) {
            return;
        }
        List<SubscriptionInfo> activeSubscriptionInfoList = getActiveSubscriptions();
        if (activeSubscriptionInfoList == null) {
            return;
        }
        ArrayList<SimItem> simItems = new ArrayList<>();
        for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
            SubscriptionInfo subscriptionInfo = activeSubscriptionInfoList.get(i);
            SimItem simItem = new SimItem(getSimPhoneNumber(subscriptionInfo), (String) subscriptionInfo.getDisplayName(), i, TextUtils.equals(SimStateHandler.getIccIdBySubscriptionId(ownAudioId), subscriptionInfo.getIccId()));
            simItems.add(simItem);
        }
        SimAdapter simAdapterWithIccId = new SimAdapter(simItems, number, false);
        simAdapterWithIccId.setListener(new AccountClickListener() {
            @Override
            public void onAccountSelected(String number, int cardTag) {
                if (listener != null) {
                    listener.onAccountSelected(number, cardTag);
                }
                DualSimDialingManager.this.dialFlashCall(number, cardTag);
                if (getDialog(DualSimDialingManager.this) != null && getDialog(DualSimDialingManager.this).isShowing()) {
                    getDialog(DualSimDialingManager.this).dismiss();
                }
            }
        });
        selectDialog = new PromptDialog.Builder(context)
                .setTitle(context.getString(R.string.base_pre_call_select_phone_account))
                .setAdapter(simAdapterWithIccId, null)
                .setNegativeButton(context.getString(R.string.os_preference_dialog_negative_string), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        selectDialog.setTitleTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        selectDialog.setTitleTextDirection(View.TEXT_DIRECTION_LTR);
        selectDialog.show();
    }

    /**
     * A row is enabled when callState is TWO_CALL or when it equals the row's subscription id. For
     * example, callState 3 with subscriptions [2, 3] disables row 0 and enables row 1. Rows dial
     * directly through selectAccountDialing, and the listener only dismisses the dialog.
     */
    public void showSelectAccountDialogForCallState(Context context, String number, int callState, DismissCallback listener) {
        if (isWithinThrottle(300)) {
            return;
        }
        List<SubscriptionInfo> activeSubscriptionInfoList = getActiveSubscriptions();
        if (activeSubscriptionInfoList == null) {
            return;
        }
        ArrayList<SimItem> simItems = new ArrayList<>();
        for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
            SubscriptionInfo subscriptionInfo = activeSubscriptionInfoList.get(i);
            SimItem simItem = new SimItem(getSimPhoneNumber(subscriptionInfo), (String) subscriptionInfo.getDisplayName(), i, false);
            simItem.setDisabled(!(callState == SMCPublicApiHelper.TWO_CALL || subscriptionInfo.getSubscriptionId() == callState));
            simItems.add(simItem);
        }
        SimAdapter simAdapter = new SimAdapter(simItems, number);
        simAdapter.setListener(new AccountClickListener() {
            @Override
            public void onAccountSelected(String number, int cardTag) {
                if (getDialog(DualSimDialingManager.this) != null && getDialog(DualSimDialingManager.this).isShowing()) {
                    getDialog(DualSimDialingManager.this).dismiss();
                }
            }
        });
        selectDialog = new PromptDialog.Builder(context)
                .setTitle(context.getString(R.string.base_pre_call_select_phone_account))
                .setAdapter(simAdapter, null)
                .setNegativeButton(context.getString(R.string.os_preference_dialog_negative_string), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onDismissed();
                        }
                    }
                })
                .create();
        selectDialog.setTitleTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        selectDialog.setTitleTextDirection(View.TEXT_DIRECTION_LTR);
        selectDialog.show();
    }

    /**
     * Marks ownAudioId's SIM as default. Rows dial directly using flashCallFlag, and the listener
     * only closes the dialog, so no caller callback runs.
     */
    public void showSelectAccountDialogNoCallback(Context context, final String number, String ownAudioId) {
        if (isWithinThrottle(300)) {
            return;
        }
        List<SubscriptionInfo> activeSubscriptionInfoList = getActiveSubscriptions();
        if (activeSubscriptionInfoList == null) {
            return;
        }
        ArrayList<SimItem> simItems = new ArrayList<>();
        for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
            SubscriptionInfo subscriptionInfo = activeSubscriptionInfoList.get(i);
            SimItem simItem = new SimItem(getSimPhoneNumber(subscriptionInfo), (String) subscriptionInfo.getDisplayName(), i, TextUtils.equals(SimStateHandler.getIccIdBySubscriptionId(ownAudioId), subscriptionInfo.getIccId()));
            simItems.add(simItem);
        }
        SimAdapter simAdapterNoCallback = new SimAdapter(simItems, number);
        simAdapterNoCallback.setListener(new AccountClickListener() {
            @Override
            public void onAccountSelected(String number, int cardTag) {
                if (getDialog(DualSimDialingManager.this) != null && getDialog(DualSimDialingManager.this).isShowing()) {
                    getDialog(DualSimDialingManager.this).dismiss();
                }
            }
        });
        selectDialog = new PromptDialog.Builder(context)
                .setTitle(context.getString(R.string.base_pre_call_select_phone_account))
                .setAdapter(simAdapterNoCallback, null)
                .setNegativeButton(context.getString(R.string.os_preference_dialog_negative_string), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        selectDialog.setTitleTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        selectDialog.setTitleTextDirection(View.TEXT_DIRECTION_LTR);
        selectDialog.show();
    }

    /**
     * Returns true when it showed the airplane notice or the chooser. It returns false when a
     * default outgoing tel account exists or when a stored SIM index is found, and then nothing is
     * dialed here.
     */
    public boolean placeCall(Context context, String number, AccountCallback listener) {
        if (!TranssionPlatform.isMtk() && Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON,
                0) != 0) {
            new PromptDialog.Builder(context)
                    .setMessage(SMCPublicApiHelper.getInstance().getAirplaneModeText(context))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dismissAirplaneModeDialogForCall(dialog, which);
                    })
                    .setCancelable(false)
                    .show();
            return true;
        }
        boolean hasPhoneAccountHandle = hasPhoneAccountHandle();

        if (hasPhoneAccountHandle) {
            return false;
        }

        // getInstance resets the static flashCallFlag to false as a side effect, and it returns
        // this same singleton.
        DualSimDialingManager dualSimDialingManager = getInstance();
        int cardTag = dualSimDialingManager.getCardIndex(context, number);
        if (cardTag != -1) {
            return false;
        }
        showSelectAccountDialog(context, number, listener);
        return true;
    }

    public void selectAccountDialing(String number, int cardTag) {
        // flashCallFlag is read at click time, so it reflects the most recent getInstance variant
        // called.
        SMCPublicApiHelper.getInstance().selectAccountDialing2(number, cardTag, BaseApplication.instance, flashCallFlag);
    }

    /**
     * Maps accountId, a subscription id as a string, to a 1-based card tag by list position. For
     * example, subscriptions [5, 7] and accountId "7" give card 2. The listener is told before
     * dialing. With no match, nothing is dialed, the listener is not called and false is returned.
     */
    public boolean flashCallWithAccount(String number, String accountId, AccountCallback listener) {

        List<SubscriptionInfo> subscriptionInfoList = getActiveSubscriptions();
        if (subscriptionInfoList == null) {
            return false;
        }
        for (int i = 0; i < subscriptionInfoList.size(); i++) {
            int subscriptionId = subscriptionInfoList.get(i).getSubscriptionId();
            AppLogger.e(TAG, "flashCall_subscriptionId = " + subscriptionId + ",accountId = " + accountId);
            if (TextUtils.equals(String.valueOf(subscriptionId), accountId)) {
                int cardTag = i + 1;
                AppLogger.e(TAG, "flashCall_cardTag = " + cardTag);
                if (listener != null) {
                    listener.onAccountSelected(number, cardTag);
                }
                dialFlashCall(number, cardTag);
                return true;
            }
        }

        AppLogger.e(TAG, "flashCall_number = " + number);
        return false;
    }


    public void dialFlashCall(String number, int cardTag) {
        SMCPublicApiHelper.getInstance().selectFlashCallDialing(number, cardTag, BaseApplication.instance);
    }

    public void reloadSimInfo() {
        // Re-reads iccIds so slot data can be refreshed after SIM changes, because the constructor
        // loads them only once.
        loadIccIds();
    }

    /**
     * Uses the same subscription-id-to-card-tag mapping as flashCallWithAccount but dials the
     * normal way with flashCallFlag. It returns false when the permission is missing or no
     * subscription matches.
     */
    public boolean dialByAccountId(String number, String accountId) {
        List<SubscriptionInfo> subscriptionInfoList = getActiveSubscriptions();
        if (subscriptionInfoList == null) {
            return false;
        }
        for (int i = 0; i < subscriptionInfoList.size(); i++) {
            int subscriptionId = subscriptionInfoList.get(i).getSubscriptionId();
            AppLogger.e(TAG, "subscriptionId = " + subscriptionId + ",accountId = " + accountId);
            if (TextUtils.equals(String.valueOf(subscriptionId), accountId)) {
                int cardTag = i + 1;
                AppLogger.e(TAG, "cardTag = " + cardTag);
                SMCPublicApiHelper.getInstance().selectAccountDialing2(number, cardTag, BaseApplication.instance, flashCallFlag);
                return true;
            }
        }
        AppLogger.e(TAG, "number = " + number);
        return false;
    }

}
