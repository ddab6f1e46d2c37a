/*
 * Sizes of the three station groups; the interface extends Serializable.
 */
package com.cyrovo.zhuangzhu.ui.main;

import java.io.Serializable;

public interface StationCounts extends Serializable {

    int getMasterCount();

    int getBuildCount();

    int getHomeCount();

}
