// Stand-in for the vendor IPC SDK com.transsion.apiinvoke, through which the app calls the
// system AI services (speech, translation, summaries, guide cards) in other apps. Those apps are
// not on this machine: every request answers "service not available", and no publisher pushes data.
package com.transsion.apiinvoke.subscribe;

import java.util.Objects;

public class Publisher {
    /** A remote service by channel and API name. */
    public static class Host {
        public final String channel;
        public final String apiName;

        public Host(String channel, String apiName) {
            this.channel = channel;
            this.apiName = apiName;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Host && Objects.equals(channel, ((Host) o).channel)
                    && Objects.equals(apiName, ((Host) o).apiName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(channel, apiName);
        }
    }
}
