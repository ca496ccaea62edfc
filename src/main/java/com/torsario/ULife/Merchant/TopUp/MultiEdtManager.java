/*
 * Builds a vertical form of labelled text fields inside a caller-supplied LinearLayout and reads
 * or writes those fields by tag. setUp inflates one row per title, and setEtTag assigns tags
 * afterwards. setEtInputType, setEtContent, getEtContent and inputComplete then match fields by
 * those tags. Fields are never cached: every accessor finds them again from the current child
 * views, so the layout itself is the shared state. inputComplete packs every field's text into a
 * Bundle keyed by tag and hands it to the listener set through setOnInputCompleteListener.
 */
package com.torsario.ULife.Merchant.TopUp;

import com.torsario.ulife.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;

import java.util.List;

public class MultiEdtManager {

    private LinearLayout mRootView;

    private Context mContext;

    /**
     * Holds the list from the latest setUp call; it is replaced even when that list is empty.
     */
    private List<String> mMultiEtInfoList = Lists.newArrayList();

    private OnInputCompleteListener mListener;

    public MultiEdtManager(LinearLayout root) {
        mContext = root.getContext();
        mRootView = root;
    }

    /**
     * Clears focus and hides the keyboard for the field being edited, then reports every field's
     * text keyed by its tag. With duplicate tags, the later field's text overwrites the earlier
     * one in the Bundle. Each clear button also runs this, so one clear reports the whole form.
     */
    public void inputComplete() {
        List<EditText> editTexts = getAllEdt();
        Bundle bundle = new Bundle();
        for (EditText v : editTexts) {
            if (v.hasFocus()) {
                v.clearFocus();
                ULifeCopyFromAppUtil.hideKeyboardFrom(mContext, v);
            }
            bundle.putCharSequence((String) v.getTag(), v.getText());
        }

        mListener.onInputComplete(bundle);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setUp(List<String> multiInfos) {
        mMultiEtInfoList = multiInfos;

        // An empty list returns before removeAllViews, so the rows from a previous setUp stay on
        // screen.
        if (mMultiEtInfoList.isEmpty()) {
            return;
        }

        // Clearing first keeps repeated setUp calls from stacking duplicate rows.
        mRootView.removeAllViews();

        for (String info : mMultiEtInfoList) {
            mRootView.addView(addItem(info));
        }

    }

    /**
     * 创建一个用于 root view 的子item
     */
    private View addItem(String title) {
        // attachToRoot is false so the row only takes layout params from mRootView; setUp adds it
        // to the root itself.
        View containerView = LayoutInflater
                .from(mContext)
                .inflate(R.layout.multi_edt_item, mRootView, false);

        TextView titleTv = containerView.findViewById(R.id.title);
        EditText editText = containerView.findViewById(R.id.et);
        editText.setEllipsize(TextUtils.TruncateAt.END);
        editText.setMaxEms(10);
        ImageView clearEdt = containerView.findViewById(R.id.clear_input);

        View divider = containerView.findViewById(R.id.divider_view);

        titleTv.setText(title);

        editText.setHint(mContext.getString(R.string.insert_tip, title));

        // Setting empty text fires the watcher below, which hides this button before the form is
        // reported.
        clearEdt.setOnClickListener(v -> {
            editText.setText("");
            inputComplete();
        });

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            divider.setSelected(hasFocus);
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text; before the first edit
                // its visibility comes from the layout.
                clearEdt.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        return containerView;
    }

    /**
     * 需要在 setUp 方法后调用
     *
     * @param tags 要赋值的 tag 列表
     */
    public void setEtTag(String... tags) {
        // Tags are assigned by position, so tags[0] goes to the first field getAllEdt finds. More
        // tags than fields makes List.get throw IndexOutOfBoundsException, and fewer tags leave
        // the remaining fields untagged.
        List<EditText> editTexts = getAllEdt();
        for (int i = 0; i < tags.length; i++) {
            editTexts.get(i).setTag(tags[i]);
        }
    }

    public void setEtInputType(int[] inputTypes, String[] tags) {
        List<EditText> editTexts = getAllEdt();

        // inputTypes[i] is applied to every field tagged tags[i], so tags needs at least as many
        // entries as inputTypes.
        for (int i = 0; i < inputTypes.length; i++) {
            for (EditText editText : editTexts) {
                if (TextUtils.equals(tags[i], (CharSequence) editText.getTag())) {
                    editText.setInputType(inputTypes[i]);
                }
            }
        }
    }

    /**
     * @param strings 要填入 et 的内容
     * @param tags 需要被填充内容的 et tag
     * */
    public void setEtContent(String[] strings, String[] tags) {
        List<EditText> editTexts = getAllEdt();

        // Loops over tags, so strings needs at least as many entries; a tag with no matching field
        // is skipped.
        for (int i = 0; i < tags.length; i++) {
            for (EditText editText : editTexts) {
                if (TextUtils.equals(tags[i], (CharSequence) editText.getTag())) {
                    editText.setText(strings[i]);
                }
            }
        }

    }

    /**
     * @param tag 需要被获取 et 内容的 et tag
     */
    public String getEtContent(String tag) {
        List<EditText> editTexts = getAllEdt();

        // Returns the first matching field's text, or an empty string when no field has the tag.
        for (EditText editText : editTexts) {
            if (TextUtils.equals((CharSequence) editText.getTag(), tag)) {
                return editText.getText().toString();
            }
        }

        return "";
    }

    private List<EditText> getAllEdt() {
        int childCount = mRootView.getChildCount();

        List<EditText> editTexts = Lists.newArrayList();

        for (int i = 0; i < childCount; i++) {
            // Each root child is cast to ViewGroup and only its direct children are checked, so a
            // row's EditText must sit directly under the row root to be found. The result follows
            // the row order set by setUp.
            ViewGroup view = (ViewGroup) mRootView.getChildAt(i);
            for (int j = 0; j < view.getChildCount(); j++) {
                View child = view.getChildAt(j);

                if (child instanceof EditText) {
                    editTexts.add((EditText) child);
                }
            }
        }

        return editTexts;
    }


    public void setOnInputCompleteListener(OnInputCompleteListener onInputCompleteListener) {
        mListener = onInputCompleteListener;
    }

    public interface OnInputCompleteListener {
        void onInputComplete(Bundle bundle);
    }
}
