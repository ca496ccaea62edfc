// Stand-in for the vendor UI library's com.transsion.widgetslib.dialog.PromptDialog (the OS-styled
// alert dialog and its Builder). It is a plain framework AlertDialog; the Builder carries the
// members the app calls, under their real names.
package com.transsion.widgetslib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PromptDialog extends AlertDialog {

    /** Told when the dialog shows and when it goes away. */
    public interface OnPromptDialogStatusChangedListener {
        void onShow();

        void onHide();
    }

    private OnPromptDialogStatusChangedListener statusListener;
    /** The library's controller, which MarkDialogFragment reads by reflection. */
    private final unnamed.PromptDialogController mController = new unnamed.PromptDialogController();

    public PromptDialog(Context context) {
        super(context);
    }

    public void setOnPromptDialogStatusChangedListener(OnPromptDialogStatusChangedListener listener) {
        statusListener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (statusListener != null) {
            statusListener.onShow();
        }
    }

    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && statusListener != null) {
            statusListener.onHide();
        }
    }

    public void setDimAmount(float amount) {
        if (getWindow() != null) {
            getWindow().setDimAmount(amount);
        }
    }

    /** The library restyles its date-time picker here; the stand-in keeps the platform look. */
    public void initPickerStyle() {
    }

    private TextView titleView() {
        int id = getContext().getResources().getIdentifier("alertTitle", "id", "android");
        View view = id == 0 ? null : findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    public void setTitleTextAlignment(int alignment) {
        TextView title = titleView();
        if (title != null) {
            title.setTextAlignment(alignment);
        }
    }

    public void setTitleTextDirection(int direction) {
        TextView title = titleView();
        if (title != null) {
            title.setTextDirection(direction);
        }
    }

    public static class Builder {
        private final Context context;
        /** The dialog made by the last create(). */
        public PromptDialog dialog;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private boolean cancelable = true;
        private Boolean canceledOnTouchOutside;
        private DialogInterface.OnDismissListener dismissListener;
        private ListAdapter adapter;
        private DialogInterface.OnClickListener itemListener;
        private int checkedItem = -1;
        private boolean inputDialog;
        private OnEditTextCreatedListener editTextListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** fromInside: the library's own dialogs pass true; it does not change the stand-in. */
        public Builder(Context context, boolean fromInside) {
            this(context);
        }

        public Context getContext() {
            return context;
        }

        public Builder setTitle(int resId) {
            return setTitle(context.getText(resId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(context.getText(resId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(resId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(resId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        /** An input dialog keeps its window above the keyboard (see InputDialog). */
        /** Hands the made text field to the listener once create() has built it. */
        public interface OnEditTextCreatedListener {
            void onEditTextCreated(android.widget.EditText editText);
        }

        /** A text field as the dialog's content, with its text and hint. */
        public Builder setEditText(CharSequence text, CharSequence hint, OnEditTextCreatedListener listener) {
            android.widget.EditText editText = new android.widget.EditText(context);
            editText.setText(text);
            editText.setHint(hint);
            this.view = editText;
            this.editTextListener = listener;
            return this;
        }

        public Builder setInputDialog(boolean inputDialog) {
            this.inputDialog = inputDialog;
            return this;
        }

        public Builder setItems(int arrayResId, DialogInterface.OnClickListener listener) {
            return setItems(context.getResources().getTextArray(arrayResId), listener);
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            return setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items), listener);
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            this.adapter = adapter;
            itemListener = listener;
            checkedItem = -1;
            return this;
        }

        /** A RecyclerView adapter is shown as the dialog's content; its rows handle their own clicks. */
        public Builder setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter, DialogInterface.OnClickListener listener) {
            androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(context);
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
            list.setAdapter(adapter);
            this.adapter = null;
            itemListener = listener;
            return setView(list);
        }

        public Builder setSingleChoiceItems(int arrayResId, int checkedItem, DialogInterface.OnClickListener listener) {
            return setSingleChoiceItems(context.getResources().getTextArray(arrayResId), checkedItem, listener);
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items);
            itemListener = listener;
            this.checkedItem = checkedItem;
            return this;
        }

        public PromptDialog create() {
            final PromptDialog made = new PromptDialog(context);
            if (title != null) {
                made.setTitle(title);
            }
            if (message != null) {
                made.setMessage(message);
            }
            if (adapter != null) {
                ListView list = new ListView(context);
                list.setAdapter(adapter);
                final boolean singleChoice = checkedItem >= 0;
                if (singleChoice) {
                    list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    list.setItemChecked(checkedItem, true);
                }
                list.setOnItemClickListener((parent, v, position, id) -> {
                    if (itemListener != null) {
                        itemListener.onClick(made, position);
                    }
                    // A plain list closes on a choice; a single-choice list waits for a button.
                    if (!singleChoice) {
                        made.dismiss();
                    }
                });
                made.setView(list);
            } else if (view != null) {
                made.setView(view);
            }
            if (positiveText != null) {
                made.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                made.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            made.setCancelable(cancelable);
            if (canceledOnTouchOutside != null) {
                made.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            if (dismissListener != null) {
                made.setOnDismissListener(dismissListener);
            }
            if (inputDialog && made.getWindow() != null) {
                made.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            dialog = made;
            if (editTextListener != null) {
                editTextListener.onEditTextCreated((android.widget.EditText) view);
            }
            return made;
        }

        public PromptDialog show() {
            PromptDialog made = create();
            made.show();
            return made;
        }
    }
}
