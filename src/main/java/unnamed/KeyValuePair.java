/*
 * Holds an EventBus key and any value in two final fields.
 */
package unnamed;

public final class KeyValuePair {
    public final EventBus key;
    public final Object value;

    public KeyValuePair(EventBus EventBus, Object obj) {
        key = EventBus;
        value = obj;
    }
}
