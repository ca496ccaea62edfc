/*
 * One-argument transformation that map applies to each emitted value.
 */
package com.transsion.common.rxandroid;

public interface ApiFunction<T, R> {
    R apply(T t);
}
