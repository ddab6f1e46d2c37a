/*
 * Pairs the server's property type id and name, readable through getters only, with an isSelected
 * flag that setIsSelected changes. One list of these objects therefore carries both the choices
 * and which of them is picked.
 */
package com.cyrovo.zhuangzhu.bean;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * A kind of property a shared charging point stands on, as the server lists them.
 */
@Keep
@KeepClassMembers
public class PropertyType extends BaseBean {

    private int propertyTypeId;
    private String propertyTypeName;

    private boolean isSelected;

    public int getPropertyTypeId() {
        return propertyTypeId;
    }

    public String getPropertyTypeName() {
        return propertyTypeName;
    }

    /**
     * isSelected is local view state, like CarBrand's.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
