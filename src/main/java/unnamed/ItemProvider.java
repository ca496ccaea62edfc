/*
 * Returns lists of UssdRecord matching a query string through a T9Matcher, and offers reset.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemProvider {
    ArrayList<UssdConstants.UssdRecord> queryItems(T9Matcher meta, String query);

    void reset();
}
