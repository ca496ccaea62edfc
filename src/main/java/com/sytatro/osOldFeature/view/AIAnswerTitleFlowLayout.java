/*
 * Lays out child views in rows that wrap when the next child does not fit, and mirrors the order
 * in right-to-left layouts. The TextView children act as single-choice title buttons, and a
 * customization entry holds a user-edited title that is set through a PromptDialog. The selected
 * title, its index and the custom text are stored in MmkvStore under keys chosen by titleType:
 * values above 0 use the assistant keys, all others use the boss keys. Each change is reported to
 * an ExampleTextListener, which must be set before any selection or restore runs because the
 * update methods call it directly.
 */
package com.sytatro.osOldFeature.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sh.smart.caller.R;
import com.torbedex.identifynum.KeyboardUtils;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.ClickUtil;
import unnamed.AppLogger;
import unnamed.MmkvStore;
import unnamed.RomInfo;

/**
 * Inflation fills buttons, binds their clicks and calls initViews. restoreButtonStates then
 * applies the stored selection, and the edit dialog is created on first use and reused while its
 * weak reference still holds it.
 */
public class AIAnswerTitleFlowLayout extends ViewGroup {

    private final static String TAG = "AIAnswerTitleFlowLayout";

    /**
     * Upper bound on the custom title length, enforced by the counter watcher as the user types.
     */
    private static final int MAX_EDIT_TEXT_LENGTH = 20;

    /**
     * Held weakly so the layout does not keep its Context alive. The dialog code reads it, and
     * clearReferences empties it.
     */
    public WeakReference<Context> contextRef;

    /**
     * Child position of the selected entry, or -1 before any selection. The customization entry is
     * recorded as getChildCount() - 1, so getSelectedButtonText finds it only while it is the last
     * child.
     */
    public int selectedIndex = -1;

    /**
     * Converted with the system display density when the field is initialised. This works because
     * dpToPx uses no instance state.
     */
    public int verticalSpacing = dpToPx(10);

    public int horizontalSpacing = dpToPx(8);

    /**
     * TextView children collected in onFinishInflate, in child order.
     */
    public List<TextView> buttons = new ArrayList<>();

    /**
     * Read from the first styleable attribute. Values above 0 select the assistant view ids and
     * store keys, and 0 or less selects the owner ("boss") ones.
     */
    public int titleType = 0;

    /**
     * Looked up in initViews from ids chosen by titleType. It stays null if the inflated layout
     * lacks that id, which is why every access goes through a null-checking helper.
     */
    public LinearLayout customizationLayout;

    public TextView customizationText;

    public ImageView customizationImage;

    /**
     * Weak references to the lazily built edit dialog and its EditText. showEditTitleDialog
     * rebuilds both when the dialog reference has been cleared.
     */
    public WeakReference<PromptDialog> editDialogRef;

    public WeakReference<EditText> editTextRef;

    /**
     * Receives title changes with the owner title first and the assistant title second. The slot
     * that does not belong to this layout's titleType is passed "".
     */
    public interface ExampleTextListener {
        void updateExampleTextTitle(String ownerText, String assistantText);
        void updateExampleTextAllTitle(String ownerText, String assistantText);
    }

    public ExampleTextListener exampleTextListener;

    /**
     * Names of the buttons in the companion layout of the other title type. It must be set before
     * the edit dialog is confirmed, because checkNameIsDuplicateByOther iterates it without a null
     * check.
     */
    public List<String> otherButtonNames;

    public AIAnswerTitleFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stores the context weakly and reads titleType from the styled attributes.
     */
    public AIAnswerTitleFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.contextRef = new WeakReference<>(context);
        // 读取标题类型配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.android.dialer.R.styleable.AIAnswerTitleFlowLayout, defStyleAttr, 0);
        // A failed read only logs and leaves titleType at 0. The finally block recycles the
        // TypedArray in every case.
        try {
            this.titleType = typedArray.getInteger(0, 0);
        } catch (Exception e) {
            AppLogger.c(TAG, " get TypedArray error is " + e);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Runs once the XML children exist. It gathers them, styles them and wires them before
     * initViews looks up the customization views.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 遍历子视图，将所有的 TextView 添加到数组中
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only direct TextView children become buttons. The click handler gets the child
            // position i, which selectButton uses both as selectedIndex and as the index into
            // buttons, so the two match only while the TextViews come first among the children.
            if (child instanceof TextView) {
                TextView button = (TextView) child;
                buttons.add(button);
                setButtonsBackground(button);

                // 设置每个按钮的点击事件
                bindButtonClick(button, i);
            }
        }
        // 设置自定义按钮
        initViews();
    }

    /**
     * Measures each visible child at most as wide as the inner width, then adds up the row heights
     * using the same wrap rule as onLayout. The measured width is always the full size from the
     * spec, whatever its mode.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int availableWidth = widthSize - getPaddingStart() - getPaddingEnd();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = getPaddingTop();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            // 子控件的测量规格，允许控件自适应内容宽度
            measureChild(child, MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), heightMeasureSpec);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 如果当前行的宽度超出可用宽度，则换行
            if (lineWidth + childWidth > availableWidth) {
                // Wrapping adds the finished row's height plus one vertical gap. With
                // availableWidth 300, three 100 px children and 8 px spacing, lineWidth reaches
                // 108 and then 216, and 216 + 100 = 316 > 300 moves the third child to a new row.
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }

            // The horizontal gap is added after every child, including the last one in a row, so a
            // row must fit its trailing gap before the next child counts as fitting.
            lineWidth += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }

        // 最终高度，包括最后一行的高度和上下间距
        totalHeight += lineHeight + getPaddingBottom();
        // Height is the top padding, every wrapped row with its gap, the last row and the bottom
        // padding.
        setMeasuredDimension(widthSize, totalHeight);
    }

    /**
     * Repeats the onMeasure walk and the same wrap test, so children land in the rows that the
     * measured height allowed for.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineWidth = 0;
        int lineHeight = 0;
        // Available width comes from the bounds passed in, minus the start and end padding.
        int availableWidth = r - l - getPaddingStart() - getPaddingEnd();
        final int top = getPaddingTop();
        boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // In RTL, placement starts at the right edge inside the start padding and moves leftwards.
        int currentX = isRtl ? (getWidth() - getPaddingStart()) : getPaddingStart();
        int currentY = top;

        // GONE children are skipped here as in onMeasure, so they take no space and cause no wrap.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 换行逻辑
            if (lineWidth + childWidth > availableWidth) {
                // A new row starts one row height plus vertical spacing lower, with the cursor
                // reset to the start edge.
                currentY += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
                currentX = isRtl ? (getWidth() - getPaddingStart()) : getPaddingStart();
            }

            // RTL支持
            int childLeft = isRtl ? currentX - childWidth : currentX;
            // In RTL the cursor marks a child's right edge. The child spans currentX - childWidth
            // to currentX, and the cursor then moves left past it and one gap.
            int childRight = isRtl ? currentX : currentX + childWidth;
            child.layout(childLeft, currentY, childRight, currentY + childHeight);

            lineWidth += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
            currentX = isRtl ? childLeft - horizontalSpacing : childRight + horizontalSpacing;
        }
    }

    /**
     * 获取所有按钮
     *
     * @return 包含所有按钮的列表
     */
    public List<TextView> getButtons() {
        return buttons;
    }

    /**
     * 获取最后一个被选中的按钮的文本
     *
     * @return 最后选中按钮的文本，如果没有选中则返回空字符串
     */
    public String getSelectedButtonText() {
        // getChildAt returns null for -1 or any other out-of-range index, so with nothing selected
        // this returns "". The customization entry answers with its displayed text, and a plain
        // button with its own text.
        View selectedView = getChildAt(selectedIndex);
        if (selectedView != null && selectedView == customizationLayout) {
            return getCustomEditTitle();
        }
        if (selectedView instanceof TextView) {
            return ((TextView) selectedView).getText().toString();
        }
        return "";
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismisses the dialog and hides the keyboard before clearing the weak references, because
        // both steps read those references.
        super.onDetachedFromWindow();
        dismissEditDialog();
        hideSoftInput();
        // 清理资源
        clearReferences();
    }

    /**
     * Does nothing when the dialog was never built, has been collected, or is already hidden.
     */
    public final void dismissEditDialog() {
        PromptDialog editDialog = editDialogRef != null ? editDialogRef.get() : null;

        // 取消Dialog
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
    }

    /**
     * Uses system density and truncates. For example, 10 dp at density 2.75 gives 27.5, which
     * becomes 27 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Picks the button background by ROM: the XOS drawable on XOS, the default drawable everywhere
     * else.
     */
    private void setButtonsBackground(View button) {
        if (button == null) return;
        if(RomInfo.isXos()) {
            button.setBackgroundResource(R.drawable.button_item_background_xos);
        } else {
            button.setBackgroundResource(R.drawable.button_item_background);
        }
    }

    /**
     * The edit field background uses the HiOS drawable on HiOS and the XOS drawable on every other
     * ROM.
     */
    private void setTitleEditViewBackground(LinearLayout editView) {
        if (editView == null) return;
        if(RomInfo.isHios()) {
            editView.setBackgroundResource(R.drawable.title_edit_view_background_hios);
        } else {
            editView.setBackgroundResource(R.drawable.title_edit_view_background_xos);
        }
    }

    public void setOnExampleTextChangeListener(ExampleTextListener onExampleTextChangeListener) {
        exampleTextListener = onExampleTextChangeListener;
    }

    public void setOtherButtonNames(List<String> otherButtonNames) {
        this.otherButtonNames = otherButtonNames;
    }

    /**
     * Shows the saved custom text on the customization entry first, so that selecting it reports
     * the right title.
     */
    public void restoreButtonStates() {
        AppLogger.e(TAG, "restoreButtonStates mTitleType is " + titleType);
        // 重置自定义按钮状态
        restoreCustomizationText();
        // The stored index is never negative, since saveSelectedTitleType writes 0 in place of -1,
        // and a missing key reads as 0. With three buttons and the customization layout as fourth
        // child, a saved 3 fails the size check and selects the customization entry.
        int titleSelected = getTitleSelected();
        AppLogger.e(TAG, "restoreButtonStates titleSelected is " + titleSelected);
        //选中的按钮类型
        if (titleSelected < buttons.size()) {
            // Reapplies the selection, pushes the text to every example and rewrites the stored
            // title only if it differs.
            TextView selectedButton = buttons.get(titleSelected);
            setTextViewSelected(selectedButton, true);
            selectedIndex = titleSelected;
            String buttonText = selectedButton.getText().toString();
            // 更新示例文本
            updateExampleTextAll(buttonText);
            updateSaveData(buttonText);
        } else {
            // 保存的选中索引不属于普通按钮时，选中自定义按钮
            selectCustomization();
        }
    }

    /**
     * The ids depend on titleType, so titleType must already be read, which the constructor does
     * before inflation ends.
     */
    public final void initViews() {
        if (titleType > 0) {
            customizationLayout = findViewById(R.id.assistant_title_customization);
            customizationText = findViewById(R.id.assistant_title_customization_text);
            customizationImage = findViewById(R.id.assistant_title_customization_img);
        } else {
            customizationLayout = findViewById(R.id.my_title_customization);
            customizationText = findViewById(R.id.my_title_customization_text);
            customizationImage = findViewById(R.id.my_title_customization_img);
        }
        setButtonsBackground(customizationLayout);
        // A tap on the text selects the custom title, but only once a custom name has been saved.
        // Before that it opens the edit dialog instead.
        setClickListenerSafe(customizationText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps closer together than 300 ms are ignored here. The image and plain buttons
                // use 500 ms.
                if (ClickUtil.isFastClick(300)) {
                    AppLogger.e(TAG, "onClick: isFastClick return");
                    return;
                }
                if(isCustomizationEmpty()) {
                    AppLogger.e(TAG, "onClick: is no edited yet return");
                    onCustomizeClick();
                    return;
                }
                // Selection mirrors selectCustomization. It clears the plain buttons, saves the
                // title together with its index and updates only this layout's example.
                selectedIndex = getChildCount() - 1;
                setViewSelectedSafe(customizationLayout, true);
                setTextColorResSafe(customizationText, getBrandPrimaryColor(getResources()));
                setImageResourceSafe(customizationImage, getTitleEditLightImage());
                resetButtonStates();
                saveTitleData(getCustomizationText());
                updateExampleText(getCustomizationText());
            }
        });
        // The pencil image always opens the edit dialog, whether or not a custom name exists.
        setClickListenerSafe(customizationImage, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick(500)) {
                    AppLogger.e(TAG, "onClick: isFastClick return");
                    return;
                }
                onCustomizeClick();
            }
        });
    }

    /**
     * 检查自定义按钮文本是否为空的默认文本
     */
    public final boolean isCustomizationEmpty() {
        // Reads the stored custom name with an empty default, so it stays empty until a name
        // passes checkNameAvailable.
        return TextUtils.isEmpty(getRestoreCustomizationTitleNoDefault());
    }

    /**
     * Shows the stored custom name on the entry, or the title_customization string when none is
     * saved.
     */
    public final void restoreCustomizationText() {
        String selectedCustomText = getRestoreCustomizationButtonText();
        AppLogger.e(TAG, "restoreCustomizationButtonText selectedCustomText is " + selectedCustomText);
        setTextColorSafe(customizationText, selectedCustomText);
    }

    /**
     * 重置按钮状态
     */
    public final void resetButtonStates() {
        // Deselects every plain button and sets its text to the unchecked colour. The
        // customization entry is left unchanged.
        for (int i = 0; i < buttons.size(); i++) {
            TextView button = buttons.get(i);
            setViewSelectedSafe(button, false);
            setTextColorResSafe(button, getTextUnCheckedColor());
        }
    }

    /**
     * 选择自定义按钮
     */
    public final void selectCustomization() {
        // Puts the customization entry in its selected look, records it as the last child and
        // syncs the example and the stored title with its text.
        setViewSelectedSafe(customizationLayout, true);
        setTextColorResSafe(customizationText, getBrandPrimaryColor(getResources()));
        setImageResourceSafe(customizationImage, getTitleEditLightImage());
        selectedIndex = getChildCount() - 1;
        String customizationText = getCustomizationText();
        // 更新示例文本
        updateExampleTextAll(customizationText);
        updateSaveData(customizationText);
    }

    /**
     * 绑定按钮点击事件
     */
    public final void bindButtonClick(TextView button, int index) {
        // A null button gets no listener. Taps within 500 ms of the last are dropped before
        // selectButton runs.
        if (button != null) {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick(500)) {
                        AppLogger.e(TAG, "onClick: isFastClick return");
                        return;
                    }
                    selectButton(index);
                }
            });
        }
    }

    /**
     * 选择指定按钮
     */
    public final void selectButton(int index) {
        AppLogger.e(TAG, " selectButton index " + index + " selectedIndex " + selectedIndex);
        // Tapping the selected button again returns early, so nothing is re-saved or re-reported.
        if (index == selectedIndex) {
            return;
        }
        // 重置自定义按钮状态
        setViewSelectedSafe(customizationLayout, false);
        setTextColorResSafe(customizationText, getTextUnCheckedColor());
        // The customization entry is always reset to unselected with the normal icon, since at
        // most one entry may look selected.
        setImageResourceSafe(customizationImage, R.drawable.ic_title_edit_normal);
        // 重置之前选中的按钮状态
        if (selectedIndex >= 0 && selectedIndex < buttons.size()) {
            // The range check skips the previous-button reset when selectedIndex is -1 or points
            // at the customization entry past the end of buttons.
            TextView selectedButton = buttons.get(selectedIndex);
            setTextViewSelected(selectedButton, false);
        }
        // 设置当前点击的按钮为选中状态
        TextView selectedButton = buttons.get(index);
        setTextViewSelected(selectedButton, true);
        selectedIndex = index;
        // A button with empty text stores and reports "" as the title.
        String text = "";
        if (!TextUtils.isEmpty(selectedButton.getText())) {
            text = selectedButton.getText().toString();
        }
        // Saves the title and the selected index, then reports to this layout's example only, not
        // to all examples.
        saveTitleData(text);
        // 更新示例文本
        updateExampleText(text);
    }

    /**
     * Stores the already Bidi-wrapped custom name under the key for this titleType.
     */
    public final void saveCustomization(String string) {
        AppLogger.e("restoreCustomizationButtonState", " saveCustomizationTitle string " + string);
        if (titleType > 0) {
            MmkvStore.getInstance().putString("answer_personalization_assistant_custom", string);
        } else {
            MmkvStore.getInstance().putString("answer_personalization_boss_custom", string);
        }
    }

    /**
     * A selectedIndex of -1 is stored as 0, so a later restore selects the first button.
     */
    public final void saveSelectedTitleType() {
        int selectType = 0;
        if(selectedIndex >= 0) {
            selectType = selectedIndex;
        }
        AppLogger.e(TAG, " saveSelectTitleType selectedType " + selectType + " mTitleType " + titleType);
        if (titleType > 0) {
            MmkvStore.getInstance().putInt("answer_personalization_assistant_select", selectType);
        } else {
            MmkvStore.getInstance().putInt("answer_personalization_boss_select", selectType);
        }
    }

    /**
     * Reads the stored title. When none is saved, the default is the owner or assistant string
     * resource for this titleType.
     */
    private String getTitleData() {
        String assistantDefault = "";
        String ownerDefault = "";
        if(getResources() != null ) {
            ownerDefault = getResources().getString(R.string.my_title_owner);
        }
        if(getResources() != null ) {
            assistantDefault = getResources().getString(R.string.assistant_title_assistant);
        }
        String titleText = "";
        if (titleType > 0) {
            titleText = MmkvStore.getInstance().getString("answer_personalization_assistant", assistantDefault);
        } else {
            titleText = MmkvStore.getInstance().getString("answer_personalization_boss", ownerDefault);
        }
        return titleText;
    }

    /**
     * Writing the title always writes the current selected index as well, so the two stay in step.
     */
    public final void saveTitleData(String string) {
        // 更新名字
        if (titleType > 0) {
            MmkvStore.getInstance().putString("answer_personalization_assistant", string);
        } else {
            MmkvStore.getInstance().putString("answer_personalization_boss", string);
        }
        saveSelectedTitleType();
    }

    /**
     * Sets the selected state and the colour together: brand colour when selected, primary text
     * colour otherwise. It does nothing without Resources or a view.
     */
    public final void setTextViewSelected(TextView textView, boolean isSelected) {
        Resources resources = getResources();
        if(resources == null || textView == null) return;
        textView.setSelected(isSelected);
        if (isSelected) {
            textView.setTextColor(getBrandPrimaryColor(resources));
        } else {
            textView.setTextColor(resources.getColor(R.color.os_text_primary_color));
        }
    }

    /**
     * Returns the stored selected index for this titleType, or 0 when the key is absent.
     */
    private int getTitleSelected() {
        int oldDataType = 0;
        if (titleType > 0) {
            oldDataType = MmkvStore.getInstance().getInt("answer_personalization_assistant_select", 0);
        } else {
            oldDataType = MmkvStore.getInstance().getInt("answer_personalization_boss_select", 0);
        }
        return oldDataType;
    }

    /**
     * Returns the entry's displayed text without wrapping. It is used to prefill the edit field
     * and for getSelectedButtonText.
     */
    private String getCustomEditTitle() {
        if (customizationText != null) {
            return customizationText.getText().toString();
        }
        return "";
    }

    /**
     * 获取自定义文本
     */
    private String getCustomizationText() {
        // unicodeWrap adds directional marks when the text's direction differs from the
        // formatter's context direction, so a mixed-direction name displays as one run.
        if (customizationText != null && customizationText.getText() != null) {
            String text = customizationText.getText().toString();
            return BidiFormatter.getInstance().unicodeWrap(text);
        }
        // Falls back to the generic customization label when the text view is missing.
        return getResources().getString(R.string.title_customization);
    }

    private String getEditSavedCustomizationText() {
        String customText = "";
        // 获取保存的自定义按钮文本
        if (titleType > 0) {
            customText = MmkvStore.getInstance().getString("answer_personalization_assistant_custom", "");
        } else {
            customText = MmkvStore.getInstance().getString("answer_personalization_boss_custom", "");
        }
        return customText;
    }

    /**
     * Same key as getRestoreCustomizationTitleNoDefault, but it falls back to the
     * title_customization label so the entry always shows some text.
     */
    private String getRestoreCustomizationButtonText() {
        String restoredText = "";
        if (getResources() == null) {
            restoredText = restoredText;
        } else {
            restoredText = getResources().getString(R.string.title_customization);
        }

        // 获取保存的自定义按钮文本
        if (titleType > 0) {
            restoredText = MmkvStore.getInstance().getString("answer_personalization_assistant_custom", restoredText);
        } else {
            restoredText = MmkvStore.getInstance().getString("answer_personalization_boss_custom", restoredText);
        }
        return restoredText;
    }

    /**
     * Reads the opposite titleType's custom name, which keeps the owner and assistant custom
     * titles distinct.
     */
    private String getRestoreOtherCustomizationButtonText() {
        String restoredText = "";
        if (getResources() == null) {
            restoredText = restoredText;
        } else {
            restoredText = getResources().getString(R.string.title_customization);
        }

        // 获取另一类型保存的自定义按钮文本
        if (titleType > 0) {
            // An unsaved name on the other side defaults to the title_customization label, so
            // typing that label is also rejected as a duplicate.
            restoredText = MmkvStore.getInstance().getString("answer_personalization_boss_custom", restoredText);
        } else {
            restoredText = MmkvStore.getInstance().getString("answer_personalization_assistant_custom", restoredText);
        }
        return restoredText;
    }

    private String getRestoreCustomizationTitleNoDefault() {
        String restoredText = "";
        // 获取保存的自定义按钮文本
        if (titleType > 0) {
            restoredText = MmkvStore.getInstance().getString("answer_personalization_assistant_custom", restoredText);
        } else {
            restoredText = MmkvStore.getInstance().getString("answer_personalization_boss_custom", restoredText);
        }
        return restoredText;
    }

    public final void onCustomizeClick() {
        showEditTitleDialog();
    }

    /**
     * Trims input to MAX_EDIT_TEXT_LENGTH and keeps the counter label current.
     */
    public final void addCounterWatcher(EditText editText, TextView textCounter) {
        if(editText == null)
            return;
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int l = s.length();
                if (l > MAX_EDIT_TEXT_LENGTH) {
                    // Deleting inside afterTextChanged calls this watcher again, and that second
                    // pass finds 20 characters and only updates the counter. Pasting 25 characters
                    // leaves 20 and shows "20/20".
                    s.delete(MAX_EDIT_TEXT_LENGTH, l);
                    l = s.length();
                }
                setTextSafe(textCounter, l + "/" + MAX_EDIT_TEXT_LENGTH);
            }
        });
    }

    public final void setTextSafe(TextView textView, String string) {
        if (textView != null) {
            textView.setText(string);
        }
    }

    public final void setClickListenerSafe(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public final void setImageResourceSafe(ImageView imageView, int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public final void setViewSelectedSafe(View view, boolean isSelected) {
        if (view != null) {
            view.setSelected(isSelected);
        }
    }

    /**
     * Sets the view's text despite the method name. Callers use it to show custom names.
     */
    public final void setTextColorSafe(TextView textView, String string) {
        if (textView != null) {
            textView.setText(string);
        }
    }

    public final void setTextColorResSafe(TextView textView, int colorId) {
        if (textView != null) {
            textView.setTextColor(colorId);
        }
    }

    /**
     * XOS gets its own highlighted edit icon. Every other ROM uses the default one.
     */
    private int getTitleEditLightImage() {
        return RomInfo.isXos() ? R.drawable.ic_title_edit_light_xos : R.drawable.ic_title_edit_light;
    }

    private int getCurrentTitle() {
        return titleType > 0 ? R.string.assistant_title : R.string.my_title;
    }

    /**
     * Falls back to black when Resources are unavailable. getBrandPrimaryColor does the same.
     */
    private int getTextUnCheckedColor() {
        Resources resources = getResources();
        if (resources == null) {
            return Color.BLACK;
        }
        return resources.getColor(R.color.os_text_primary_color);
    }

    public final int getBrandPrimaryColor(Resources resources) {
        if (resources == null) {
            return Color.BLACK;
        }
        return RomInfo.isHios() ? resources.getColor(R.color.os_brand_primary_hios) : resources.getColor(R.color.os_brand_primary_xos);
    }

    /**
     * 更新示例文本
     */
    public final void updateExampleText(String string) {
        // Reports only to this layout's example title. updateExampleTextAll below feeds every
        // example instead.
        AppLogger.e(TAG, "restoreButtonStates updateExampleText name is " + string);
        if (titleType > 0) {
            exampleTextListener.updateExampleTextTitle("", string);
        } else {
            exampleTextListener.updateExampleTextTitle(string, "");
        }
    }

    /**
     * 更新所有示例文本
     */
    public final void updateExampleTextAll(String string) {
        AppLogger.e(TAG, "updateExampleTextAll text " + string + " mTitleType " + titleType);
        if (titleType > 0) {
            exampleTextListener.updateExampleTextAllTitle("", string);
        } else {
            exampleTextListener.updateExampleTextAllTitle(string, "");
        }
    }

    /**
     * 文本与已保存的标题不同时保存
     */
    public final void updateSaveData(String string) {
        // Writes the title only when it differs from the stored one, and unlike saveTitleData it
        // leaves the stored index alone.
        String text = getTitleData();
        AppLogger.e(TAG, " updateSaveData text " + string + " titleText " + text);
        if (!text.equals(string)) {
            if (titleType > 0) {
                MmkvStore.getInstance().putString("answer_personalization_assistant", string);
            } else {
                MmkvStore.getInstance().putString("answer_personalization_boss", string);
            }
        }
    }

    /**
     * After clearReferences has emptied contextRef, this logs and returns, because contextRef is
     * set only in the constructor.
     */
    public final void showEditTitleDialog() {
        Context context = contextRef.get();
        if (context == null) {
            AppLogger.e(TAG, " showEditTitleDialog context is null return ");
            return;
        }

        PromptDialog editDialog = editDialogRef != null ? editDialogRef.get() : null;

        // Builds the dialog on first use, or again after its weak reference was cleared or
        // collected.
        if (editDialog == null) {
            createEditDialog(context);
            editDialog = editDialogRef.get();
        }

        if (editDialog == null) {
            AppLogger.c(TAG, "Failed to create dialog");
            return;
        }

        // 获取 editText
        EditText editText = editTextRef.get();
        if (editText != null) {
            // 更新文本内容和光标位置
            editText.setText(getCustomEditTitle());
            // Prefills the field with the current custom name and selects all of it, so typing
            // replaces it.
            editText.selectAll();
        }

        // 显示Dialog
        if (!editDialog.isShowing()) {
            editDialog.show();
        }
        // Called even when the dialog was already showing, so reopening refocuses the field.
        showSoftInput(editText);
    }

    public final void showSoftInput(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
            // Focuses the field at once and posts the keyboard request to run 120 ms later.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //软键盘显示
                    KeyboardUtils.showKeyboard(editText);
                    AppLogger.e(TAG, "showSoftInput ...done.");
                }
            }, 120);
        }
    }

    /**
     * Does nothing when no EditText was created or it has been collected.
     */
    public final void hideSoftInput() {
        if (editTextRef != null && editTextRef.get() != null) {
            //软键盘隐藏
            KeyboardUtils.hideKeyboard(editTextRef.get());
            AppLogger.e(TAG, "hideSoftInput ...done.");
        }
    }

    /**
     * Each build replaces both weak references. The counter watcher is attached once per built
     * field.
     */
    public final void createEditDialog(Context context) {
        PromptDialog.Builder builder = new PromptDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ai_answer_title_edit_view, null);
        // Without an inflated view, editTextRef is not replaced in this call, and only the title,
        // buttons and outside-touch rule are set.
        if(view != null)  {
            LinearLayout editView = view.findViewById(R.id.title_edit_view);
            TextView textCounter = view.findViewById(R.id.textCounter);
            EditText editText = view.findViewById(R.id.editText);
            editTextRef = new WeakReference<>(editText);
            setTitleEditViewBackground(editView);
            addCounterWatcher(editText, textCounter);
        }
        builder.setTitle(getCurrentTitle());
        builder.setView(view);
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancelEditDialog(dialog, which));
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirmEditDialog(dialog, which));
        // Touching outside the dialog does not close it, so it closes only through its buttons.
        builder.setCanceledOnTouchOutside(false);
        PromptDialog editDialog = builder.create();
        editDialogRef = new WeakReference<>(editDialog);
    }

    private void onCancelEditDialog(DialogInterface dialog, int which) {
        hideSoftInput();
    }

    /**
     * Confirm validates and saves through checkNameAvailable. Cancel only hides the keyboard and
     * saves nothing.
     */
    private void onConfirmEditDialog(DialogInterface dialog, int which) {
        EditText editText = editTextRef.get();
        if (editText != null) {
            AppLogger.e(TAG, "showEditTitleDialog PositiveButton click " +editText.getText());
            checkNameAvailable(editText.getText());
        }
    }

    /**
     * Checks run in this order: empty input, input that is blank after trimming, disallowed
     * characters, clash with the other layout, and clash with this layout's buttons. The first
     * failure shows a toast and stops without saving anything.
     */
    public final void checkNameAvailable(Editable text) {
        // 如果内容为空，则提示 : 名字不能为空
        if(getContext() == null) {
            AppLogger.e(TAG, " checkNameAvailable context is null return.");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            //发送空消息提示
            Toast.makeText(getContext(), R.string.title_customization_edit_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Trimmed input is what gets validated and saved, so "  Boss " is checked and stored as
        // "Boss".
        String input = text.toString().trim();
        if (TextUtils.isEmpty(input)) {
            //发送错误消息提示
            Toast.makeText(getContext(), R.string.title_customization_edit_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // 检查是否包含不可打印字符、符号或特殊字符
        if (containsInvalidChars(input)) {
            //发送错误消息提示
            Toast.makeText(getContext(), R.string.title_customization_edit_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // 另一个按钮和自定义按钮去重提示
        if(checkNameIsDuplicateByOther(input)) {
            // 发送错误消息提示
            Toast.makeText(getContext(), R.string.title_customization_edit_duplicate, Toast.LENGTH_SHORT).show();
            return;
        }

        // 与当前按钮名字重复时提示名字不可用
        if(isDuplicateButtonName(input)) {
            // 发送错误消息提示
            Toast.makeText(getContext(), R.string.title_customization_edit_duplicate, Toast.LENGTH_SHORT).show();
            return;
        }
        AppLogger.e(TAG, " checkNameAvailable input is " + input);
        // Saves the wrapped name and shows it on the entry. The stored title changes only if the
        // customization entry is currently selected.
        String inputString = BidiFormatter.getInstance().unicodeWrap(input);
        // 自定义按钮显示当前输入内容
        setTextColorSafe(customizationText, inputString);
        // 保存自定义按钮显示的内容
        saveCustomization(inputString);
        // With the customization entry not selected, the new name is stored as its label but the
        // current title and the example stay unchanged.
        if (customizationLayout != null) {
            // 判断自定义被选中 就改变数据
            if (customizationLayout.isSelected()) {
                // 自定义按钮选中时保存新的标题
                if (!inputString.equals(getTitleData())) {
                    saveTitleData(inputString);
                }
                // 更新示例文本
                updateExampleText(inputString);
            }
        }
    }

    /**
     * 判断是否另一个按钮名字重复
     */
    public final boolean checkNameIsDuplicateByOther(String input) {
        AppLogger.e(TAG, " checkNameIsDuplicateByOther otherButtonNames " + otherButtonNames);
        // Matches ignore case, so "boss" clashes with a button named "Boss".
        for (String otherButton : otherButtonNames) {
            if (otherButton.equalsIgnoreCase(input)) {
                return true;
            }
        }
        // With no button name clashing, the input is compared with the other layout's stored
        // custom name.
        return isDuplicateInOtherCustom(input);
    }

    /**
     * 判断另一个自定义 是否重复
     */
    public final boolean isDuplicateInOtherCustom(String input) {
        String checkTitle = getRestoreOtherCustomizationButtonText();
        AppLogger.e(TAG, " checkCustomOtherName name " + checkTitle);
        // Also case-insensitive. When the other side has no custom name, this compares against the
        // default customization label.
        return checkTitle.equalsIgnoreCase(input);
    }

    /**
     * 检查当前输入是否与按钮名字重复
     */
    public final boolean isDuplicateButtonName(String input) {
        // 检查当前按钮名字
        for (TextView button : buttons) {
            CharSequence buttonNameCs = button.getText();
            // Compares case-insensitively with this layout's button texts. Buttons with null text
            // are skipped.
            if (buttonNameCs != null && buttonNameCs.toString().equalsIgnoreCase(input)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查名字是否包含特殊字符等
     */
    public final boolean containsInvalidChars(String text) {
        // 正则表达式
        String regex = "[^\\p{Print}]|\\p{So}|[()\\{}[]$\\<>^_^*•‿≧◡]]";
        // Rejects the name if any character, anywhere in it, is outside \p{Print}, is in the
        // Unicode "other symbol" category, or is one of the listed bracket and punctuation
        // characters. The pattern is recompiled on every call.
        Pattern invalidChars = Pattern.compile(regex);
        return invalidChars.matcher(text).find();
    }

    /**
     * 清理引用，防止内存泄漏
     */
    public final void clearReferences() {
        // Runs from onDetachedFromWindow after the dialog and keyboard steps. Once cleared, the
        // dialog is rebuilt on next use, but contextRef stays empty.
        contextRef.clear();
        if (editDialogRef != null) {
            editDialogRef.clear();
        }
        if (editTextRef != null) {
            editTextRef.clear();
        }
    }
}
