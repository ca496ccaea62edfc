/*
 * Hands out Glide transitions for drawables. Images served from the memory cache get no
 * transition, and every other source shares one DrawableCrossFadeTransition built lazily from the
 * factory's maxSize and crossFadeEnabled. The nested builder collects those two settings.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class DrawableTransitionFactory implements TransitionFactory<Drawable> {
    public final boolean crossFadeEnabled;
    public DrawableCrossFadeTransition transcoder;
    public final int maxSize;
    /**
     * DrawableTransitionFactory Builder.
     */
    public static class DrawableTransitionFactoryBuilder {
        public boolean crossFadeEnabled;
        public final int maxSize;

        public DrawableTransitionFactoryBuilder() {
            // With no argument, maxSize defaults to 300; crossFadeEnabled stays false unless the
            // public field is set before build().
            this(300);
        }

        public DrawableTransitionFactoryBuilder(int maxSize) {
            this.maxSize = maxSize;
        }

        public DrawableTransitionFactory build() {
            return new DrawableTransitionFactory(this.maxSize, this.crossFadeEnabled);
        }
    }

    public DrawableTransitionFactory(int maxSize, boolean crossFadeEnabled) {
        this.maxSize = maxSize;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override // unnamed.TransitionFactory
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : getTranscoder();
    }

    /**
     * The transition is created on the first request that is not from the memory cache and reused
     * afterwards. Both inputs are final, so the cached instance always matches them.
     */
    public final Transition<Drawable> getTranscoder() {
            if (this.transcoder == null) {
                this.transcoder = new DrawableCrossFadeTransition(this.maxSize, this.crossFadeEnabled);
            }
            return this.transcoder;
        }
    }
