/*
 * Holds one application as fifteen strings, each field named exactly as a form field of
 * ZzApi.applyNewPlug, so a caller fills the bean through its setters and passes each getter to
 * that call. Its id, username, email, phone and uid are also the five fields that applyPlugUpdate
 * takes. No setter checks or converts anything, and a field never set stays null. Being a
 * BaseBean, the whole application is Serializable and can travel in a Bundle. @Keep with
 * @KeepClassMembers keep the class and member names from being shrunk.
 */
package com.cyrovo.zhuangzhu.bean;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * One application to build a site or to take over a plug; every field is sent as text.
 */
@Keep
@KeepClassMembers
public class ApplyPlugDataBean extends BaseBean {

    private String id;
    /**
     * Coordinates are kept as text, so no precision is lost or gained here; whatever string is set
     * is the string that gets sent.
     */
    private String lat;
    private String lng;
    private String province;
    private String city;
    private String district;
    private String address;
    private String addressExt;
    /**
     * A count held as a string; nothing here checks that it is numeric.
     */
    private String quantity;
    private String carType;
    private String uid;
    private String username;
    /**
     * Free text, passed through unchanged under the same field name.
     */
    private String areaOtherRequirement;
    private String email;
    private String phone;

    public String getId () {
        return id;
    }

    public void setId (String id) {
        this.id = id;
    }

    public String getLat () {
        return lat;
    }

    public void setLat (String lat) {
        this.lat = lat;
    }

    public String getLng () {
        return lng;
    }

    public void setLng (String lng) {
        this.lng = lng;
    }

    public String getProvince () {
        return province;
    }

    public void setProvince (String province) {
        this.province = province;
    }

    public String getCity () {
        return city;
    }

    public void setCity (String city) {
        this.city = city;
    }

    public String getDistrict () {
        return district;
    }

    public void setDistrict (String district) {
        this.district = district;
    }

    public String getAddress () {
        return address;
    }

    public void setAddress (String address) {
        this.address = address;
    }

    public String getAddressExt () {
        return addressExt;
    }

    public void setAddressExt (String addressExt) {
        this.addressExt = addressExt;
    }

    public String getQuantity () {
        return quantity;
    }

    public void setQuantity (String quantity) {
        this.quantity = quantity;
    }

    public String getCarType () {
        return carType;
    }

    public void setCarType (String carType) {
        this.carType = carType;
    }

    public String getUid () {
        return uid;
    }

    public void setUid (String uid) {
        this.uid = uid;
    }

    public String getUsername () {
        return username;
    }

    public void setUsername (String username) {
        this.username = username;
    }

    public String getAreaOtherRequirement () {
        return areaOtherRequirement;
    }

    public void setAreaOtherRequirement (String areaOtherRequirement) {
        this.areaOtherRequirement = areaOtherRequirement;
    }

    public String getEmail () {
        return email;
    }

    public void setEmail (String email) {
        this.email = email;
    }

    public String getPhone () {
        return phone;
    }

    public void setPhone (String phone) {
        this.phone = phone;
    }
}
