/*
 * Wraps one picture's filename, which its getter reads and no method here sets.
 */
package com.cyrovo.zhuangzhu.bean;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * A picture on the server; filename is its URL.
 */
@Keep
@KeepClassMembers
public class Picture extends BaseBean {

    private String filename;

    public String getFilename() {
        return filename;
    }
}
