/*
 * Serializable holder for a list of PlugMarketImage entries and a rotate_time value, both read
 * together from JSON.
 */
package com.cyrovo.zhuangzhu.bean;

import java.io.Serializable;
import java.util.ArrayList;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class MarketImageList implements Serializable {

    /**
     * Kept as a raw long; the snake-case name must match the JSON key that Gson reads.
     */
    private long rotate_time;
    private ArrayList<PlugMarketImage> list;

    public ArrayList<PlugMarketImage> getList () {
        return list;
    }

    public long getRotate_time () {
        return rotate_time;
    }

    public void setList (ArrayList<PlugMarketImage> list) {
        this.list = list;
    }

    public void setRotate_time (long rotate_time) {
        this.rotate_time = rotate_time;
    }
}
