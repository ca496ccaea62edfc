// Stand-in for the vendor IPC SDK com.transsion.apiinvoke, through which the app calls the
// system AI services (speech, translation, summaries, guide cards) in other apps. Those apps are
// not on this machine: every request answers "service not available", and no publisher pushes data.
package com.transsion.apiinvoke.invoke;

public class TypeValuePair {
    private final Class<?> type;
    private final Object value;

    private TypeValuePair(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static TypeValuePair create(Class<?> type, Object value) {
        return new TypeValuePair(type, value);
    }

    public Class<?> getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
