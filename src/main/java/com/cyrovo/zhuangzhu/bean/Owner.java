package com.cyrovo.zhuangzhu.bean;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * The owner of a charging point, as the server sends it inside a Plug.
 */
@Keep
@KeepClassMembers
public class Owner extends BaseBean {
}
