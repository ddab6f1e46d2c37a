/*
 * Forwards each new intent delivered to this activity to its current fragment, which must be a
 * ShareFragment.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.content.Intent;

import com.cyrovo.zhuangzhu.ui.BaseActivity;

public class ShareActivity extends BaseActivity {

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((ShareFragment) getCurrentFragment()).onNewIntent(intent);
    }
}
