package com.cyrovo.zhuangzhu.ui.main.apply;

import android.app.Activity;
import android.view.View;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ScreenTest;


import static org.robolectric.Shadows.shadowOf;

/** The steps that the application and sharing tests take through the screens. */
abstract class ApplyScreens extends ScreenTest {

    /** Signs in on the launcher's screen and opens the station list. */
    protected Activity signIn() throws Exception {
        final Activity login = launch();
        type(login, R.id.user_name, "13800138000");
        type(login, R.id.password, "abc12345");
        click(login.findViewById(R.id.btnLogin));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login).get();
    }




    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
