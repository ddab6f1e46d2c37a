/*
 * Receives the logout dialog's result as an int code.
 */
package com.cyrovo.zhuangzhu.ui.main;

public interface LogoutListener {

    void onResult(int resultCode);

}
