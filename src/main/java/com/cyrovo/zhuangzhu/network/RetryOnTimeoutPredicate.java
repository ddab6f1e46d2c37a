package com.cyrovo.zhuangzhu.network;

import java.net.SocketTimeoutException;

import com.obvezo.utils.AppLogger;

import rx.b.k;

public class RetryOnTimeoutPredicate implements rx.c.g<Integer, Throwable, Boolean> {
    @Override
    public Boolean a(Integer count, Throwable ex) {
        AppLogger.log(ex);

        Throwable realException = ex;
        // When the error is a k, its cause is tested instead. A null cause never retries.
        if (ex instanceof k) {
            realException = ex.getCause();
        }

        return realException instanceof SocketTimeoutException && count < 3;
    }
}
