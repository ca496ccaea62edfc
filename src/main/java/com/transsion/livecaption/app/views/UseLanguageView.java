/*
 * A vertical list of languages as radio rows, each showing the language's own name and its
 * system-language name as reported by ModelManager. On each bind a row is checked only if its
 * language equals the "mine" language or the target language, chosen by isMyLanguage(). Checking a
 * row, by its radio button or by tapping the row, hands that LangInfo to radioBtnCallBack.
 * updateList replaces the rows in place and redraws them all. Other rows are not unchecked when
 * one is checked; checked states only change when rows are rebound.
 */
package com.transsion.livecaption.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syteno.baselib.lang.LangInfo;
import com.transsion.livecaption.R;
import com.syteno.baselib.recyclerview.CommonAdapter;
import com.syteno.baselib.recyclerview.CommonViewHolder;
import com.transsion.livecaption.databinding.DialogUseLanguageViewBinding;
import com.transsion.livecaption.models.ModelManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.OsSkinUtils;

public final class UseLanguageView extends RecyclerView {
    @Nullable
    Function1<? super LangInfo, Unit> radioBtnCallBack;

    @NotNull
    private final List<LangInfo> list = new ArrayList<>();

    public UseLanguageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));

        setAdapter(new CommonAdapter<LangInfo, DialogUseLanguageViewBinding>(context, list, R.layout.dialog_use_language_view) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void convert(@NotNull CommonViewHolder<DialogUseLanguageViewBinding> holder, @NotNull LangInfo item, int position) {
                // The listener is cleared first because a recycled holder still carries the
                // previous item's listener, and the resets below would otherwise fire it for the
                // old item.
                holder.getDataBinding().osRadioBtn.setOnCheckedChangeListener(null);
                holder.getDataBinding().osRadioBtn.setChecked(false);
                holder.getDataBinding().useLanguageTitle.setText(ModelManager.Companion.getInstance().getLangSelfName(item.getLanguage()));
                holder.getDataBinding().useLanguageMessage.setText(ModelManager.Companion.getInstance().getLangSystemName(item.getLanguage()));
                // The message direction is set from OsSkinUtils.isRtl() on every bind, because
                // recycled holders keep whichever direction was set before.
                if (OsSkinUtils.isRtl()) {
                    View messageView = holder.getDataBinding().useLanguageMessage;
                    if (messageView != null) {
                        messageView.setTextDirection(View.TEXT_DIRECTION_RTL);
                    }
                } else {
                    View messageView = holder.getDataBinding().useLanguageMessage;
                    if (messageView != null) {
                        messageView.setTextDirection(View.TEXT_DIRECTION_LTR);
                    }
                }

                // Whichever language applies, a row is checked only on an exact string match with
                // its item's language; a null on both sides also counts as a match.
                if (ModelManager.Companion.getInstance().getSyteNoViewModel().isMyLanguage()) {
                    String language = ModelManager.Companion.getInstance().getMineLanguage();
                    holder.getDataBinding().osRadioBtn.setChecked(TextUtils.equals(language, item.getLanguage()));
                } else {
                    String language = ModelManager.Companion.getInstance().getTargetLanguage();
                    holder.getDataBinding().osRadioBtn.setChecked(TextUtils.equals(language, item.getLanguage()));
                }

                holder.getDataBinding().osRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Only a check reports; unchecking a row calls nothing.
                    if (isChecked) {
                        Function1<? super LangInfo, Unit> callBack = UseLanguageView.this.radioBtnCallBack;
                        if (callBack != null) {
                            callBack.invoke(item);
                        }
                    }
                });
                holder.getDataBinding().getRoot().setOnClickListener(view -> {
                    // Tapping a row that is already checked does nothing, so it cannot report the
                    // same language twice.
                    if (!holder.getDataBinding().osRadioBtn.isChecked()) {
                        // The checked-change listener delivers the callback.
                        holder.getDataBinding().osRadioBtn.setChecked(true);
                    }
                });
            }
        });
    }

    public final void setRadioBtnCallBackA(@NotNull Function1<? super LangInfo, Unit> radioBtnCallBack) {
        this.radioBtnCallBack = radioBtnCallBack;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateList(@NotNull List<LangInfo> data) {
        // The contents are cleared and refilled, not the reference replaced, keeping the list the
        // adapter reads from.
        this.list.clear();
        this.list.addAll(data);
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
