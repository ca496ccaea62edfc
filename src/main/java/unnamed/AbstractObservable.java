/*
 * Base for observable sources whose subscribe wraps the subclass's subscribeActual. The observer
 * is null-checked, passed through the RxPlugins subscribe hook, which may replace it, and only
 * then handed to the subclass.
 */
package unnamed;

import io.reactivex.annotations.SchedulerSupport;

public abstract class AbstractObservable<T> implements ObservableSource2<T> {
    public static int bufferSize() {
        return BufferSizeConfig.bufferSize();
    }

    @Override
    @SchedulerSupport("none")
    public final void subscribe(Observer2<? super T> observer) {
        ObjectUtils.requireNonNull(observer, "observer is null");

        try {
            // The hook's result replaces the caller's observer, so subscribeActual sees whatever
            // the hook returned.
            observer = RxPlugins.onSubscribe(this, observer);
            ObjectUtils.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null Observer. Please change the handler provided to RxJavaPlugins.setOnObservableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            FatalExceptions.throwIfFatal(ex);
            RxPlugins.onError(ex);

            // Any other failure is reported to RxPlugins.onError and rethrown as a
            // NullPointerException carrying it as the cause, so subscribe surfaces only that
            // exception type.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void subscribeActual(Observer2<? super T> observer);
}
