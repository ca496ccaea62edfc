/*
 * Binds the list row that adds a custom USSD entry: tapping it logs an analytics event and opens a
 * prompt dialog with a code field and a name field, hinted with the bound entry's code and name.
 * The positive button stores the trimmed name and code through MoreULifeUtils, together with the
 * entry's MCC/MNC, operator name and level. After the dialog is shown, the input state is set once
 * with the flag true. One TextChange watcher shared by both fields then sets it again with false
 * after every edit.
 */
package com.torsario.ULife.More;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ulife.R;
import com.transsion.widgetslib.dialog.PromptDialog;

/*package*/ class AddCustomUSSDViewHolder extends RecyclerView.ViewHolder {
    public AddCustomUSSDViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The click listener captures uLifeInfo, so rebinding a recycled holder to another entry
     * replaces the listener and the dialog always uses the latest bound entry.
     */
    public void setDetails(ULifeConstants.ULifeInfo uLifeInfo) {
        Context context = itemView.getContext();
        itemView.setOnClickListener(v -> {
            ULifeAthenaUtil.logEvent(101460000239L, "add_costum_ussd", null);
            View view = View.inflate(context, R.layout.ulife_custom_ussd_dialog_view, null);
            PromptDialog.Builder builder = new PromptDialog.Builder(context);
            builder.setTitle(R.string.add_ussd);
            builder.setView(view);
            builder.setNegativeButton(android.R.string.cancel, null);

            EditText codeEt = view.findViewById(R.id.et_code);
            // Length filters cap the code at 30 characters and the name at 16; setFilters replaces
            // any filters the layout declared.
            codeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            EditText servicesEt = view.findViewById(R.id.service_code);
            servicesEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            View codeView = view.findViewById(R.id.view_code);
            View serviceView = view.findViewById(R.id.view_service);
            String code = uLifeInfo.ussdCode;
            String hint = uLifeInfo.ussdName;
            // The entry's code and name appear only as hints, so both fields start empty.
            codeEt.setHint(code);
            servicesEt.setHint(hint);

            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String ussdName = servicesEt.getText().toString().trim();
                    String ussdCode = codeEt.getText().toString().trim();
                    // If either trimmed field is empty, nothing is stored.
                    if (TextUtils.isEmpty(ussdName) || TextUtils.isEmpty(ussdCode)) return;
                    MoreULifeUtils.inertCustomUSSD(ussdName, ussdCode, uLifeInfo.mccMnc, uLifeInfo.operationName, uLifeInfo.ussdLevel);
                }
            });
            // updateInputDialogState needs the shown dialog, so it is called only after show().
            // This first call passes true, and later calls from TextChange pass false.
            PromptDialog promptDialog = builder.show();
            MoreULifeUtils.updateInputDialogState(codeEt, servicesEt, codeView, serviceView, promptDialog, context, true);
            TextChange textChange = new TextChange(codeEt, servicesEt, codeView, serviceView, promptDialog, context);
            codeEt.addTextChangedListener(textChange);
            servicesEt.addTextChangedListener(textChange);
        });
    }

    /**
     * One instance watches both fields and keeps references to all the dialog views, so an edit in
     * either field re-evaluates the whole dialog. Only afterTextChanged does any work.
     */
    public static class TextChange implements TextWatcher {
        private EditText codeTit, servicesTit;
        private View viewCode, viewService;
        private PromptDialog dialog;
        private Context context;


        public TextChange(EditText codeTit, EditText servicesTit, View viewCode, View viewService,
                          PromptDialog dialog, Context context) {
            this.dialog = dialog;
            this.context = context;
            this.codeTit = codeTit;
            this.servicesTit = servicesTit;
            this.viewCode = viewCode;
            this.viewService = viewService;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            MoreULifeUtils.updateInputDialogState(codeTit, servicesTit, viewCode, viewService,
                    dialog, context, false);
        }
    }
}
