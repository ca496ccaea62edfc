/*
 * Holds a fixed array of ten int codes in a public static field.
 */
package unnamed;

public final class KeyCodeTable extends BaseCodeTable {
    public static final int[] keyCodes = {
            0, 11, 13, 14, 19, 25, 28, 21, 22, 26
    };
}
