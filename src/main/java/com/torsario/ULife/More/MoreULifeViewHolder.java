/*
 * Binds one USSD entry to a list row and wires the row's gestures. A tap dials the entry's code on
 * its SIM. A long press opens an action dialog: its delete item shows only for custom entries, and
 * its edit item opens a second dialog prefilled with the current name and code. The nested
 * TextChange watcher keeps that edit dialog's underlines and OK button in step with MoreULifeUtils
 * validation as the user types. Confirming sends the changes to MoreULifeUtils.updateULife against
 * custom_table or ulife_table, depending on the entry type.
 */
package com.torsario.ULife.More;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsario.ULife.OS.ULifeOSFactory;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.util.GlideRoundTransform;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeUtil;
import com.torsario.ulife.R;
import com.transsion.widgetslib.dialog.PromptDialog;


class MoreULifeViewHolder extends RecyclerView.ViewHolder {
    private ImageView ussdIcon;
    private TextView ussdName;
    private TextView ussCode;

    /**
     * Re-runs validation after every edit; the two empty callbacks are required by TextWatcher.
     * One instance is shared by both fields of the edit dialog.
     */
    public static class TextChange implements TextWatcher {
        private PromptDialog dialog;
        private Context context;
        private EditText codeTit;
        private EditText servicesTit;
        private View viewCode, viewService;

        /**
         * codeTit and viewCode belong to the code field, servicesTit and viewService to the name
         * field, matching the argument order of updateInputDialogState.
         */
        public TextChange(EditText codeTit, EditText
                           servicesTit, View viewCode, View
                           viewService, PromptDialog dialog, Context context) {
            this.dialog = dialog;
            this.context = context;
            this.codeTit = codeTit;
            this.servicesTit = servicesTit;
            this.viewCode = viewCode;
            this.viewService = viewService;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            MoreULifeUtils.updateInputDialogState(codeTit, servicesTit, viewCode, viewService, dialog,context, false);
        }
    }

    public MoreULifeViewHolder(@NonNull View itemView) {
        super(itemView);
        ussdIcon = itemView.findViewById(R.id.more_ulife_icon);
        ussdName = itemView.findViewById(R.id.more_ulife_ussd_name);
        ussCode = itemView.findViewById(R.id.more_ulife_ussd_code);
    }

    /**
     * Runs on each bind and replaces the icon, both texts and both listeners, so a recycled row
     * keeps none of the previous entry's handlers.
     */
    @SuppressLint("ResourceAsColor")
    public void setDetails(ULifeConstants.ULifeInfo info) {
        Context context = itemView.getContext();
        String link = info.iconLink;

        if (TextUtils.isEmpty(link)) {
            // Without a link, a local icon is picked from the name and the 1-based position.
            ussdIcon.setImageDrawable(ULifeUtil.getULifeListIcon(context, info.ussdName, getLayoutPosition() + 1));
        } else {
            // Remote icons are loaded asynchronously by Glide through GlideRoundTransform with 4.
            RequestOptions imageOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(4)).override(0,0);
            Glide.with(context).load(link)
                    .apply(imageOptions).into(ussdIcon);
        }
            // ussdDesc is the label looked up by name, falling back to the raw name when the
            // lookup is empty. It is used for dialing, the action dialog message and the edit
            // prefill.
            String ussdDesc = !TextUtils.isEmpty(ULifeUtil.getULifeUSSDStrByName(info.ussdName, context)) ?
                    ULifeUtil.getULifeUSSDStrByName(info.ussdName, context) : info.ussdName;

            // Custom entries always show the stored name rather than the looked-up label.
            if (info instanceof ULifeConstants.CustomUSSDInfo) {
                ussdName.setText(info.ussdName);
            } else {
                ussdName.setText(ussdDesc);
            }

            ussCode.setText(info.ussdCode);
            itemView.setOnClickListener(view -> {
                // The shared flag ULifeOption.IS_BALANCE_RUN_USSD is reset to false before every
                // dial started from this list.
                ULifeOption.IS_BALANCE_RUN_USSD = false;
                ULifeUtil.dialUssd(info.ussdCode, info.simIndex, ussdDesc, info.mccMnc, context, info.operationName);
            });
            itemView.setOnLongClickListener(view -> {
                View modifyUssdView = View.inflate(context, ULifeOSFactory.getULifeOSFactory().get_ulife_modify_or_delete_dialog_view(), null);
                TextView msgTxt = modifyUssdView.findViewById(R.id.tv_message);
                msgTxt.setText(ussdDesc);

                PromptDialog promptDialog = new PromptDialog.Builder(context)
                    .setView(modifyUssdView).create();
                promptDialog.show();

                View ulifeDelItem = (TextView) modifyUssdView.findViewById(R.id.ulife_delete_ussd_item);
                View ulifeEditItem = (TextView) modifyUssdView.findViewById(R.id.ulife_edit_ussd_item);
                TextView ulifeDismiss = modifyUssdView.findViewById(R.id.ulife_dismiss);
                ulifeDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                    }
                });

                ulifeDelItem.setVisibility(View.GONE);
                boolean custom = info instanceof ULifeConstants.CustomUSSDInfo;

                // Only user-added USSD entries can be deleted
                if (custom) {
                    ulifeDelItem.setVisibility(View.VISIBLE);
                }

                // The listener is set even when the item is hidden; a GONE view receives no
                // clicks.
                ulifeDelItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promptDialog.dismiss();
                        MoreULifeUtils.deleteCustomUSSD(info.mccMnc, info.ussdName, info.operationName);
                    }
                });

                // The action dialog is dismissed before the form dialog is built, so only one
                // dialog is on screen.
                ulifeEditItem.setOnClickListener(v -> {
                    promptDialog.dismiss();

                    View dialogView = View.inflate(context,
                            R.layout.ulife_custom_ussd_dialog_view, null);
                    PromptDialog.Builder builder = new PromptDialog.Builder(context);
                    builder.setTitle(R.string.modify_ussd);
                    builder.setView(dialogView);
                    builder.setNegativeButton(android.R.string.cancel, null);

                    EditText editPhoneField = dialogView.findViewById(R.id.et_code);
                    // The 30-character cap matches the code check in getCodeErrorInfo. Names are
                    // capped at 16, below the 30-character name check. The name filter is set after
                    // the prefill, so a longer stored name is kept.
                    editPhoneField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    EditText editServiceField = dialogView.findViewById(R.id.service_code);
                    View viewCode = dialogView.findViewById(R.id.view_code);
                    View viewService = dialogView.findViewById(R.id.view_service);

                    // Clearing the hints does not affect validation, which only checks whether a
                    // message is returned, not its text.
                    editPhoneField.setHint("");
                    editServiceField.setHint("");
                    // The OK handler packs the original values and the edits into a Bundle.
                    // ussd_name carries ussdDesc, the displayed label, and both the unchanged
                    // check below and the update's duplicate check compare against it.
                    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("mccMnc", info.mccMnc);
                        bundle.putString("ussd_code", info.ussdCode);
                        bundle.putString("ussd_name", ussdDesc);
                        bundle.putString("operationName", info.operationName);

                        String newServices = editServiceField.getText().toString().trim();
                        String newPhone = editPhoneField.getText().toString().trim();

                        // When neither field differs from the prefilled values, nothing is written
                        // and a toast says so.
                        if (TextUtils.equals(newServices, ussdDesc) && TextUtils.equals(newPhone, info.ussdCode)) {
                            Toast.makeText(context, R.string.no_change, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        bundle.putString("modify_name", newServices);
                        bundle.putString("modify_code", newPhone);
                        bundle.putInt("_id", info._id);
                        // The target table follows the entry type, so built-in entries are edited
                        // in place in ulife_table.
                        MoreULifeUtils.updateULife(bundle, custom ? "custom_table" :
                                "ulife_table");
                    });
                    // Prefill and validation happen after show, since updateInputDialogState reads
                    // this dialog's positive button.
                    PromptDialog modifyDialog = builder.show();
                    editPhoneField.setText(info.ussdCode);
                    editServiceField.setText(ussdDesc);
                    editServiceField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    // One explicit check sets the initial underline colors and OK state, because
                    // the watchers are attached only afterwards and did not fire for the prefill.
                    MoreULifeUtils.updateInputDialogState(editPhoneField,
                            editServiceField, viewCode, viewService, modifyDialog, context, false);

                    TextChange textChange = new TextChange(editPhoneField, editServiceField, viewCode, viewService, modifyDialog, context);
                    editPhoneField.addTextChangedListener(textChange);
                    editServiceField.addTextChangedListener(textChange);
                });
                // Returning true consumes the long press, so the tap handler does not also run.
                return true;
            });
    }
}
