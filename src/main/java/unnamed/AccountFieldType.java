package unnamed;

import com.android.contacts.model.account.AccountType;

import java.util.ArrayList;
import java.util.List;

/** A data kind of an account type: its mimetype and the columns a user fills in. */
public class AccountFieldType {
    public final String mimeType;
    public final List<AccountType.EditField> labels = new ArrayList<>();

    public AccountFieldType(String mimeType, String... columns) {
        this.mimeType = mimeType;
        for (String column : columns) {
            labels.add(new AccountType.EditField(column, -1, -1));
        }
    }
}
