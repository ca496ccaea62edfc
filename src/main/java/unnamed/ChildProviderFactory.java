package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChildProviderFactory implements Provider{
    /**
     * Always returns the single instance held by InstanceHolder.
     */
    public static ChildProviderFactory create(){
        return InstanceHolder.getInstance();
    }

    public static ChildProvider provide(){
        // The module is called on every provide() or get(). Nothing is cached here.
        return Preconditions2.checkNotNull(ChildProviderModule.provideChildProvider());
    }

    @Override
    public ChildProvider get() {
        return provide();
    }

    public static final class InstanceHolder {
        public static final ChildProviderFactory INSTANCE = new ChildProviderFactory();

        public static ChildProviderFactory getInstance(){
            return INSTANCE;
        }
    }
}
