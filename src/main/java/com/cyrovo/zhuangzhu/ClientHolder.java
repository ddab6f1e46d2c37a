/*
 * Holds two Otto event buses, one enforcing main-thread use and one allowing any thread; only the
 * main one is exposed.
 */
package com.cyrovo.zhuangzhu;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class ClientHolder {
    private static final Bus mainBus = new Bus(ThreadEnforcer.MAIN);
    private static final Bus anyThreadBus = new Bus(ThreadEnforcer.ANY);

    public static Bus getMainBus() {
        return mainBus;
    }
}
