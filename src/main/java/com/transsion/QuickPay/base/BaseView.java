package com.transsion.QuickPay.base;

/**
 * This specifies the the contract between the view and presenter.
 */
public interface BaseView<T> {

    /**
     * Hands the view its presenter. Each view picks its own presenter type.
     */
    void setPresenter(T presenter);

}
