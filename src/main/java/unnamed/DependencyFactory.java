/*
 * Dagger factory for Dependency: each get() constructs a new Dependency, while create() hands out
 * the one factory instance held in InstanceHolder.
 */
package unnamed;

import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DependencyFactory implements Factory<Dependency> {
    @Override
    public Dependency get() {
        return newInstance();
    }

    public static DependencyFactory create() {
        return InstanceHolder.create();
    }

    public static Dependency newInstance() {
        return new Dependency();
    }

    /**
     * The holder class is initialised on first use, so the shared factory is built when create()
     * is first called.
     */
    public static final class InstanceHolder {
        public static final DependencyFactory INSTANCE = new DependencyFactory();

        public static DependencyFactory create() {
            return INSTANCE;
        }
    }
}
