/*
 * Record for a charging station. It holds an id, a name, several int status flags, a photo, a
 * space count and an online time as both a long and a display string. Implementing Comparable lets
 * a list of stations be sorted directly, with the newest online time first.
 */
package com.cyrovo.zhuangzhu.bean;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers

public class Station extends BaseBean implements Comparable<Station> {
    //场站ID
    private String id;
    //场站名称
    private String name;
    //场站状态
    private int status;
    //网络状态
    private int networkStatus;
    //是否有维护记录
    private int isMaintained;
    //是否隐藏
    private int isHidden;
    //申请类型
    private int applyType;
    //异常状态
    private int abnormal;
    //场站照片
    private Picture image;
    //车位数量
    private int quantity;
    //上线时间
    private long onlineTime;
    //上线时间 描述
    private String onlineTimeCn;


    // 按上线时间倒序
    @Override
    public int compareTo(Station another) {
        // The arguments are swapped to give descending order. If station a has onlineTime 200 and
        // b has 100, a.compareTo(b) is Long.compare(100, 200), which is -1, so a sorts first.
        // Equal times give 0 whatever the other fields are.
        return Long.compare(another.onlineTime, onlineTime);
    }

    public int getAbnormal() {
        return abnormal;
    }

    public int getApplyType() {
        return applyType;
    }

    public String getId() {
        return id;
    }

    public Picture getImage() {
        return image;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public int getIsMaintained() {
        return isMaintained;
    }

    public String getName() {
        return name;
    }

    public int getNetworkStatus() {
        return networkStatus;
    }

    /**
     * This raw long drives the sort order. onlineTimeCn is a separate display string and is not
     * kept in step by this class.
     */
    public long getOnlineTime() {
        return onlineTime;
    }

    public String getOnlineTimeCn() {
        return onlineTimeCn;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getStatus() {
        return status;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Picture image) {
        this.image = image;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public void setIsMaintained(int isMaintained) {
        this.isMaintained = isMaintained;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetworkStatus(int networkStatus) {
        this.networkStatus = networkStatus;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setOnlineTimeCn(String onlineTimeCn) {
        this.onlineTimeCn = onlineTimeCn;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
