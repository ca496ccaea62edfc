/*
 * Appends one element of any type to an Appendable: through the transform when one is given,
 * otherwise directly as a CharSequence or char, or through String.valueOf.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AppendableKt {
    public static final <T> void appendElement(@NotNull Appendable appendable, T t, @Nullable CancellationHandler<? super T, ? extends CharSequence> transform) throws IOException {
        Intrinsics.checkNotNullParameter(appendable, "<this>");
        if (transform != null) {
            appendable.append(transform.invoke(t));
        } else if (t == null ? true : t instanceof CharSequence) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append(String.valueOf(t));
        }
    }
}
