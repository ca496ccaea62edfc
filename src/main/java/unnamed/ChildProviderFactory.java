/*
 * Dagger factory that supplies PreferenceSettings. The shared factory instance comes from
 * InstanceHolder, and each get or provide call builds a new PreferenceSettings.
 */
package unnamed;

import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChildProviderFactory implements Factory<PreferenceSettings> {
    public static ChildProviderFactory create(){
        return InstanceHolder.getInstance();
    }

    public static PreferenceSettings provide(){
        return new PreferenceSettings();
    }

    @Override
    public PreferenceSettings get() {
        return provide();
    }

    /**
     * The holder's static field is created when the holder class is first initialised.
     */
    public static final class InstanceHolder {
        public static final ChildProviderFactory INSTANCE = new ChildProviderFactory();

        public static ChildProviderFactory getInstance(){
            return INSTANCE;
        }
    }
}
