/*
 * Carries a user's name, avatar and signature as plain text. It has setters only, so code here
 * fills it and nothing here reads it back; being a BaseBean, it is Serializable.
 */
package com.cyrovo.zhuangzhu.bean;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * The public part of a user: name, avatar and signature.
 */
@Keep
@KeepClassMembers
public class Profile extends BaseBean {

    private String username;
    private String image;
    private String signature;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
