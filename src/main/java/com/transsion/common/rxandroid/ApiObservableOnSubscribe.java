/*
 * Function an observable runs for each subscriber to push events to it.
 */
package com.transsion.common.rxandroid;

public interface ApiObservableOnSubscribe<T> {

    void subscribe(ApiObserver<T> observer);

}
