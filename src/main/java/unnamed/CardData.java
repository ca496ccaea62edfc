package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

/**
 * One entry of the contact detail card: its icon, header and text, the intent a tap starts, an
 * alternate (e.g. SMS) and a third (e.g. video call) action, and the data row kind behind it.
 * Phone entries also remember the SIM (slot and subscription) chosen for them; -1 means none.
 */
public class CardData {
    private boolean customEntry;
    private View.OnClickListener onEntryClick;
    private final int id;
    private final Drawable icon;
    private final String header;
    private final String subHeader;
    private final Drawable subHeaderIcon;
    private final String text;
    private final Drawable textIcon;
    private final CharSequence contentDescription;
    private final Intent intent;
    private final Drawable alternateIcon;
    private final Intent alternateIntent;
    private final CharSequence alternateContentDescription;
    private final boolean shouldApplyColor;
    private final boolean isEditable;
    private final DataKind dataKind;
    private final Drawable thirdIcon;
    private final Intent thirdIntent;
    private final String thirdContentDescription;
    private final int thirdAction;
    private final Bundle thirdExtras;
    private final boolean shouldApplyThirdIconColor;
    private final int iconResourceId;
    private int slotIndex = -1;
    private int subId = -1;

    public CardData(int id, Drawable icon, String header, String subHeader, Drawable subHeaderIcon,
            String text, Drawable textIcon, CharSequence contentDescription, Intent intent,
            Drawable alternateIcon, Intent alternateIntent, CharSequence alternateContentDescription,
            boolean shouldApplyColor, boolean isEditable, DataKind dataKind, Drawable thirdIcon,
            Intent thirdIntent, String thirdContentDescription, int thirdAction, Bundle thirdExtras,
            boolean shouldApplyThirdIconColor, int iconResourceId) {
        this.id = id;
        this.icon = icon;
        this.header = header;
        this.subHeader = subHeader;
        this.subHeaderIcon = subHeaderIcon;
        this.text = text;
        this.textIcon = textIcon;
        this.contentDescription = contentDescription;
        this.intent = intent;
        this.alternateIcon = alternateIcon;
        this.alternateIntent = alternateIntent;
        this.alternateContentDescription = alternateContentDescription;
        this.shouldApplyColor = shouldApplyColor;
        this.isEditable = isEditable;
        this.dataKind = dataKind;
        this.thirdIcon = thirdIcon;
        this.thirdIntent = thirdIntent;
        this.thirdContentDescription = thirdContentDescription;
        this.thirdAction = thirdAction;
        this.thirdExtras = thirdExtras;
        this.shouldApplyThirdIconColor = shouldApplyThirdIconColor;
        this.iconResourceId = iconResourceId;
    }

    public int getId() {
        return id;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getHeader() {
        return header;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public String getText() {
        return text;
    }

    public CharSequence getContentDescription() {
        return contentDescription;
    }

    public Intent getIntent() {
        return intent;
    }

    /** The type label of the row (e.g. "Mobile"), as its kind carries it for copying. */
    public String getLabel() {
        return dataKind == null ? null : dataKind.getCopyLabel();
    }

    public boolean isAlternateEnabled() {
        return alternateIntent != null;
    }

    public boolean isThirdEnabled() {
        return thirdIntent != null;
    }

    public Drawable getAlternateIcon() {
        return alternateIcon;
    }

    public Intent getAlternateIntent() {
        return alternateIntent;
    }

    public CharSequence getAlternateContentDescription() {
        return alternateContentDescription;
    }

    /** An entry with an intent answers a tap. */
    public boolean isClickable() {
        return intent != null;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public DataKind getDataKind() {
        return dataKind;
    }

    public Drawable getThirdIcon() {
        return thirdIcon;
    }

    public Intent getThirdIntent() {
        return thirdIntent;
    }

    public String getThirdContentDescription() {
        return thirdContentDescription;
    }

    public int getThirdAction() {
        return thirdAction;
    }

    public Bundle getThirdExtras() {
        return thirdExtras;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getSimSlot() {
        return slotIndex;
    }

    public void setSimSlot(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    /** An entry the screen adds itself (not from a data row); its tap runs onEntryClick. */
    public boolean isCustomEntry() {
        return customEntry;
    }

    public void setCustomEntry(boolean customEntry) {
        this.customEntry = customEntry;
    }

    public View.OnClickListener getOnEntryClick() {
        return onEntryClick;
    }

    public void setOnEntryClick(View.OnClickListener onEntryClick) {
        this.onEntryClick = onEntryClick;
    }
}
