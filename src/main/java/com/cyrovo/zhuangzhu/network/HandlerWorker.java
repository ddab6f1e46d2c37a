/*
 * RxJava worker that turns each scheduled action into a message on an Android Handler, with the
 * wrapped action as obj and Integer.MAX_VALUE as what. Pending actions are tracked in one
 * CompositeSubscription, so unsubscribing the worker cancels them all. Unsubscribing one returned
 * subscription removes only that action's message.
 */
package com.cyrovo.zhuangzhu.network;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.internal.schedulers.ScheduledAction;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

class HandlerWorker extends Scheduler.Worker {
    final Handler handler;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Subscription schedule(Action0 action) {
        return schedule(action, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
        // Once the worker is unsubscribed, nothing is posted and the caller gets an
        // already-unsubscribed subscription.
        if (subscriptions.isUnsubscribed()) {
            return Subscriptions.unsubscribed();
        }

        action = rx.android.plugins.RxAndroidPlugins.getInstance().getSchedulersHook().onSchedule(action);

        final ScheduledAction scheduledAction = new ScheduledAction(action);
        scheduledAction.addParent(subscriptions);
        subscriptions.add(scheduledAction);
        final Message message = handler.obtainMessage(Integer.MAX_VALUE);
        message.obj = scheduledAction;
        // The delay is cut to whole milliseconds, so a delay of 500 microseconds posts with no
        // delay.
        handler.sendMessageDelayed(message, unit.toMillis(delayTime));
        scheduledAction.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                // Matching on both what and obj removes only this action's message.
                handler.removeMessages(Integer.MAX_VALUE, scheduledAction);
            }
        }));
        return scheduledAction;
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }
}
