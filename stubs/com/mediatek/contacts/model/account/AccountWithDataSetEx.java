// Stand-in for MediaTek's contacts account model (com.mediatek.contacts.model.account, part of the
// vendor contacts app, not served): a SIM card's contacts account, with the subscription it
// belongs to and the name to show for it. Called members only.
package com.mediatek.contacts.model.account;

import android.accounts.Account;

public class AccountWithDataSetEx extends Account {
    public final int subId;
    private final String displayName;

    public AccountWithDataSetEx(String name, String type, int subId, String displayName) {
        super(name, type);
        this.subId = subId;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
