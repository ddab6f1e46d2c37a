package com.cyrovo.zhuangzhu.bean;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * One marketing image of a charging point, inside MarketImageList.
 */
@Keep
@KeepClassMembers
public class PlugMarketImage extends BaseBean {
}
