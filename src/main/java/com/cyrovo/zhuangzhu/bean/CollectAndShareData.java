/*
 * Flat record decoded from JSON. It ties an item id and name to a plug (plugType, plugId), a set
 * of integer status and rating codes, an owner uid, three long time values and a nested Operator.
 * Its only behaviour is field access. Gson fills it by reflection, using the field names as JSON
 * keys, which is why created_at keeps its underscore beside camel-case ctime and mtime. Renaming
 * any field, or letting a shrinker do so without the keep annotations, would silently leave that
 * value at its default.
 */
package com.cyrovo.zhuangzhu.bean;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class CollectAndShareData extends BaseBean {

    private String id;
    private String name;
    private int plugType;
    private String plugId;
    private int type;
    private int status;
    private int paymentType;
    /**
     * score and priceRational are plain ints with no range checks here.
     */
    private int score;
    private int priceRational;
    private int editStatus;
    private String uid;
    /**
     * ctime, mtime and created_at are stored as received with no conversion, so their unit is
     * whatever the server sends.
     */
    private long ctime;
    private long mtime;
    private long created_at;
    /**
     * Nested object; it stays null when the JSON has no operator key.
     */
    private Operator operator;

    public long getCreated_at () {
        return created_at;
    }

    public long getCtime () {
        return ctime;
    }

    public int getEditStatus () {
        return editStatus;
    }

    public String getId () {
        return id;
    }

    public long getMtime () {
        return mtime;
    }

    public String getName () {
        return name;
    }

    public Operator getOperator () {
        return operator;
    }

    public int getPaymentType () {
        return paymentType;
    }
    
    public int getPlugType(){
        return plugType;
    }
    
    public String getPlugId(){
        return plugId;
    }
    
    public int getPriceRational () {
        return priceRational;
    }

    public int getScore () {
        return score;
    }

    public int getStatus () {
        return status;
    }

    public int getType () {
        return type;
    }

    public String getUid () {
        return uid;
    }

    public void setCreated_at (long created_at) {
        this.created_at = created_at;
    }

    public void setCtime (long ctime) {
        this.ctime = ctime;
    }

    public void setEditStatus (int editStatus) {
        this.editStatus = editStatus;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setMtime (long mtime) {
        this.mtime = mtime;
    }

    public void setName (String name) {
        this.name = name;
    }

    public void setOperator (Operator operator) {
        this.operator = operator;
    }

    public void setPaymentType (int paymentType) {
        this.paymentType = paymentType;
    }
    
    public void setPlugType(int plugType){
        this.plugType = plugType;
    }
    
    public void setPlugId(String plugId){
        this.plugId = plugId;
    }

    public void setPriceRational (int priceRational) {
        this.priceRational = priceRational;
    }

    public void setScore (int score) {
        this.score = score;
    }

    public void setStatus (int status) {
        this.status = status;
    }

    public void setType (int type) {
        this.type = type;
    }

    public void setUid (String uid) {
        this.uid = uid;
    }
}
