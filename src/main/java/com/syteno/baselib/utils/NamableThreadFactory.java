package com.syteno.baselib.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names each new thread after the given prefix and a running number. */
public class NamableThreadFactory implements ThreadFactory {
    private final AtomicInteger mCount = new AtomicInteger(0);
    private final String mName;

    public NamableThreadFactory(String name) {
        mName = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, mName + "-" + mCount.incrementAndGet());
    }
}
