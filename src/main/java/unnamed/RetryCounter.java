/*
 * Counts attempts atomically. isExhausted turns true only once the count exceeds limit, so with
 * limit 3 the fourth increment exhausts it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class RetryCounter {
    public final AtomicInteger count = new AtomicInteger();
    public final int threshold = 4;

    public RetryCounter(int limit) {
        this.limit = limit;
    }

    public final int limit;

    public boolean isExhausted() {
        return this.count.get() > this.limit;
    }

    public void increment() {
        this.count.incrementAndGet();
    }

    public void reset() {
        this.count.set(0);
    }
}
