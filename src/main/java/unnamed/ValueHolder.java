/*
 * Mutable record of a code, label and value; fields that a constructor does not set keep their
 * defaults, 0 or null.
 */
package unnamed;

public class ValueHolder {
    public int code;
    public String label;
    public int value;

    public ValueHolder(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public ValueHolder(String label, int value) {
        this.code = 0;
        this.label = label;
        this.value = value;
    }

    public ValueHolder() {
        this.code = 0;
    }
}
