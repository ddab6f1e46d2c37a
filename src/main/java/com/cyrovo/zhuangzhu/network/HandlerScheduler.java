package com.cyrovo.zhuangzhu.network;

import com.obvezo.PausableHandler;

import rx.m;
import rx.n;

/**
 * Scheduler that runs its work on a {@link PausableHandler}.
 */
public final class HandlerScheduler extends m {

    /**
     * Rejects a null handler here, because the package-private constructor does not check.
     */
    public static HandlerScheduler create(PausableHandler handler) {
        if (handler == null) {
            throw new NullPointerException("handler == null");
        }
        return new HandlerScheduler(handler);
    }

    private final PausableHandler handler;

    HandlerScheduler(PausableHandler handler) {
        this.handler = handler;
    }

    /**
     * Each call makes a new worker, but every worker posts to the same handler.
     */
    @Override
    public n createWorker() {
        return new HandlerWorker(handler);
    }
}
