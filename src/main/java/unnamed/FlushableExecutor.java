/*
 * An Executor with one added operation, flush, left for implementations to define.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface FlushableExecutor extends Executor {
    void flush();
}
