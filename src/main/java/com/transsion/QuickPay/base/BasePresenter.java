/*
 * Empty marker interface for presenters; it declares no methods.
 */
package com.transsion.QuickPay.base;

public interface BasePresenter {
}
