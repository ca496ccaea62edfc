/*
 * Builds a text-input prompt on a PromptDialog.Builder. The constructor inflates the input layout,
 * binds the OSMaterialEditText and its inner edit text, and attaches a MaxLengthWatcher that can
 * disable the positive button while the text is empty. Setters write text, hint, counter, error
 * text and buttons to the views or the builder. createDialog, called by show, builds the dialog,
 * attaches the window helper to its window and its show/hide events, picks the soft-input mode,
 * and can focus the field and open the keyboard on first layout. onDialogDismissed undoes that
 * wiring and resets focusRequested so a later dialog can take focus again.
 */
package com.transsion.widgetslib.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.widget.editext.ExtendedEditText;
import com.transsion.widgetslib.widget.editext.OSMaterialEditText;

import java.lang.ref.WeakReference;

import unnamed.InputWindowHelper;

/**
 *  输入提示框的对话框
 */

public class InputDialog implements View.OnFocusChangeListener {

    public PromptDialog.Builder promptBuilder;
    public Context context;
    public OSMaterialEditText materialEditText;
    public ExtendedEditText editText;
    public View rootLayout;
    public View contentView;
    public TextView counterText;
    public DialogInterface.OnDismissListener dismissListener;
    public EditTextHandler handler;
    public TextView errorText;
    /**
     * When true, createDialog installs no dismiss listener, so neither onDialogDismissed's cleanup
     * nor dismissListener runs on dismiss.
     */
    public boolean skipDismissCallback;
    public InputWindowHelper windowHelper;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Makes the global-layout callback request focus and the keyboard only once per dialog.
     * onDialogDismissed resets it.
     */
    public boolean focusRequested;
    /**
     * Read only in createDialog and false by default, so the field is not focused automatically
     * unless a caller asks for it.
     */
    public boolean focusOnShow;
    /**
     * Resolved once in the constructor. Each MaxLengthWatcher copies grayColor and fillColor when
     * it is created.
     */
    public int redColor;
    public int grayColor;
    public int fillColor;
    public String maxLengthTip;
    /**
     * When true, an empty field disables the positive button, checked both on focus change and
     * after every edit.
     */
    public boolean needEmptyUnable = true;//默认不可以点击

    public InputDialog(Context context) {
        this(context, false);
    }

    /**
     * context comes from the builder, not the argument, so colors and strings resolve against the
     * builder's context. Views are bound before the handler is created because it holds editText.
     */
    public InputDialog(Context context, boolean fromOemBase) {
        promptBuilder = new PromptDialog.Builder(context, fromOemBase);
        this.context = promptBuilder.getContext();

        promptBuilder.setInputDialog(true);

        redColor = ContextCompat.getColor(this.context, R.color.os_red_basic_color);
        grayColor = ContextCompat.getColor(this.context, R.color.os_gray_secondary_color);
        fillColor = ContextCompat.getColor(this.context, R.color.os_fill_primary_color);

        if (contentView == null) {
            inflateContentView();
        }
        bindViews();
        handler = new EditTextHandler(editText);
        windowHelper = new InputWindowHelper();
    }

    public InputDialog setFocusOnShow(boolean focusOnShow) {
        this.focusOnShow = focusOnShow;
        return this;
    }

    public InputDialog setTitle(int resId) {
        promptBuilder.setTitle(resId);
        return this;
    }

    public InputDialog setMessage(CharSequence message) {
        promptBuilder.setMessage(message);
        return this;
    }


    /**
     * Each call builds and shows a new dialog through createDialog. This class keeps no reference
     * to the returned dialog.
     */
    public PromptDialog show() {
        PromptDialog promptDialog = createDialog();
        promptDialog.show();
        return promptDialog;
    }

    /**
     * Posted so it runs after layout, when getWidth is known. For example, width 600 with 40 px
     * padding on each side leaves 520 px, and a hint wider than that is cut with an ellipsis at
     * the end. A null or empty hint leaves the current hint unchanged.
     */
    public final void updateEllipsizedHint(final CharSequence hint) {
        if (editText != null && !TextUtils.isEmpty(hint)) {
            editText.post(new Runnable() {
                @Override
                public void run() {
                    // 计算可显示的宽度
                    int availableWidth = editText.getWidth() - editText.getPaddingStart() - editText.getPaddingEnd();
                    String ellipsizedHint = TextUtils.ellipsize(hint,
                            editText.getPaint(),
                            availableWidth,
                            TextUtils.TruncateAt.END).toString();
                    editText.setHint(ellipsizedHint);
                }
            });
        }
    }

    public boolean getNeedEmptyUnable() {
        return needEmptyUnable;
    }

    public EditText getmEditText() {
        return editText;
    }

    public TextView getmErrorText() {
        return errorText;
    }

    public OSMaterialEditText getmOSMaterialEditText() {
        return materialEditText;
    }

    /**
     * The layout is inflated without a parent and set as the builder's custom view. bindViews then
     * finds its child views in contentView.
     */
    public final void inflateContentView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.os_input_dialog_layout, null);
        promptBuilder.setView(contentView);
    }

    /**
     * The window helper is attached and told about show and hide before the dialog is returned.
     * Its useAdjustNothing answer picks ADJUST_NOTHING, which keeps the window size when the
     * keyboard opens, or ADJUST_RESIZE, which lets the window shrink.
     */
    public PromptDialog createDialog() {
        PromptDialog promptDialog = promptBuilder.create();
        windowHelper.attach(promptDialog.getWindow());
        promptDialog.setOnPromptDialogStatusChangedListener(new PromptDialog.OnPromptDialogStatusChangedListener() {
            @Override
            public void onShow() {
                peekWindowHelper(InputDialog.this).onDialogShow();
            }

            @Override
            public void onHide() {
                peekWindowHelper(InputDialog.this).onDialogHide();
            }
        });

        promptDialog.getWindow().setSoftInputMode(windowHelper.useAdjustNothing()
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (focusOnShow && editText != null) {
            // Moves the cursor past existing text, so for "abc" it lands at index 3 and typing
            // appends.
            if (editText.getText().length() != 0) {
                editText.setSelection(editText.getText().length());
            }
            // onGlobalLayout fires on every layout pass, and focusRequested lets only the first
            // one act. The keyboard request is posted 200 ms after requestFocus.
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!focusRequested) {
                        focusRequested = true;
                        peekEditText(InputDialog.this).requestFocus();
                        peekEditText(InputDialog.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager inputMethodManager = (InputMethodManager) getDialogContext(InputDialog.this).getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputMethodManager.showSoftInput(peekEditText(InputDialog.this), 0);
                            }
                        }, 200);
                    }
                }
            };
            // Stays registered until onDialogDismissed removes it.
            editText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        if (!skipDismissCallback) {
            promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    InputDialog.this.onDialogDismissed(dialog);
                }
            });
        }
        return promptDialog;
    }

    public static ExtendedEditText peekEditText(InputDialog inputDialog) {
        return inputDialog.editText;
    }

    public static Context getDialogContext(InputDialog inputDialog) {
        return inputDialog.context;
    }

    public static int getGrayColor(InputDialog inputDialog) {
        return inputDialog.grayColor;
    }

    public static int getFillColor(InputDialog inputDialog) {
        return inputDialog.fillColor;
    }

    public static TextView getCounterText(InputDialog inputDialog) {
        return inputDialog.counterText;
    }

    public static InputWindowHelper peekWindowHelper(InputDialog inputDialog) {
        return inputDialog.windowHelper;
    }

    public static boolean isFocusRequested(InputDialog inputDialog) {
        return inputDialog.focusRequested;
    }

    /**
     * Writes the flag and returns the value written.
     */
    public static boolean setFocusRequested(InputDialog inputDialog, boolean focusRequested) {
        inputDialog.focusRequested = focusRequested;
        return focusRequested;
    }

    /**
     * The layout listener is removed only when the edit text and its observer exist, and
     * layoutListener is cleared only in that case. The caller's dismissListener runs after the
     * helper release and listener removal. Resetting focusRequested last lets the next
     * createDialog focus the field again.
     */
    public void onDialogDismissed(DialogInterface dialog) {
        windowHelper.release();
        if (layoutListener != null) {
            if (this.editText != null && this.editText.getViewTreeObserver() != null) {
                this.editText.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (this.editText != null) {
            this.editText.clearTextChangedListeners();
        }
        focusRequested = false;
    }

    /**
     * Reads the builder's current dialog; before the first createDialog there is none, and no
     * button is returned. Callers in this class skip the update when no button is returned.
     */
    public Button getButton(int whichButton) {
        return promptBuilder.dialog == null ? null : promptBuilder.dialog.getButton(whichButton);
    }

    /**
     * The watcher added here has maxLength 0, so its counter branch never writes: length < 0 never
     * holds, and length == 0 with length != 0 cannot both hold. It only toggles the positive
     * button and clears the error text.
     */
    public final void bindViews() {
        materialEditText = contentView.findViewById(R.id.input_edit_text);
        editText = materialEditText.getEditText();

        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(new MaxLengthWatcher(this, 0));

        maxLengthTip = context.getString(R.string.os_dialog_input_tip_max);

        rootLayout = materialEditText.getRootLayout();
    }

    public InputDialog setSkipDismissCallback(boolean skipDismissCallback) {
        this.skipDismissCallback = skipDismissCallback;
        return this;
    }


    public InputDialog setCancelable(boolean cancelable) {
        promptBuilder.setCancelable(cancelable);
        return this;
    }

    /**
     * Runs on both gaining and losing focus. It sets the button's enabled state from the current
     * text length, but only after a dialog exists and while needEmptyUnable is true.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (getButton(DialogInterface.BUTTON_POSITIVE) != null && needEmptyUnable) {
            getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(editText.getText().toString().length() > 0);
        }
    }

    public InputDialog setCanceledOnTouchOutside(boolean cancel) {
        promptBuilder.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * A null or empty message turns the field's error state off, and any other message turns it
     * on. errorText is refreshed from the view after each call.
     */
    public InputDialog setErrorText(CharSequence errorText) {
        materialEditText.setErrorText(errorText);
        this.errorText = materialEditText.getErrorText();

        setOSMaterialEditTextError(!TextUtils.isEmpty(errorText));
        return this;
    }

    public InputDialog setPositiveButton(int textId, OnInputConfirmListener inputConfirmListener) {
        return setPositiveButton(context.getText(textId), inputConfirmListener);
    }

    /**
     * The confirm listener gets the text as a String read at click time.
     */
    public InputDialog setPositiveButton(CharSequence text, final OnInputConfirmListener inputConfirmListener) {
        promptBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (inputConfirmListener != null)
                    inputConfirmListener.onConfirm(editText.getText().toString());
            }
        });
        return this;
    }

    public void setHasContent(boolean edited) {
        this.materialEditText.setHasContent(edited, false);
    }

    public void setOSMaterialEditTextError(boolean error) {
        if (this.materialEditText != null) {
            this.materialEditText.setError(error);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.editText.addTextChangedListener(textWatcher);
    }

    /**
     * The listener is called right away with the edit text, after the text is set. The hint is
     * shortened later, on the posted layout pass.
     */
    public InputDialog setText(CharSequence text, CharSequence hint, OnBindEditTextListener bindEditTextListener) {
        editText.setText(text);
        updateEllipsizedHint(hint);

        if (bindEditTextListener != null)
            bindEditTextListener.onBindEditText(editText);
        return this;
    }

    /**
     * text must not be null. With maxLength 5, "abcdefg" becomes "abcde", and text of exactly 5
     * characters also goes through substring, unchanged. This adds a second MaxLengthWatcher, so
     * it and the one from bindViews both run on every change.
     */
    public InputDialog setTextWithMaxLength(CharSequence text, CharSequence hint, int maxLength, OnBindViewsListener bindViewsListener) {
        if (text.toString().length() < maxLength) {
            editText.setText(text);
        } else {
            editText.setText(text.toString().substring(0, maxLength));
        }
        updateEllipsizedHint(hint);

        materialEditText.setMaxLength(maxLength, null);
        // The counter view is fetched after setMaxLength so the watcher and bindViewsListener
        // receive it.
        counterText = materialEditText.getNumTipsView();
        editText.addTextChangedListener(new MaxLengthWatcher(this, maxLength));
        if (bindViewsListener != null)
            bindViewsListener.onBindViews(editText, counterText);

        return this;
    }

    public InputDialog setNeedEmptyUnable(boolean needEmptyUnable) {
        this.needEmptyUnable = needEmptyUnable;
        return this;
    }

    public InputDialog setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getText(textId), listener);
    }

    public InputDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        promptBuilder.setNegativeButton(text, listener);
        return this;
    }

    public InputDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getText(textId), listener);
    }

    public InputDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        promptBuilder.setPositiveButton(text, listener);
        return this;
    }


    /**
     * Bound to the main looper and holds the edit text only through a WeakReference, so the
     * handler does not keep the view alive.
     */
    public static class EditTextHandler extends Handler {
        public WeakReference editTextRef;

        public EditTextHandler(EditText editText) {
            super(Looper.getMainLooper());
            this.editTextRef = new WeakReference(editText);
        }

        public WeakReference getEditTextWR() {
            return this.editTextRef;
        }
    }

    /**
     * Holds the dialog weakly so a watcher left on the edit text does not keep the dialog alive.
     * The colors are copied when the watcher is created.
     */
    public static class MaxLengthWatcher implements TextWatcher {
        public WeakReference<InputDialog> inputDialog;
        public int maxLength;
        public int grayColor;
        public int fillColor;

        public MaxLengthWatcher(InputDialog inputDialog, int maxLength) {
            if (inputDialog != null) {
                this.inputDialog = new WeakReference<>(inputDialog);
                this.maxLength = maxLength;
                grayColor = getGrayColor(inputDialog);
                fillColor = getFillColor(inputDialog);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * @param s 文本变后内容
         */
        @SuppressLint("DefaultLocale")
        @Override
        public void afterTextChanged(Editable s) {
            InputDialog inputDialog = this.inputDialog.get();
            // Stops once the dialog has been garbage-collected.
            if (inputDialog == null) return;

            if (inputDialog.getButton(DialogInterface.BUTTON_POSITIVE) != null &&
                    inputDialog.getNeedEmptyUnable()){
                inputDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setEnabled(s.toString().length() > 0);
            }
            // Updates the counter only while it is visible. With maxLength 20, 7 characters show
            // "7/20" and 20 show "20/20". Longer text leaves the counter as it was.
            if (getCounterText(inputDialog) != null && getCounterText(inputDialog).getVisibility() == View.VISIBLE) {

                int length = s.length();
                if (length < maxLength) {
                    getCounterText(inputDialog).setText(String.format("%d", length) + "/" + String.format("%d", maxLength));
                } else if (length == maxLength && length != 0) {
                    getCounterText(inputDialog).setText(String.format("%d", maxLength) + "/" + String.format("%d", maxLength));
                }
            }

            // Any edit clears the error message shown under the field.
            if (inputDialog.getmOSMaterialEditText() != null) {
                inputDialog.getmOSMaterialEditText().setErrorText("");
            }
        }
    }

    public interface OnInputConfirmListener {
        void onConfirm(String text);
    }

    public interface OnBindEditTextListener {
        void onBindEditText(EditText editText);
    }

    public interface OnBindViewsListener {
        void onBindViews(EditText editText, TextView counterText);
    }
}
