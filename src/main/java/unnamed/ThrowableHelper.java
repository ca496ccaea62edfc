/*
 * Gives reflective access to Throwable.addSuppressed and getSuppressed, which are looked up once
 * when SuppressedMethods is initialized. addSuppressedSafely does nothing when the lookup found no
 * addSuppressed. Any failure during the reflective call is rethrown unchecked through sneakyThrow.
 * createRandom returns a new DefaultRandom on each call.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.JvmField;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ThrowableHelper {

    public void addSuppressedSafely(@NotNull Throwable cause, @NotNull Throwable exception) {
        try {
            Method method = SuppressedMethods.addSuppressedMethod;
            if (method != null) {
                // Attaches exception as suppressed on cause; anything addSuppressed throws arrives
                // wrapped in InvocationTargetException and is rethrown in that wrapped form.
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public Random createRandom() {
        return new DefaultRandom();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is without a throws clause; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class SuppressedMethods {
        @NotNull
        public static final SuppressedMethods INSTANCE;

        @JvmField
        @Nullable
        public static final Method addSuppressedMethod;
        @JvmField
        @Nullable
        public static final Method getSuppressedMethod;

        static {
            INSTANCE = new SuppressedMethods();
            Method[] throwableMethods = Throwable.class.getMethods();

            // addSuppressed taking a single Throwable parameter
            Method addSuppressed = null;
            for (Method method : throwableMethods) {
                boolean matches;
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    matches = Intrinsics.areEqual(ArraysKt.A(parameterTypes), Throwable.class);
                } else {
                    matches = false;
                }

                if (matches) {
                    addSuppressed = method;
                    break;
                }
            }
            addSuppressedMethod = addSuppressed;

            Method getSuppressed = null;
            // Matched by name only; the first getSuppressed in getMethods order is kept.
            for (Method method : throwableMethods) {
                if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                    getSuppressed = method;
                    break;
                }
            }
            getSuppressedMethod = getSuppressed;
        }
    }
}
