/*
 * Binds one contact search result row from a cursor. It reads the number, name, phone type, photo
 * and lookup key from column positions that depend on merged search mode and on whether the query
 * is all digits, then highlights the query in both text views. bind sets number, name, position,
 * contactId and lookupUri, which onClick and placeFlashCall later read, so they reflect the most
 * recent bind. buildLookupUri also sets contactId, which bind reads right after it for the work
 * icon. updateFlashCallView either binds the swipe layout without animation or inflates a Lottie
 * view once and places a flash call when the animation starts.
 */
package com.transsion.contactslib.search.cp2;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.android.contacts.R;
import com.torsario.base.contacts.displaypreference.ContactDisplayPreferences;
import com.torsario.base.contacts.displaypreference.ContactDisplayPreferencesImpl;
import com.torsario.base.widget.BidiTextView;
import com.android.dialer.app.calllog.CallLogOSSwipeMenuLayout;
import com.transsion.common.SMCPublicApiHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Locale;

import unnamed.CallTriggerLogger;
import unnamed.ContactCursor;
import unnamed.ContactSearchListener;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.DualSimDialingManager;
import unnamed.Highlighter;
import unnamed.LetterTile;
import unnamed.AppLogger;
import unnamed.NumberUtils;

/**
 * A ViewHolder for search results in Contacts.
 */
public final class SearchContactViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    /**
     * Source-retained int constants; the annotation marks int values that are meant to be one of
     * these four.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallToAction {
        int NONE = 0;
        int VIDEO_CALL = 1;
        int DUO_CALL = 2;
        int SHARE_AND_CALL = 3;
    }

    /**
     * A reference to the {@link ContactSearchListener} that will handle click events.
     */
    public final WeakReference<ContactSearchListener> listener;
    public final ImageView photoView;
    public final BidiTextView primaryText;
    public final BidiTextView secondaryText;
    /**
     * Set on every bind and read by placeFlashCall and onClick; stays null when the digit-query
     * column read throws.
     */
    public String number;
    public String name;
    /**
     * Written by buildLookupUri during bind and reset to 0 first, so a failed read leaves 0 rather
     * than the previous row's id.
     */
    public long contactId;
    public final RequestOptions imageOptions;

    public final Context context;
    public final LetterTile letterTile;
    public Uri lookupUri;
    public Highlighter highlighter;
    /**
     * Fixed at construction: true when the display order preference is PRIMARY. In merged search
     * mode it picks DISPLAY_NAME over DISPLAY_NAME_ALTERNATIVE. A later preference change is not
     * seen by this holder.
     */
    public boolean primaryOrder;
    public final CallLogOSSwipeMenuLayout swipeLayout;
    /**
     * Null until updateFlashCallView first inflates the stub, then reused on every later bind of
     * this holder.
     */
    public LottieAnimationView flashCallAnimation;
    public final FrameLayout splashCallLayout;
    /**
     * Cursor position captured in bind and passed to the listener on click.
     */
    public int position;

    public SearchContactViewHolder(View view, ContactSearchListener listener, RequestOptions imageOptions) {
        super(view);
        // Held weakly so this holder does not keep the listener reachable; onClick drops clicks
        // once it has been collected.
        this.listener = new WeakReference<>(listener);
        final View root = view.findViewById(R.id.ll_root);
        // The whole row reports clicks here; bind also attaches this listener to the photo, so
        // both reach onClick.
        root.setOnClickListener(this);


        if (DebugFlags.isThemeEnabled(view.getContext())) {
            root.setBackgroundResource(R.drawable.theme_call_log_press_primary_bg);
        } else {
            root.setBackgroundResource(R.drawable.call_log_press_primary_bg);
        }

        photoView = (ImageView) view.findViewById(R.id.photo);
        primaryText = (BidiTextView) view.findViewById(R.id.primary);
        secondaryText = (BidiTextView) view.findViewById(R.id.secondary);
        context = view.getContext();
        highlighter = new Highlighter(context, 1);
        letterTile = new LetterTile(context);
        this.imageOptions = imageOptions;
        primaryOrder = new ContactDisplayPreferencesImpl(context).getDisplayOrder() ==
                ContactDisplayPreferences.DisplayOrder.PRIMARY;

        swipeLayout = (CallLogOSSwipeMenuLayout) view.findViewById(R.id.os_swipe_layout);
        splashCallLayout = (FrameLayout) view.findViewById(R.id.splash_call);
    }

    /**
     * Returns the localized phone type label for the current row, or "" when the type is custom
     * with no custom label. Outside merged mode, digit-only queries read type and label from
     * columns 13 and 14; every other case reads columns 1 and 2. If the digit read throws, the
     * type stays TYPE_CUSTOM with a null label, so the result is "".
     */
    public static String phoneTypeLabel(Resources resources, Cursor cursor, String query) {
        int phoneNumberType = ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM;
        String customLabel = null;
        if (!DebugFlags.isMergedSearchMode()) {
            if (!TextUtils.isEmpty(query) && TextUtils.isDigitsOnly(query)) {
                try {
                    phoneNumberType = cursor.getInt(13);
                    customLabel = cursor.getString(14);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                phoneNumberType = cursor.getInt(1);
                customLabel = cursor.getString(2);
            }
        } else {
            phoneNumberType = cursor.getInt(1);
            customLabel = cursor.getString(2);
        }
        // Returning "" here lets bind show the bare number instead of an empty custom label.
        if (phoneNumberType == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM
                && TextUtils.isEmpty(customLabel)) {
            return "";
        }
        return (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(resources,
                phoneNumberType, customLabel);
    }

    /**
     * Binds the primary and secondary text, the photo and the click handlers for the contact
     * at the cursor's current position.
     */
    public void bind(ContactCursor cursor, final String query, Uri selectedLookupUri, boolean selectSearchResultOpen) {
        position = cursor.getPosition();
        String upperCaseQuery;
        // For a Turkish default locale the locale is passed explicitly so that dotted and dotless
        // i upper-case by Turkish rules before matching.
        if ("tr".equals(Locale.getDefault().getLanguage())) {
            upperCaseQuery = query.toUpperCase(Locale.getDefault());
        } else {
            upperCaseQuery = query.toUpperCase();
        }
        if (!DebugFlags.isMergedSearchMode()) {
            // Digit queries read number and name from other column positions. If a read throws,
            // number and name stay null rather than keeping an earlier row's values.
            if (!TextUtils.isEmpty(query) && TextUtils.isDigitsOnly(query)) {
                number = null;
                name = null;
                try {
                    number = cursor.getString(16);
                    name = cursor.getString(15);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                number = cursor.getString(3);
                name = cursor.getString(4);
            }
            String type = phoneTypeLabel(context.getResources(), cursor, query);
            final String secondaryLine;
            // With no label the secondary line is just the number; otherwise the label and number
            // go through the call_subject_type_and_number string.
            if (TextUtils.isEmpty(type)) {
                secondaryLine = number;
            } else {
                secondaryLine = context.getString(
                        R.string.call_subject_type_and_number,
                        type,
                        number);
            }
            highlighter.highlight(secondaryText, secondaryLine, upperCaseQuery);
        } else {
            // In merged mode the name columns are found by name. A missing column gives "", and an
            // empty chosen name falls back to the missing_name string.
            number = cursor.getString(3);

            int displayNameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int displayNameAltIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME_ALTERNATIVE);
            String displayName = displayNameIndex > -1 ? cursor.getString(displayNameIndex) : "";
            String displayNameAlt = displayNameAltIndex > -1 ? cursor.getString(displayNameAltIndex) : "";

            String missingName = context.getResources().getString(R.string.missing_name);
            name = primaryOrder ? displayName : displayNameAlt;

            name = TextUtils.isEmpty(name) ? missingName : name;

            // Columns 14 and 13 are read as the query number and query name that choose the
            // secondary line below.
            String queryNumber = cursor.getString(14);
            String queryName = cursor.getString(13);


            String upperCaseQueryName = null;
            if (!TextUtils.isEmpty(queryName)) {
                upperCaseQueryName = queryName.toUpperCase();
            }
            final String secondaryLine;
            // A name line is shown when there is no query number, or when the number lacks the
            // query but the upper-cased name contains it; otherwise the query number is shown.
            // Example: query "an", number "555", name "Dan\nAnn" takes the name branch.
            if (TextUtils.isEmpty(queryNumber)
                    || (!queryNumber.contains(query)
                    && !TextUtils.isEmpty(upperCaseQueryName) && upperCaseQueryName.contains(upperCaseQuery))) {

                String multiLineName = queryName;
                if (!TextUtils.isEmpty(multiLineName)) {
                    // Picks the first newline-separated line whose upper-case form contains the
                    // query, falling back to the first line. For "Dan\nAnn" and query "AN" that is
                    // "Dan", the first match.
                    final String[] nameLines = multiLineName.split("\n");
                    String firstLineNameOfMatchQuery = null;
                    for (int i = 0; i < nameLines.length; i++) {
                        if (nameLines[i].toUpperCase().contains(upperCaseQuery)) {
                            firstLineNameOfMatchQuery = nameLines[i];
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(firstLineNameOfMatchQuery) && nameLines.length > 0) {
                        firstLineNameOfMatchQuery = nameLines[0];
                    }
                    secondaryLine = firstLineNameOfMatchQuery;
                } else {
                    secondaryLine = null;
                }
            } else {
                secondaryLine = queryNumber;
            }

            // An empty line clears the text so a recycled view does not keep the previous row's
            // secondary text.
            if (!TextUtils.isEmpty(secondaryLine)) {
                highlighter.highlight(secondaryText, secondaryLine, upperCaseQuery);
            } else {
                secondaryText.setText("");
            }
        }

        highlighter.highlight(primaryText, name, upperCaseQuery);
        primaryText.setVisibility(View.VISIBLE);

        // Must run before the enterprise check below, because buildLookupUri is what sets
        // contactId for this row.
        lookupUri = buildLookupUri(cursor, query);


        // Rows whose id falls in the enterprise directory range get a 24dp work icon at the start
        // of the secondary text; all other rows clear it so recycled views lose the icon.
        if (ContactsContract.Directory.isEnterpriseDirectoryId(contactId)) {
            Drawable drawable = context.getDrawable(R.drawable.work_icon);
            drawable.setBounds(0, 0, DensityUtil.dpToPx(24.0F), DensityUtil.dpToPx(24.0F));
            secondaryText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            secondaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (photoView != null) {
            photoView.setVisibility(View.VISIBLE);

            String photoUri = null;
            long photoId = 0L;
            String lookupKey = null;

            // If a read in the digit branch throws, photoUri stays null and the row falls back to
            // the letter tile.
            if (!DebugFlags.isMergedSearchMode()) {
                try {
                    if (!TextUtils.isEmpty(query) && TextUtils.isDigitsOnly(query)) {
                        cursor.getLong(12);
                        photoUri = cursor.getString(27);
                        photoId = cursor.getLong(28);
                        lookupKey = cursor.getString(17);
                    } else {
                        photoUri = cursor.getString(6);
                        cursor.getLong(5);
                        photoId = cursor.getLong(12);
                        lookupKey = cursor.getString(7);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Get details.
                photoUri = cursor.getString(6);
                cursor.getLong(5);
                photoId = cursor.getLong(12);
                lookupKey = cursor.getString(7);
            }

            // With no photo URI, a letter tile is drawn from the name and lookup key.
            if (TextUtils.isEmpty(photoUri)) {
                letterTile.setContactDetails(name, lookupKey);
                photoView.setImageDrawable(letterTile);
            } else {
                // The photo id is appended as a query parameter, so rows with different photo ids
                // load distinct URIs.
                RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(context)
                        .load(Uri.parse(photoUri+ "?"+ photoId))
                        .apply(imageOptions)
                        .skipMemoryCache(false)
                        .circleCrop();
                builder.into(photoView);
            }
            photoView.setOnClickListener(this);
        }
        // The selected background is used only in dual pane with the selected result open and when
        // both lookup URIs are equal; every other row resets to the normal background.
        if (DebugFlags.isDualPane(context) && selectSearchResultOpen && selectedLookupUri != null
                && selectedLookupUri.equals(lookupUri)) {
            itemView.setBackgroundResource(R.drawable.os_press_primary_bg_press);
        } else {
            itemView.setBackgroundResource(R.drawable.os_press_primary_bg);
        }
        // Refreshed on every bind so the swipe layout matches the current row.
        updateFlashCallView();
    }

    public final void placeFlashCall(){

        // Only dialable numbers are checked against the emergency list.
        final boolean isEmergencyNumber = NumberUtils.isDialableNumber(number) &&
                PhoneNumberUtils.isEmergencyNumber(number);
        // Stops here when the dual SIM manager reports an ongoing call.
        if (DualSimDialingManager.getInstance().isInCallWithToast(context)) {
            return;
        }

        // When flashCallNumber returns true, the dual SIM manager handles dialing and the trigger
        // is logged only once an account is picked. Otherwise the call is placed directly below
        // and logged straight away.
        if (DualSimDialingManager.getInstance().flashCallNumber(context, number, null, lookupUri, new DualSimDialingManager.AccountCallback() {
            @Override
            public void onAccountSelected(String subId, int slotId) {
                CallTriggerLogger.log(context,isEmergencyNumber,name,
                        CallTriggerLogger.searchOpened ?
                                "phone_recents_search_trigger" :
                                "phone_contact_search_trigger");
            }
        })) {
            AppLogger.e("SearchContactViewHolder", " dual sim dialing flash call");
            return;
        }
        SMCPublicApiHelper.getInstance().placeFlashCallVoiceCall(context,
                number, isEmergencyNumber);
        // The trigger source is "recents" or "contact search" depending on
        // CallTriggerLogger.searchOpened.
        CallTriggerLogger.log(context,isEmergencyNumber,name,
                CallTriggerLogger.searchOpened ?
                        "phone_recents_search_trigger" :
                        "phone_contact_search_trigger");
    }

    /**
     * Create a URI from a contact's _id and lookup_key.
     */
    public final Uri buildLookupUri(Cursor cursor, String query) {
        String lookupKey = null;
        // Reset first so that a throwing read or a short cursor does not leave the previous row's
        // id. Column sources: digit queries use 2 and 17, other queries use 0 and 7, and merged
        // mode uses 9 and 7.
        this.contactId = 0L;
        if (!DebugFlags.isMergedSearchMode()) {
            if (!TextUtils.isEmpty(query) && TextUtils.isDigitsOnly(query)) {
                try {
                    this.contactId = cursor.getLong(2);
                    // The lookup key is read only when the cursor has that column; otherwise it
                    // stays null.
                    if (cursor.getColumnCount() > 17) {
                        lookupKey = cursor.getString(17);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.contactId = cursor.getLong(0);
                if (cursor.getColumnCount() > 7) {
                    lookupKey = cursor.getString(7);
                }
            }
        } else {
            this.contactId = cursor.getLong(9);
            lookupKey = cursor.getString(7);
        }
        // With a null or empty lookup key, getLookupUri returns null, so lookupUri is null and the
        // dual pane selection check in bind cannot match.
        return ContactsContract.Contacts.getLookupUri(this.contactId, lookupKey);
    }

    public final void updateFlashCallView() {
        // When the Lottie flag is off, the swipe layout is bound without animation and no flash
        // call callback is registered.
        if (!CallTriggerLogger.useLottieAnimation) {
            CallTriggerLogger.bindWithoutAnimation(false, swipeLayout, true);
            return;
        }
        // A ViewStub can be inflated only once, so the view found here is kept and reused on later
        // binds.
        if (flashCallAnimation == null) {
            ViewStub viewStub = (ViewStub) splashCallLayout.findViewById(R.id.flash_call_lottie_stub);
            View wrapper = viewStub.inflate();
            flashCallAnimation = (LottieAnimationView) wrapper.findViewById(R.id.flash_call_lottie);
        }

        CallTriggerLogger.bindWithAnimation(true, swipeLayout, flashCallAnimation,
                splashCallLayout, true, new CallTriggerLogger.AnimationCallback() {
                    @Override
                    public void onStarted() {
                        // Starting the animation places a flash call using the number and name
                        // from this holder's latest bind.
                        placeFlashCall();
                    }

                    @Override
                    public void onSkipped() {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Handles clicks on the row and on the photo.
     * <p>
     * Passes the contact's details to the ContactSearchListener that was given to this
     * view holder during construction.
     */
    @Override
    public void onClick(View view) {
        // Clicks arriving after the listener has been collected are ignored.
        if (listener != null && listener.get() != null) {
            listener.get().onContactSelected(number,
                    position,
                    name,
                    lookupUri,
                    photoView,
                    contactId);
        }
    }
}
