/*
 * A Dagger-generated factory for Simulator. get creates a new DefaultSimulator on every call, so
 * nothing is cached. The factory itself is one shared instance, kept in a nested holder class that
 * is initialised on first access.
 */
package unnamed;

import dagger.internal.Factory;
import com.android.dialer.simulator.Simulator;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ObjectFactory implements Factory<Simulator> {

    public static final class SingletonHolder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();

        public static ObjectFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ObjectFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static DefaultSimulator createHelper() {
        return new DefaultSimulator();
    }

    @Override
    public DefaultSimulator get() {
        return createHelper();
    }
}
