// Stand-in for the SenseTime hand-tracking SDK (com.sensetime, a native engine): no engine runs
// here, so tracking never finds a hand.
package com.sensetime.hand.model;

public final class HandConfig {
    private HandConfig() {
    }

    public enum HandImageResize {
        DEFAULT_CONFIG(0);

        private final int value;

        HandImageResize(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum TrackThreadCount {
        DEFAULT_CONFIG(0);

        private final int value;

        TrackThreadCount(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
