/*
 * Gson-mapped area entry with a numeric code, a display name and an index string. The field names
 * must match the JSON keys, and the keep annotations preserve them through shrinking.
 */
package com.cyrovo.zhuangzhu.bean;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class Area extends BaseBean{

    private int code;
    private String name;
    private String index;

    public int getCode() {
        return code;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
