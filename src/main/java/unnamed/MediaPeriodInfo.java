package unnamed;

/**
 * Immutable value holder. a(long) returns a new instance and leaves this one unchanged.
 */
public final class MediaPeriodInfo {
    public final ms1.a a;
    public final long b;
    public final long c;
    public final long d;
    public final boolean e;
    public final boolean f;

    public MediaPeriodInfo(ms1.a a1, long b, long c, long d, boolean e, boolean f) {
        a = a1;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** Returns a copy with {@code b} replaced by the given value. */
    public MediaPeriodInfo a(long l) {
        return new MediaPeriodInfo(a, l, c, d, e, f);
    }
}
