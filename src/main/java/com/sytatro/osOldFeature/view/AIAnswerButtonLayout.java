/*
 * Shows a row of selectable text buttons, each taken from a TextView child after inflation and
 * labelled from a string array, and saves which ones are selected. onFinishInflate collects the
 * buttons, binds a click that toggles each one, then names them and wires the harassment label
 * mark. A toggle changes selectedButtons and the button's colour and ellipsis, then writes the
 * selection to MmkvStore as an underscore-joined index string. restoreButtonStates reads that
 * string back on a later UI pass. A toggle never clears the last selected button, and
 * setButtonsEnabled dims every button at once.
 */
package com.sytatro.osOldFeature.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsario.base.BaseApplication;
import com.android.incallui.autoanswer.AutoAnswerConstants;
import com.sh.smart.caller.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppLog;
import com.syteno.baselib.utils.LogUtils;
import unnamed.ClickUtil;
import unnamed.MmkvStore;
import unnamed.RomInfo;

public class AIAnswerButtonLayout extends ConstraintLayout {

    private static final String TAG = "AIAnswerButtonLayout";
    /**
     * MmkvStore key for the saved selection, stored as ascending indices each followed by "_",
     * e.g. "0_2_".
     */
    private static final String KEY_ANSWER_HARASSMENT_BUTTONS_STATUS = "answer_harassment_buttons_status";

    /**
     * Indices of the selected buttons; being a set, adding an index that is already selected
     * during restore changes nothing.
     */
    public Set<Integer> selectedButtons;
    /**
     * TextView children in child order, filled once by onFinishInflate.
     */
    public List<TextView> buttons;
    /**
     * Labels that run parallel to buttons; updateButtonTexts reads them by the same position.
     */
    public List<String> buttonNames;
    public View harassmentLabelMark;

    public AIAnswerButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The lists must exist before onFinishInflate runs, because it adds to them directly.
        initCollections();
    }

    public final void initCollections() {
        selectedButtons = new HashSet<>();
        buttons = new ArrayList<>();
        buttonNames = new ArrayList<>();
    }

    /**
     * Maps each button position through AutoAnswerButtons.fromIndex to an index into marker_list.
     * It must run after buttons is filled, because an empty list adds no names. Any exception,
     * such as a marker array shorter than a resource index, is only logged and leaves buttonNames
     * partly filled.
     */
    public final void initButtonNames() {
        try {
            String[] markers = getResources().getStringArray(R.array.marker_list);
            for (int i = 0; i < buttons.size(); i++) {
                AutoAnswerConstants.AutoAnswerButtons transBtn = AutoAnswerConstants.AutoAnswerButtons.fromIndex(i);
                buttonNames.add(markers[transBtn.getResIndex()]);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, " initButtonNames Exception " + e);
        }
    }

    /**
     * Returns a new list so callers cannot change the set; the order follows HashSet iteration,
     * not selection order.
     */
    public List<Integer> getSelectedButtonIndices() {
        return new ArrayList<>(selectedButtons);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Buttons are collected first because initButtonNames and updateButtonTexts both loop over
        // buttons.size().
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView button = (TextView) child;
                buttons.add(button);
                setButtonsBackground(button);
                // The index bound to the click is the child position i, which toggleButtonState
                // later uses to look up buttons.
                bindClickListener(button, i);
            }
        }

        initButtonNames();
        updateButtonTexts();
        initHarassmentLabelMark();
    }

    public final void initHarassmentLabelMark() {
        // The mark is looked up inside this layout; a tap shows the disable tip as a toast, with
        // taps closer than 500 ms apart ignored.
        harassmentLabelMark = findViewById(R.id.harassment_label_mark);
        harassmentLabelMark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick(500L)) {
                    LogUtils.d(TAG, "onClick: isFastClick return");
                    return;
                }
                if (getResources() != null) {
                    String harassmentLabelDisableDesc = getResources().getString(R.string.harassment_label_disable_tip);
                    Toast.makeText(BaseApplication.instance, harassmentLabelDisableDesc, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Text alpha drops from 0xff to 0x40 when disabled. The mark is shown only when the buttons
     * are disabled and the label is enabled, and with no buttons its visibility is left unchanged.
     */
    public void setButtonsEnabled(boolean enable, boolean harassmentLabelEnabled) {
        for (TextView button : buttons) {
            button.setEnabled(enable);

            boolean show = !enable && harassmentLabelEnabled;
            setViewVisibility(harassmentLabelMark, show ? VISIBLE : GONE);

            setTextAlpha(button, enable ? 0xff : 0x40);
        }
    }

    /**
     * Selected buttons use the HiOS brand colour on HiOS and the XOS colour on every other ROM.
     */
    public final int getPrimaryColor(Resources resources) {
        if (RomInfo.isHios()) {
            return resources.getColor(R.color.os_brand_primary_hios);
        } else {
            return resources.getColor(R.color.os_brand_primary_xos);
        }
    }

    public final void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }


    /**
     * Posted, so the colour is read after any pending text-colour change; it keeps the RGB and
     * swaps only the alpha, e.g. 0xFF336699 with 0x40 gives 0x40336699.
     */
    public final void setTextAlpha(TextView textView, int textAlpha) {
        if (textView != null) {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    int textColor = textView.getCurrentTextColor();
                    textColor = Color.argb(textAlpha, Color.red(textColor),
                            Color.green(textColor), Color.blue(textColor));
                    textView.setTextColor(textColor);
                }
            });
        }
    }


    public final void bindClickListener(TextView button, int index) {
        if (button != null) {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps closer than 300 ms apart are dropped so that a double tap does not
                    // toggle twice.
                    if (ClickUtil.isFastClick(300L)) {
                        LogUtils.d(TAG, "onClick: isFastClick return");
                        return;
                    }
                    toggleButtonState(index);
                }
            });
        }
    }

    public final void setButtonText(TextView button, String text) {
        if (button != null) {
            button.setText(text);
        }
    }

    /**
     * Example: with {2} selected, tapping 2 shows the tip and changes nothing; tapping 0 gives
     * {0,2}, which is saved as "0_2_".
     */
    public final void toggleButtonState(int buttonIndex) {
        if (selectedButtons == null || buttons == null) {
            return;
        }
        if (selectedButtons.size() == 1 && selectedButtons.contains(buttonIndex)) {
            LogUtils.d(TAG, " toggleButtonState only one can't cancel selected return.");
            Toast.makeText(BaseApplication.instance, R.string.ai_answer_button_select_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean newState = !selectedButtons.contains(buttonIndex);
        updateButtonState(buttons.get(buttonIndex), buttonIndex, newState);
        saveButtonStates();
    }

    @SuppressLint("ResourceAsColor")
    public final void updateButtonState(TextView button, int buttonIndex, boolean isSelected) {
        Resources resources = getResources();
        if (resources == null || button == null) {
            LogUtils.d(TAG, " updateButtonState button is null return ");
            return;
        }

        if (isSelected) {
            button.setSelected(true);
            button.setTextColor(getPrimaryColor(resources));
            selectedButtons.add(buttonIndex);
            updateTextMarquee(button, true);
        } else {
            button.setSelected(false);
            button.setTextColor(resources.getColor(R.color.os_text_primary_color));
            selectedButtons.remove(buttonIndex);
            updateTextMarquee(button, false);
        }
    }

    /**
     * Returns true only after layout, when the first line has ellipsized characters; before layout
     * it returns false, so no marquee starts.
     */
    public final boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        return layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(0) > 0;
    }

    /**
     * The marquee is used only for a selected button whose text is cut off; every other case falls
     * back to an end ellipsis.
     */
    public final void updateTextMarquee(TextView textView, boolean selected) {
        if (textView == null) {
            return;
        }
        // 检查文本是否超出显示宽度
        if (selected && isEllipsized(textView)) {
            // 文本超出显示，启用跑马灯
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setMarqueeRepeatLimit(-1); // 无限重复
            LogUtils.d(TAG, " updateTextMarquee setEllipsize MARQUEE");
        } else {
            // 文本未超出显示或未选中，恢复默认显示方式
            textView.setEllipsize(TextUtils.TruncateAt.END);
            LogUtils.d(TAG, " updateTextMarquee setEllipsize END");
        }
    }

    /**
     * If there are fewer names than buttons, the extra buttons get the first name; e.g. 3 buttons
     * and 2 names give the third button names[0].
     */
    public final void updateButtonTexts() {
        if (buttons == null || buttons.isEmpty() || buttonNames == null || buttonNames.isEmpty()) {
            AppLog.w(TAG, " updateButtonText return ");
            return;
        }
        for (int i = 0; i < buttons.size(); i++) {
            TextView button = buttons.get(i);
            String buttonName = buttonNames.get(i < buttonNames.size() ? i : 0);
            setButtonText(button, buttonName);
        }
    }

    /**
     * Runs on a later UI pass. If nothing is saved, the default "0_" selects button 0. split drops
     * the trailing empty piece, so "0_2_" gives "0" and "2", and indices outside the buttons list
     * are skipped. Existing selections are kept, not cleared.
     */
    public void restoreButtonStates() {
        post(new Runnable() {
            @Override
            public void run() {
                String data = MmkvStore.getInstance().getString(KEY_ANSWER_HARASSMENT_BUTTONS_STATUS, "0_");
                if (!TextUtils.isEmpty(data)) {
                    String[] indices = data.split("_");
                    for (String indexStr : indices) {
                        int index = Integer.parseInt(indexStr);
                        if (index >= 0 && index < buttons.size()) {
                            updateButtonState(buttons.get(index), index, true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Walks the indices in ascending order, so the saved string is sorted and ends with "_".
     */
    public final void saveButtonStates() {
        StringBuilder dataBuilder = new StringBuilder();
        for (int i = 0; i < buttons.size(); i++) {
            if (selectedButtons.contains(i)) {
                dataBuilder.append(i).append("_");
            }
        }
        LogUtils.d(TAG, "saveButtonStates " + dataBuilder.toString());
        MmkvStore.getInstance().putString(KEY_ANSWER_HARASSMENT_BUTTONS_STATUS, dataBuilder.toString());
    }

    /**
     * XOS uses its own button background, and every other ROM uses the default one.
     */
    private void setButtonsBackground(View button) {
        if (button == null) {
            return;
        }
        if (RomInfo.isXos()) {
            button.setBackgroundResource(R.drawable.button_item_background_xos);
        } else {
            button.setBackgroundResource(R.drawable.button_item_background);
        }
    }
}
