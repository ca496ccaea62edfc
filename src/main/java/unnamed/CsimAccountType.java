/*
 * Describes an account type for contacts held on a CSIM card. The constructor fixes its type, name
 * and SIM icon, then registers its data kinds, and the overrides narrow the base class's phone,
 * email and auxiliary field definitions. Raw contacts cannot be created under it, though it is
 * editable.
 */
package unnamed;

import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.InputType;

import com.android.contacts.R$drawable;
import com.android.contacts.R$string;
import com.android.contacts.model.account.AccountType;
import com.android.contacts.model.account.BaseAccountType;
import com.android.contacts.util.ThemeUtils;
import com.google.common.collect.Lists;

public class CsimAccountType extends BaseAccountType{

    public CsimAccountType(Context context, String resPackageName) {
        ContactsLogger.logInfo("CsimAccountType", "[CsimAccountType]resPackageName:" + resPackageName);
        this.accountType = AccountConstants.ACCOUNT_TYPE_CSIM;
        this.titleResource = null;
        this.resPackageName = resPackageName;
        this.nameResource = R$string.account_uim_only;
        int ic_sim = R$drawable.ic_account_sim_hios;
        this.icon = ThemeUtils.getThemedResource(ic_sim, ic_sim, ic_sim);
        // The kinds are added in this order. If any of them throws DefinitionException, the rest
        // are skipped, the error is logged and initialized stays false.
        try {
            addStructNameKind(context);
            addDisplayNameKind(context);
            addPhoneDataKind(context);
            addEmailDataKind(context);
            addDataKindAux(context);
            this.initialized = true;
        } catch (AccountType.DefinitionException e) {
            ContactsLogger.logError("CsimAccountType", "[UsimAccountType]DefinitionException:" + e);
        }
    }

    @Override
    public AccountFieldType addEmailDataKind(Context context)
            throws AccountType.DefinitionException {

        AccountFieldType field = super.addEmailDataKind(context);
        // The email kind keeps the base definition but replaces its input type, column, choices
        // and labels, leaving a single data1 edit field typed for email addresses.
        field.inputType = InputType.TYPE_CLASS_TEXT;
        field.columnName = "data2";
        field.choices = Lists.h();
        ContactsLogger.logError("CsimAccountType", "[addDataKindEmail]");
        field.labels = Lists.h();
        field.labels.add(new AccountType.EditField("data1", R$string.emailLabelsGroup,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
        return field;
    }

    @Override
    public AccountFieldType addPhoneDataKind(Context context)
            throws AccountType.DefinitionException {
        AccountFieldType field = super.addPhoneDataKind(context);
        // Phone choices are limited to mobile and other, and data1 is the single edit field,
        // entered with the phone input type.
        field.columnName = "data2";
        field.choices = Lists.h();
        field.choices.add(com.android.contacts.model.account.AccountTypeHelper.buildPhoneType(Phone.TYPE_MOBILE).setMaxCount(-1));
        field.choices.add(com.android.contacts.model.account.AccountTypeHelper.buildPhoneType(Phone.TYPE_OTHER).setMaxCount(-1));
        field.inputType = -1;
        field.labels = Lists.h();
        field.labels.add(new AccountType.EditField("data1", R$string.phoneLabelsGroup, InputType.TYPE_CLASS_PHONE));
        return field;
    }

    @Override
    public AccountFieldType addDataKindAux(Context context)
            throws AccountType.DefinitionException {
        AccountFieldType field = super.addDataKindAux(context);
        // The auxiliary kind gets one label: an edit field on column data15, with -1 passed for
        // both its resource and its input type.
        field.inputType = 1;
        field.labels = Lists.h();
        field.labels.add(new AccountType.EditField("data15", -1, -1));
        return field;
    }


    @Override
    public boolean isCreateRawContactAllowed() {
        // CSIM contacts may be edited, but no new raw contacts may be created under this type.
        return false;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

}
