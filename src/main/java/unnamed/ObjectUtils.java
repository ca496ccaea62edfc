/*
 * Null-aware helpers: an equality test usable directly or as a two-argument predicate, plus checks
 * that throw on null or non-positive input.
 */
package unnamed;

public final class ObjectUtils {
    public static final Predicate2<Object, Object> NULL_SAFE_EQUALS = new NullSafeEqualsPredicate();

    /**
     * The same reference, two nulls included, counts as equal; otherwise a null first argument
     * gives false.
     */
    public static boolean equalsNullSafe(Object o1, Object o2) {
        return o1 == o2 || o1 != null && o1.equals(o2);
    }

    public static final class NullSafeEqualsPredicate implements Predicate2<Object, Object> {
        @Override
        public boolean test(Object t1, Object t2) {
            return ObjectUtils.equalsNullSafe(t1, t2);
        }
    }

    public static <T> T requireNonNullWithMessage(T obj, String message) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(message);
    }

    /**
     * Zero or a negative value throws; ("count", 0) gives "count > 0 required but it was 0".
     */
    public static int requirePositive(int x, String description) {
        if (x > 0) {
            return x;
        }
        throw new IllegalArgumentException(description + " > 0 required but it was " + x);
    }
}
