package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.s;

import dagger.internal.DaggerGenerated;

/**
 * Each get() builds a new ContactSyncConfig from the current provider values; nothing is cached
 * here.
 */
@DaggerGenerated
public final class ContextServiceFactory implements ch2 {
    public final ch2<Context> contextProvider;
    public final ch2<s> executorProvider;
    public final ch2<Integer> intProvider;

    /**
     * Parameter order is context, int, executor, which differs from the field order. create keeps
     * the same order.
     */
    public ContextServiceFactory(ch2<Context> contextProvider, ch2<Integer> intProvider, ch2<s> executorProvider) {
        this.contextProvider = contextProvider;
        this.intProvider = intProvider;
        this.executorProvider = executorProvider;
    }

    public static ContextServiceFactory create(ch2<Context> contextProvider, ch2<Integer> intProvider, ch2<s> executorProvider) {
        return new ContextServiceFactory(contextProvider, intProvider, executorProvider);
    }

    public static ContactSyncConfig newInstance(Context context, int value, s executor) {
        return new ContactSyncConfig(context, value, executor);
    }

    @Override
    public ContactSyncConfig get() {
        // Unboxing means a null Integer from intProvider throws NullPointerException.
        return newInstance(this.contextProvider.get(), this.intProvider.get().intValue(), this.executorProvider.get());
    }
}
