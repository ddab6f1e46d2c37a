/*
 * Serializable description of one charging connector type. It holds a code, current and rated
 * current, mode, user guide, power and extra descriptions, count, socket and interface type,
 * interface model, and included or excluded car kinds. It only stores values through getters and
 * setters and derives nothing.
 */
package com.cyrovo.zhuangzhu.bean;

import java.io.Serializable;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers

public class SupportType implements Serializable {
    //代码
    private int code;
    //电流
    private String current;
    //模式
    private String mode;
    //使用指南
    private String userGuid;
    //功率描述
    private String powerDesc;
    //补充描述
    private String extraDesc;
    //数量
    private int count;
    //插座类型
    private int plugType;
    //接口类型
    private String interfaceType;
    //描述
    private String desc;
    //接口型号
    private String interfaceModel;
    //不适用车型
    private int excludeCar;
    //适用车型
    private int includeCar;
    //额定电流
    private String ratedCurrent;

    /***
     * 代码
     */
    public int getCode() {
        // An int, so a value that was never set reads as 0, not null. count, plugType, excludeCar
        // and includeCar behave the same way.
        return code;
    }

    /***
     * 电流
     */
    public String getCurrent() {
        // The current values are held as strings, so callers get the text exactly as stored, with
        // no numeric parsing here.
        return current;
    }

    /***
     * 模式
     */
    public String getMode() {
        return mode;
    }

    /***
     * 使用指南
     */
    public String getUserGuid() {
        return userGuid;
    }

    /***
     * 功率描述
     */
    public String getPowerDesc() {
        return powerDesc;
    }

    /***
     * 补充描述
     */
    public String getExtraDesc() {
        return extraDesc;
    }

    /***
     * 数量
     */
    public int getCount() {
        return count;
    }

    /***
     * 插座类型
     */
    public int getPlugType() {
        return plugType;
    }

    /***
     * 接口类型
     */
    public String getInterfaceType() {
        return interfaceType;
    }

    /***
     * 描述
     */
    public String getDesc() {
        return desc;
    }

    /***
     * 接口型号
     */
    public String getInterfaceModel() {
        return interfaceModel;
    }

    /***
     * 不适用车型
     */
    public int getExcludeCar() {
        // Excluded and included car kinds are separate int fields, and nothing in this class
        // checks them against each other.
        return excludeCar;
    }

    /***
     * 适用车型
     */
    public int getIncludeCar() {
        return includeCar;
    }

    /***
     * 额定电流
     */
    public String getRatedCurrent() {
        // Kept separate from current. The two are set and read independently.
        return ratedCurrent;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExcludeCar(int excludeCar) {
        this.excludeCar = excludeCar;
    }

    public void setExtraDesc(String extraDesc) {
        this.extraDesc = extraDesc;
    }

    public void setIncludeCar(int includeCar) {
        this.includeCar = includeCar;
    }

    public void setInterfaceModel(String interfaceModel) {
        this.interfaceModel = interfaceModel;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPlugType(int plugType) {
        this.plugType = plugType;
    }

    public void setPowerDesc(String powerDesc) {
        this.powerDesc = powerDesc;
    }

    public void setRatedCurrent(String ratedCurrent) {
        this.ratedCurrent = ratedCurrent;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
}
