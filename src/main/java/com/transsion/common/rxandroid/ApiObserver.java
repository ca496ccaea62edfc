/*
 * Receiver for emitted values, followed by either an error or completion.
 */
package com.transsion.common.rxandroid;

public interface ApiObserver<T> {

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();

}
