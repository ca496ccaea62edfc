/*
 * Shows a single-choice dialog of update options, saves the chosen index with SpUtils under
 * sp_key_setting_automatic_update, and passes the chosen label to a registered callback.
 * showDataDialog copies the caller's strings into typeList and builds a PromptDialog with the
 * stored index preselected. Tapping an item runs changeAndRefresh and then dismisses the dialog.
 * The dismiss listener clears dataDialog, so the next showDataDialog builds a new dialog. The
 * callback only hears about selections made after setAutoDateUpdateCallBack has been called.
 */
package com.transsion.livecaption.app.viewmodel;

import android.app.Dialog;
import android.content.Context;

import com.syteno.baselib.base.BaseViewModel;
import com.syteno.baselib.utils.LogUtils;
import com.syteno.baselib.utils.SpUtils;
import com.transsion.livecaption.R;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsViewModel extends BaseViewModel {
    @NotNull
    public static final String sp_key_setting_automatic_update = "sp_key_setting_automatic_update";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    private PromptDialog dataDialog;
    @Nullable
    private Function1<? super String, Unit> autoDateUpdateCallBack;
    private int userSelectIndex = -1;
    @NotNull
    private final List<String> typeList = new ArrayList<>();

    /**
     * The callback receives the label at typeList[data] before the index is saved, so an index
     * outside typeList throws before anything is written.
     */
    private final void changeAndRefresh(int data) {
        Function1<? super String, Unit> callBack = this.autoDateUpdateCallBack;
        if (callBack != null) {
            callBack.invoke(this.typeList.get(data));
        }
        SpUtils.Companion.getInstance().putInt(sp_key_setting_automatic_update, data);
    }

    /** The stored index; the form the Kotlin callers use (they cannot reach Companion's getter). */
    public static int getAutomaticUpdateType() {
        return Companion.getAutomaticUpdateType();
    }

    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getAutomaticUpdateType() {
            // With nothing stored this returns 0, so the first option is preselected.
            return SpUtils.Companion.getInstance().getInt(sp_key_setting_automatic_update, 0);
        }
    }

    /**
     * Maps the stored index to its label; a stored index of 3 with only two strings in typeList
     * throws IndexOutOfBoundsException.
     */
    private String getAutomaticUpdate() {
        return this.typeList.get(Companion.getAutomaticUpdateType());
    }

    /**
     * Acts only while the dialog is showing; dismiss() also runs the dismiss listener, which
     * clears the same field.
     */
    public final void dismissDialog() {
        if (this.dataDialog != null) {
            Dialog dialog = this.dataDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog dialog2 = this.dataDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                this.dataDialog = null;
            }
        }
    }

    public final void setAutoDateUpdateCallBack(@Nullable Function1<? super String, Unit> autoDateUpdateCallBack) {
        this.autoDateUpdateCallBack = autoDateUpdateCallBack;
    }

    public final void showDataDialog(@NotNull Context context, @NotNull List<String> strList) {
        // typeList is replaced before the showing check, so later selections are resolved against
        // the newest list even when the early return below is taken.
        this.typeList.clear();
        this.typeList.addAll(strList);
        Dialog dialog = this.dataDialog;
        if (dialog != null && dialog.isShowing()) {
            LogUtils.d("dataDialog isShowing true");
            return;
        }
        LogUtils.d("dataDialog isShowing false");
        // The label is discarded; the call only resolves the stored index against the new list,
        // and throws if that index is out of range.
        getAutomaticUpdate();
        if (this.dataDialog == null) {
            this.dataDialog = new PromptDialog.Builder(context)
                    .setTitle(R.string.net_auto)
                    .setSingleChoiceItems(this.typeList.toArray(new String[0]), Companion.getAutomaticUpdateType(), (di, data) -> {
                        this.userSelectIndex = data;
                        this.changeAndRefresh(data);
                        Dialog dialog2 = this.dataDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    })
                    .setOnDismissListener(di -> {
                        // Dropping the reference makes the next showDataDialog build a dialog from
                        // the current typeList and the current stored index.
                        this.dataDialog = null;
                    })
                    .setNegativeButton(R.string.cancel, (di, data) -> di.dismiss())
                    .setCancelable(true)
                    .create();
        }
        PromptDialog promptDialog = this.dataDialog;
        if (promptDialog != null) {
            promptDialog.show();
        }
    }
}
