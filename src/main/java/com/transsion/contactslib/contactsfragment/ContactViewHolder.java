/*
 * Binds one contact row of a RecyclerView list: the name, an optional section header, an avatar (a
 * letter avatar or a photo loaded with Glide), a SIM badge, and a checkbox that appears only while
 * the adapter's selection mode is on. bind() fills the row and rebuilds the long-press action
 * list. Touches feed a GestureDetector whose long press posts a popup of those actions. Picking an
 * action dismisses the popup and forwards the action to the PhotoLoader with the contact id and
 * adapter position. A plain tap either hands the holder to the selection controller or calls
 * loadImage, and the final checkbox look is settled in runnables posted after the current frame.
 */
package com.transsion.contactslib.contactsfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.torsario.base.utils.Assert;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.widget.BidiTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionPopupWindow;
import unnamed.ActionPopupWindow.ActionItem;
import unnamed.DebugFlags;
import unnamed.ImageOptions;
import unnamed.LetterAvatar;
import unnamed.PhotoLoader;
import unnamed.ProfileStore;
import unnamed.SimStateHandler;
import unnamed.ThemeResolver;

/**
 * Registered as the click, long-click and touch listener of the click target, and as the dismiss
 * and action listener of its own popup, so all row input comes back into this holder.
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener,
        PopupWindow.OnDismissListener, ActionPopupWindow.OnActionClickListener {
    /**
     * May be null; every use checks it before calling isSelectionEnabled(), and a null controller
     * makes bind() return before any checkbox work.
     */
    private final ContactsAdapter.ContactsAdapterListener selectionController;
    private final BidiTextView nameView;
    private final TextView headerView;

    // Item view
    private final View clickTarget;

    /**
     * Receives both plain taps (loadImage) and popup action picks (onItemAction); both paths
     * tolerate null.
     */
    private final PhotoLoader clickListener;

    private final ImageOptions requestOptions;

    //checkbox
    private CheckBox checkBox;

    //divider
    private final View dividerView;

    //sim
    private final ImageView simView;
    /**
     * simDrawable is used when exactly one SIM is active and the contact has a SIM number;
     * otherwise simDrawable1 and simDrawable2 are chosen by SIM number.
     */
    private final Drawable simDrawable;
    private final Drawable simDrawable1;
    private final Drawable simDrawable2;

    //photo
    private  ImageView photoView;
    /**
     * Weak reference to the photo view taken at construction; photoView keeps a strong copy when
     * the lookup found one, while getPhotoView() reads through the weak reference.
     */
    private final WeakReference<ImageView> photoRef;

    // Long press popup window
    private final ActionPopupWindow popupWindow;
    private final GestureDetector gestureDetector;
    /**
     * Rebuilt on every bind when not restricted and handed to the popup on long press, so the
     * popup lists the items of the contact bound last.
     */
    private final List<ActionItem> actions = new ArrayList<>();
    /**
     * The last bound contact's uri, id and header, used later by click and popup handling.
     */
    private Uri contactUri;
    private long contactId;
    private String headerText;
    private final Context context;
    private ActionListener actionListener;

    private final LetterAvatar letterAvatar;

    /**
     * Resource id resolved from the theme attribute; 0 means the theme has none, so starDrawable
     * stays null and the star header falls back to plain text.
     */
    private int starIconAttr;
    private Drawable starDrawable;
    /**
     * Kept from bind so that onDismiss can restore the background the row had before the long
     * press.
     */
    private boolean highlighted;

    /**
     * Wires the click target's listeners, caches the views and drawables that bind() swaps, and
     * creates one popup and one gesture detector per holder, both reused across rebinds.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public ContactViewHolder(View itemView, PhotoLoader clickListener,
         ContactsAdapter.ContactsAdapterListener selectionController, ImageOptions requestOptions) {
        super(itemView);
        this.selectionController = selectionController;
        this.clickListener = clickListener;
        this.context = itemView.getContext();
        this.clickTarget = itemView.findViewById(R.id.click_target);
        this.clickTarget.setOnClickListener(this);
        // The long-click listener is registered only when not restricted; the touch listener below
        // is always set, and onTouch applies its own restriction check.
        if (!DebugFlags.isRestricted(context)) {
            this.clickTarget.setOnLongClickListener(this);
        }
        this.clickTarget.setOnTouchListener(this);
        this.headerView = itemView.findViewById(R.id.header_title);
        this.nameView = itemView.findViewById(R.id.contact_name);
        this.simView = itemView.findViewById(R.id.iv_sim);
        this.checkBox = itemView.findViewById(R.id.checkbox);
        this.dividerView = itemView.findViewById(R.id.view);

        // findViewById returns null when the layout has no photo view, and photoView is then left
        // unset.
        photoRef = new WeakReference<>(itemView.findViewById(R.id.photo));
        if (photoRef.get() != null) {
            photoView = photoRef.get();
            photoView.setClickable(false);
        }

        // Long presses that open the popup are detected by this detector, fed from onTouch;
        // onLongClick only returns a consume flag.
        this.gestureDetector = new GestureDetector(this.context, new LongPressListener());
        this.popupWindow = new ActionPopupWindow(this.context);

        this.popupWindow.setOnDismissListener(this);
        this.popupWindow.setActionClickListener(this);

        this.letterAvatar = new LetterAvatar(this.context);

        this.requestOptions = requestOptions;

        starIconAttr = ThemeResolver.resolveAttr(R.attr.osv8_star_icon, context);
        if (starIconAttr != 0) {
            starDrawable = context.getDrawable(starIconAttr);
        }
        // The three SIM badges are loaded once per holder, so bind() only swaps drawables.
        simDrawable = context.getResources().getDrawable(R.drawable.osv8_contact_sim);
        simDrawable1 = context.getResources().getDrawable(R.drawable.osv8_contact_sim1);
        simDrawable2 = context.getResources().getDrawable(R.drawable.osv8_contact_sim2);
    }

    /**
     * Dismisses the popup first, then reports the chosen action with the id from the last bind and
     * the holder's current adapter position.
     */
    @Override
    public void onActionClick(String action) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (clickListener != null) {
            clickListener.onItemAction(contactId, action, getAdapterPosition());
        }
    }


    /**
     * nameText must be non-empty (asserted). The avatar, SIM badge and action list are touched
     * only when not restricted; the name, header, highlight background and checkbox are always
     * updated, and the method returns right after the background when there is no selection
     * controller.
     */
    public void bind(String headerText, String nameText, final Uri uri,
                     final long contactId, boolean isHeader,
                     final boolean isStar, int simNum, boolean highlighted,final boolean checked,
                     Uri photoUri,
                     String contactsListData,
                     long photoVersion) {
        Assert.checkArgument(!TextUtils.isEmpty(nameText));
        if(!DebugFlags.isRestricted(context)) {
            if (photoUri == null) {
                letterAvatar.setDisplayName(nameText, contactsListData);
                photoView.setImageDrawable(letterAvatar);
            } else {
                // Appending the version as a query, e.g. the photo uri plus "?3", gives Glide a
                // different URL whenever photoVersion changes.
                String url = photoUri + "?" + photoVersion;
                com.bumptech.glide.Glide.with(context).load(Uri.parse(url)).apply(requestOptions).into(photoView);
            }

            simView.setVisibility(View.VISIBLE);
            // Example: with one active SIM, simNum 2 still shows the generic badge; with two
            // active SIMs, simNum 2 shows simDrawable2 and simNum -1 hides the badge.
            if (SimStateHandler.getActiveSimCount() == 1 && simNum != -1) {
                simView.setImageDrawable(simDrawable);
            } else {
                if (simNum == 1) {
                    simView.setImageDrawable(simDrawable1);
                } else if (simNum == 2) {
                    simView.setImageDrawable(simDrawable2);
                } else {
                    simView.setVisibility(View.GONE);
                }
            }
            actions.clear();
            // Favorite and unfavorite are offered only for contacts with a negative simNum; share
            // and multi-select are always added.
            if (simNum < 0) {
                if (isStar) {
                    actions.add(new ActionItem("action_un_favorite"));
                } else {
                    actions.add(new ActionItem("action_favorite"));
                }
            }
            actions.add(new ActionItem("action_share"));
            actions.add(new ActionItem("action_multi_select"));
        }
        this.contactUri = uri;
        this.contactId = contactId;
        this.headerText = headerText;

        this.clickTarget.setContentDescription(nameText);
        this.nameView.setText(nameText);

        // The star header character is replaced by an ImageSpan of the themed star icon that
        // covers the whole text, but only when the theme supplies that icon.
        if ("\u2606".equals(headerText)) {
            SpannableString spannableHeaderText = new SpannableString(headerText);
            if (starIconAttr != 0) {
                // ImageSpan sizes itself from the drawable's bounds, so the bounds are set to the
                // intrinsic size first.
                starDrawable.setBounds(0, 0, starDrawable.getIntrinsicWidth(), starDrawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(starDrawable);
                spannableHeaderText.setSpan(imageSpan, 0, headerText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                headerView.setText(spannableHeaderText);
            } else {
                headerView.setText(headerText);
            }
        } else {
            headerView.setText(headerText);
        }

        this.headerView.setVisibility(isHeader ? View.VISIBLE : View.GONE);

        this.highlighted = highlighted;
        // The pressed background marks a highlighted row only outside selection mode. In every
        // other case the normal background is set, which also resets a recycled row.
        if (DebugFlags.isHighlightEnabled(context) && highlighted) {
            if (selectionController == null || !selectionController.isSelectionEnabled()) {
                clickTarget.setBackgroundResource(R.drawable.os_press_primary_bg_press);
            } else {
                clickTarget.setBackgroundResource(R.drawable.os_press_primary_bg);
            }
        }else {
            clickTarget.setBackgroundResource(R.drawable.os_press_primary_bg);
        }

        if (selectionController == null) {
            return;
        }

        // The checkbox sits in a ViewStub that is inflated the first time selection mode is seen;
        // later binds reuse the inflated view.
        if (checkBox == null && selectionController.isSelectionEnabled()) {
            ViewStub stub = itemView.findViewById(R.id.checkbox_container);
            if (stub != null) {
                View inflatedCheckBoxLayout = stub.inflate();
                checkBox = inflatedCheckBoxLayout.findViewById(R.id.checkbox);
            }
        }

        if (selectionController.isSelectionEnabled() && !DebugFlags.isRestricted(context)) {
            checkBox.setChecked(checked);

            checkBox.setClickable(false);
            // After 300 ms the checkbox drawables jump to the current checked state, so a recycled
            // row is not left mid-animation; any failure is rethrown unchecked.
            checkBox.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        getCheckBox(ContactViewHolder.this).jumpDrawablesToCurrentState();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }, 300);

            // Runs after the current frame and re-reads the selection mode, which may have been
            // turned off in between. The match is by whole comma-separated id, so contactId 12
            // matches "12" or "5,12", not "312".
            checkBox.post(new Runnable() {
                @Override
                public void run() {
                    if (getSelectionController(ContactViewHolder.this).isSelectionEnabled()) {
                        String id = ProfileStore.INSTANCE.getCurrentId(getContext(ContactViewHolder.this));
                        if (!TextUtils.isEmpty(id) && ContactsAdapter.isCommaListEntry(id, String.valueOf(contactId))) {
                            // A contact whose id is in the current profile store list is shown
                            // unchecked, hidden from selection, untappable and at 0.4 alpha; any
                            // other contact is re-enabled.
                            disableHolder(ContactViewHolder.this);
                        } else {
                            enableHolder(ContactViewHolder.this, checked);
                        }
                    } else {
                        getCheckBox(ContactViewHolder.this).setVisibility(View.GONE);
                    }
                    // force the checkbox re-measure and re-layout to make sure its position correct
                    getCheckBox(ContactViewHolder.this).requestLayout();
                }
            });
            dividerView.setVisibility(View.VISIBLE);
        } else if (checkBox != null){
            checkBox.setChecked(checked);
            checkBox.jumpDrawablesToCurrentState();
            checkBox.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            this.clickTarget.setEnabled(true);
            setItemAlpha(1.0f);
        }
    }

    /**
     * Shown greyed out: only the name and photo get the 0.4 alpha, through setItemAlpha.
     */
    private void disableItem() {
        checkBox.setChecked(false);
        checkBox.setVisibility(View.GONE);
        clickTarget.setEnabled(false);
        setItemAlpha(0.4f);
    }

    /**
     * Reverses disableItem, then requests a checkbox layout on the next frame so its position is
     * right once it is visible.
     */
    private void enableItem (boolean checked) {
        setItemAlpha(1.0f);
        clickTarget.setEnabled(true);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.post(new Runnable() {
            @Override
            public void run() {
                // force the checkbox re-measure and re-layout to make sure its position correct
                getCheckBox(ContactViewHolder.this).requestLayout();
            }
        });
    }

    /**
     * Returns null when the layout had no photo view or the reference has been cleared.
     */
    public ImageView getPhotoView() {
        if (photoRef != null && photoRef.get() != null) {
            return photoRef.get();
        }
        return null;
    }


    /**
     * Dims the name and photo together; the header and checkbox keep their own alpha.
     */
    private void setItemAlpha(float alpha) {
        nameView.setAlpha(alpha);
        photoView.setAlpha(alpha);
    }

    /**
     * In selection mode a tap calls onMenuRequested with this holder instead of loadImage.
     */
    @Override
    public void onClick(View view) {
        if (selectionController != null && selectionController.isSelectionEnabled()) {
            selectionController.onMenuRequested(ContactViewHolder.this);
            return;
        }

        if (clickListener != null) {
            clickListener.loadImage(photoView, contactUri, contactId);
        }
    }

    /**
     * The context must be a TransactionSafeActivity or the cast throws; clears the popup flag set
     * when the popup was shown, then restores the pressed or normal background from the stored
     * highlight flag.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onDismiss() {
        ((TransactionSafeActivity) context).setHasPopWindow(false);
        if (DebugFlags.isHighlightEnabled(context) && highlighted) {
            clickTarget.setBackgroundResource(R.drawable.os_press_primary_bg_press);
        } else {
            clickTarget.setBackgroundResource(R.drawable.os_press_primary_bg);
        }
    }

    /**
     * Returns true to consume the long click, except when restricted and in selection mode; the
     * popup itself is opened by LongPressListener.
     */
    @Override
    public boolean onLongClick(View v) {
        if (DebugFlags.isRestricted(context)) {
            // select mode will not display long press menu
            if (selectionController != null && selectionController.isSelectionEnabled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false so the click and long-click listeners still receive the events; the gesture
     * detector sees touches only outside selection mode and when not restricted.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (selectionController == null || !selectionController.isSelectionEnabled()) {
            if (!DebugFlags.isRestricted(context)) {
                gestureDetector.onTouchEvent(event);
            }
        }
        return false;
    }

    /**
     * Optional; when set, it is called each time the popup is about to be shown.
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Called with the popup after its items are set and before show(), so the receiver can adjust
     * it.
     */
    public interface ActionListener {

        void onPopupShown(ActionPopupWindow popupWindow);
    }

    class LongPressListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Posts to itemView so that the popup work runs after gesture handling returns: the
         * pressed background is applied, the current actions are loaded, the listener is notified,
         * the popup is shown and the activity is flagged as having a popup.
         */
        @Override
        public void onLongPress(final MotionEvent e) {

            itemView.post(new Runnable() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void run() {
                    getItemView(ContactViewHolder.this).setBackground(
                        getContext(ContactViewHolder.this).getDrawable(R.drawable.os_press_primary_bg_press));
                    if (getPopupWindow(ContactViewHolder.this) != null) {
                        getPopupWindow(ContactViewHolder.this).setItems(getActions(ContactViewHolder.this));
                        if (getActionListener(ContactViewHolder.this) != null) {
                            getActionListener(ContactViewHolder.this).onPopupShown(getPopupWindow(ContactViewHolder.this));
                        }
                        // x is the view-relative touch coordinate and y is the raw screen
                        // coordinate.
                        getPopupWindow(ContactViewHolder.this).show(itemView, (int) e.getX(), (int) e.getRawY());
                        ((TransactionSafeActivity)getContext(ContactViewHolder.this)).setHasPopWindow(true);
                    }
                }
            });
        }
    }

    private static Context getContext(ContactViewHolder holder) {
        return holder.context;
    }
    /**
     * Returns the click target rather than itemView, so the long-press background lands on the
     * same view whose background bind and onDismiss set.
     */
    private static View getItemView(ContactViewHolder holder) {
        return holder.clickTarget;
    }

    private static CheckBox getCheckBox(ContactViewHolder holder) {
        return holder.checkBox;
    }

    private static ContactsAdapter.ContactsAdapterListener getSelectionController(ContactViewHolder holder) {
        return holder.selectionController;
    }

    private static void disableHolder(ContactViewHolder holder) {
        holder.disableItem();
    }

    private static void enableHolder(ContactViewHolder holder, boolean checked) {
        holder.enableItem(checked);
    }

    private static ActionPopupWindow getPopupWindow(ContactViewHolder holder) {
        return holder.popupWindow;
    }

    private static List getActions(ContactViewHolder holder) {
        return holder.actions;
    }

    private static ActionListener getActionListener(ContactViewHolder holder) {
        return holder.actionListener;
    }
}
