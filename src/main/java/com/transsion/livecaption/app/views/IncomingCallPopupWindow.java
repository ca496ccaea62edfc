/*
 * A popup for an incoming call, with answer and decline buttons that act on the incoming call held
 * by a PhoneViewModel. The constructor inflates the data-bound layout, sets the window flags,
 * picks icon resources from a system check and wires both buttons. The five-argument
 * showAtLocation stores the view model, shows the window and then fills in the caller text. Until
 * it has been called, phoneViewModel is null and both buttons do nothing.
 */
package com.transsion.livecaption.app.views;

import android.content.Context;
import android.telecom.Call;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.syteno.baselib.utils.LogUtils;
import com.transsion.livecaption.R;
import com.transsion.livecaption.databinding.PopwIncomingCallBinding;
import com.transsion.livecaption.service.PhoneViewModel;
import com.transsion.syteno.utils.SystemUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IncomingCallPopupWindow extends PopupWindow {
    @Nullable
    private PhoneViewModel phoneViewModel;

    @NotNull
    private final PopwIncomingCallBinding popupWindowDataBinding;

    public IncomingCallPopupWindow(@NotNull Context context) {
        super();
        PopwIncomingCallBinding dataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.popw_incoming_call,
                null,
                false
        );
        this.popupWindowDataBinding = dataBinding;

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(this.popupWindowDataBinding.getRoot());
        // The popup takes focus. Touches outside it are not treated as outside touches, and
        // because it is not touch-modal those touches go to the window behind.
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchModal(false);


        // These icons are the defaults, replaced below when SystemUtil.INSTANCE.isInfinix() holds.
        int endId = R.drawable.ic_btn_decline_hios;
        int ansId = R.drawable.ic_btn_answer_hios;

        if (SystemUtil.INSTANCE.isInfinix()) {
            endId = R.drawable.ic_btn_decline_xos;
            ansId = R.drawable.ic_btn_answer_xos;
        }

        this.popupWindowDataBinding.ivEndCall.setImageResource(endId);
        this.popupWindowDataBinding.ivAnswer.setImageResource(ansId);

        // Each click reads the call from the view model at the moment of the tap, so it always
        // acts on whichever call is incoming then.
        this.popupWindowDataBinding.ivEndCall.setOnClickListener(view -> {
            PhoneViewModel phoneViewModel = this.phoneViewModel;
            if (phoneViewModel != null) {
                phoneViewModel.endCall(phoneViewModel != null ? phoneViewModel.getIncomingCall() : null);
            }
        });
        this.popupWindowDataBinding.ivAnswer.setOnClickListener(view -> {
            PhoneViewModel phoneViewModel = this.phoneViewModel;
            if (phoneViewModel != null) {
                phoneViewModel.answer(phoneViewModel != null ? phoneViewModel.getIncomingCall() : null);
            }
        });
    }

    /**
     * Prefers the contact display name and falls back to the handle's scheme-specific part, e.g. a
     * handle "tel:12345" shows "12345". If the handle is null, the text is set to null. If there
     * is no incoming call, the text is left as it was.
     */
    private final void initView() {
        PhoneViewModel phoneViewModel = this.phoneViewModel;
        if (phoneViewModel != null) {
            Call call = phoneViewModel.getIncomingCall();
            if (call != null) {
                String number = call.getDetails().getHandle() != null
                        ? call.getDetails().getHandle().getSchemeSpecificPart() : null;
                CharSequence nameCs = call.getDetails().getContactDisplayName();
                if (nameCs == null || nameCs.length() == 0) {
                    this.popupWindowDataBinding.tvNumber.setText(number);
                } else {
                    this.popupWindowDataBinding.tvNumber.setText(nameCs);
                }
            }
        }
    }

    public final void showAtLocation(@Nullable View view, int gravity, int x, int y, @NotNull PhoneViewModel phoneViewModel) {
        LogUtils.d("show incoming pop");
        this.phoneViewModel = phoneViewModel;
        // initView runs after the window is shown and reads the view model stored just above.
        super.showAtLocation(view, gravity, x, y);
        initView();
    }
}
