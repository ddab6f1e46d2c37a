/*
 * Gson-mapped brand record with an id, a name, an icon and a list of cars.
 */
package com.cyrovo.zhuangzhu.bean;

import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class BrandVerifys extends BaseBean{

    private String brandId;
    private String name;
    private String icon;
    /**
     * Typed as Object, so Gson fills each element with generic maps, lists, strings or doubles
     * rather than a bean, and callers must cast accordingly.
     */
    private List<Object> cars;

    public String getBrandId() {
        return brandId;
    }

    public List<Object> getCars() {
        return cars;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCars(List<Object> cars) {
        this.cars = cars;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
