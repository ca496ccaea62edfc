/*
 * Holds one SharedInstance in a public static field; getInstance returns it unchanged, null until
 * assigned.
 */
package unnamed;

public class SingletonHolder {

    public static SharedInstance instance;

    public static SharedInstance getInstance() {
        return instance;
    }
}
