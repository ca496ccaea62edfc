/*
 * Drives the contact detail screen: it finds views in the host activity, fills a RecyclerView
 * adapter with SparseArray items keyed by small integers, and wires action-bar buttons, a popup
 * menu and list clicks to contact actions such as calling, messaging apps, blocking, favorites,
 * sharing and group editing. The host drives it through lifecycle and data callbacks, and
 * refreshAll adds entry sections in a fixed order before starting an asynchronous blocked-number
 * check. A DetailPresenter owns a handler, the current identify result and refresh logic, while
 * ContactActions performs most side effects and reports back through onResult and onFinished.
 * Number-identification results come from a background callback and are posted to the main looper
 * before any view is touched.
 */
package unnamed;

import com.syteno.baselib.utils.ToastUtil;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.telephony.PhoneNumberUtils;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.ContactSaveService;
import com.android.contacts.R;
import com.android.contacts.group.GroupMetaData;
import com.android.contacts.model.Contact;
import com.android.contacts.model.ContactInfo;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.torsario.base.BaseApplication;
import com.torsario.base.main.SimStateReceive;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.common.SMCPublicApiHelper;
import com.transsion.contacts.detail.ContactDetailActivity;
import com.transsion.hubsdk.api.os.TranSystemProperties;
import com.transsion.contacts.group.ContactGroupDialog;
import com.transsion.os9_0.share.ShareContactBusinessCardDialog;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.torbedex.identifynum.IdentifyNumType;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the host only through a weak reference, and every getHostActivityInstance call casts it to
 * ContactDetailActivity, so the constructor's context must be that type. Fields are public so the
 * static accessors below can expose them to the anonymous task and observer classes.
 */
public class DetailViewBinder implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, ContactActions.ResultListener, DetailItemListener, DetailViewCallbacks {
    public static final String TAG = DetailViewBinder.class.getSimpleName();
    public WeakReference<Context> activityRef;
    public RecyclerView recyclerView;
    public TextView markText;
    public TextView largeTitleText;
    public ImageView feedbackButton, editButton, cardButton, expandButton;
    public ContactGroupData contactData;
    public Contact contact;
    public DetailAdapter adapter;
    public ViewGroup rootView;
    /**
     * Stays false until the user asks for the full call history. While false, onSuggestionsLoaded
     * shows only the first three entries; onContactLoaded also passes it to requestCallLog.
     */
    public boolean moreLoaded = false;
    /**
     * Recomputed by onStrangerAddStateChanged and saved and restored with the instance state;
     * refreshBlockEntries adds the key 6 item only while it is true.
     */
    public boolean supportStrangerAdd = true;
    public ContactActions actionHelper;
    public TachyonHelper tachyonHelper;
    /**
     * Parallel to groupNames by index; filled either from string IDs in setGroupIds or from
     * GroupMetaData in setGroupData, and passed to ContactGroupDialog.
     */
    public long[] groupIds;
    public List<String> groupNames;
    /**
     * Group IDs from the previous onGroupsChanged call, used only to decide whether to show the
     * "group updated" toast.
     */
    public long[] previousGroupIds;
    /**
     * Null means the provider has not answered yet; isAutoAnswerSupported caches the answer here
     * once a bundle comes back.
     */
    public Boolean autoAnswerSupported;
    public SimStateReceive.SimStateListener simStateListener;
    public View actionBarView;
    public IdentifyTask identifyTask;
    public PopupMenu popupMenu;
    public DetailPresenter presenter;
    /**
     * Volatile because checkBlockedAsync writes it from a background thread while menu and click
     * handlers read it on the main thread.
     */
    public volatile boolean blocked = false;
    public FavoriteToast favoriteToast;
    public MenuItem shieldMenuItem;
    /**
     * Created lazily on the first SIM state change and cancelled in onDestroy.
     */
    public DelayedTask refreshTask;
    /**
     * Country codes compared with the OOBE country property. List A holds one entry more than list
     * B; A feeds isCallRecordEnabled and B feeds isCallRecordEnabledAlt.
     */
    public static final ArrayList<String> RECORD_EXCLUDED_COUNTRIES_A = new ArrayList<>(Arrays.asList(new String[]{"RS", "ME", "MK", "XK", "BA", "AL", "PH", "EG"}));
    public static final ArrayList<String> RECORD_EXCLUDED_COUNTRIES_B = new ArrayList<>(Arrays.asList(new String[]{"RS", "ME", "MK", "XK", "BA", "AL", "PH"}));
    /**
     * Read once when the class loads, so a later change of the property has no effect on the two
     * flags below.
     */
    public static final String oobeCountry = TranSystemProperties.get("persist.sys.oobe_country");
    /**
     * True only when neither dialer property is "1", the debug flag is on, the OOBE country is not
     * in list A and remote config allows recording; updateMenu uses it to show the auto-record
     * menu item.
     */
    public static final boolean isCallRecordEnabled = !"1".equals(TranSystemProperties.get("ro.orangedialer_support")) && DebugFlags.enabled
            && !"1".equals(TranSystemProperties.get("ro.os.dialer_all_call_record")) && !RECORD_EXCLUDED_COUNTRIES_A.contains(oobeCountry) && RemoteConfigUtil.isRecordSupported();
    /**
     * Same test as isCallRecordEnabled but without the DebugFlags.enabled check and using list B;
     * it gates updateNumbersEntry and shouldShowRecord.
     */
    public static final boolean isCallRecordEnabledAlt = !"1".equals(TranSystemProperties.get("ro.orangedialer_support"))
            && !"1".equals(TranSystemProperties.get("ro.os.dialer_all_call_record")) && !RECORD_EXCLUDED_COUNTRIES_B.contains(oobeCountry) && RemoteConfigUtil.isRecordSupported();
    /**
     * Tracks whether the share dialog is open, so it survives instance-state saving and
     * onContactChanged can reopen the dialog once the contact is reloaded.
     */
    public boolean shareDialogShown = false;
    public PromptDialog shareDialog;

    /**
     * Runs doRefresh on the presenter's handler, so the refresh is removed along with the
     * handler's other callbacks in onDestroy.
     */
    private void postRefresh() {
        Handler target = this.presenter.handler;

        target.post(new Runnable() {
            @Override
            public void run() {
                DetailViewBinder.this.doRefresh();
            }
        });
    }

    /**
     * Called for each SIM state change with the slot value, which is not used. The refresh is
     * scheduled through a single reused DelayedTask with a 500 ms delay, so the presenter refresh
     * follows later rather than at once.
     */
    private void onSimStateChanged(int slot) {
        if (this.refreshTask == null) {
            this.refreshTask = new DelayedTask();
        }

        this.refreshTask.schedule(this, new Runnable() {
            @Override
            public void run() {
                DetailViewBinder.this.postRefresh();
            }
        }, 500L, TimeUnit.MILLISECONDS);
    }

    private void onIdentifyResultMain(final IdentifyNumResult result) {
        this.updateIdentifyResult(result);
    }

    /**
     * Identify results are delivered by the IdentifyTask callback, which may not run on the main
     * thread; posting to the main looper keeps updateIdentifyResult's view changes on the UI
     * thread.
     */
    private void postIdentifyResult(final IdentifyNumResult result) {
        Handler target = new Handler(Looper.getMainLooper());
        target.post(new Runnable() {
            @Override
            public void run() {
                DetailViewBinder.this.onIdentifyResultMain(result);
            }
        });
    }

    /**
     * Static accessors give the anonymous classes below the binder's host activity, presenter,
     * adapter, task and blocked flag.
     */
    public static ContactDetailActivity getHostActivity(DetailViewBinder binder) {
        return binder.getHostActivityInstance();
    }

    public static DetailPresenter getPresenterOf(DetailViewBinder binder) {
        return binder.presenter;
    }

    public static boolean isBlocked(DetailViewBinder binder) {
        return binder.blocked;
    }

    /**
     * Returns the value just assigned, not the previous one.
     */
    public static boolean setBlocked(DetailViewBinder binder, boolean newValue) {
        return binder.blocked = newValue;
    }

    public static DetailAdapter getAdapterOf(DetailViewBinder binder) {
        return binder.adapter;
    }

    public static void updateShieldStateOf(DetailViewBinder binder, boolean blocked, boolean visible) {
        binder.updateShieldMenuItem(blocked, visible);
    }

    public static IdentifyTask getIdentifyTaskOf(DetailViewBinder binder) {
        return binder.identifyTask;
    }

    @Override
    public IdentifyTask getIdentifyTask() {
        return identifyTask;
    }

    /**
     * Positive-button handler of the clear-call-log dialog; it logs an analytics event and asks
     * the host activity to clear the log for the current contactData.
     */
    private void onClearLogConfirmed(DialogInterface dialog, int which) {
        Analytics.sendEvent(101460000136L, "clear_cl", null);
        getHostActivityInstance().requestClearCallLog(contactData);
    }


    /**
     * Both lists must be non-null and ids must hold decimal longs; a non-numeric ID makes
     * Long.parseLong throw NumberFormatException. names is kept as given, not copied.
     */
    public void setGroupIds(List<String> names, List<String> ids) {
        this.groupNames = names;
        this.groupIds = new long[ids.size()];

        for (int i = 0; i < ids.size(); ++i) {
            this.groupIds[i] = Long.parseLong(ids.get(i));
        }
    }

    /**
     * Clears the flag so the menu's share action can open the dialog again and a reloaded contact
     * does not reopen it.
     */
    private void onShareDialogDismissed(DialogInterface dialog) {
        this.shareDialogShown = false;
    }

    /**
     * Order matters: rootView must be found before initViews, because initDetailViews reads it and
     * actionBarView, which initActionBar sets first. The presenter is created and initialised only
     * after the views exist, and the SIM listener is registered last.
     */
    public DetailViewBinder(Context context) {
        this.activityRef = new WeakReference<>(context);
        this.rootView = getHostActivityInstance().findViewById(R.id.root);
        this.initViews(this.rootView);
        this.presenter = new DetailPresenter(this.getHostActivityInstance());
        this.presenter.init();
        this.tachyonHelper = new TachyonHelper(context);
        this.actionHelper = new ContactActions(context, this);
        this.registerSimReceiver();
    }


    /**
     * Forwards the click on the custom video-call entry built in buildVideoCallItem to the click
     * listener the TachyonHelper supplies.
     */
    private void onTachyonClick(View view) {
        this.tachyonHelper.getClickListener().onClick(view);
    }

    /**
     * The popup item is handled exactly as a list entry click would be, then the window closes.
     */
    private void onPopupItemClick(PopupWindow window, View view) {
        this.onEntryViewClicked(view);
        window.dismiss();
    }

    /**
     * Builds an intent through ContactIntents from the contact's lookup URI and photo ID; onClick
     * starts it for result with request code 1 when neither edit permission nor the group save
     * path applies. contact must be non-null.
     */
    public final Intent buildCallIntent() {
        return ContactIntents.createIntent(this.getHostActivityInstance(), this.contact.getLookupUri(), null, this.contact.getPhotoId());
    }

    /**
     * Returns "" for null or empty input and the original string when no match is found, so the
     * result is never null. Example: "Mobile +1 555-0100 home" gives "+1 555-0100", while a single
     * digit "5" does not match and comes back unchanged.
     */
    public static String extractNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        } else {
            // Matches optional leading plus signs, then a digit, then digits, spaces or hyphens,
            // ending in a digit, so any match is at least two digits long.
            Pattern pattern = Pattern.compile("\\+*\\d[\\d -]*\\d");
            Matcher matcher = pattern.matcher(number);
            return matcher.find() ? matcher.group() : number;
        }
    }

    /**
     * Builds the list handed to the business-card share screen from the second and third groups of
     * contactData. Each inner list contributes at most its first two entries, and an empty label
     * is replaced by MyProfileUtils' default label. Returns an empty list when contactData is
     * null.
     */
    public final List<ContactInfo.DataItemInfo> buildDataItems() {
        List<ContactInfo.DataItemInfo> dataItemList = new ArrayList<>();
        ContactGroupData data = this.contactData;
        if (data == null) {
            return dataItemList;
        }
        List<List<CardData>> secondGroup = data.secondGroup;
        if (secondGroup != null) {
            for (List<CardData> entries : secondGroup) {
                int size = entries.size();

                for (int index = 0; index < size; ++index) {
                    // Only indices 0 and 1 pass this test; with four entries in an inner list,
                    // entries 2 and 3 are never shared.
                    if (index <= 1) {
                        ContactInfo.DataItemInfo dataItem = new ContactInfo.DataItemInfo();
                        String label;
                        if (entries.get(index) == null) {
                            label = "";
                        } else {
                            label = entries.get(index).getLabel();
                        }
                        if (TextUtils.isEmpty(label)) {
                            // Uses the activity from the weak reference, which is null once the
                            // activity has been collected.
                            label = MyProfileUtils.getDefaultLabel(entries.get(index), this.activityRef.get());
                        }

                        dataItem.setData(entries.get(index).getText());
                        DataKind kind = entries.get(index).getDataKind();
                        dataItem.setMimeType(kind == null ? null : kind.getMimeType());
                        dataItem.setLabel(label);
                        dataItemList.add(dataItem);
                    }
                }
            }
        }

        // Read from the field again, not from the local checked above; contactData must still be
        // non-null here.
        List<List<CardData>> thirdGroup = this.contactData.thirdGroup;
        if (thirdGroup != null) {
            for (List<CardData> entries : thirdGroup) {
                int size = entries.size();

                for (int index = 0; index < size; ++index) {
                    if (index <= 1) {
                        ContactInfo.DataItemInfo dataItem = new ContactInfo.DataItemInfo();
                        String label;
                        if (entries.get(index) == null) {
                            label = "";
                        } else {
                            label = entries.get(index).getLabel();
                        }
                        if (TextUtils.isEmpty(label)) {
                            label = MyProfileUtils.getDefaultLabel(entries.get(index), this.activityRef.get());
                        }

                        dataItem.setData(entries.get(index).getText());
                        DataKind kind = entries.get(index).getDataKind();
                        dataItem.setMimeType(kind == null ? null : kind.getMimeType());
                        dataItem.setLabel(label);
                        dataItemList.add(dataItem);
                    }
                }
            }
        }
        return dataItemList;
    }

    /**
     * SDK_INT greater than 33 means API 34 (Android 14) or newer; updateMenu hides the auto-record
     * item on those versions.
     */
    public static boolean isAndroid14Plus() {
        return Build.VERSION.SDK_INT > 33;
    }

    /**
     * Does nothing until both a loaded contact and the popup menu exist. It reads this.contact
     * rather than the parameter for most rules, so onContactChanged assigns the field before
     * calling it.
     */
    public final void updateMenu(Contact loadedContact) {
        if (loadedContact != null && this.popupMenu != null) {
            Menu menu = this.popupMenu.getMenu();
            MenuItem shieldMenu = menu.findItem(R.id.menu_shield);
            boolean isUserProfile;
            // The user's own profile can be neither blocked nor favorited, and its delete item is
            // retitled to "clear all".
            if (this.contact != null && this.contact.isUserProfile()) {
                isUserProfile = true;
            } else {
                isUserProfile = false;
            }

            boolean canCurrentUserBlockNumbers = BlockedNumberContract.canCurrentUserBlockNumbers(this.activityRef.get());
            ContactsLogger.logInfo(TAG, "[DetailViewBinder] updateActionbar: isUserProfile:" + isUserProfile + ", canCurrentUserBlockNumbers:" + canCurrentUserBlockNumbers);
            // Shown only when the system reports that the current user may block numbers, since
            // block and unblock go through the blocked-number provider.
            shieldMenu.setVisible(!isUserProfile && canCurrentUserBlockNumbers);
            MenuItem deleteMenu = menu.findItem(R.id.menu_delete);
            deleteMenu.setVisible(this.isEditable());
            if (this.contact.isUserProfile()) {
                deleteMenu.setTitle(R.string.os_clear_all);
            }
            MenuItem favoriteMenu = menu.findItem(R.id.menu_favorite);
            favoriteMenu.setVisible(!this.contact.isUserProfile());
            // The title names the action the tap will perform: remove when already starred, add
            // otherwise.
            favoriteMenu.setTitle(this.contact.getStarred() ? R.string.os_menu_remove_favorite : R.string.contactsFavoritesLabel);
            MenuItem shortcutMenu = menu.findItem(R.id.menu_create_contact_shortcut);
            shortcutMenu.setVisible(this.actionHelper.isShortcutCreatable(this.contact));
            MenuItem recordMenu = menu.findItem(R.id.menu_set_record);
            // The auto-record item needs the class-load flag, an editable non-profile contact,
            // dialer support and an API level below 34; every other case hides it.
            if (isCallRecordEnabled && this.isEditable() && !this.contact.isUserProfile() && AppInfo.isDialerAllCallRecordSupport() && !isAndroid14Plus()) {
                recordMenu.setVisible(true);
            } else {
                recordMenu.setVisible(false);
            }

            MenuItem ringtoneMenu = menu.findItem(R.id.menu_set_ringtone);
            ringtoneMenu.setVisible(!this.contact.isUserProfile() && this.isEditable());
            // Directory, read-only and hidden contacts lose favorite, shortcut and ringtone even
            // if the checks above made them visible.
            if (this.contact.isDirectoryEntry() || this.contact.isReadOnly() || this.contact.isHiddenContact()) {
                favoriteMenu.setVisible(false);
                shortcutMenu.setVisible(false);
                ringtoneMenu.setVisible(false);
            }

            MenuItem shareMenu = menu.findItem(R.id.menu_share);
            shareMenu.setVisible(this.canShareCard());
            // For an encoded lookup URI the whole edit, card and expand bar is hidden; otherwise
            // all three are shown, before the SIM/read-only rule may hide edit again.
            if (!this.getHostActivityInstance().isEncodedLookupUri()) {
                ((ViewGroup) this.expandButton.getParent()).setVisibility(View.VISIBLE);
                this.editButton.setVisibility(View.VISIBLE);
                this.cardButton.setVisibility(View.VISIBLE);
            } else {
                ((ViewGroup) this.expandButton.getParent()).setVisibility(View.GONE);
                this.editButton.setVisibility(View.GONE);
                this.cardButton.setVisibility(View.GONE);
            }

            // SIM and read-only contacts keep the card and expand buttons but never show edit.
            if (this.contact.isSimContact() || this.contact.isReadOnly()) {
                this.editButton.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The number is wrapped in an LTR bidi span so its digits and plus sign keep their order in
     * right-to-left locales.
     */
    public void unblockNumber(String number) {
        BlockedNumberUtils.unblockNumber(this.getHostActivityInstance(), number);
        ToastUtil.showToast(this.getHostActivityInstance().getResources().getString(R.string.ub_block_xxx, BidiFormatter.getInstance().unicodeWrap(number, TextDirectionHeuristics.LTR)));
    }

    /**
     * Maps a messaging app's base MIME type and an action ID to the MIME fragment that
     * showAppActions searches for: 1 voice call, 2 video call, 3 profile or message, following the
     * returned strings. Any other pair gives "unknow type", which no entry MIME type is expected
     * to contain. Example: dataId 2 with the WhatsApp MIME type gives "whatsapp.video.call".
     */
    public final String mapActionMimeType(String mimeType, int dataId) {
        if (2 == dataId && "vnd.android.cursor.item/vnd.com.whatsapp.w4b".equals(mimeType)) {
            return "vnd.android.cursor.item/vnd.com.whatsapp.w4b.video.call";
        } else if (1 == dataId && "vnd.android.cursor.item/vnd.com.whatsapp.w4b".equals(mimeType)) {
            return "vnd.android.cursor.item/vnd.com.whatsapp.w4b.voip.call";
        } else if (3 == dataId && "vnd.android.cursor.item/vnd.com.whatsapp.w4b".equals(mimeType)) {
            return "vnd.android.cursor.item/vnd.com.whatsapp.w4b.profile";
        } else if (2 == dataId && "vnd.android.cursor.item/vnd.com.whatsapp".equals(mimeType)) {
            return "whatsapp.video.call";
        } else if (1 == dataId && "vnd.android.cursor.item/vnd.com.whatsapp".equals(mimeType)) {
            return "whatsapp.voip.call";
        } else if (3 == dataId && "vnd.android.cursor.item/vnd.com.whatsapp".equals(mimeType)) {
            return "whatsapp.profile";
        } else if (2 == dataId && "vnd.android.cursor.item/vnd.com.viber".equals(mimeType)) {
            return "vnd.android.cursor.item/vnd.com.viber.voip.viber_out_call_viber";
        } else if (1 == dataId && "vnd.android.cursor.item/vnd.com.viber".equals(mimeType)) {
            return "vnd.android.cursor.item/vnd.com.viber.voip.viber_number_call";
        } else if (3 == dataId && "vnd.android.cursor.item/vnd.com.viber".equals(mimeType)) {
            return "vnd.android.cursor.item/vnd.com.viber.voip.viber_number_message";
        } else if (2 == dataId && "vnd.android.cursor.item/vnd.org.telegram".equals(mimeType)) {
            return "call.video";
        } else if (1 == dataId && "vnd.android.cursor.item/vnd.org.telegram".equals(mimeType)) {
            return "call";
        } else {
            // Telegram has no branch returning a message type for dataId 3; the profile string is
            // returned instead.
            return 3 == dataId && "vnd.android.cursor.item/vnd.org.telegram".equals(mimeType) ? "profile" : "unknow type";
        }
    }

    /**
     * Shows a popup of number choices next to the tapped view; an empty or null list shows
     * nothing. The anchor position comes from a Point stored in the view's tag when present, else
     * from the view's own x and y.
     */
    public final void showCallLogPopup(View anchor, List<CardData> entries) {
        if (entries != null && !entries.isEmpty()) {
            // A tag that is not a Point or null throws ClassCastException here, so callers that
            // set a tag must store a Point.
            Point tag = (Point) anchor.getTag();
            int anchorX = (int) anchor.getX();
            int anchorY = (int) anchor.getY();
            if (tag != null) {
                anchorX = tag.x;
                anchorY = tag.y;
            }

            LinearLayout contentLayout = new LinearLayout(this.getHostActivityInstance());
            // true makes the window focusable.
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setGravity(Gravity.CENTER);
            PopupWindow window = new PopupWindow(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            window.setElevation(DensityUtil.dpToPx(4.0F));
            window.setBackgroundDrawable(AppCompatResources.getDrawable(this.getHostActivityInstance(), R.drawable.os_popup_background));
            this.addPopupItems(window, contentLayout, entries);
            // Only TextView children get the transparent ripple background; addPopupItems adds
            // nothing but TextViews.
            if (contentLayout.getChildCount() > 0) {
                for (int index = 0; index < contentLayout.getChildCount(); ++index) {
                    if (contentLayout.getChildAt(index) instanceof TextView) {
                        View child = contentLayout.getChildAt(index);
                        ListItemStyle.getInstance();
                        child.setBackground(ListItemStyle.createTransparentBackground(this.getHostActivityInstance()));
                    }
                }
            }

            // The estimate uses the same 58 dp item height that addPopupItems gives each row, so
            // the popup's height is rows times 58 dp.
            int itemHeight = DensityUtil.dpToPx(58.0F);
            int popupHeight = contentLayout.getChildCount() * itemHeight;
            int animStyle;
            // The animation is chosen by screen quadrant: left or right half by anchorX, and top
            // or bottom by whether the rows fit below anchorY.
            if (anchorX < ScreenUtils.getScreenWidth() / 2) {
                if (ScreenUtils.getScreenHeight() - anchorY > popupHeight) {
                    animStyle = R.style.popup_anim_call_log_press_top_left;
                } else {
                    animStyle = R.style.popup_anim_call_log_press_bottom_left;
                }
            } else if (ScreenUtils.getScreenHeight() - anchorY > popupHeight) {
                animStyle = R.style.popup_anim_call_log_press_top_right;
            } else {
                animStyle = R.style.popup_anim_call_log_press_bottom_right;
            }

            // Show above the anchor when the popup does not fit below it
            int popupY = anchorY;
            // Example: screen height 2000 px, anchorY 1900 and three 174 px rows give 522 px
            // needed but 100 px free, so the popup is drawn at y 1378 instead.
            if (ScreenUtils.getScreenHeight() - anchorY < popupHeight) {
                popupY = anchorY - popupHeight;
            }

            window.setAnimationStyle(animStyle);
            // Gravity 0 places the window at the given screen coordinates measured from the
            // top-left corner.
            window.showAtLocation(anchor, 0, anchorX, popupY);
        }
    }

    /**
     * Builds the digits used in a wa.me link. A leading plus is removed first, then the rest is
     * parsed against the current country; if the parsed number is valid, its E.164 form without
     * the plus is returned. Otherwise, or when parsing fails, the input (without the plus) is
     * returned with all whitespace removed, so the result never starts with a plus.
     */
    public final String formatWhatsAppNumber(String number) {
        if (number.startsWith("+")) {
            number = number.substring(1);
        }

        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = util.parse(number, GeoUtil.getCurrentCountryIso(this.getHostActivityInstance()));
            if (util.isValidNumber(phoneNumber)) {
                return util.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1);
            }
        } catch (NumberParseException e) {
            DebugLogger.debug("DetailViewBinder.formatNumber", "NumberParseException: " + e.getMessage());
        }

        return number.replaceAll("\\s", "");
    }

    /**
     * Releases everything this binder registered or started, in an order that stops queued
     * presenter work before the helpers are released. It assumes the constructor completed, since
     * presenter, actionHelper and tachyonHelper are used without null checks.
     */
    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, including refreshes queued by
        // postRefresh.
        this.presenter.handler.removeCallbacksAndMessages(null);
        SimStateReceive.removeSubListener(this.simStateListener);
        this.actionHelper.release();
        this.tachyonHelper.release();
        if (this.favoriteToast != null) {
            this.favoriteToast.dismiss();
            this.favoriteToast = null;
        }

        if (this.adapter != null) {
            this.adapter.clearItems();
            this.adapter = null;
        }

        // Hides the marker and feedback views and cancels any running identify task before the
        // activity goes away.
        this.resetIdentifyState();
        if (this.refreshTask != null) {
            this.refreshTask.cancel();
        }

        // Closes the shared SIM subscription store, so another screen using its instance after
        // this one has to reopen it.
        SimSubscriptionStore.getInstance().close();
    }

    /**
     * Scrolls to the first item and resets the presenter's scroll state.
     */
    @Override
    public void scrollToTop() {
        this.recyclerView.scrollToPosition(0);
        this.presenter.resetScroll();
    }

    /**
     * Adds one row per distinct extracted number, skipping entries without a data kind and entries
     * whose text yields an empty number. Example: entries "+1 555-0100" and "+1 555-0100 (work)"
     * both extract "+1 555-0100", so only one row is added.
     */
    public final void addPopupItems(PopupWindow window, ViewGroup parent, List<CardData> entries) {
        Set<String> seenNumbers = new HashSet<>();

        for (int index = 0; index < entries.size(); ++index) {
            CardData entry = entries.get(index);
            if (entry.getDataKind() != null) {
                String normalized = DetailViewBinder.extractNumber(entry.getText());
                if (!TextUtils.isEmpty(normalized) && !seenNumbers.contains(normalized)) {
                    seenNumbers.add(normalized);
                    TextView textView = new TextView(this.getHostActivityInstance());
                    textView.setTextColor(this.getHostActivityInstance().getColor(R.color.os_text_primary_color));
                    textView.setTextSize(16.0F);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dpToPx(180.0F), DensityUtil.dpToPx(58.0F)));
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(normalized);
                    textView.setSingleLine();
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // The EntryTag carries the entry's ID and intent; handleEntryTag reads it when
                    // the row is tapped.
                    textView.setTag(new EntryTag(entry.getId(), entry.getIntent()));
                    // The click runs the normal entry handling through onPopupItemClick, which
                    // then dismisses the window passed in here.
                    textView.setOnClickListener(v -> this.onPopupItemClick(window, v));
                    parent.addView(textView);
                }
            }
        }

    }

    /**
     * Collects the contact's phone numbers with every space removed, skipping empty numbers and
     * items that are not PhoneDataItem. Returns an empty list when contactData, its grouped map or
     * the phone list is missing. getPhoneNumberList returns the same numbers without removing
     * spaces.
     */
    @Override
    public List<String> getPhoneNumbers() {
        List<String> contactDataList = new ArrayList<>();
        if (this.contactData != null && this.contactData.groupedItems != null) {
            List<ContactDataItem> phoneList = this.contactData.groupedItems.get("vnd.android.cursor.item/phone_v2");
            if (phoneList == null) {
                return contactDataList;
            } else {
                Iterator<ContactDataItem> iterator = phoneList.iterator();

                while (iterator.hasNext()) {
                    ContactDataItem item = iterator.next();
                    if (item instanceof PhoneDataItem) {
                        String number = ((PhoneDataItem) item).getPhoneNumber();
                        if (!TextUtils.isEmpty(number)) {
                            contactDataList.add(number.replaceAll(" ", ""));
                        }
                    }
                }

                return contactDataList;
            }
        } else {
            return contactDataList;
        }
    }

    /**
     * Changes the in-memory starred flag at once and asks ContactSaveService to persist it, so the
     * UI does not wait for the save. Does nothing when no contact is loaded.
     */
    public final void toggleFavorite(MenuItem menuItem) {
        if (this.contact != null) {
            boolean wasStarred = this.contact.getStarred();
            this.contact.setStarred(!wasStarred);
            Intent intent = ContactSaveService.createSetStarredIntent(this.getHostActivityInstance(), this.contact.getLookupUri(), !wasStarred);
            this.getHostActivityInstance().startService(intent);
            // wasStarred is the value before the toggle: a contact that was starred now shows the
            // add-to-favorites label, and the reverse.
            menuItem.setTitle(this.getHostActivityInstance().getResources().getText(wasStarred ? R.string.contactsFavoritesLabel : R.string.os_menu_remove_favorite));
            CharSequence description = wasStarred ? this.getHostActivityInstance().getResources().getText(R.string.description_action_menu_remove_star) : this.getHostActivityInstance().getResources().getText(R.string.description_action_menu_add_star);
            // A new FavoriteToast replaces the stored one each time; onDestroy dismisses only the
            // last one.
            this.favoriteToast = new FavoriteToast(this.getHostActivityInstance());
            this.favoriteToast.show();
            this.rootView.announceForAccessibility(description);
        }
    }

    /**
     * Handles taps on a messaging-app button. From the contact's entries of mimeType it gathers
     * those whose MIME type contains the fragment mapped for dataId, and checks whether all
     * entries share one extracted number. With one number the first match is dialled directly;
     * with several, a popup lists the matches.
     */
    public final void showAppActions(View tag, int dataId, String mimeType) {
        Analytics.sendEvent(101460000440L, "con_app", null);
        List<CardData> contactEntryList = this.actionHelper.getEntriesMatching(this.contactData, mimeType);
        List<CardData> matchedEntries = new ArrayList<>();
        CardData matchedEntry = null;
        String lastNumber = null;
        boolean singleNumber = true;
        Iterator<CardData> iterator = contactEntryList.iterator();

        while (iterator.hasNext()) {
            CardData entry = iterator.next();
            if (entry == null) {
                continue;
            }

            DataKind kind = entry.getDataKind();
            boolean hasMimeType;
            if (kind != null && kind.getMimeType() != null) {
                hasMimeType = true;
            } else {
                hasMimeType = false;
            }

            // The three branches differ only in the dataId they accept, so any dataId other than
            // 1, 2 or 3 adds nothing.
            if (2 == dataId && hasMimeType && kind.getMimeType().contains(this.mapActionMimeType(mimeType, dataId))) {
                matchedEntries.add(entry);
                matchedEntry = matchedEntry == null ? entry : matchedEntry;
            } else if (3 == dataId && hasMimeType && kind.getMimeType().contains(this.mapActionMimeType(mimeType, dataId))) {
                matchedEntries.add(entry);
                matchedEntry = matchedEntry == null ? entry : matchedEntry;
            } else if (1 == dataId && hasMimeType && kind.getMimeType().contains(this.mapActionMimeType(mimeType, dataId))) {
                matchedEntries.add(entry);
                matchedEntry = matchedEntry == null ? entry : matchedEntry;
            }

            // The single-number test runs over every entry of the MIME type, matched or not; one
            // differing number turns singleNumber false.
            String number = DetailViewBinder.extractNumber(entry.getText());
            if (lastNumber == null) {
                lastNumber = number;
            } else if (!lastNumber.equals(number)) {
                singleNumber = false;
            }
        }

        // With no entries nothing happens, and with one number but no match nothing is dialled.
        if (!contactEntryList.isEmpty()) {
            if (singleNumber) {
                if (matchedEntry != null) {
                    this.startCallIntent(matchedEntry.getIntent(), matchedEntry.getId());
                }
            } else {
                // Example: WhatsApp video with entries for two different numbers opens the popup
                // with the matching video entries anchored at the tapped view.
                this.showCallLogPopup(tag, matchedEntries);
            }
        }

    }

    /**
     * Opens the business-card share screen as an activity whose class is taken from a fresh dialog
     * instance. The contact must be loaded and the weak reference must still hold a
     * FragmentActivity, otherwise nothing opens.
     */
    public final void showShareBusinessCard() {
        if (this.contact == null) {
            Log.e(TAG, "showShareBusinessCardDialog: mContactData is null.");
        } else {
            if (this.activityRef.get() != null && this.activityRef.get() instanceof FragmentActivity) {
                ShareContactBusinessCardDialog sharePopup = ShareContactBusinessCardDialog.newInstance();
                // An empty photo URI string becomes null rather than an empty Uri.
                Uri uri = TextUtils.isEmpty(this.contact.getPhotoUri()) ? null : Uri.parse(this.contact.getPhotoUri());
                List<ContactInfo.DataItemInfo> dataList = this.buildDataItems();
                ContactInfo contactInfo = new ContactInfo(this.contact.getDisplayName(), this.contact.getPhoneticName(), this.contact.getPhotoId(), uri, dataList);
                int count = 0;

                // Counts the phone and email items among the shared data; with two phones and one
                // email, phoneAndEmailCount is 3.
                for (int index = 0; index < dataList.size(); ++index) {
                    String mimeType = dataList.get(index).getMimeType();
                    if ("vnd.android.cursor.item/phone_v2".equals(mimeType) || "vnd.android.cursor.item/email_v2".equals(mimeType)) {
                        ++count;
                    }
                }

                Intent intent = new Intent(this.getHostActivityInstance(), sharePopup.getClass());
                intent.putExtra("contactInfo", contactInfo);
                intent.putExtra("phoneAndEmailCount", count);
                this.getHostActivityInstance().startActivity(intent);
            }

        }
    }

    /**
     * Sharing is refused for directory entries and when no contact is loaded.
     */
    public final boolean canShareCard() {
        return this.contact != null && !this.contact.isDirectoryEntry();
    }

    /**
     * Builds the share text from the contact and its grouped items and shows a dialog only when
     * the text is non-empty and no share dialog is already open, so repeated calls do not stack
     * dialogs.
     */
    public final void showShareDialog() {
        if (this.activityRef.get() != null && this.activityRef.get() instanceof FragmentActivity) {
            String message = ShareTextBuilder.build(this.contact, this.contactData == null ? null : this.contactData.groupedItems);
            if (!TextUtils.isEmpty(message)) {
                if (this.shareDialog == null || !this.shareDialog.isShowing()) {
                    this.shareDialog = (new ShareDialogBuilder((Activity) this.activityRef.get(), this.contact, this.contactData)).setMessage(message).show();
                    // The listener is attached after show(), and the flag is read back from
                    // isShowing so it stays false if the dialog did not appear.
                    this.shareDialog.setOnDismissListener(dialog -> this.onShareDialogDismissed(dialog));
                    this.shareDialogShown = this.shareDialog.isShowing();
                }
            }

        }
    }

    /**
     * Re-associates phone entries in the adapter with SIM slots and subscription IDs after a SIM
     * event. For each SIM, the first phone card whose stored number equals the SIM number, as
     * stored or after E.164 formatting, and whose slot or subId differ, is updated. An empty SIM
     * list resets every card to -1. The adapter is refreshed only if something changed.
     */
    public final void updateBlockedState(List<SimSwitchPopup.SimInfo> simInfos) {
        if (this.adapter != null) {
            // Collects the adapter values stored under key 1, the key refreshEntries uses for
            // entry items; with none there is nothing to re-associate.
            List dataObjects = this.adapter.collectValues(1);
            if (dataObjects == null) {
                return;
            }

            boolean changed = false;

            for (SimSwitchPopup.SimInfo simInfo : simInfos) {
                for (CardData cardData : (List<CardData>) dataObjects) {
                    if (cardData != null && cardData.getDataKind() != null && "vnd.android.cursor.item/phone_v2".equals(cardData.getDataKind().getMimeType())) {
                        String number = null;
                        Intent intent = cardData.getIntent();
                        if (intent != null) {
                            // The comparison uses the number stored in the card intent's
                            // "this_number" extra, not the card's displayed text.
                            number = intent.getStringExtra("this_number");
                        }
                        // A raw match only counts when slot or subId actually differ; a raw match
                        // with equal values falls through to the E.164 test, which then also skips
                        // it.
                        if (!TextUtils.isEmpty(number) && simInfo.getNumber().equals(number)
                                && (cardData.getSimSlot() != simInfo.getSlotIndex() || cardData.getSubId() != simInfo.getSubIdValue())) {
                            cardData.setSimSlot(simInfo.getSlotIndex());
                            cardData.setSubId(simInfo.getSubIdValue());
                        } else {
                            if (this.getHostActivityInstance() == null || TextUtils.isEmpty(number)) {
                                continue;
                            }
                            // Formats against the current country ISO, so a locally written card
                            // number can match a SIM number stored in E.164 form.
                            String formattedNumber = PhoneNumberUtils.formatNumberToE164(number, GeoUtil.getCurrentCountryIso(this.getHostActivityInstance()));
                            if (TextUtils.isEmpty(formattedNumber) || !simInfo.getNumber().equals(formattedNumber)
                                    || cardData.getSimSlot() == simInfo.getSlotIndex() && cardData.getSubId() == simInfo.getSubIdValue()) {
                                continue;
                            }

                            cardData.setSimSlot(simInfo.getSlotIndex());
                            cardData.setSubId(simInfo.getSubIdValue());
                        }
                        // Breaking after the first update means each SIM updates at most one card
                        // per event.
                        changed = true;
                        break;
                    }
                }
            }

            // With no SIMs present, any card still carrying a slot or subId above -1 is cleared to
            // -1.
            if (simInfos.isEmpty()) {
                Iterator<CardData> iterator = ((List<CardData>) dataObjects).iterator();

                while (iterator.hasNext()) {
                    CardData cardData = iterator.next();
                    if (cardData.getSimSlot() > -1 || cardData.getSubId() > -1) {
                        cardData.setSimSlot(-1);
                        cardData.setSubId(-1);
                        changed = true;
                    }
                }
            }

            if (changed) {
                this.adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Request code 1 is the code onClick uses for the fallback edit intent built by
     * buildCallIntent.
     */
    public void startIntentForResult(Intent intent) {
        this.getHostActivityInstance().startActivityForResult(intent, 1);
    }

    /**
     * Stores the result in the presenter and refreshes there first, then chooses the view state by
     * result type. Marker types show the marker name, merchant types show the feedback button, and
     * anything else, null included, clears the mark text and hides both views.
     */
    public void updateIdentifyResult(final IdentifyNumResult result) {
        this.presenter.identifyResult = result;
        this.presenter.refreshIdentify();
        // Both marker types also add or update the marker list item through updateMarker before
        // the header text is set.
        if (result != null && (IdentifyNumType.SELF_MARKER.name().equals(result.getType()) || IdentifyNumType.MARKER.name().equals(result.getType()))) {
            this.updateMarker(result);
            String markerName = result.getMarkerDisplayName();
            // The count is appended only for non-self markers with a positive tag count; for
            // example a tag count of 12 shows the marker name followed by the formatted count text
            // in parentheses.
            if (!IdentifyNumType.SELF_MARKER.name().equals(result.getType()) && result.getTagNum() > 0) {
                String countText = String.format(this.getHostActivityInstance().getString(R.string.aegis_detail_mark_num), AegisSettings.getInstance().formatCount(result.getTagNum()));
                this.markText.setText(markerName + "(" + countText + ")");
            } else {
                this.markText.setText(markerName);
            }

            this.markText.setVisibility(View.VISIBLE);
            // Resets the large title's bottom margin to 0 dp while the mark text is visible.
            this.resetLargeTitleMargin();
            this.feedbackButton.setVisibility(View.GONE);
        } else if (result != null && (IdentifyNumType.MERCHANT.name().equals(result.getType()) || IdentifyNumType.CORRECT_MERCHANT.name().equals(result.getType()))) {
            this.feedbackButton.setVisibility(View.VISIBLE);
            this.markText.setVisibility(View.GONE);
            if (this.presenter != null) {
                this.presenter.refreshIdentify();
            }
        } else {
            // Called with the result or null, so updateMarker can still insert a placeholder
            // marker built from the first phone number.
            this.updateMarker(result);
            this.feedbackButton.setVisibility(View.GONE);
            this.markText.setText("");
            this.markText.setVisibility(View.GONE);
        }

    }

    /**
     * Runs for the delete menu item on editable contacts, passing the lookup URI and whether it is
     * the user profile to ContactNavigator.
     */
    public void openContactUri() {
        if (this.contact != null) {
            Uri contactUri = this.contact.getLookupUri();
            ContactNavigator.openContact(this.getHostActivityInstance(), contactUri, true, this.contact.isUserProfile());
        }
    }

    /**
     * Handles the action-bar buttons and the feedback button; a fast repeated tap is ignored for
     * all of them.
     */
    @Override
    public void onClick(View view) {
        if (!ClickGuard.isFastDoubleClick()) {
            int clickId = view.getId();
            if (R.id.quick_contact_edit == clickId) {
                Analytics.sendEvent(101460000335L, "detail_edit", null);
                // Edit tries three paths in turn: the normal editor when EditPermission allows it,
                // saving the contact group when that is possible, and finally, for editable
                // contacts only, the intent from buildCallIntent started for result.
                if (EditPermission.canEdit(this.contact)) {
                    this.actionHelper.editContact(this.contact);
                } else if (ContactGroupUtils.canRemoveGroup(this.contact, this.getHostActivityInstance())) {
                    ContactGroupUtils.saveContactGroup(this.contact, this.getHostActivityInstance());
                } else if (this.isEditable()) {
                    this.startIntentForResult(this.buildCallIntent());
                }
            } else if (R.id.quick_contact_expand == clickId) {
                // The expand button starts a recording-state check with true; onContactChanged
                // starts the same check with false.
                this.actionHelper.startRecordingStateCheck(this.contact, true);
            } else if (R.id.quick_contact_card == clickId) {
                Analytics.sendEvent(101460000336L, "detail_card", null);
                if (this.canShareCard()) {
                    this.showShareBusinessCard();
                }
            } else if (R.id.call_detail_feedback == clickId) {
                // Feedback passes a second, separate fast-click guard and needs at least one phone
                // number; only the first number is sent.
                if (ClickGuard.isFastClick()) {
                    return;
                }

                List<String> numbers = this.getPhoneNumbers();
                if (numbers.isEmpty()) {
                    return;
                }

                OsVersionReporter.INSTANCE.reportEvent(101460000398L, "aegis_feedback_cl", null);
                // The feedback screen is opened through an implicit action with the first
                // space-free number in "num".
                Intent feedbackIntent = new Intent("com.transsion.action.aegis.feed");
                feedbackIntent.putExtra("num", numbers.get(0));
                this.getHostActivityInstance().startActivity(feedbackIntent);
            }

        }
    }

    /**
     * Each known item sends its analytics event and runs its action, then returns true. Unknown
     * items go to the host activity's onOptionsItemSelected and its result is returned.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Delete is handled by a separate if, so after openContactUri control still reaches the
        // final else and the item is also passed to the host's onOptionsItemSelected.
        if (R.id.menu_delete == itemId) {
            Analytics.sendEvent(101460000430L, "con_delete", null);
            if (this.isEditable()) {
                this.openContactUri();
            }
        }

        // The first event is sent only when the contact has no groups yet; the dialog still opens
        // either way if a contact is loaded and the tap is not a fast repeat.
        if (R.id.menu_group == itemId) {
            if (this.groupNames == null || this.groupNames.isEmpty()) {
                Analytics.sendEvent(101460000339L, "detail_group", null);
            }

            if (this.contact != null && !ClickGuard.isFastDoubleClick()) {
                Analytics.sendEvent(101460000344L, "con_group", null);
                // groupIds may still be null here if no group data has been set.
                ContactGroupDialog.Companion.start(getHostActivityInstance(), 5, this.contact.getId(), this.groupIds);
            }
        } else if (R.id.menu_favorite == itemId) {
            Analytics.sendEvent(101460000425L, "cn_favorites", null);
            this.toggleFavorite(menuItem);
        } else if (R.id.menu_share == itemId) {
            Analytics.sendEvent(101460000426L, "con_share", null);
            // shareDialogShown blocks a second dialog while one is already open.
            if (this.canShareCard() && !this.shareDialogShown) {
                this.showShareDialog();
            }
        } else if (R.id.menu_create_contact_shortcut == itemId) {
            Analytics.sendEvent(101460000424L, "con_shortcutl", null);
            this.actionHelper.createShortcut(this.contact);
        } else if (R.id.menu_set_ringtone == itemId) {
            Analytics.sendEvent(101460000428L, "con_ringtne", null);
            this.actionHelper.pickRingtone();
        } else if (R.id.menu_shield == itemId) {
            Analytics.sendEvent(101460000429L, "con_block", null);
            this.onShieldClicked(this.contactData);
        } else {
            // Only the auto-record item reaches the toggle below; every other unknown ID returns
            // through the host activity.
            if (R.id.menu_set_record != itemId) {
                return this.getHostActivityInstance().onOptionsItemSelected(menuItem);
            }

            Analytics.sendEvent(101460000427L, "con_aotu", null);
            this.actionHelper.toggleAutoRecording(this.contact);
        }

        return true;
    }

    /**
     * Adds the number to the blocked list with the given tag, the contact's display name or null,
     * and shows a toast with the number bidi-wrapped left to right.
     */
    public void blockNumber(String number, String tag) {
        BlockedNumberUtils.addBlockedNumber(this.getHostActivityInstance(), number, tag);
        ToastUtil.showToast(this.getHostActivityInstance().getResources().getString(R.string.block_xxx, BidiFormatter.getInstance().unicodeWrap(number, TextDirectionHeuristics.LTR)));
    }

    /**
     * Asks before clearing the contact's call log; only the positive button runs
     * onClearLogConfirmed, and cancel has no listener.
     */
    public final void showClearCallLogDialog() {
        String title = this.getHostActivityInstance().getString(R.string.clearCallLogConfirmation_title);
        PromptDialog.Builder builder = new PromptDialog.Builder(this.getHostActivityInstance());
        builder.setMessage(title).setPositiveButton(this.getHostActivityInstance().getString(R.string.clear), (dialog, which) -> this.onClearLogConfirmed(dialog, which)).setNegativeButton(this.getHostActivityInstance().getString(R.string.cancel), null);
        PromptDialog promptDialog = builder.create();
        promptDialog.show();
        // The button with ID -1 is the positive button, recoloured red after show() because the
        // buttons exist only once the dialog is shown.
        promptDialog.getButton(-1).setTextColor(this.getHostActivityInstance().getColor(R.color.os_red_basic_color));
    }

    /**
     * Toggles blocking for all of the contact's phone numbers at once: the flag flips first, then
     * every non-empty number is blocked or unblocked to match it. Without a phone list the shield
     * item is hidden and the flag is left unchanged; null data does nothing.
     */
    public final void onShieldClicked(ContactGroupData contactData) {
        List<ContactDataItem> phoneList;
        if (contactData != null && contactData.groupedItems != null) {
            phoneList = contactData.groupedItems.get("vnd.android.cursor.item/phone_v2");
            if (phoneList == null) {
                this.updateShieldMenuItem(this.blocked, false);
                return;
            }

            // The new flag is the requested state; e.g. if blocked was false, every number is now
            // blocked with the contact's display name as tag.
            this.blocked = !this.blocked;
            Iterator<ContactDataItem> iterator = phoneList.iterator();

            while (iterator.hasNext()) {
                ContactDataItem item = iterator.next();
                if (item instanceof PhoneDataItem) {
                    String number = ((PhoneDataItem) item).getPhoneNumber();
                    if (!TextUtils.isEmpty(number)) {
                        if (this.blocked) {
                            this.blockNumber(number, this.contact == null ? null : this.contact.getDisplayName());
                        } else {
                            this.unblockNumber(number);
                        }

                    }
                }
            }
        }

    }

    /**
     * Removing the previous listener first means a repeated call never leaves two listeners
     * registered; onDestroy removes the current one.
     */
    public final void registerSimReceiver() {
        SimStateReceive.removeSubListener(this.simStateListener);
        this.simStateListener = simState -> {
            this.onSimStateChanged(simState);
        };
        SimStateReceive.addSubListener(this.simStateListener);
    }

    /**
     * Sets the shield item's title from isBlocked and shows it only when visible is true, the user
     * may block numbers and the contact is not the user profile. popupMenu must exist, since the
     * item is looked up lazily from it.
     */
    public final void updateShieldMenuItem(boolean isBlocked, boolean visible) {
        if (this.shieldMenuItem == null) {
            this.shieldMenuItem = this.popupMenu.getMenu().findItem(R.id.menu_shield);
        }

        this.shieldMenuItem.setTitle(isBlocked ? R.string.unblock_contact : R.string.block_contact);
        boolean canBlockNumbers = BlockedNumberContract.canCurrentUserBlockNumbers(this.getHostActivityInstance());
        boolean isUserProfile = this.contact != null && this.contact.isUserProfile();
        ContactsLogger.logInfo(TAG, "updateMenuShieldState: visible: " + visible + "\uff0c canBlockNumbers: " + canBlockNumbers + "\uff0c isUserProfile: " + isUserProfile + ",isBlocked: " + isBlocked);
        this.shieldMenuItem.setVisible(visible && canBlockNumbers && !isUserProfile);
    }

    /**
     * Adds a key 14 section of third-group, messaging and video-call entries, but only when
     * something makes it worth showing: the tachyon package installed, a Telegram entry present, a
     * WhatsApp package installed, or the debug override. Otherwise the method returns without
     * touching the adapter.
     */
    public final void updateDataEntries(ContactGroupData contactData, Contact contact) {
        if (contactData != null) {
            List<CardData> entries = new ArrayList<>();
            this.actionHelper.flattenInto(contactData.thirdGroup, entries);
            entries.addAll(this.actionHelper.getMessagingEntries(contactData, true));
            this.actionHelper.extractDuoEntries(entries);
            // With the package installed isNeedUpdate becomes true even if buildVideoCallItem
            // returns null and no entry is added.
            boolean isTachyonInstalled = PackageUtils.isPackageInstalled("com.google.android.apps.tachyon", this.activityRef.get());
            boolean isNeedUpdate;
            if (isTachyonInstalled) {
                CardData cardData = this.buildVideoCallItem(contactData);
                if (cardData != null) {
                    entries.add(cardData);
                }
                isNeedUpdate = true;
            } else {
                isNeedUpdate = false;
            }

            // When the package is missing, a Telegram-typed entry or either WhatsApp package is
            // enough to show the section.
            if (!isNeedUpdate) {
                for (CardData entry : entries) {
                    String mimeType;
                    if (entry.getDataKind() == null) {
                        mimeType = null;
                    } else {
                        mimeType = entry.getDataKind().getMimeType();
                    }
                    if (mimeType != null && mimeType.contains("vnd.android.cursor.item/vnd.org.telegram")) {
                        isNeedUpdate = true;
                        break;
                    }
                }
                isNeedUpdate = isNeedUpdate || PackageUtils.isPackageInstalled("com.whatsapp", this.activityRef.get())
                        || PackageUtils.isPackageInstalled("com.whatsapp.w4b", this.activityRef.get());
            } else if (!isNeedUpdate) {
                Iterator<CardData> iterator = entries.iterator();

                findMessagingEntry:
                while (true) {
                    String mimeType;
                    do {
                        if (!iterator.hasNext()) {
                            break findMessagingEntry;
                        }

                        CardData cardData1 = iterator.next();
                        if (cardData1.getDataKind() == null) {
                            mimeType = null;
                        } else {
                            mimeType = cardData1.getDataKind().getMimeType();
                        }
                    } while (mimeType == null || !mimeType.contains("vnd.android.cursor.item/vnd.org.telegram") && !mimeType.contains("vnd.android.cursor.item/vnd.com.whatsapp") && !mimeType.contains("vnd.android.cursor.item/vnd.com.whatsapp.w4b"));

                    isNeedUpdate = true;
                    break;
                }
            }

            // The debug override forces the section in debug builds even when no app condition
            // holds.
            if (DebugFlags.isDebugBuild && DebugFlags.isDebugOverride()) {
                isNeedUpdate = true;
            }

            if (!isNeedUpdate) {
                return;
            }

            SparseArray payload = new SparseArray<>();
            payload.put(14, entries);
            if (this.adapter != null) {
                this.adapter.addItem(payload);
                // A key 9 header item follows the section only when it has entries;
                // notifyDataSetChanged runs in either case.
                if (!entries.isEmpty()) {
                    this.clearHeader();
                }
            }

            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Every item in the phone list must be a PhoneDataItem here, unlike getPhoneNumbers, which
     * skips others. contactData and its groupedItems must be non-null.
     */
    public final void updateVideoEntries(ContactGroupData contactData) {
        // Does nothing without an adapter or when the contact has no phone list. Non-empty numbers
        // are kept with their spaces and added as a key 17 item, the view type onItemClick answers
        // with auto-answer summaries.
        if (this.adapter != null) {
            List<ContactDataItem> numberItemList = contactData.groupedItems.get("vnd.android.cursor.item/phone_v2");
            if (numberItemList == null) {
                return;
            }
            ArrayList<String> numberList = new ArrayList<>();
            Iterator<ContactDataItem> iterator = numberItemList.iterator();
            while (iterator.hasNext()) {
                String number = ((PhoneDataItem) iterator.next()).getPhoneNumber();
                if (!TextUtils.isEmpty(number)) {
                    numberList.add(number);
                }
            }

            SparseArray payload = new SparseArray<>();
            payload.put(17, numberList);
            this.adapter.addItem(payload);
            // Switches the adapter into select mode after adding the item, and refreshes the whole
            // list.
            this.adapter.setSelectMode(true);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same collection as updateVideoEntries but stored under key 16, the view type onItemClick
     * answers with all call summaries, and it sets the adapter's highlighted state instead of
     * select mode. Every phone item must be a PhoneDataItem.
     */
    public final void updateCallEntries(ContactGroupData contactData) {
        if (this.adapter != null) {
            List<ContactDataItem> numberItemList = contactData.groupedItems.get("vnd.android.cursor.item/phone_v2");
            if (numberItemList == null) {
                return;
            }

            ArrayList<String> numberList = new ArrayList<>();
            Iterator<ContactDataItem> iterator = numberItemList.iterator();

            while (iterator.hasNext()) {
                ContactDataItem item = iterator.next();
                String number = ((PhoneDataItem) item).getPhoneNumber();
                if (!TextUtils.isEmpty(number)) {
                    numberList.add(number);
                }
            }

            SparseArray payload = new SparseArray<>();
            payload.put(16, numberList);
            this.adapter.addItem(payload);
            this.adapter.setHighlighted(true);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the raw phone numbers as a key 5 item, the view type onItemClick answers with recording
     * files, followed by a key 9 header item. Called by refreshAll only when the alternate record
     * flag and dialer support are both on.
     */
    public final void updateNumbersEntry(ContactGroupData contactData) {
        if (this.adapter != null) {
            List<ContactDataItem> numberItemList = contactData.groupedItems.get("vnd.android.cursor.item/phone_v2");
            if (numberItemList == null) {
                return;
            }

            ArrayList<String> numbers = new ArrayList<>();
            Iterator<ContactDataItem> iterator = numberItemList.iterator();

            while (iterator.hasNext()) {
                ContactDataItem item = iterator.next();
                String number = ((PhoneDataItem) item).getPhoneNumber();
                if (!TextUtils.isEmpty(number)) {
                    numbers.add(number);
                }
            }

            SparseArray payload = new SparseArray<>();
            payload.put(5, numbers);
            this.adapter.addItem(payload);
            this.clearHeader();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the custom video-call card, or returns null when it must not be shown. Phone numbers
     * and SIP addresses are gathered with spaces removed; the card needs phone items, at least one
     * gathered number, the resource flag and isMexico false. contactData.groupedItems must be
     * non-null, and phone and SIP items must be PhoneDataItem and SipDataRow.
     */
    public final CardData buildVideoCallItem(ContactGroupData contactData) {
        ArrayList<String> numbers = new ArrayList<>();
        Map<String, List<ContactDataItem>> groupedItems = contactData.groupedItems;
        List<ContactDataItem> phoneItems = groupedItems.get("vnd.android.cursor.item/phone_v2");
        List<ContactDataItem> sipItems = groupedItems.get("vnd.android.cursor.item/sip_address");
        String[] phoneNumbers;
        if (phoneItems != null) {
            phoneNumbers = new String[phoneItems.size()];

            for (int index = 0; index < phoneItems.size(); ++index) {
                // The assignment inside the test stores every number in phoneNumbers, empty ones
                // and spaces included, while only non-empty numbers, with spaces removed, go into
                // numbers.
                if (!TextUtils.isEmpty(phoneNumbers[index] = ((PhoneDataItem) phoneItems.get(index)).getPhoneNumber())) {
                    numbers.add(phoneNumbers[index].replace(" ", ""));
                }
            }
        } else {
            phoneNumbers = null;
        }

        if (sipItems != null) {
            String[] sipAddresses = new String[sipItems.size()];

            for (int index = 0; index < sipItems.size(); ++index) {
                if (!TextUtils.isEmpty(sipAddresses[index] = ((SipDataRow) sipItems.get(index)).getSipAddress())) {
                    numbers.add(sipAddresses[index].replace(" ", ""));
                }
            }
        }

        String oobeCountryCode = SystemPropertyUtil.getString(this.getHostActivityInstance(), "persist.sys.oobe_country");
        String cameraCountryCode = SystemPropertyUtil.getString(this.getHostActivityInstance(), "persist.vendor.cam.country");
        // isMexico is true when the OOBE country property is "MX" or the camera country property
        // equals "334"; either one alone is enough.
        boolean isMexico = "MX".equals(oobeCountryCode) || "334".equals(cameraCountryCode);
        boolean showVideoCall = this.getHostActivityInstance().getResources().getBoolean(R.bool.is_show_videocall);
        // numbers may hold only SIP addresses while phoneNumbers is non-null, and that combination
        // still passes this test.
        boolean addDuoEntry = phoneNumbers != null && numbers.size() > 0 && showVideoCall && !isMexico;

        String displayNumber;
        if (phoneNumbers != null) {
            // An unset selected SIM index (-1) is stored as 0 so later reads get a real index.
            int simIndex = SyncSettings.getSelectedSimIndex(this.getHostActivityInstance());
            if (simIndex == -1) {
                SyncSettings.setSelectedSimIndex(this.getHostActivityInstance(), 0);
                simIndex = 0;
            }

            // Example: with two numbers, index 1 picks the second and index 3 falls back to the
            // first. The chosen number keeps its spaces and is bidi-wrapped for display.
            String number = phoneNumbers.length <= simIndex ? phoneNumbers[0] : phoneNumbers[simIndex];
            displayNumber = BidiFormatter.getInstance().unicodeWrap(number, TextDirectionHeuristics.LTR);
        } else {
            displayNumber = null;
        }

        if (addDuoEntry) {
            // The helper receives the display number and every raw phone number before load(); its
            // click listener is what onTachyonClick forwards to.
            this.tachyonHelper.setNumbers(displayNumber, phoneNumbers);
            this.tachyonHelper.load();
            DataKind entryKind = new DataKind(displayNumber, this.getHostActivityInstance().getString(R.string.os_contact_duo_name), "vnd.android.cursor.item/com.google.android.apps.tachyon.phone", -1L, false);
            // ID -1 and a blank Intent mark this as a custom entry; its click goes through the
            // listener set below rather than through the usual entry-tag handling.
            CardData cardData = new CardData(-1, null, this.getHostActivityInstance().getString(R.string.os_contact_duo_name), null, null, displayNumber, null, null, new Intent(), null, null, null, false, false, entryKind, null, null, null, 1, null, true, 0);
            cardData.setCustomEntry(true);
            cardData.setOnEntryClick(v -> this.onTachyonClick(v));
            return cardData;
        } else {
            return null;
        }
    }

    /**
     * Works out in the background whether the contact's numbers are blocked and then updates the
     * shield item or the adapter. Without data or a phone list the shield item is hidden at once
     * on the calling thread.
     */
    public final void checkBlockedAsync(ContactGroupData contactData) {
        if (contactData != null && contactData.groupedItems != null) {
            final List<ContactDataItem> contactDataItemList = contactData.groupedItems.get("vnd.android.cursor.item/phone_v2");
            if (contactDataItemList == null) {
                this.updateShieldMenuItem(this.blocked, false);
            } else {
                ThreadUtils.execute(new ThreadUtils.SimpleTask<Boolean>() {
                    @Override
                    @Nullable
                    public Boolean doInBackground() throws Throwable {
                        // checked is true once at least one non-empty, non-emergency number was
                        // looked up; it becomes the shield item's visibility in onSuccess.
                        boolean checked = false;
                        for (ContactDataItem contactDataItem : contactDataItemList) {
                            if (contactDataItem instanceof PhoneDataItem) {
                                String originalNumber = ((PhoneDataItem) contactDataItem).getPhoneNumber();
                                if (!TextUtils.isEmpty(originalNumber)) {
                                    String transNumber = originalNumber.replaceAll(" ", "");
                                    if (!PhoneNumberUtils.isEmergencyNumber(transNumber)) {
                                        boolean numberBlocked = BlockedNumberUtils.isBlocked(DetailViewBinder.getHostActivity(DetailViewBinder.this), transNumber);
                                        // Written from the worker thread; the flag is volatile so
                                        // the main thread sees the last value.
                                        DetailViewBinder.setBlocked(DetailViewBinder.this, numberBlocked);
                                        checked = true;
                                        // Stops at the first unblocked number, so the flag ends
                                        // true only if every number examined was blocked. Example:
                                        // numbers A blocked and B unblocked leave it false.
                                        if (!numberBlocked) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        return Boolean.valueOf(checked);
                    }

                    @Override
                    public void onSuccess(@Nullable Boolean args) {
                        // For an encoded lookup URI the adapter's block row is updated, otherwise
                        // the menu's shield item; both read the flag the background step set.
                        if (DetailViewBinder.getHostActivity(DetailViewBinder.this).isEncodedLookupUri()) {
                            if (DetailViewBinder.getAdapterOf(DetailViewBinder.this) != null) {
                                DetailViewBinder.getAdapterOf(DetailViewBinder.this).setBlocked(DetailViewBinder.isBlocked(DetailViewBinder.this));
                            }
                        } else {
                            // Unboxes args, so onSuccess relies on doInBackground having returned
                            // a non-null Boolean.
                            DetailViewBinder.updateShieldStateOf(DetailViewBinder.this, DetailViewBinder.isBlocked(DetailViewBinder.this), args.booleanValue());
                        }

                        // The presenter's loading state is set to the blocked flag after either
                        // branch.
                        DetailViewBinder.getPresenterOf(DetailViewBinder.this).setLoading(DetailViewBinder.isBlocked(DetailViewBinder.this));
                    }
                });
            }
        } else {
            this.updateShieldMenuItem(this.blocked, false);
        }
    }

    /**
     * Adds or updates the marker row for non-merchant results; merchant results change nothing.
     * With no result, or one without a number, a placeholder result is built from the first phone
     * number, and with no phone numbers the method returns.
     */
    public final void updateMarker(IdentifyNumResult identifyNumResult) {
        if (identifyNumResult == null || !IdentifyNumType.MERCHANT.name().equals(identifyNumResult.getType()) && !IdentifyNumType.CORRECT_MERCHANT.name().equals(identifyNumResult.getType())) {
            if (identifyNumResult == null || TextUtils.isEmpty(identifyNumResult.getNum())) {
                List<String> numberList = this.getPhoneNumbers();
                if (numberList.isEmpty()) {
                    return;
                }

                // The placeholder keeps only the number; the other string fields are empty, the
                // integer after them is -1 and the one before the last string is 0.
                identifyNumResult = new IdentifyNumResult(numberList.get(0), "", "", "", "", "", "", -1, 0, "");
            }

            // A new marker row is inserted only when the intelligent setting is on and no key 12
            // item exists yet; otherwise an existing row is updated with the result.
            if (this.adapter != null && AegisSettings.getInstance().isIntelligentEnabled(this.getHostActivityInstance()) && !this.adapter.hasItemWithKey(12)) {
                SparseArray markerItem = new SparseArray<>();
                markerItem.put(12, identifyNumResult);
                // Placed before the key 8 block row when there is one; failing that, before the
                // key 11 item, followed by a key 9 header also inserted before that key 11 item.
                if (!this.adapter.insertItemBefore(markerItem, 8)) {
                    this.adapter.insertItemBefore(markerItem, 11);
                    SparseArray clearHeaderItem = new SparseArray<>();
                    clearHeaderItem.put(9, null);
                    this.adapter.insertItemBefore(clearHeaderItem, 11);
                }
            } else if (this.adapter != null) {
                this.adapter.updateMark(identifyNumResult);
            }

        }
    }

    /**
     * Handles a tap on an entry carrying an EntryTag. A call to a number already in progress is
     * dropped, and an intent naming a subscription ID is first offered to the dual-SIM manager.
     * Only when that manager does not take it, and the tap is not a fast repeat, is the intent
     * started through startCallIntent.
     */
    public final void handleEntryTag(Object tag) {
        if (!(tag instanceof EntryTag)) {
            ContactsLogger.logWarn(TAG, "EntryTag was not used correctly");
        } else {
            EntryTag entryTag = (EntryTag) tag;
            Intent callIntent = entryTag.getIntent();
            int dataId = entryTag.getId();
            boolean isFlashCall = entryTag.isFlashCall();
            String logTag = TAG;
            ContactsLogger.logError(logTag, "[onClick] intent = " + callIntent + ",dataId = " + dataId);
            if (callIntent != null) {
                String phoneId = callIntent.getStringExtra("contact_sub_id");
                String phoneNumber = callIntent.getStringExtra("this_number");
                DebugLogger.debug(logTag, "subId = " + phoneId + " phoneNumber = " + phoneNumber);
                // The flash-call flag from the tag picks which dual-SIM manager instance is asked.
                if (!TextUtils.isEmpty(phoneNumber) && DualSimDialingManager.getInstanceWithFlashCall(isFlashCall).isCalling(this.getHostActivityInstance(), phoneNumber)) {
                    DebugLogger.debug(logTag, " isCalling = ");
                    return;
                }

                // Both the subscription ID and the number extras must be non-empty; contact must
                // be loaded here because its lookup URI is passed.
                if (!TextUtils.isEmpty(phoneId) && !TextUtils.isEmpty(phoneNumber) && DualSimDialingManager.getInstanceWithFlashCall(isFlashCall).callNumber(this.getHostActivityInstance(), phoneNumber, phoneId, this.contact.getLookupUri())) {
                    DebugLogger.debug(logTag, " DualSimDialing = ");
                    return;
                }
            }

            // This double-click guard lives here rather than in onItemClick, which is why view
            // type 1 there skips its own guard.
            if (!ClickGuard.isFastDoubleClick()) {
                this.startCallIntent(callIntent, dataId);
            } else {
                ContactsLogger.logError(logTag, "[onExpandingEntryClick] isFastDoubleClick.");
            }
        }

    }

    @Override
    public void onEntryViewClicked(View view) {
        this.handleEntryTag(view.getTag());
    }

    /**
     * Dispatches list-item taps by view type, where data carries the item's payload. Type 1 goes
     * straight to entry handling; every other type is first filtered by the fast-double-click
     * guard. The casts on data depend on the view type, so each branch assumes its own payload
     * type.
     */
    @Override
    public void onItemClick(View view, int viewType, Object data) {
        DebugLogger.debug("DetailView", " onItemClick...type " + viewType);
        if (viewType == 1) {
            this.handleEntryTag(data);
        } else if (ClickGuard.isFastDoubleClick()) {
            DebugLogger.debug("DetailView", " onItemClick...isFastDoubleClick return.");
        } else if (viewType == 5) {
            ArrayList<String> phoneNumbers = new ArrayList<>();
            // For an encoded lookup URI the numbers come from the contact data; otherwise data
            // must be an ArrayList of strings.
            phoneNumbers = this.getHostActivityInstance().isEncodedLookupUri() ? this.getPhoneNumberList() : (ArrayList<String>) data;
            this.actionHelper.showRecordingFiles(phoneNumbers);
        } else if (viewType == 8) {
            ArrayList<String> phoneNumbers = this.getPhoneNumberList();
            if (phoneNumbers.isEmpty()) {
                return;
            }

            // The block row acts on the first number only, inverting the current flag;
            // onShieldClicked in contrast acts on every number.
            if (this.blocked) {
                this.unblockNumber(phoneNumbers.get(0));
            } else {
                this.blockNumber(phoneNumbers.get(0), this.contact != null ? this.contact.getDisplayName() : null);
            }
        } else if (viewType == 6) {
            ArrayList<String> phoneNumbers = this.getPhoneNumberList();
            String contactName = this.contact == null ? "" : this.contact.getDisplayName();
            Intent intent = null;
            if (this.getHostActivityInstance() != null) {
                intent = this.getHostActivityInstance().getIntent();
            }

            if (phoneNumbers.isEmpty()) {
                return;
            }

            // data must be a Boolean. True inserts a new contact, passing the display name only
            // when the launching intent carries vCard phone data; false adds the number to an
            // existing contact.
            if ((Boolean) data) {
                this.actionHelper.insertNewContact(this.getHostActivityInstance(), phoneNumbers.get(0), this.isFromVCard(intent) && !TextUtils.isEmpty(contactName) ? contactName : "");
            } else {
                this.actionHelper.addContactWithPhone(this.getHostActivityInstance(), phoneNumbers.get(0));
            }
        } else if (viewType == 7) {
            this.actionHelper.openEmergencyInfo();
        } else if (viewType == 2) {
            // The payload is the action ID (1, 2 or 3) that showAppActions maps to a MIME fragment
            // for the given app.
            this.showAppActions(view, (Integer) data, "vnd.android.cursor.item/vnd.com.whatsapp");
        } else if (viewType == 13) {
            this.showAppActions(view, (Integer) data, "vnd.android.cursor.item/vnd.com.whatsapp.w4b");
        } else if (viewType == 3) {
            this.showAppActions(view, (Integer) data, "vnd.android.cursor.item/vnd.org.telegram");
        } else if (viewType == 11) {
            // Action 1 opens the clear-call-log dialog; action 2 marks the full history as loaded
            // and requests the call log again through onContactLoaded. These are the values
            // onSuggestionsLoaded sets on its two key 11 items.
            Integer action = (Integer) data;
            if (action.intValue() == 1) {
                this.showClearCallLogDialog();
            } else if (action.intValue() == 2) {
                this.moreLoaded = true;
                this.onContactLoaded(this.contactData);
            }
        } else if (viewType == 12) {
            // Passing null runs updateIdentifyResult's fallback branch, which hides the mark text
            // and feedback button.
            this.updateIdentifyResult(null);
        } else if (viewType == 16) {
            ArrayList<String> phoneNumbers = new ArrayList<>();
            phoneNumbers = this.getHostActivityInstance().isEncodedLookupUri() ? this.getPhoneNumberList() : (ArrayList<String>) data;
            this.actionHelper.showAllSummaries(phoneNumbers);
        } else if (viewType == 17) {
            Analytics.sendPairMessage("phone_details_assistant_document_click", null);
            ArrayList<String> phoneNumbers = new ArrayList<>();
            phoneNumbers = this.getHostActivityInstance().isEncodedLookupUri() ? this.getPhoneNumberList() : (ArrayList<String>) data;
            this.actionHelper.showAutoAnswerSummaries(phoneNumbers);
        }
    }


    /**
     * Returns null once the activity has been collected, and throws ClassCastException if the
     * constructor got another kind of context.
     */
    public final ContactDetailActivity getHostActivityInstance() {
        return (ContactDetailActivity) this.activityRef.get();
    }

    /**
     * Trailing adapter items are removed before the presenter pauses; onSuggestionsLoaded adds its
     * items again on the next load.
     */
    @Override
    public void onPause() {
        if (this.adapter != null) {
            this.adapter.removeTrailingItems();
        }

        this.presenter.onPause();
    }

    /**
     * Resets the blocked flag and empties the adapter, so the next refresh rebuilds every section
     * from scratch.
     */
    @Override
    public void onStop() {
        this.blocked = false;
        if (this.adapter != null && this.adapter.getItemCount() > 0) {
            this.adapter.clearItems();
        }

    }

    /**
     * Recomputes stranger-add support: never for SIM contacts, and not when state is 2. contact
     * must be loaded.
     */
    @Override
    public void onStrangerAddStateChanged(int state) {
        this.supportStrangerAdd = !this.contact.isSimContact() && state != 2;
    }

    /**
     * initActionBar must run first, since initLayout reads actionBarView through initDetailViews;
     * the recycler is set up last.
     */
    public final void initViews(View root) {
        this.initActionBar();
        this.initLayout(root);
        this.initRecycler(root);
    }

    @Override
    public DetailPresenter getPresenter() {
        return this.presenter;
    }

    public final void initLayout(View root) {
        this.initDetailViews();
    }

    /**
     * The adapter reports item clicks back to this binder, which implements the listener
     * interface.
     */
    public final void initRecycler(View root) {
        this.recyclerView = root.findViewById(R.id.contact_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activityRef.get()));
        this.adapter = new DetailAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setListener(this);
    }

    /**
     * Without a support action bar the buttons, popup menu and actionBarView stay null, and later
     * calls that use them will fail.
     */
    public final void initActionBar() {
        if (this.getHostActivityInstance().getSupportActionBar() != null) {
            this.actionBarView = this.getHostActivityInstance().getSupportActionBar().getCustomView();
            this.editButton = this.actionBarView.findViewById(R.id.quick_contact_edit);
            this.cardButton = this.actionBarView.findViewById(R.id.quick_contact_card);
            this.expandButton = this.actionBarView.findViewById(R.id.quick_contact_expand);
            this.editButton.setOnClickListener(this);
            this.cardButton.setOnClickListener(this);
            this.expandButton.setOnClickListener(this);
            // Gravity 5 aligns the popup menu to the right of the more_anchor view; the menu items
            // come from the quickcontact menu resource.
            this.popupMenu = new PopupMenu(this.getHostActivityInstance(), this.actionBarView.findViewById(R.id.more_anchor), 5);
            this.popupMenu.inflate(R.menu.quickcontact);
            this.popupMenu.setOnMenuItemClickListener(this);
        }

    }

    /**
     * markText and largeTitleText come from the root view, while the feedback button lives in the
     * action bar's custom view.
     */
    public final void initDetailViews() {
        this.markText = this.rootView.findViewById(R.id.call_detail_mark);
        this.largeTitleText = this.rootView.findViewById(R.id.large_title);
        this.feedbackButton = this.actionBarView.findViewById(R.id.call_detail_feedback);
        this.feedbackButton.setOnClickListener(this);
    }

    /**
     * Runs on the presenter handler after a SIM change, via postRefresh.
     */
    private void doRefresh() {
        this.presenter.refresh();
    }

    /**
     * Places a flash call to number unless a call is already in progress, which the manager
     * reports with a toast. The dual-SIM path is tried first and logs the trigger only when an
     * account is selected; otherwise the voice call is placed through the SMC helper and logged at
     * once.
     */
    @Override
    public void onFlashCallClick(String number) {
        // The number counts as emergency only when both checks agree.
        boolean isEmergency = EmergencyCallUtils.isEmergencyNumber(number) && PhoneNumberUtils.isEmergencyNumber(number);
        if (DualSimDialingManager.getInstance().isInCallWithToast(this.getHostActivityInstance())) {
            return;
        }
        if (DualSimDialingManager.getInstance().placeCall(this.getHostActivityInstance(), number, new DualSimDialingManager.AccountCallback() {
            @Override
            public void onAccountSelected(String accountId, int requestCode) {
                CallTriggerLogger.log(DetailViewBinder.getHostActivity(DetailViewBinder.this), isEmergency, DetailViewBinder.getPresenterOf(DetailViewBinder.this).triggerData, "phone_contact_details_search_trigger");
            }
        })) {
            DebugLogger.debug(TAG, " dual sim dialing flash call");
        } else {
            SMCPublicApiHelper.getInstance().placeFlashCallVoiceCall(this.getHostActivityInstance(), number, isEmergency);
            CallTriggerLogger.log(this.getHostActivityInstance(), isEmergency, this.presenter.triggerData, "phone_contact_details_search_trigger");
        }
    }

    /**
     * Opens a wa.me chat link restricted to the given package, so the WhatsApp variant chosen by
     * the caller handles it. Any failure to start it, such as a missing package, shows a short
     * toast instead.
     */
    @Override
    public void onWhatsAppClick(String number, String packageName) {
        Analytics.sendEvent(101460000440L, "con_app", null);
        String formattedNumber = this.formatWhatsAppNumber(number);
        // The digits come from formatWhatsAppNumber, so the link never contains a plus sign.
        Uri uri = Uri.parse("https://wa.me/" + formattedNumber);
        Intent whatsAppIntent = new Intent("android.intent.action.VIEW", uri);
        whatsAppIntent.setPackage(packageName);

        try {
            this.getHostActivityInstance().startActivity(whatsAppIntent);
        } catch (Exception e) {
            Toast.makeText(this.getHostActivityInstance(), "Failed to open WhatsApp", Toast.LENGTH_SHORT).show();
            DebugLogger.debug("DetailViewBinder.onWhatsAppClick", "Exception: " + e.getMessage());
        }

    }

    /**
     * Hides both identify views and cancels any running identify task; feedbackButton and markText
     * must already be initialised.
     */
    public final void resetIdentifyState() {
        this.feedbackButton.setVisibility(View.GONE);
        this.markText.setVisibility(View.GONE);
        if (this.identifyTask != null) {
            this.identifyTask.cancel(this.getHostActivityInstance());
        }

    }

    /**
     * Stores the reloaded contact and refreshes the menu, the presenter, the ringtone URI and the
     * recording state, in that order, since updateMenu reads the field.
     */
    @Override
    public void onContactChanged(Contact contact) {
        this.contact = contact;
        this.updateMenu(contact);
        this.presenter.setContact(contact);
        this.actionHelper.setRingtoneUri(contact.getCustomRingtone());
        this.actionHelper.startRecordingStateCheck(this.contact, false);
        // Reopens the share dialog when it was showing before, e.g. after restoreState set the
        // flag on a recreated activity.
        if (this.shareDialogShown) {
            this.showShareDialog();
        }

    }

    /**
     * Appends a key 9 item with a null value; the section builders call it after adding their own
     * items.
     */
    public final void clearHeader() {
        if (this.adapter != null) {
            SparseArray headerItem = new SparseArray<>();
            headerItem.put(9, null);
            this.adapter.addItem(headerItem);
        }
    }

    /**
     * Keeps the data for later sections and asks the host for the call log, passing moreLoaded so
     * the host knows whether the full history was requested.
     */
    @Override
    public void onContactLoaded(ContactGroupData contactData) {
        this.contactData = contactData;
        this.getHostActivityInstance().requestCallLog(contactData, this.moreLoaded);
    }

    @Override
    public void onContactRefresh() {
        if (this.contact != null) {
            this.presenter.setContact(this.contact);
        }

    }

    /**
     * Shows a "group updated" toast when the group set differs from the previous call, then stores
     * the new IDs. No toast appears when both sets are empty, or when sizes match and every
     * previous ID appears in the new list. Example: previous 3 and 7 with new "7" and "3" gives no
     * toast; new "3" alone does.
     */
    @Override
    public void onGroupsChanged(List<String> groupNameList, List<String> groupIdList) {
        boolean changed = false;
        groupCheck:
        {
            if (groupIdList == null || groupIdList.isEmpty()) {
                long[] previousIds = this.previousGroupIds;
                if (previousIds == null || previousIds.length == 0) {
                    break groupCheck;
                }
            }

            // The comparison ignores order and converts each previous long ID to its decimal
            // string before looking it up.
            if (this.previousGroupIds != null && groupIdList != null) {
                int size = groupIdList.size();
                long[] previousIds = this.previousGroupIds;
                if (size == previousIds.length) {
                    boolean allContained = true;
                    for (long previousId : previousIds) {
                        if (!groupIdList.contains(String.valueOf(previousId))) {
                            allContained = false;
                            break;
                        }
                    }

                    if (allContained) {
                        break groupCheck;
                    }
                }
            }

            changed = true;
        }

        if (changed) {
            ToastUtil.showToast(R.string.groupUpdatedToast);
        }

        // groupIdList must be non-null here, since setGroupIds reads its size even after the
        // checks above.
        this.setGroupIds(groupNameList, groupIdList);
        // Shares the same array as groupIds, not a copy.
        this.previousGroupIds = this.groupIds;
    }

    /**
     * Kind 0 carries a list of SimInfo for updateBlockedState; kind 1 carries a single SimInfo for
     * the presenter. Other kinds and a null event are ignored.
     */
    @Override
    public void onSuggestionEvent(SimSwitchPopup.SimEvent event) {
        if (event != null) {
            if (event.kind == 0) {
                this.updateBlockedState((List) event.payload);
            } else if (event.kind == 1) {
                this.presenter.setSimInfo((SimSwitchPopup.SimInfo) event.payload);
            }

        }
    }

    /**
     * Fills the call-history section. The presenter's number is set from the first entry; then a
     * key 11 clear item, an optional key 11 "more" item and one key 10 item per entry are added.
     * With no suggestions the trailing items and the last decorator are removed.
     */
    @Override
    public void onSuggestionsLoaded(List<ContactCallLogEntry> suggestions, boolean loadMore) {
        if (suggestions != null && !suggestions.isEmpty()) {
            if (this.presenter != null && suggestions.get(0) != null) {
                this.presenter.setNumber(suggestions.get(0).number);
            }

            List<ContactCallLogEntry> firstEntries = new ArrayList<>();
            boolean shouldLoadMore;
            // Example: 5 entries while moreLoaded is false show only the first 3 plus the "more"
            // item; after the "more" item is tapped, the next load shows all 5.
            if (suggestions.size() > 3) {
                shouldLoadMore = true;
            } else {
                shouldLoadMore = false;
            }

            // Trailing items are removed before anything is added, so repeated loads replace the
            // section instead of duplicating it.
            this.adapter.removeTrailingItems();
            // Once a load shows every entry, moreLoaded is set true, so later loads never truncate
            // again.
            if (shouldLoadMore && !this.moreLoaded) {
                for (int index = 0; index < 3; ++index) {
                    firstEntries.add(suggestions.get(index));
                }

                suggestions = firstEntries;
            } else {
                this.moreLoaded = true;
            }

            // The left value 1 is the action onItemClick maps to the clear-call-log dialog, and
            // the 2 below maps to loading the full history.
            SwappedPair clearHeader = new SwappedPair();
            clearHeader.setLeft(1);
            SparseArray clearHeaderItem = new SparseArray<>();
            clearHeaderItem.put(11, clearHeader);
            this.adapter.addItem(clearHeaderItem);
            if (shouldLoadMore && !this.moreLoaded) {
                SwappedPair moreHeader = new SwappedPair();
                moreHeader.setLeft(2);
                SparseArray moreHeaderItem = new SparseArray<>();
                moreHeaderItem.put(11, moreHeader);
                this.adapter.addItem(moreHeaderItem);
            }

            List items = new ArrayList<>();

            for (int index = 0; index < suggestions.size(); ++index) {
                ContactCallLogEntry entry = suggestions.get(index);
                // Each entry's position is its index within the list actually shown, so it
                // restarts at 0 on every load.
                entry.position = index;
                SparseArray item = new SparseArray<>();
                item.put(10, entry);
                items.add(item);
            }

            this.adapter.appendItems(items);
        } else {
            this.adapter.removeTrailingItems();
            this.adapter.removeLastDecorator();
        }

    }

    /**
     * Same filtering as getPhoneNumbers, but numbers keep their spaces; the block, add-contact and
     * recording actions use this form.
     */
    public final ArrayList<String> getPhoneNumberList() {
        ArrayList<String> numberList = new ArrayList<>();
        if (this.contactData != null && this.contactData.groupedItems != null) {
            List<ContactDataItem> numberItemList = this.contactData.groupedItems.get("vnd.android.cursor.item/phone_v2");
            if (numberItemList == null) {
                return numberList;
            } else {
                Iterator<ContactDataItem> iterator = numberItemList.iterator();

                while (iterator.hasNext()) {
                    ContactDataItem item = iterator.next();
                    if (item instanceof PhoneDataItem) {
                        String number = ((PhoneDataItem) item).getPhoneNumber();
                        if (!TextUtils.isEmpty(number)) {
                            numberList.add(number);
                        }
                    }
                }

                return numberList;
            }
        } else {
            return numberList;
        }
    }

    /**
     * Starts the intent attached to a list entry. Nothing happens when dataId is -2 or the intent
     * is null. A tachyon call action is started for result with request code 0; everything else
     * goes through CallIntentStarter. Failures are logged, and permission or missing-activity
     * errors also show a missing-app toast.
     */
    public final void startCallIntent(Intent intent, int dataId) {
        if (dataId != -2 && intent != null) {
            if ("android.intent.action.CALL".equals(intent.getAction())) {
                // A second fast-click guard applies only to direct call intents.
                if (com.torsario.base.utils.ViewUtils.isFastClick()) {
                    ContactsLogger.logError(TAG, "[onExpandingEntryClick] Invalid click.");
                    return;
                }

                // The touch point is put into the outgoing-call extras bundle, so it reaches the
                // telecom stack with the call request.
                if (TouchPointHolder.getInstance().hasTouchPoint()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("touchPoint", TouchPointHolder.getInstance().getTouchPoint());
                    intent.putExtra("android.telecom.extra.OUTGOING_CALL_EXTRAS", bundle);
                }
            }

            try {
                if ("com.google.android.apps.tachyon.action.CALL".equals(intent.getAction())) {
                    this.getHostActivityInstance().startActivityForResult(intent, 0);
                } else {
                    DebugLogger.debug(TAG, "expandingEntryClick dial phone ");
                    CallIntentStarter.startActivity(this.getHostActivityInstance(), intent, R.string.activity_not_available, false);
                }
            } catch (SecurityException e) {
                ContactsLogger.logError(TAG, "QuickContacts does not have permission to launch: " + intent);
                ToastUtil.showToast(R.string.missing_app);
            } catch (ActivityNotFoundException e) {
                ContactsLogger.logError(TAG, "QuickContacts does not find the activity: " + intent);
                ToastUtil.showToast(R.string.missing_app);
            } catch (Exception e) {
                ContactsLogger.logError(TAG, "QuickContacts appear exception: " + e);
            }

        } else {
            DebugLogger.debug(TAG, " dataId = " + dataId);
        }
    }

    /**
     * Restores the three values onSaveState writes; actionHelper must already exist, which the
     * constructor ensures.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        this.actionHelper.setRingtoneUri(savedInstanceState.getString("customRingtone"));
        this.supportStrangerAdd = savedInstanceState.getBoolean("support_stranger_add");
        this.shareDialogShown = savedInstanceState.getBoolean("detail_share_dialog_show_state");
    }

    @Override
    public void onSaveState(Bundle outState) {
        outState.putString("customRingtone", this.actionHelper.getRingtoneUri());
        outState.putBoolean("support_stranger_add", this.supportStrangerAdd);
        outState.putBoolean("detail_share_dialog_show_state", this.shareDialogShown);
    }

    /**
     * True only when the intent's data URI has an encoded fragment holding JSON with a contact
     * object that contains a phone array. Example: a fragment with a contact key whose value holds
     * a phone_v2 array returns true. Malformed JSON is logged and returns false, as do a null
     * intent, data or fragment.
     */
    public boolean isFromVCard(Intent intent) {
        JSONArray phoneArray = null;
        Uri uri;
        if (intent == null) {
            uri = null;
        } else {
            uri = intent.getData();
        }

        if (uri != null) {
            String encodedFragment = uri.getEncodedFragment();

            try {
                if (!TextUtils.isEmpty(encodedFragment)) {
                    JSONObject contactObject = (new JSONObject(encodedFragment)).optJSONObject("vnd.android.cursor.item/contact");
                    if (contactObject != null) {
                        phoneArray = contactObject.optJSONArray("vnd.android.cursor.item/phone_v2");
                    }

                    // A well-formed fragment lacking either key returns false here without
                    // reaching the catch.
                    return phoneArray != null;
                }
            } catch (JSONException e) {
                Log.e(TAG, "isFromVCard: e == " + e);
            }
        }

        return false;
    }

    /**
     * Puts the adapter into compact mode and redraws; fromEdit is not used.
     */
    @Override
    public void onListRefreshed(boolean fromEdit) {
        if (this.adapter != null) {
            this.adapter.setCompact(true);
            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRingtoneChanged(Uri origUri, Uri uri) {
        this.actionHelper.updateRingtone(origUri, uri);
    }

    /**
     * Shows the presenter's last known result right away, then keeps the new task and observes it
     * once. The observer only stores the next result in the presenter and removes itself, so it
     * does not update the views.
     */
    @Override
    public void onIdentifyAttached(IdentifyTask attachedTask) {
        this.resetIdentifyState();
        IdentifyNumResult result = this.presenter.identifyResult;
        // resetIdentifyState runs first, so the views are hidden and the previous task cancelled
        // before a cached result is shown again.
        if (result != null) {
            this.updateIdentifyResult(result);
        }

        this.identifyTask = attachedTask;
        attachedTask.observe(this.getHostActivityInstance(), new Observer<IdentifyNumResult>() {
            @Override
            public void onChanged(IdentifyNumResult identifyNumResult) {
                DetailViewBinder.getPresenterOf(DetailViewBinder.this).identifyResult = identifyNumResult;
                DetailViewBinder.getIdentifyTaskOf(DetailViewBinder.this).removeObserver(this);
            }
        });
    }

    /**
     * Inserts a key 15 state item at sectionIndex recording whether the extra entries are
     * expanded; without an adapter nothing happens.
     */
    public final void updateHeaderVisibility(final int sectionIndex, final boolean isExpanded) {
        if (this.adapter == null) {
            return;
        }
        SwappedPair.State state = new SwappedPair.State();
        state.active = isExpanded;
        state.position = sectionIndex;
        SparseArray stateItem = new SparseArray<>();
        stateItem.put(15, state);
        List itemList = new ArrayList<>();

        itemList.add(stateItem);
        this.adapter.insertItems(sectionIndex, itemList, -1);
    }

    /**
     * Requests the call log again only when reload is true, but always rechecks blocking and
     * refreshes the presenter; without loaded data it returns at once.
     */
    @Override
    public void onRefreshed(boolean reload) {
        if (this.contactData == null) {
            return;
        }
        if (reload) {
            this.onContactLoaded(this.contactData);
        }

        this.checkBlockedAsync(this.contactData);
        this.presenter.refresh();
    }

    /**
     * Rebuilds every section after a load in a fixed order: group menu, entries, app entries,
     * presenter, then the optional auto-answer, summary and recording sections. After that come
     * the block and identify rows or the identify reset, and finally the blocked check, which
     * relies on the sections built before it.
     */
    @Override
    public void refreshAll() {
        this.updateGroupMenu();
        this.refreshEntries(this.contactData, this.contact, true);
        this.updateDataEntries(this.contactData, this.contact);
        this.presenter.refresh();
        if (this.isAutoAnswerSupported()) {
            this.updateVideoEntries(this.contactData);
        }

        if (this.shouldShowRecord()) {
            this.updateCallEntries(this.contactData);
        }

        if (isCallRecordEnabledAlt && AppInfo.isDialerAllCallRecordSupport()) {
            this.updateNumbersEntry(this.contactData);
        }

        // Block rows and identification are loaded only for an encoded lookup URI; for a stored
        // contact the identify views are reset instead.
        if (this.getHostActivityInstance().isEncodedLookupUri()) {
            this.refreshBlockEntries();
            this.loadIdentifyResult();
        } else {
            this.resetIdentifyState();
        }

        this.checkBlockedAsync(this.contactData);
    }

    /**
     * Builds the main entry section from third-group, messaging and name entries. The first two
     * entries are shown directly, the rest are kept as extra items, and all of them are shown if
     * the adapter is already expanded. A key 15 header follows when there are extras. Example:
     * five entries give two visible and three extra.
     */
    public final void refreshEntries(ContactGroupData contactData, Contact contact, boolean includeName) {
        if (contactData != null) {
            List<CardData> entries = new ArrayList<>();
            this.actionHelper.flattenInto(contactData.thirdGroup, entries);
            entries.addAll(this.actionHelper.getMessagingEntries(contactData, false));
            ContactActions helper = this.actionHelper;
            // Name entries are appended after the app entries, so they land in the extra items
            // once two entries exist.
            helper.flattenInto(helper.insertNameEntry(contactData, contact, includeName), entries);
            this.actionHelper.extractDuoEntries(entries);
            List leftEntries = new ArrayList<>();
            List rightEntries = new ArrayList<>();
            Iterator<CardData> entryIterator = entries.iterator();

            // The first two entries are shown directly, the rest only when expanded
            while (entryIterator.hasNext()) {
                CardData entry = entryIterator.next();
                SparseArray item = new SparseArray<>();
                if (leftEntries.size() < 2) {
                    item.put(1, entry);
                    leftEntries.add(item);
                } else {
                    item.put(1, entry);
                    rightEntries.add(item);
                }
            }

            if (this.adapter != null && !entries.isEmpty()) {
                // All entries are inserted when the adapter is expanded, yet the extras are still
                // handed over so collapsing can hide them again.
                if (this.adapter.expanded && !rightEntries.isEmpty()) {
                    leftEntries.addAll(rightEntries);
                }

                this.adapter.setExtraItems(rightEntries);
                // Entries are inserted at position 1, and the key 15 header below is placed at the
                // same position.
                this.adapter.insertItems(1, leftEntries, 0);
                if (!rightEntries.isEmpty()) {
                    this.updateHeaderVisibility(1, this.adapter.expanded);
                }

                this.clearHeader();
            }

            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * The group item is shown only for a stored contact that supports groups, and the group arrays
     * are filled only in that case. popupMenu and contact must be non-null.
     */
    public final void updateGroupMenu() {
        MenuItem groupMenu = this.popupMenu.getMenu().findItem(R.id.menu_group);
        ArrayList<GroupMetaData> groups = this.actionHelper.getContactGroups(this.contactData, this.contact);
        if (!this.getHostActivityInstance().isEncodedLookupUri() && this.contact.supportsGroups()) {
            groupMenu.setVisible(true);
            this.setGroupData(groups);
        } else {
            groupMenu.setVisible(false);
        }
    }

    /**
     * Replaces both group arrays with fresh ones built in the list's order.
     */
    public final void setGroupData(ArrayList<GroupMetaData> groups) {
        this.groupIds = new long[groups.size()];
        this.groupNames = new ArrayList<>();

        for (int index = 0; index < groups.size(); ++index) {
            GroupMetaData group = groups.get(index);
            this.groupNames.add(group.title);
            this.groupIds[index] = group.groupId;
        }

    }

    /**
     * Adds the stranger-add row when supported and the block row when blocking is allowed, each
     * followed by a key 9 header item. The marker is refreshed from the presenter's result only
     * when the block row is added.
     */
    public final void refreshBlockEntries() {
        if (this.adapter != null) {
            if (this.supportStrangerAdd) {
                SparseArray addItem = new SparseArray<>();
                addItem.put(6, null);
                this.adapter.addItem(addItem);
                this.clearHeader();
            }

            List<String> numbers = this.getPhoneNumbers();
            // The block row is skipped when the first number is an emergency number or when the
            // user may not block numbers; no numbers at all still passes the first test.
            if ((numbers.isEmpty() || !PhoneNumberUtils.isEmergencyNumber(numbers.get(0)))
                    && BlockedNumberContract.canCurrentUserBlockNumbers(this.activityRef.get())) {
                SparseArray blockItem = new SparseArray<>();
                blockItem.put(8, Boolean.FALSE);
                this.adapter.addItem(blockItem);
                this.clearHeader();
                this.updateMarker(this.presenter.identifyResult);
            }

            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新识别结果(最新)
     */
    public final void loadIdentifyResult() {
        // Only runs when the intelligent setting is on; identification always uses the first phone
        // number.
        if (!AegisSettings.getInstance().isIntelligentEnabled(this.getHostActivityInstance())) {
            return;
        }
        this.presenter.prepare();
        List<String> phoneList = this.getPhoneNumbers();
        if (!phoneList.isEmpty()) {
            // The task is created once and reused; with a new first number it is renamed and
            // cancelled before being started again.
            if (this.identifyTask == null) {
                this.identifyTask = new IdentifyTask(phoneList.get(0), 0, 0L, 0L);
            } else if (!this.identifyTask.number.equals(phoneList.get(0))) {
                this.identifyTask.setNumber(phoneList.get(0));
                this.identifyTask.cancel(this.getHostActivityInstance());
            }

            // The callback result is posted to the main looper before the views change.
            this.identifyTask.start(this.getHostActivityInstance(), result -> this.postIdentifyResult(result));
        }
    }

    /**
     * Only FrameLayout params are changed, because the margin field is read through that type.
     */
    public final void resetLargeTitleMargin() {
        if (this.largeTitleText.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) this.largeTitleText.getLayoutParams()).bottomMargin = DensityUtil.dpToPx(0.0F);
        }
    }

    /**
     * False when no contact is loaded, and for directory, SIM and read-only contacts.
     */
    public final boolean isEditable() {
        return this.contact != null && !this.contact.isDirectoryEntry() && !this.contact.isSimContact() && !this.contact.isReadOnly();
    }

    /**
     * Asks the auto-answer content provider once and caches its answer. When the provider is
     * missing the call is logged and false is returned without caching, so a later call asks
     * again.
     */
    public final boolean isAutoAnswerSupported() {
        Boolean cached = this.autoAnswerSupported;
        if (cached != null) {
            return cached;
        }
        Bundle bundle = null;
        try {
            bundle = this.getHostActivityInstance().getContentResolver().call(Uri.parse("content://com.sh.smart.caller.AutoAnswerProvider"), "isAutoAnswerFunctionSupport", null, null);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "isAutoAnswerSupported: " + e);
        }
        if (bundle != null) {
            this.autoAnswerSupported = bundle.getBoolean("isAutoAnswerFunctionSupport");
        }
        Boolean result = this.autoAnswerSupported;
        // A null cache, from a null bundle or a failed call, counts as not supported.
        return result != null ? result.booleanValue() : false;
    }

    /**
     * ContactActions reports the auto-record state; the menu item's title offers the opposite
     * action.
     */
    @Override
    public void onResult(boolean enabled) {
        if (this.popupMenu != null) {
            this.popupMenu.getMenu().findItem(R.id.menu_set_record).setTitle(enabled ? R.string.disable_auto_call_recording : R.string.enable_auto_call_recording);
        }
    }

    /**
     * The summary section requires the debug flag, a primary user, remote support for call
     * summaries, the AI summary flag and the alternate record flag, all at once.
     */
    public final boolean shouldShowRecord() {
        return DebugFlags.enabled && PopTipUtils.isPrimaryUser(BaseApplication.getInstance()) && RemoteConfigUtil.isCallSummarySupported() && DebugFlags.aiSummarySupport && isCallRecordEnabledAlt;
    }

    /**
     * Shows the popup menu when ContactActions reports it has finished; nothing happens if the
     * menu was never created.
     */
    @Override
    public void onFinished() {
        if (this.popupMenu != null) {
            this.popupMenu.show();
        }

    }
}
