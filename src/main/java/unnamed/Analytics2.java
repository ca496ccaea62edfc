package unnamed;

/** The contacts side's analytics tracker (the dialer side uses AthenaLogger.appId). */
public final class Analytics2 {
    public static final long trackerId = 1015;

    private Analytics2() {}
}
