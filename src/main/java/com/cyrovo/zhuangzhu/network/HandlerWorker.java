package com.cyrovo.zhuangzhu.network;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import rx.n;
import rx.s;

class HandlerWorker extends n {
    final Handler handler;
    private final rx.h.b_2 subscriptions = new rx.h.b_2();

    HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public s a(rx.c.a_2 action) {
        // With a delay of zero, the message is posted without waiting.
        return a(action, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public s a(rx.c.a_2 action, long delayTime, TimeUnit unit) {
        if (subscriptions.b()) {
            return rx.h.g.b();
        }

        action = rx.a.a.a_2.a().b().a(action);

        rx.d.c.g scheduledAction = new rx.d.c.g(action);
        scheduledAction.a(subscriptions);
        subscriptions.a(scheduledAction);
        // Every message shares the what value Integer.MAX_VALUE. The obj field holds this action,
        // so removeMessages with both values drops only this action's pending message.
        final Message message = handler.obtainMessage(Integer.MAX_VALUE);
        message.obj = scheduledAction;
        handler.sendMessageDelayed(message, unit.toMillis(delayTime));
        scheduledAction.a(rx.h.g.a(new rx.c.a_2() {
            @Override
            public void call() {
                // This has no effect once the message has already been delivered.
                handler.removeMessages(Integer.MAX_VALUE, scheduledAction);
            }
        }));
        return scheduledAction;
    }

    @Override
    public void k_() {
        subscriptions.k_();
    }

    @Override
    public boolean b() {
        return subscriptions.b();
    }
}
