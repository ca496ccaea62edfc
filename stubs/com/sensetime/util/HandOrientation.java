// Stand-in for the SenseTime hand-tracking SDK (com.sensetime, a native engine): no engine runs
// here, so tracking never finds a hand.
package com.sensetime.util;

public enum HandOrientation {
    UP(0), RIGHT(1), DOWN(2), LEFT(3);

    private final int value;

    HandOrientation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
