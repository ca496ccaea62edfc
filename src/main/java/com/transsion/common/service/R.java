package com.transsion.common.service;

public final class R {

    private R() {
    }

}
