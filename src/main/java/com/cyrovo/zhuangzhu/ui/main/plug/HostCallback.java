/*
 * Implemented by PlugPagerAdapter, which hands itself to every tab it creates.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

/**
 * Given to each tab of a station, so the tab can show its loading state on the page that holds it.
 */
public interface HostCallback {
    PlugPageFragment getHost();
}
