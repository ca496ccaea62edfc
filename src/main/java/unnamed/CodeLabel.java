/*
 * Immutable pairing of an integer code with a display label.
 */
package unnamed;

/**
 * Simple code->label item class.
 */
public class CodeLabel {
    public final int code;
    public final String label;

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
