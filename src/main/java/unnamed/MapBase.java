/*
 * Abstract generic base for maps that implements Map and CollectionMarker and leaves every map
 * operation to subclasses. It also exposes a static Companion instance built through the
 * constructor that takes a ConstructorMarker.
 */
package unnamed;

import java.util.Map;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

/**
 * A generic base class of maps.
 */
@SinceKotlin(version = "1.1")
public abstract class MapBase<K,V> implements Map<K, V>, CollectionMarker {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final String entryToString(MapBase $this$entryToString, Map.Entry entry) {
        throw null;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor and does not use the marker.
         */
        public Companion(ConstructorMarker $constructor_marker) {
            this();
        }
    }
}
