/*
 * A list preference that picks how contact names are shown: given name first (value "1") or family
 * name first (value "2"). The choice is stored in ContactSettings. initEntries builds the two
 * entries and selects the one matching the stored order. persistString writes a changed choice
 * back and calls notifyChanged, and getSummary reads the order again from settings each time.
 * configureDialog removes the positive button and sets pendingLog, so the next summary built for
 * order 1 sends one analytics event. onBindViewHolder restyles the row's inner layout for the
 * current list theme.
 */
package com.android.contacts.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceViewHolder;

import com.android.contacts.R;
import com.transsion.widgetslib.dialog.PromptDialog;

import unnamed.Analytics;
import unnamed.ContactSettings;
import unnamed.DensityUtil;
import unnamed.ListItemStyle;

public final class DisplayOrderPreference extends OSListPreference {

    public Context context;

    public ContactSettings settings;

    /**
     * Holds the last bound row's arrow; it is reassigned on every bind.
     */
    public ImageView nextArrow;

    /**
     * Set when the dialog is configured, so the next summary for the given-name-first order is reported.
     */
    public boolean pendingLog = false;

    /**
     * Used in the new theme for the start padding and also for both side margins, so the margins
     * are 16dp on each side.
     */
    public final float startPaddingDp = 16;

    /**
     * Used only for the new theme's end padding, 20dp against the 16dp start.
     */
    public final float endPaddingDp = 20;

    public DisplayOrderPreference(Context context) {
        super(context);
        initEntries();
    }

    public DisplayOrderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEntries();
    }

    /**
     * Runs from each constructor; context and settings stay null until it runs, and getSummary
     * needs both. The entry values "1" and "2" must match the cases in getSummary.
     */
    public final void initEntries() {
        this.context = getContext();
        this.settings = new ContactSettings(context);

        String[] entries = new String[] {
                context.getString(R.string.display_options_view_given_name_first),
                context.getString(R.string.display_options_view_family_name_first)
        };
        setEntries(entries);

        String[] entryValues = new String[] {
                String.valueOf(1),
                String.valueOf(2)
        };
        setEntryValues(entryValues);

        // Selects the entry for the stored order; a stored 2, for example, becomes "2" and selects
        // the family-name-first entry.
        setValue(String.valueOf(settings.getDisplayOrder()));
    }

    @Override
    public boolean persistString(String value) {
        // Only the order in ContactSettings is written, and only when it changes, so picking the
        // current order again neither writes nor notifies. Returning true reports the write as
        // done.
        int displayOrder = Integer.parseInt(value);
        if (displayOrder != settings.getDisplayOrder()) {
            settings.setDisplayOrder(displayOrder);
            notifyChanged();
        }
        return true;
    }


    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // With the divider and the item background cleared, the inner layout's drawable is the
        // only row background.
        holder.setDividerAllowedAbove(false);
        holder.itemView.setBackground(null);
        View root=holder.itemView;
        LinearLayout layout =
                (LinearLayout) root.findViewById(R.id.ll_contacts_singleline);
        if (layout != null) {
            boolean mIsNewTheme = ListItemStyle.getInstance().isNewTheme();
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            // Margins are set only when the layout sits in a FrameLayout; the old theme resets
            // them to 0.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) layoutParams;
                rootLayoutParams.setMarginStart(
                        mIsNewTheme ? DensityUtil.dpToPx(startPaddingDp) : 0);
                rootLayoutParams.setMarginEnd(mIsNewTheme ? DensityUtil.dpToPx(startPaddingDp) : 0);
            }
            // New theme: bkg_middle with 16dp start and 20dp end padding. Old theme: a press
            // background with 24dp and 22dp.
            if (mIsNewTheme){
                layout.setBackgroundResource(R.drawable.bkg_middle);
                layout.setPadding(DensityUtil.dpToPx(
                        startPaddingDp), 0, DensityUtil.dpToPx(endPaddingDp), 0);
            } else {
                layout.setBackgroundResource(R.drawable.os_press_primary_bg);
                layout.setPadding(DensityUtil.dpToPx(24), 0, DensityUtil.dpToPx(22), 0);
            }

        }
        // Hides the icon column whenever the row has one.
        if (root.findViewById(com.android.contacts.R.id.icon_layout) !=null)
            root.findViewById(com.android.contacts.R.id.icon_layout).setVisibility(View.GONE);;
        LinearLayout arrowLayout =
                (LinearLayout) root.findViewById(android.R.id.widget_frame);
        // Dims the next-arrow in the widget frame to 60% opacity when it is present.
        nextArrow = arrowLayout.findViewById(R.id.os_preference_next);
        if (nextArrow != null) {
            nextArrow.setAlpha(0.6f);
        }

    }

    @Override
    public void configureDialog(PromptDialog.Builder builder) {
        super.configureDialog(builder);
        pendingLog = true;
        builder.setPositiveButton(null, null);
    }

    @Override
    public CharSequence getSummary() {
        int displayOrder = settings.getDisplayOrder();
        switch (displayOrder) {
            case 1:
                // Only order 1 sends the event, with name_rule "0". Both cases clear the flag, so
                // each configureDialog call leads to at most one event.
                if (pendingLog) {
                    Analytics.sendEvent(384260000016L, "con_name_format_status",
                            Pair.create("name_rule", "0"));
                    pendingLog = false;
                }
                return context.getString(R.string.display_options_view_given_name_first);
            case 2:
                if (pendingLog) {
                    pendingLog = false;
                }
                return context.getString(R.string.display_options_view_family_name_first);
            // Any stored order other than 1 or 2 gives no summary.
            default:
                return null;
        }
    }
}
