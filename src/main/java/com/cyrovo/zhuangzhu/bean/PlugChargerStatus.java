/*
 * Serializable tally of chargers by state: total, free, occupied, faulty and unknown. It offers
 * only plain accessors.
 */
package com.cyrovo.zhuangzhu.bean;

import java.io.Serializable;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers

public class PlugChargerStatus implements Serializable {
    //所有电桩
    private int total;
    //空闲电桩
    private int free;
    //占用电桩
    private int occupy;
    //故障电桩
    private int maintance;
    //未知电桩
    private int unknow;

    public int getFree() {
        return free;
    }

    public int getMaintance() {
        return maintance;
    }

    public int getOccupy() {
        return occupy;
    }

    /**
     * Each count is set on its own, and nothing here derives the total from the other four.
     */
    public int getTotal() {
        return total;
    }

    public int getUnknow() {
        return unknow;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setMaintance(int maintance) {
        this.maintance = maintance;
    }

    public void setOccupy(int occupy) {
        this.occupy = occupy;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnknow(int unknow) {
        this.unknow = unknow;
    }

}
