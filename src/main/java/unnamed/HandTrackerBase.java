package unnamed;

/**
 * One native hand-tracking handle and the per-call track options; subclasses create and release
 * the handle.
 */
public abstract class HandTrackerBase {
    protected long handle;
    /** Options for the next track call; cleared after each call. */
    protected int trackConfig;

    public abstract void destroyTrack();

    protected void afterTrack() {
        trackConfig = 0;
    }
}
