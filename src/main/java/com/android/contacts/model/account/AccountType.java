package com.android.contacts.model.account;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountFieldType;

/** A kind of contacts account and the data kinds (mimetypes with their fields) it stores. */
public class AccountType {
    private final List<AccountFieldType> dataKinds = new ArrayList<>();

    public List<AccountFieldType> getDataKinds() {
        return dataKinds;
    }

    /**
     * Whether the account keeps its contacts on a SIM card. The types here are the phone's own
     * stores; SIM accounts are MediaTek's account type, which this model does not hold.
     */
    public boolean isSimAccount() {
        return false;
    }

    /** An account type that stores data kinds takes edits of its contacts. */
    public boolean areContactsWritable() {
        return !dataKinds.isEmpty();
    }

    /** The data kind of this mimetype, or null when the type does not store it. */
    public AccountFieldType getKindForMimetype(String mimeType) {
        for (AccountFieldType kind : dataKinds) {
            if (kind.mimeType.equals(mimeType)) {
                return kind;
            }
        }
        return null;
    }

    public AccountFieldType addKind(AccountFieldType kind) {
        dataKinds.add(kind);
        return kind;
    }

    /** One editable column of a data kind. */
    public static class EditField {
        public final String column;
        public final int titleRes;
        public final int inputType;

        public EditField(String column, int titleRes, int inputType) {
            this.column = column;
            this.titleRes = titleRes;
            this.inputType = inputType;
        }
    }
}
