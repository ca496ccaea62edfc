/*
 * Gives retry delays and handles retries caused by IOException.
 */
package unnamed;

import java.io.IOException;

public interface RetryPolicy {

    int getDelay(int retry);

    long onRetry(int retryCount, long delay, IOException e, int delayType);

}
