/*
 * Fetches a nullable result given a completion argument, and frees its resources on release.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AsyncReleasable {
    @Nullable Object fetch(@NotNull y20<? super sv3> $completion);

    /**
     * 释放资源
     * */
    void release();
}
