package unnamed;

import java.util.ArrayList;

/** The USSD code search's presenter (UssdModel): searches the stored codes and reloads the table. */
public interface UssdPresenter {
    ArrayList<UssdConstants.UssdRecord> queryUssdList(T9Matcher matcher, String query);

    void updateUssdDatabase();
}
