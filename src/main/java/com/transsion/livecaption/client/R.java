package com.transsion.livecaption.client;

public final class R {
    private R() {
    }
}
