/*
 * Serializable record for one parking space or box. It holds an index, a box number, a group, a
 * quantity, a display name, an online flag, a position and the chargers attached to it. isOnline
 * is the only method that derives a value; everything else is a plain accessor.
 */
package com.cyrovo.zhuangzhu.bean;

import java.io.Serializable;
import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers

public class Parks extends BaseBean implements Serializable {
    //车位索引
    private String parkIdx;
    //车位编号
    private String boxNo;
    //所属车位组
    private String groups;
    //数量
    private int quantity;
    //车位显示名称
    private String name;
    //状态：1-在线
    private int link;
    //车位序号
    private int index;
    //车位下对应的equipment列表
    private List<Charger> equipments;

    public String getBoxNo() {
        return boxNo;
    }

    /**
     * Returns the caller's list itself, so adding to or removing from it changes this object. It
     * is null until it is set.
     */
    public List<Charger> getEquipments() {
        return equipments;
    }

    public String getGroups() {
        return groups;
    }

    public int getIndex() {
        return index;
    }

    public int getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    /**
     * 车位是否在线
     */
    public boolean isOnline() {
        // Only a link value of exactly 1 counts as online. 0, the default, or any other code such
        // as 2 returns false.
        return link == 1;
    }

    public String getParkIdx() {
        return parkIdx;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    public void setEquipments(List<Charger> equipments) {
        this.equipments = equipments;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLink(int link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParkIdx(String parkIdx) {
        this.parkIdx = parkIdx;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

}
