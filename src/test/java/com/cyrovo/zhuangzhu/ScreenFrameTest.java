/*
 * Drives the activity frame through Robolectric: a right swipe dispatched to the content view, a
 * sign-in whose reply lands while the activity is paused, and fragment callbacks seen by a
 * listener registered with LifecycleDispatcher. Each test builds its activities with
 * buildActivity(...).setup() or launch and reads started activities from the activity's shadow.
 */
package com.cyrovo.zhuangzhu;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cyrovo.zhuangzhu.ui.BaseActivity;
import com.cyrovo.zhuangzhu.ui.main.MainActivity;
import com.obvezo.lifecycle.FragmentLifecycleListener;
import com.obvezo.lifecycle.LifecycleDispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fragment host that every job runs in: swipe back, replies held while a screen is paused, fragment events. */
public class ScreenFrameTest extends ScreenTest {

    @Test
    public void swipeRightGoesBackExceptOnTheMainScreen() throws Exception {
        Activity login = launch();
        login.findViewById(R.id.btnRegister).performClick();
        Intent register = shadowOf(login).getNextStartedActivity();
        // The register button only starts an intent; building BaseActivity from it opens the page
        // that intent names.
        Activity page = Robolectric.buildActivity(BaseActivity.class, register).setup().get();
        swipeRight(page);
        assertTrue(page.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        swipeRight(main);
        assertFalse(main.isFinishing());
    }

    @Test
    public void replyWaitsUntilTheScreenResumes() throws Exception {
        // A MainActivity built with an empty intent shows the sign-in fields used below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        final Activity login = controller.get();
        ((EditText) login.findViewById(R.id.user_name)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password)).setText("abc12345");
        login.findViewById(R.id.btnLogin).performClick();
        // Pausing right after the click makes the reply arrive while the activity is paused.
        controller.pause();
        // The reply has arrived (stored on the background thread) while the screen is paused.
        waitUntil(() -> App.getInstance().getToken() != null);
        // Waiting and running the looper once more gives any work the reply posted a chance to
        // run, so the null check below shows it was held, not just late.
        Thread.sleep(200);
        idle();
        assertNull(shadowOf(login).peekNextStartedActivity());

        controller.resume();
        // Resuming alone releases the held reply; MainActivity must be the next started activity.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fragmentEventsReachTheirListeners() throws Exception {
        final List<String> events = new ArrayList<>();
        // A dynamic proxy implements every callback: each records the method name and the simple
        // class name of its first argument, such as onFragmentCreated LoginFragment, and returns
        // null.
        LifecycleDispatcher.register((FragmentLifecycleListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FragmentLifecycleListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + " " + args[0].getClass().getSimpleName());
                    return null;
                }));
        launch();
        assertTrue(events.toString(), events.contains("onFragmentCreated LoginFragment"));
        assertTrue(events.toString(), events.contains("onFragmentResumed LoginFragment"));
    }

    private static void swipeRight(Activity activity) {
        View layout = activity.findViewById(R.id.content);
        long down = SystemClock.uptimeMillis();
        // Four events 10 ms apart, starting 20 px from the left edge and moving 580 px right with
        // 12 px of vertical drift.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 200, 605, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 400, 610, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 600, 612, 0));
    }
}
