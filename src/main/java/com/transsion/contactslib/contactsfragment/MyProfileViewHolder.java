/*
 * Binds the "my profile" entry from a profile cursor. When the cursor is null the entry is hidden
 * and its listener removed; for a non-empty cursor the first row supplies the thumbnail, the
 * profile id and whether it is a user profile. onClick uses myProfileId and isMyProfile to choose
 * between opening the existing profile and starting a new contact insert, and before any bind
 * these are 0 and false. Selection mode fades the row to 0.6 alpha, strips the entry background
 * and turns taps into no-ops, and taps are also dropped while ClickGuard blocks them.
 */
package com.transsion.contactslib.contactsfragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;

import unnamed.Analytics;
import unnamed.CallDetailListener;
import unnamed.ClickGuard;
import unnamed.DebugFlags;
import unnamed.ImageOptions;
import unnamed.LetterAvatar;

public final class MyProfileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final CallDetailListener listener;
    private final ImageView profileBadge;
    private final ImageView themeBadge;
    private final LinearLayout profileEnterView;

    private final View rootView;
    private final Context context;
    private PathInterpolator interpolator;

    private final LetterAvatar defaultAvatar;


    private final ContactsAdapter.ContactsAdapterListener selectionController;

    private long myProfileId;
    private boolean isMyProfile;

    public MyProfileViewHolder(View view, CallDetailListener listener, ContactsAdapter.ContactsAdapterListener selectionController) {
        super(view);
        this.rootView = view;
        this.selectionController = selectionController;
        this.context = view.getContext();
        this.profileEnterView = view.findViewById(R.id.my_profile_enter);
        this.profileBadge = view.findViewById(R.id.my_profile_badge);
        this.themeBadge = view.findViewById(R.id.theme_badge);
        // The badge is made non-clickable so taps on it reach the row.
        this.profileBadge.setClickable(false);
        this.listener = listener;
        view.setOnClickListener(this);

        defaultAvatar = new LetterAvatar(context);

        interpolator = new PathInterpolator(0.33f, 0, 0.66f, 1);
    }

    /**
     * Reads only the cursor's first row and moves the cursor there, so a caller sharing the cursor
     * sees its position changed.
     */
    @SuppressLint("Range")
    public void bind(Context context, Cursor cursor, boolean highlighted, ImageOptions requestOptions) {
        if (cursor == null) {
            this.profileEnterView.setVisibility(View.GONE);
            this.profileEnterView.setOnClickListener(null);
        } else {
            this.profileEnterView.setVisibility(View.VISIBLE);
            this.profileEnterView.setOnClickListener(this);
        }

        defaultAvatar.reset();
        // For a closed or empty cursor, myProfileId and isMyProfile are cleared so a tap starts
        // creating a new profile.
        if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
            cursor.moveToFirst();

            Uri uri = getPhotoUri(cursor);
            if (uri != null) {
                themeBadge.setVisibility(View.GONE);
                profileBadge.setVisibility(View.VISIBLE);
                // The photo version is read by the fixed index 5, unlike the columns looked up by
                // name, so the cursor's projection must keep it at that position.
                long photoVersion = cursor.getLong(5);

                // Appending the version, e.g. the thumbnail uri plus "?7", changes the URL Glide
                // loads whenever the photo version changes.
                String photoThumpuri = uri + "?" + photoVersion;
                com.bumptech.glide.Glide.with(context).load(Uri.parse(photoThumpuri)).apply(requestOptions).into(profileBadge);
            } else {
                showDefaultAvatar(context);
            }

            // The first row's _ID becomes the id sent to the profile screen, and IS_USER_PROFILE
            // equal to 1 marks an existing user profile.
            myProfileId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Data._ID));
            isMyProfile = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.IS_USER_PROFILE)) == 1;
        } else {
            myProfileId = 0;
            isMyProfile = false;
            showDefaultAvatar(context);
        }

        // As in the group row, the alpha guards keep a rebind from restarting the 100 ms fade
        // between 1.0 and 0.6, and the fixed start values make a row caught mid-fade jump to the
        // start value first.
        if (selectionController != null && selectionController.isSelectionEnabled()) {
            if (rootView.getAlpha()!=0.6f) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView,
                        "alpha", 1.0f, 0.6f);
                objectAnimator.setDuration(100);

                objectAnimator.setInterpolator(interpolator);
                objectAnimator.start();
            }
        } else {
            if (rootView.getAlpha()!=1.0f) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView,
                        "alpha", 0.6f, 1.0f);
                objectAnimator.setDuration(100);

                objectAnimator.setInterpolator(interpolator);
                objectAnimator.start();
            }
        }

        if (selectionController != null && selectionController.isSelectionEnabled()) {
            rootView.findViewById(R.id.my_profile_enter).setBackground(null);
        } else if (DebugFlags.isHighlightEnabled(context) && highlighted) {
            profileEnterView.setBackgroundResource(R.drawable.os_press_primary_bg_press);
        }else {
            profileEnterView.setBackgroundResource(R.drawable.os_press_primary_bg);
        }
    }

    /**
     * Returns null when the thumbnail column holds no value, which makes bind show the default
     * avatar.
     */
    @SuppressLint("Range")
    private Uri getPhotoUri(Cursor cursor) {
        String photoUri =
                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
        return photoUri == null ? null : Uri.parse(photoUri);
    }

    /**
     * Toggles the two badge views so that only one is visible: the themed personal icon or the
     * letter avatar.
     */
    private void showDefaultAvatar(Context context) {
        if (DebugFlags.useDefaultAvatar(context)) {
            themeBadge.setVisibility(View.VISIBLE);
            profileBadge.setVisibility(View.GONE);
            themeBadge.setImageResource(R.drawable.caller_contact_default_personal_icon);
        } else {
            themeBadge.setVisibility(View.GONE);
            profileBadge.setVisibility(View.VISIBLE);
            profileBadge.setImageDrawable(defaultAvatar);
        }
    }

    /**
     * ClickGuard is checked before the selection check, so a blocked tap is dropped even outside
     * selection mode.
     */
    @Override
    public void onClick(View view) {

        // Ignore rapid repeated clicks on the profile entry
        if (ClickGuard.isBlocked()) {
            return;
        }

        if (selectionController != null && selectionController.isSelectionEnabled()) {
            return;
        }

        Analytics.sendEvent(101460000341L, "con_info", null);

        // An existing profile opens the profile screen with its id; otherwise a contact insert is
        // started with the newLocalProfile extra set.
        if (isMyProfile) {
            Intent intent = new Intent("com.transsion.contacts.action.MYPROFILE");
            intent.putExtra("my_profile_id", myProfileId);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra("newLocalProfile", true);
            context.startActivity(intent);
        }

        // Sent only after startActivity returns; if startActivity throws, neither this event nor
        // the listener call happens.
        Analytics.sendEvent(101460000122L, "info_cl", null);


        // Long.MIN_VALUE + 1 is the id this row reports, distinct from the Long.MIN_VALUE + 2 sent
        // by the group row.
        if (listener!= null) {
            listener.onContactSelected(Long.MIN_VALUE + 1);
        }

    }
}
