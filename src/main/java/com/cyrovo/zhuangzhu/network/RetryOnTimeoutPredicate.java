package com.cyrovo.zhuangzhu.network;

import java.net.SocketTimeoutException;

import com.obvezo.utils.AppLogger;

import rx.exceptions.OnErrorThrowable;
import rx.functions.Func2;

public class RetryOnTimeoutPredicate implements Func2<Integer, Throwable, Boolean> {
    @Override
    public Boolean call(Integer count, Throwable ex) {
        AppLogger.log(ex);

        Throwable realException = ex;
        // When the error is an OnErrorThrowable, its cause is tested instead. A null cause never retries.
        if (ex instanceof OnErrorThrowable) {
            realException = ex.getCause();
        }

        return realException instanceof SocketTimeoutException && count < 3;
    }
}
