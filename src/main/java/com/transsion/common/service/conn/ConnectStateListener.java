/*
 * Callback that tells the component when a binding is established or dropped.
 */
package com.transsion.common.service.conn;

public interface ConnectStateListener<T> {

    void onServiceConnected(T t);

    void onServiceDisconnected(T t);

}
