/*
 * Shared envelope for server replies. code carries the result status, message or error carries the
 * text, and isHandled lets callers mark a reply as already dealt with.
 */
package com.cyrovo.zhuangzhu.api;

import android.text.TextUtils;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * The keep rules stop shrinking from renaming these fields, which Gson matches to JSON keys by
 * name.
 */
@Keep
@KeepClassMembers
public class BaseModel {
    private int code;
    private String error;
    private String message;

    public boolean isHandled;
    public boolean intermediate;

    public int getCode () {
        return code;
    }

    public String getMessage () {
        // Falls back to error when message is null or empty, so either key can carry the text.
        return TextUtils.isEmpty(message) ? error : message;
    }

    public boolean isExpire () {
        return 11000 == code;
    }

    public boolean isSuccess () {
        return 0 == code;
    }

    public boolean needHandle () {
        return !isHandled;
    }

    public void setCode (int code) {
        this.code = code;
    }

    public void setError (String error) {
        this.error = error;
    }

    public void setMessage (String message) {
        this.message = message;
    }
}
