/*
 * Wraps one PausableHandler as an RxJava Scheduler. create rejects null, and each createWorker
 * call returns a new HandlerWorker that posts to that same handler, so each worker cancels its own
 * work independently.
 */
package com.cyrovo.zhuangzhu.network;

import com.obvezo.PausableHandler;

import rx.Scheduler;

/**
 * Scheduler that runs its work on a {@link PausableHandler}.
 */
public final class HandlerScheduler extends Scheduler {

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

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }
}
