/*
 * Tracks whether something has been released, so that later use fails fast with an
 * IllegalStateException. create returns the one implementation. Its flag is volatile, so a release
 * set on one thread is seen by checks made on other threads.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {
    @NonNull
    public static ReleaseGuard create() {
        return new GuardImpl();
    }

    public abstract void checkNotReleased();

    public abstract void setReleased(boolean released);

    public static class GuardImpl extends ReleaseGuard {
        public volatile boolean released;

        public GuardImpl() {
        }

        @Override
        public void setReleased(boolean released) {
            // Passing false clears the flag, so checkNotReleased passes again.
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public ReleaseGuard() {
    }
}
