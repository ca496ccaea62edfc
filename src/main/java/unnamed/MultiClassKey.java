package unnamed;

import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A key made of two classes and an optional third one.
 */
public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    /**
     * Empty constructor for convenience
     */
    public MultiClassKey() {
    }

    /**
     * Constructor for convenience for three classes
     */
    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second,
            @Nullable Class<?> third) {
        set(first, second, third);
    }

    /**
     * Sets the classes of this key, so an existing instance can be reused.
     */
    public void set(@NonNull Class<?> first, @NonNull Class<?> second,
            @Nullable Class<?> third) {
        // Lets one instance be reused as a lookup key. A key must not be changed while stored in a
        // hash-based collection, because its hashCode would change.
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        // first and second must have been set. After the empty constructor, equals and hashCode
        // throw NullPointerException.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        if (!first.equals(that.first)) return false;
        if (!second.equals(that.second)) return false;
        if (!Util.bothNullOrEqual(third, that.third)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third contributes 0 to the hash.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // third is omitted, so keys that differ only in third print the same.
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }
}
