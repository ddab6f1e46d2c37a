package com.cyrovo.zhuangzhu.ui.main.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ScreenTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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

    /** Opens the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Clicks as a tap does; the click handlers drop a second tap until the main looper has run. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
