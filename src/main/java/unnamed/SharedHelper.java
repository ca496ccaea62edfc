/*
 * Lazily creates one shared instance, kept in a public static field, and reuses it.
 */
package unnamed;

public final class SharedHelper
        extends DialCharFilter {

    public static SharedHelper instance;

    public static SharedHelper getInstance() {
        if (instance == null) {
            instance = new SharedHelper();
        }
        return instance;
    }

}
