package com.cyrovo.zhuangzhu;

import com.d.b.j;

public class ClientHolder {
    private static final com.d.b.b_2 primaryClient = new com.d.b.b_2(j.b);
    private static final com.d.b.b_2 secondaryClient = new com.d.b.b_2(j.a);

    public static com.d.b.b_2 getPrimaryClient() {
        return primaryClient;
    }
}
