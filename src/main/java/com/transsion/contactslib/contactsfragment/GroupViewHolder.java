/*
 * Binds the fixed "my groups" entry row of the contacts list. bind() picks either a themed group
 * icon or a letter avatar, fades the row to 0.6 alpha while selection mode is on and back to 1.0
 * when it is off, and sets the entry's background. Outside selection mode a tap logs an analytics
 * event and, when some activity resolves the group-list action, starts it in this app's package.
 * It then reports a fixed sentinel id to the CallDetailListener.
 */
package com.transsion.contactslib.contactsfragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;

import java.util.List;

import unnamed.Analytics;
import unnamed.CallDetailListener;
import unnamed.DebugFlags;
import unnamed.ContactThumbnailLoader;
import unnamed.ImageOptions;
import unnamed.LetterAvatar;

public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final CallDetailListener listener;
    private final LetterAvatar defaultAvatar;
    private final View rootView;
    private final ImageView profileBadge;
    private final ImageView themeBadge;
    private final LinearLayout profileEnterView;
    private final ContactsAdapter.ContactsAdapterListener selectionController;

    private final Context context;

    public GroupViewHolder(View rootView, CallDetailListener listener,
                           ContactsAdapter.ContactsAdapterListener selectionController, ImageOptions options) {
        super(rootView);
        this.rootView = rootView;
        this.selectionController = selectionController;
        rootView.setOnClickListener(this);
        this.context = rootView.getContext();
        profileEnterView = rootView.findViewById(R.id.my_profile_enter);
        profileBadge = rootView.findViewById(R.id.my_profile_badge);
        themeBadge = rootView.findViewById(R.id.theme_badge);
        // The badge is made non-clickable so taps on it fall through to the row.
        profileBadge.setClickable(false);
        TextView textView = rootView.findViewById(R.id.text);
        textView.setText(R.string.my_groups);
        this.listener = listener;
        defaultAvatar = new LetterAvatar(context);
    }

    /**
     * Sets the entry's click listener on each bind; flag checks here use the context argument, not
     * the holder's stored context.
     */
    public void bind(Context context, boolean highlighted) {
        this.profileEnterView.setOnClickListener(this);

        ContactThumbnailLoader.PhotoRequest photoRequest =
                new ContactThumbnailLoader.PhotoRequest(null,
                        null,
                        8,
                        true);
        photoRequest.context = context;

        defaultAvatar.reset();
        if (DebugFlags.useDefaultAvatar(context)) {
            themeBadge.setVisibility(View.VISIBLE);
            profileBadge.setVisibility(View.GONE);
            themeBadge.setImageResource(R.drawable.caller_contact_default_group_icon);
        } else {
            themeBadge.setVisibility(View.GONE);
            profileBadge.setVisibility(View.VISIBLE);
            profileBadge.setImageDrawable(defaultAvatar);
        }

        // The alpha guards keep a rebind from restarting the fade: a row already at 0.6 in
        // selection mode is left alone, while a row at 1.0 animates from 1.0 to 0.6 over 100 ms.
        // The start values are fixed, so a row caught mid-fade jumps to the start value first.
        PathInterpolator pathInterpolator = new PathInterpolator(0.33f, 0, 0.66f, 1);
        if (selectionController != null && selectionController.isSelectionEnabled()) {
            if (rootView.getAlpha()!=0.6f) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView,
                        "alpha", 1.0f, 0.6f);
                objectAnimator.setDuration(100);

                objectAnimator.setInterpolator(pathInterpolator);
                objectAnimator.start();
            }
        } else {
            if (rootView.getAlpha()!=1.0f) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView,
                        "alpha", 0.6f, 1.0f);
                objectAnimator.setDuration(100);

                objectAnimator.setInterpolator(pathInterpolator);
                objectAnimator.start();
            }
        }

        // In selection mode the entry background is removed; otherwise it looks pressed only when
        // highlighting is on and the row is highlighted.
        if (selectionController != null && selectionController.isSelectionEnabled()) {
            rootView.findViewById(R.id.my_profile_enter).setBackground(null);
        } else if (DebugFlags.isHighlightEnabled(context) && highlighted){
            profileEnterView.setBackgroundResource(R.drawable.os_press_primary_bg_press);
        } else {
            profileEnterView.setBackgroundResource(R.drawable.os_press_primary_bg);
        }
    }

    /**
     * True when at least one activity in any package matches the action with the default category.
     */
    public boolean canResolveIntent(Context context, String intentAction) {
        final Intent intent = new Intent(intentAction);
        final List<ResolveInfo> receivers = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return receivers.size() > 0;
    }

    /**
     * Taps do nothing in selection mode.
     */
    @Override
    public void onClick(View view) {
        if (selectionController != null && selectionController.isSelectionEnabled()) {
            return;
        }

        Analytics.sendEvent(101460000414L, "group_cl", null);
        final String groupAction = "com.transsion.contacts.group.list";
        // The resolve check covers all packages, while the intent that is started is pinned to
        // this app's package; a start failure is only printed.
        if (canResolveIntent(context, groupAction)) {
            try {
                Intent intent = new Intent(groupAction).setPackage(	context.getPackageName());
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener!= null) {
            // Long.MIN_VALUE + 2 is the id this row reports, distinct from the Long.MIN_VALUE + 1
            // sent by the profile row.
            listener.onContactSelected(Long.MIN_VALUE + 2);
        }

    }
}
