/*
 * Base activity that stays registered on the app's main event bus from creation until destruction,
 * hands itself to the app's ref watcher once destroyed, and hides the soft keyboard whenever it
 * finishes.
 */
package com.cyrovo.zhuangzhu.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.ClientHolder;
import com.obvezo.app.CommonActivity;

public class BaseActivity extends CommonActivity {
    @Override
    public void finish() {
        // peekDecorView returns null when no window decor exists yet, and then there is no window
        // token to close the keyboard on.
        View focusView = getWindow().peekDecorView();
        if (focusView != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientHolder.getMainBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().getRefWatcher().watch(this);
        ClientHolder.getMainBus().unregister(this);
    }
}
