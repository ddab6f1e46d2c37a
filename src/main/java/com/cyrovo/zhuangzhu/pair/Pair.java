/*
 * Holds an int key and an arbitrary object value, both fixed at construction.
 */
package com.cyrovo.zhuangzhu.pair;

public class Pair {
    private int key;
    private Object value;

    public Pair(int key, Object value) {
        this.key = key;
        this.value = value;
    }
}
