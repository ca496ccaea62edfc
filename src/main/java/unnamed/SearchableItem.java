/*
 * Searchable, labeled item of type T that tests a value for a match and exposes a nullable label
 * and hint.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.Nullable;

public interface SearchableItem<T> extends Searchable, Labeled {
    @SinceKotlin(version = "1.1")
    boolean matches(@Nullable Object value);

    @Nullable
    String getLabel();

    @Nullable
    String getHint();
}
