/*
 * Starts a suspending block right away. Each function checks its block and completion with rd1.f
 * under the labels "<this>" and "completion", and builds a continuation through the IntrinsicsKt
 * helpers. It then resumes that continuation once with the Result from
 * Result.b(UnitValue.instance). The second variant also passes a receiver to the block.
 */
package unnamed;

import kotlin.Result;
import kotlin.SinceKotlin;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import org.jetbrains.annotations.NotNull;

public final class CoroutineStartKt {
    @SinceKotlin(version = "1.3")
    public static final <T> void startCoroutine(@NotNull CancellationHandler<? super y20<? super T>, ? extends Object> block, @NotNull y20<? super T> completion) {
        rd1.f(block, "<this>");
        rd1.f(completion, "completion");
        y20 continuation = IntrinsicsKt__IntrinsicsJvmKt.c(IntrinsicsKt__IntrinsicsJvmKt.a(block, completion));
        Result.a companion = Result.b;
        continuation.resumeWith(Result.b(UnitValue.instance));
    }

    @SinceKotlin(version = "1.3")
    public static final <R, T> void startCoroutineWithReceiver(@NotNull BinaryFunction<? super R, ? super y20<? super T>, ? extends Object> block, R receiver, @NotNull y20<? super T> completion) {
        rd1.f(block, "<this>");
        rd1.f(completion, "completion");
        y20 continuation = IntrinsicsKt__IntrinsicsJvmKt.c(IntrinsicsKt__IntrinsicsJvmKt.b(block, receiver, completion));
        Result.a companion = Result.b;
        continuation.resumeWith(Result.b(UnitValue.instance));
    }
}
