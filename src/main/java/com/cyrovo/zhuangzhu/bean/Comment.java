package com.cyrovo.zhuangzhu.bean;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * A user's comment on a charging point, as the server sends it inside a Plug.
 */
@Keep
@KeepClassMembers
public class Comment extends BaseBean {
}
