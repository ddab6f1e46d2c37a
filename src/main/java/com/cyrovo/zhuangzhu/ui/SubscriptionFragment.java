/*
 * Abstract fragment that stays registered on the main event bus for its lifetime and unsubscribes
 * any still-live Rx subscriptions it was given before it is destroyed; subclasses supply a title.
 */
package com.cyrovo.zhuangzhu.ui;

import android.os.Bundle;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.ClientHolder;
import com.obvezo.app.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public abstract class SubscriptionFragment extends BaseFragment {
    /**
     * Weak references, so this list never keeps a subscription alive; ones already collected are
     * skipped at destroy.
     */
    private List<WeakReference<Subscription>> subscriptions;

    protected abstract String getTitle();

    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>(3);
        }
        subscriptions.add(new WeakReference<>(subscription));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientHolder.getMainBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cancelled before super.onDestroy and the bus unregistration; a
        // fragment that never added one leaves this list null.
        if (subscriptions != null) {
            for (WeakReference<Subscription> weakReference : subscriptions) {
                Subscription subscription = weakReference.get();
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
        super.onDestroy();
        App.getInstance().getRefWatcher().watch(this);
        ClientHolder.getMainBus().unregister(this);
    }
}
