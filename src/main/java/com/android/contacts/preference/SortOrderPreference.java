/*
 * A list preference that picks whether contacts sort by given name (value "1") or family name
 * (value "2"), stored in ContactSettings. initEntries selects the stored order. persistString
 * writes a changed order and calls notifyChanged, so the summary, read again from settings,
 * updates. onBindViewHolder gives the row the theme-dependent margins, padding, background, hidden
 * icon and dimmed arrow. configureDialog removes the dialog's positive button.
 */
package com.android.contacts.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceViewHolder;

import com.android.contacts.R;
import com.transsion.widgetslib.dialog.PromptDialog;

import unnamed.ContactSettings;
import unnamed.DensityUtil;
import unnamed.ListItemStyle;

public final class SortOrderPreference extends OSListPreference {

    public Context context;

    public ContactSettings settings;

    /**
     * Used in the new theme as start padding and as both side margins.
     */
    public final float startPaddingDp = 16;

    /**
     * Used only as the new theme's end padding.
     */
    public final float endPaddingDp = 20;

    /**
     * Holds the arrow from the latest bind; it is replaced on each bind.
     */
    public ImageView nextArrow;

    public SortOrderPreference(Context context) {
        super(context);
        initEntries();
    }

    public SortOrderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEntries();
    }

    /**
     * Runs from both constructors; context and settings are null until it runs, and getSummary
     * reads both.
     */
    public final void initEntries() {
        this.context = getContext();
        this.settings = new ContactSettings(context);

        String[] entries = new String[] {
                context.getString(R.string.name_given),
                context.getString(R.string.name_family)
        };
        setEntries(entries);

        // Entry values "1" and "2" pair with the given-name and family-name labels above and with
        // the cases in getSummary.
        String[] entryValues = new String[] {
                String.valueOf(1),
                String.valueOf(2)
        };
        setEntryValues(entryValues);

        // A stored sort order of 1, for example, becomes "1" and selects the given-name entry.
        setValue(String.valueOf(settings.getSortOrder()));
    }

    @Override
    public boolean persistString(String value) {
        // Writes to ContactSettings and notifies only when the order changes; returning true
        // reports the write as done.
        int sortOrder = Integer.parseInt(value);
        if (sortOrder != settings.getSortOrder()) {
            settings.setSortOrder(sortOrder);
            notifyChanged();
        }
        return true;
    }


    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Clearing the divider and the item background leaves the inner layout's drawable as the
        // only background.
        holder.setDividerAllowedAbove(false);
        holder.itemView.setBackground(null);
        View root=holder.itemView;
        LinearLayout layout =
                (LinearLayout) root.findViewById(R.id.ll_contacts_singleline);
        if (layout != null) {
            boolean mIsNewTheme = ListItemStyle.getInstance().isNewTheme();
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            // Margins are changed only when the layout's params are FrameLayout params; in the old
            // theme they are reset to 0.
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
        if (root.findViewById(com.android.contacts.R.id.icon_layout) !=null)
            root.findViewById(com.android.contacts.R.id.icon_layout).setVisibility(View.GONE);;
        LinearLayout arrowLayout =
                (LinearLayout) root.findViewById(android.R.id.widget_frame);
        // The arrow, when present, is drawn at 60% opacity.
        nextArrow = arrowLayout.findViewById(R.id.os_preference_next);
        if (nextArrow != null) {
            nextArrow.setAlpha(0.6f);
        }

    }

    @Override
    public void configureDialog(PromptDialog.Builder builder) {
        super.configureDialog(builder);
        // Clears the positive button.
        builder.setPositiveButton(null, null);
    }

    @Override
    public CharSequence getSummary() {
        int sortOrder = settings.getSortOrder();
        switch (sortOrder) {
            case 1:
                return context.getString(R.string.name_given);
            case 2:
                return context.getString(R.string.name_family);
            // A stored order outside 1 and 2 gives no summary.
            default:
                return null;
        }
    }
}
