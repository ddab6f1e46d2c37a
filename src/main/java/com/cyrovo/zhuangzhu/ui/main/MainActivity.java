package com.cyrovo.zhuangzhu.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.ui.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launcher names no fragment: a signed-in user starts on the station list instead of
        // the sign-in screen of the manifest.
        if (App.getInstance().isLogin() && getIntent().getStringExtra("fragment_name") == null) {
            getIntent().putExtra("fragment_name", MainFragment.class.getCanonicalName());
        }
        super.onCreate(savedInstanceState);
        // Swipe is turned off after the base setup, so this setting wins.
        setSwipeEnabled(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // There is no setIntent call, so getIntent() still returns the launching intent.
        super.onNewIntent(intent);
    }
}
