/*
 * Implements the SMCModuleApi calls for shortcuts, flash calls, account-specific dialing and
 * call-state queries. Shortcut refreshes read contact rows by fixed column positions through the
 * three static cursor helpers, rebuild the shared shortcutItems list and hand it to
 * ShortcutUpdater. Flash-call display and dismissal share static flags on FlashCallWindowManager,
 * FlashCallFloatWindow and CallTriggerLogger. showFlashCallWindow resets the handled flag, shows
 * one of two windows and schedules closeFlashCallWindowRunnable on the main handler after three
 * seconds, while closeFlashCallWindow does nothing once the flag is set. Dialing methods build
 * intents with CallIntentBuilder and start them through CallIntentStarter or CallPlacer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.PhoneAccountHandle;
import android.text.TextUtils;

import com.android.dialer.binary.common.DialerApplication;
import com.android.dialer.callintent.CallInitiationType;
import com.android.dialer.callintent.CallIntent;
import com.android.dialer.callintent.CallIntentBuilder;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.torvavo.answer.view.FlashCallFloatWindow;
import com.sh.smart.caller.R;
import com.torsario.base.common.list.ContactListFilter;
import com.sytatro.osOldFeature.cardpackage.simboard.detail.calldetail.SIMBoardCallDetailActivity;
import com.sytatro.osOldFeature.cardpackage.simboard.detail.traffic.TrafficDetailActivity;
import com.transsion.common.SMCModuleApi;
import com.transsion.common.SMCPublicApiHelper;
import com.transsion.island.sdk.tuner.IslandEnableConfig;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CallModuleImpl implements SMCModuleApi {
    /**
     * Cleared at the start of both refreshShortCut methods and refilled in cursor order. Items
     * that ShortcutItem.equals reports as already present are skipped.
     */
    public ArrayList<ShortcutItem> shortcutItems = new ArrayList<>();
    /**
     * Combines column 0 (read as the contact id) and column 4 (the lookup key) into a contacts
     * lookup URI. The cursor must already be positioned on a row.
     */
    public static Uri getLookupUri(Cursor cursor) {
        final long id = cursor.getLong(0);
        final String lookupKey = cursor.getString(4);
        return ContactsContract.Contacts.getLookupUri(id, lookupKey);
    }
    /**
     * Column 2 of the current row; both refresh methods store it as the shortcut's timestamp.
     */
    public static long getCallTimestamp(Cursor cursor){
        final long timestamp = cursor.getLong(2);
        return timestamp;
    }
    /**
     * Column 3 holds the photo URI as a string; a null column yields a null Uri instead of being
     * parsed.
     */
    public static Uri getPhotoUri(Cursor cursor) {
        final String photoUriString = cursor.getString(3);
        return photoUriString == null ? null : Uri.parse(photoUriString);
    }

    /**
     * Kept in a field so the same instance can be both posted to and removed from the main handler
     * in showFlashCallWindow.
     */
    public final Runnable closeFlashCallWindowRunnable = () -> closeFlashCallWindow();
    @Override
    public boolean isFlashCall() {
        // The debug flag gates everything: with it off, this returns false even while a window is
        // showing.
        if (!DebugFlags.isFlashCallEnabled()) {
            return false;
        }
        if (FlashCallFloatWindow.isFloatFlashCall || FlashCallWindowManager.isShowing) {
            return true;
        }
        return false;
    }

    public static void closeFlashCallWindow() {
        // Once the call has been marked handled, the timed close leaves both windows alone.
        // showFlashCallWindow clears this flag before scheduling the close.
        if (CallTriggerLogger.flashCallHandled) {
            return;
        }
        AppLogger.e("FlashCall", "closeFlashCallWindowRunnable");
        // Each window is checked separately, so whichever is showing gets the fail icon and is
        // closed. With neither showing, only the log line is written.
        if (FlashCallWindowManager.isShowing) {
            FlashCallWindowManager.getInstance().setIcon(3, R.drawable.flash_call_fail_icon);
            FlashCallWindowManager.getInstance().refresh();
            FlashCallWindowManager.getInstance().dismiss();
        }
        if (FlashCallFloatWindow.isFloatFlashCall) {
            FlashCallFloatWindow.getInstance().updateFailIcon();
            FlashCallFloatWindow.getInstance().close();
        }
    }

    @Override
    public void refreshShortCut(Context context, Cursor cursor) {
        shortcutItems.clear();
        // The caller's cursor must use the same column order as the helpers above. A continue
        // inside do-while jumps to moveToNext, so a skipped duplicate still advances the cursor.
        // An empty cursor leaves the list empty, and ShortcutUpdater still receives it.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                final long contactId = cursor.getLong(0);
                final Uri photoUri = getPhotoUri(cursor);
                final String lookupKey = cursor.getString(4);
                final String contactName = cursor.getString(1);
                final String contactName2 = cursor.getString(6);
                final Uri lookupUri = getLookupUri(cursor);
                final long callTimestamp = getCallTimestamp(cursor);
                // The shortcut's name and displayName both take column 1, while alternativeName
                // takes column 6.
                ShortcutItem shortcutItem = new ShortcutItem();
                shortcutItem.id = (contactId);
                shortcutItem.lookupUri = (lookupUri);
                shortcutItem.lookupKey = (lookupKey);
                shortcutItem.name = (contactName);
                shortcutItem.photoUri = (photoUri);
                shortcutItem.timestamp = (callTimestamp);
                shortcutItem.alternativeName = contactName2;
                shortcutItem.displayName = contactName;
                if(shortcutItems.contains(shortcutItem)){
                    continue;
                }
                shortcutItems.add(shortcutItem);
            } while (cursor.moveToNext());
        }
        // Runs on the calling thread and passes the live list itself, unlike the other overload,
        // which posts a copy.
        ShortcutUpdater.update(context, shortcutItems);
    }

    @Override
    public void refreshShortCut(Context context) {
        shortcutItems.clear();
        // The selection argument binds STARRED to "1", so only starred contacts are queried.
        StringBuilder selectionBuilder = new StringBuilder(ContactsContract.Contacts.STARRED + "=?");
        final ContactListFilter contactListFilter = ContactFilterManager.getInstance(context).getContactListFilter();
        // Filter type -3 adds the visible-group restriction. Any other filter, or none, queries
        // all starred contacts with a display name.
        if (contactListFilter != null && contactListFilter.filterType == -3) {
            selectionBuilder.append(" AND ").append(ContactsContract.Contacts.IN_VISIBLE_GROUP + "=1");
        }
        selectionBuilder.append(" AND ")
                .append(ContactsContract.Contacts.DISPLAY_NAME + " is not null");
        // Rows come back sorted ascending by the sort key ContactQueries chooses for this context,
        // and that order becomes the shortcut order.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                ProjectionUtils.adjustProjection(ContactQueries.PROJECTION_WITH_ALT_NAME), selectionBuilder.toString(),
                new String[] {"1"}, ContactQueries.getSortKey(context)
                        + " ASC");
        // A null cursor returns with the list already cleared and no update posted.
        if (cursor == null) {
            return;
        }

        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                final long contactId = cursor.getLong(0);
                final Uri photoUri = getPhotoUri(cursor);
                final String lookupKey = cursor.getString(4);
                final String contactName = cursor.getString(1);
                final String contactName2 = cursor.getString(6);
                final Uri lookupUri = getLookupUri(cursor);
                final long callTimestamp = getCallTimestamp(cursor);
                ShortcutItem shortcutItem = new ShortcutItem();
                shortcutItem.id = (contactId);
                shortcutItem.lookupUri = (lookupUri);
                shortcutItem.lookupKey = (lookupKey);
                shortcutItem.name = (contactName);
                shortcutItem.photoUri = (photoUri);
                shortcutItem.timestamp = (callTimestamp);
                shortcutItem.alternativeName = contactName2;
                shortcutItem.displayName = contactName;
                if(shortcutItems.contains(shortcutItem)){
                    continue;
                }
                shortcutItems.add(shortcutItem);
            } while (cursor.moveToNext());
        }
        // Closed before the copy and the post, since nothing below reads the cursor.
        cursor.close();
        // The posted update reads a copy of the shared list taken now.
        final ArrayList<ShortcutItem> items = new ArrayList<>(shortcutItems);
        HandlerProvider.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Uses the application instance rather than the passed context when the posted
                // update runs.
                ShortcutUpdater.update(DialerApplication.dialerInstance, items);
            }
        });
    }

    @Override
    public void showFlashCallWindow(Context context, String number, boolean isFl) {
        // When the platform check reports false and the airplane_mode_on system setting is
        // nonzero, only a non-cancelable prompt with an OK button is shown. No window or timer is
        // set up in that case.
        if (!TranssionPlatform.isMtk() && Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0) {
            PromptDialog.Builder dialog = new PromptDialog.Builder(context);
            dialog.setMessage(R.string.voicemail_error_not_activate_no_signal_airplane_mode_message)
                    .setPositiveButton(android.R.string.ok, (DialogInterface di, int i) -> dismissDialog(di,i)).setCancelable(false)
                    .show();
            return;
        }
        // With isFl true, nothing happens past the airplane check.
        if(!isFl) {
            // Clearing the flag and removing any pending close first means a timer from an earlier
            // flash call cannot close this one early. The new timer will act unless the call is
            // marked handled in between.
            CallTriggerLogger.flashCallHandled = false;
            HandlerProvider.getMainHandler().removeCallbacks(closeFlashCallWindowRunnable);
            IslandEnableConfig islandEnableConfig = new IslandEnableConfig(context);
            // The island-style window is used only when dynamicBarSupport and both island settings
            // are on; otherwise the float window is set up with the number.
            if (AppInfo.dynamicBarSupport && islandEnableConfig.isEnableBackgroundCall()
                    && islandEnableConfig.isEnableIsland()) {
                FlashCallWindowManager flashCallWindowManager = FlashCallWindowManager.getInstance();
                flashCallWindowManager.init(context, 1000);
                flashCallWindowManager.setThemedIcon(3, ThemeResolver.resolveAttr(R.attr.flash_call_el_icon, context.getApplicationContext()));
                flashCallWindowManager.setImageAsset(2, "flash_call.png", -1);
                flashCallWindowManager.show();
            } else {
                FlashCallInfo info = new FlashCallInfo(number, "", 0);
                FlashCallFloatWindow.getInstance().setUp(DialerApplication.dialerInstance, info);
            }
            // After 3000 ms, closeFlashCallWindow runs and fails whichever window is showing,
            // unless the handled flag was set meanwhile.
            HandlerProvider.getMainHandler().postDelayed(closeFlashCallWindowRunnable, 3000);
        }
    }

    /**
     * Listener for the airplane-mode prompt's OK button.
     */
    public static void dismissDialog(DialogInterface di, int i) {
        di.dismiss();
    }

    @Override
    public void selectAccountDialing2(String number, int accountType, Context context, boolean isVideoCall) {
        if(TextUtils.isEmpty(number)){
            return;
        }
        CallIntentBuilder builder = null;
        // The exact string "Voicemail" selects a voicemail intent instead of dialing the text as a
        // number.
        if(TextUtils.equals(number, "Voicemail")){
            builder = CallIntentBuilder.forVoicemail(CallInitiationType.Type.DIALPAD);
        }else {
            builder = new CallIntentBuilder(number, CallInitiationType.Type.DIALPAD);
        }
        if (isVideoCall) {
            builder.setIsVideoCall(true);
        }
        // accountType is 1-based here. With two filtered accounts, 1 picks index 0 and 2 picks
        // index 1, while 3 exceeds the size, so no call is started.
        List<PhoneAccountHandle> accountHandles = TelecomUtil.getFilteredPhoneAccounts(context);
        if(accountType <= accountHandles.size()){
            builder.setPhoneAccountHandle(accountHandles.get(accountType-1));
            CallIntentStarter.startCall(context, builder.build());
        }
    }

    @Override
    public void selectAccountDialing(String number, int accountType, Context contexts) {
        CallIntentBuilder builder = new CallIntentBuilder(number, CallInitiationType.Type.DIALPAD);
        List<PhoneAccountHandle> accountHandles = TelecomUtil.getCallCapablePhoneAccounts(contexts);
        // Unlike selectAccountDialing2, accountType is a 0-based index into the call-capable
        // accounts, so with two accounts, 1 picks index 1. When it is out of range, 1 still dials
        // the only account if exactly one exists. Every other case starts no call.
        if (accountType < accountHandles.size()) {
            builder.setPhoneAccountHandle(accountHandles.get(accountType));
            CallIntentStarter.startCall(contexts, builder.build());
        } else if (accountType == 1) {
            if (accountHandles.size() == 1) {
                builder.setPhoneAccountHandle(accountHandles.get(accountType - 1));
                CallIntentStarter.startCall(contexts, builder.build());
            }
        }
    }

    @Override
    public void selectFlashCallDialing(String contactId, int accountType, Context contexts) {
        // Uses the same voicemail check and 1-based account choice as selectAccountDialing2,
        // without video. The built intent is tagged with the Flash_Call subject extra before
        // starting.
        if(TextUtils.isEmpty(contactId)){
            return;
        }
        CallIntentBuilder builder = null;
        if(TextUtils.equals(contactId, "Voicemail")){
            builder = CallIntentBuilder.forVoicemail(CallInitiationType.Type.DIALPAD);
        }else {
            builder = new CallIntentBuilder(contactId, CallInitiationType.Type.DIALPAD);
        }
        List<PhoneAccountHandle> accountHandles = TelecomUtil.getFilteredPhoneAccounts(contexts);
        if(accountType <= accountHandles.size()){
            builder.setPhoneAccountHandle(accountHandles.get(accountType-1));
            Intent intent = builder.build();
            intent.putExtra("android.telecom.extra.CALL_SUBJECT", "Flash_Call");
            CallIntentStarter.startCall(contexts, intent);
        }
    }

    @Override
    public void placeVoiceCall(Activity context, String number) {
        // Builds a regular-search voice call with assisted dialing allowed. It hands the builder
        // to CallPlacer rather than building an Intent here.
        CallIntent intent = CallIntent.newBuilder().setCallInitiationType(CallInitiationType.Type.REGULAR_SEARCH)
                .setPositionOfSelectedSearchResult(0).setCharactersInSearchString(0)
                .setAllowAssistedDialing(true)
                .build();
        CallIntentBuilder intentBuilder =
                new CallIntentBuilder(number, intent).setIsVideoCall(false)
                        .setAllowAssistedDial(true);
        CallPlacer.placeCall(context, intentBuilder);
    }

    @Override
    public void placeFlashCallVoiceCall(Context context, String contactId, boolean hasSubject) {
        // Here the search position and character count are both 1, and the intent is started
        // directly instead of through CallPlacer.
        CallIntent intent = CallIntent.newBuilder().setCallInitiationType(CallInitiationType.Type.DIALPAD)
                .setPositionOfSelectedSearchResult(1).setCharactersInSearchString(1)
                .setAllowAssistedDialing(true)
                .build();
        CallIntentBuilder intentBuilder = new CallIntentBuilder(contactId, intent)
                .setAllowAssistedDial(true);
        Intent intent1 = intentBuilder.build();
        // The Flash_Call subject is added only when hasSubject is false.
        if(!hasSubject) {
            intent1.putExtra("android.telecom.extra.CALL_SUBJECT", "Flash_Call");
        }
        CallIntentStarter.startCall(context, intent1);
    }

    // Returns the account id shared by all calls, or TWO_CALL when calls use different accounts.
    @Override
    public int getCallState() {
        int state = SMCPublicApiHelper.NO_CALL;
        CallManager callManager = CallManager.getInstance();
        // With no call manager or no active calls, this returns NO_CALL without looking at
        // individual calls.
        if (callManager != null && callManager.hasActiveCalls()) {
            Collection<DialerCall> calls = callManager.getAllCalls();
            if (calls == null) {
                return SMCPublicApiHelper.NO_CALL;
            }
            for (DialerCall call : calls) {
                if(call == null){
                    continue;
                }
                int callS = call.getState();
                // Calls in state 9 or 10 are not counted.
                if (callS == 9 || callS == 10) {
                    continue;
                }
                PhoneAccountHandle accountHandle = call.getAccountHandle();
                // Calls without an account handle are skipped too, so a lone call with no handle
                // leaves NO_CALL. Example: two calls on ids "1" and "1" give 1, while ids "1" and
                // "2" give TWO_CALL at the second call.
                if (accountHandle != null) {
                    try {
                        // A handle id that does not parse as an integer makes the whole result
                        // NO_CALL, even if earlier calls matched.
                        int accountId =
                                Integer.parseInt(accountHandle.getId());
                        if(state == SMCPublicApiHelper.NO_CALL) {
                            state = accountId;
                        }else if(state != accountId){
                            state = SMCPublicApiHelper.TWO_CALL;
                            break;
                        }else {
                            state = accountId;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        state = SMCPublicApiHelper.NO_CALL;
                        break;
                    }
                }
            }
            return state;
        }
        return SMCPublicApiHelper.NO_CALL;
    }

    @Override
    public Intent getStartCallDetailActivityIntent(Context context) {
        // Both intent getters only target an activity class; starting them is left to the caller.
        Intent intent = new Intent(context, SIMBoardCallDetailActivity.class);
        return intent;
    }

    @Override
    public Intent getStartTrafficActivityIntent(Context context) {
        Intent intent = new Intent(context, TrafficDetailActivity.class);
        return intent;
    }
    @Override
    public Cursor getContactSearchCursor(String contactId) {
        return ContactSearchHelper.search(contactId);
    }

    @Override
    public String getAirplaneModeText(Context context) {
        String info = "";
        try {
            // Returns an empty string if the resource lookup throws.
            info =
                    context.getResources().getString(R.string.voicemail_error_not_activate_no_signal_airplane_mode_message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
