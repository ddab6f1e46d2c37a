package com.cyrovo.zhuangzhu;

import com.squareup.otto.ThreadEnforcer;

public class ClientHolder {
    private static final com.squareup.otto.Bus primaryClient = new com.squareup.otto.Bus(ThreadEnforcer.MAIN);
    private static final com.squareup.otto.Bus secondaryClient = new com.squareup.otto.Bus(ThreadEnforcer.ANY);

    public static com.squareup.otto.Bus getPrimaryClient() {
        return primaryClient;
    }
}
