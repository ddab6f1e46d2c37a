/*
 * Gson-mapped car brand node that can nest child brands in sub, forming a tree, with its integer
 * flag fields copied straight from JSON. Identity is defined only by code: equals and hashCode
 * ignore id, name and every other field. Lists and hash sets therefore treat two brands with the
 * same code as one. isSelected is a mutable selection flag that takes no part in equality.
 */
package com.cyrovo.zhuangzhu.bean;

import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class CarBrand extends BaseBean {

    private String id;
    private String name;
    private String code;
    private String logo;
    private String icon;
    private String color;
    /**
     * Children of the same type, so a brand can hold sub-brands to any depth; the field stays null
     * when the JSON has no sub key.
     */
    private List<CarBrand> sub;
    private int flag;
    private int canPost;
    private int dicPublic;
    private int authFlag;
    private int carOwer;
    private int isDefault;
    private int isPublic;
    private int codeBit;
    private int show;

    /**
     * Not marked transient, so Gson also reads and writes it under the key isSelected.
     */
    private boolean isSelected;

    public boolean isSelected () {
        return isSelected;
    }

    public void setIsSelected (boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Two brands match when both codes are null or the codes are equal strings. For example, codes
     * "A" and "A" match even if their ids differ, while "A" and null do not.
     */
    @Override
    public boolean equals (Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CarBrand)) {
            return false;
        }

        CarBrand other = (CarBrand)o;
        return !(code != null ? !code.equals(other.code) : other.code != null);
    }

    /**
     * Kept consistent with equals: only code is hashed, and a null code gives 0.
     */
    @Override
    public int hashCode () {
        return code != null ? code.hashCode() : 0;
    }

    public int getAuthFlag () {
        return authFlag;
    }

    public int getCarOwer () {
        return carOwer;
    }

    public String getCode () {
        return code;
    }

    public int getCodeBit () {
        return codeBit;
    }

    public String getColor () {
        return color;
    }

    public int getDicPublic () {
        return dicPublic;
    }

    public int getFlag () {
        return flag;
    }

    public String getIcon () {
        return icon;
    }

    public String getId () {
        return id;
    }

    public int getIsDefault () {
        return isDefault;
    }

    public int getIsPublic () {
        return isPublic;
    }

    public String getLogo () {
        return logo;
    }

    public String getName () {
        return name;
    }

    public int getShow () {
        return show;
    }

    public List<CarBrand> getSub () {
        return sub;
    }

    public void setAuthFlag (int authFlag) {
        this.authFlag = authFlag;
    }

    public void setCarOwer (int carOwer) {
        this.carOwer = carOwer;
    }

    public void setCode (String code) {
        this.code = code;
    }

    public void setCodeBit (int codeBit) {
        this.codeBit = codeBit;
    }

    public void setColor (String color) {
        this.color = color;
    }

    public void setDicPublic (int dicPublic) {
        this.dicPublic = dicPublic;
    }

    public void setFlag (int flag) {
        this.flag = flag;
    }

    public void setIcon (String icon) {
        this.icon = icon;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setIsDefault (int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsPublic (int isPublic) {
        this.isPublic = isPublic;
    }

    public void setLogo (String logo) {
        this.logo = logo;
    }

    public void setName (String name) {
        this.name = name;
    }

    public void setShow (int show) {
        this.show = show;
    }

    public void setSub (List<CarBrand> sub) {
        this.sub = sub;
    }
}
