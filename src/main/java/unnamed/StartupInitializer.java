package unnamed;

/** Start-up step run on the main thread once the key-value store is up: reads the device flags. */
public final class StartupInitializer {
    private StartupInitializer() {}

    public static void init() {
        DebugFlags.init();
    }
}
