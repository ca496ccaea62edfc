// Stand-in for the vendor Dynamic Island SDK's debug helper (com.transsion.island.sdk.utils), not in
// the tree: names the callers of the current method for log lines (IslandControlImpl).
package com.transsion.island.sdk.utils;

public final class Debug {
    private Debug() {
    }

    /** The next {@code depth} callers above the method that asks, as "Class.method:line", joined by the separator. */
    public static String getCallers(int depth, String separator) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        // 0 is getStackTrace, 1 this method, 2 the method that asks.
        for (int i = 3; i < stack.length && i < 3 + depth; i++) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(stack[i].getClassName()).append('.').append(stack[i].getMethodName())
                    .append(':').append(stack[i].getLineNumber());
        }
        return sb.toString();
    }
}
