/*
 * Mutable int holder; callers read and change the public value directly.
 */
package unnamed;

public class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
