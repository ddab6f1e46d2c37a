/*
 * Base of the Robolectric screen tests. Before each test it starts a StubServer, points
 * ApiConfig's API and web hosts at it and clears state kept between tests; after each it drains
 * the main looper, resets RxJava's schedulers and stops the server. The helpers drive the UI:
 * launch and follow build activities from intents, click and waitUntil run the main looper, and
 * find, texts and toast read what the screens show. Background threads are real, so anything a
 * reply posts reaches the UI only when a helper runs the main looper.
 */
package com.cyrovo.zhuangzhu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.Callable;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the real screens against the stub server, which each test starts on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        ApiConfig.apiHost = server.url();
        ApiConfig.webHost = server.url();
        // Each test starts signed out, with nothing stored, no animation left running and clicks
        // enabled (ButterKnife keeps one static flag that a click left over from the previous test
        // may hold).
        com.obvezo.PaperStorage.openBook("mDroidDB");
        // Destroying the book removes what earlier tests stored in it.
        io.paperdb.Paper.book("mDroidDB").destroy();
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        // The flag is private and static, so reflection sets it back to true.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lets replies still on their way reach the screens before the test's looper goes away, then stops
     * what the screens left running (a code's countdown), so that none of it reaches the next test.
     */
    @After
    public void stopServer() throws Exception {
        // Five rounds of a 50 ms sleep and a looper run, about 250 ms in all, for replies still in
        // flight.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            idle();
        }
        rx.schedulers.Schedulers.reset();
        server.stop();
    }

    /** Starts the app as the launcher does. */
    protected Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() creates, starts and resumes the activity, so it is ready for input when
        // returned.
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    /** Signs in on the launcher's screen and opens the station list. */
    protected ActivityController<? extends Activity> signIn() throws Exception {
        final Activity login = launch();
        type(login, R.id.user_name, "13800138000");
        type(login, R.id.password, "abc12345");
        click(login.findViewById(R.id.btnLogin));
        // peek leaves the intent in place for follow, which takes it with getNextStartedActivity.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login);
    }

    /** Opens the activity that the given one started last. */
    protected static ActivityController<? extends Activity> follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent is removed from the shadow's record, so the same start is never followed
        // twice.
        return Robolectric.buildActivity(activityClass(intent), intent).setup();
    }

    @SuppressWarnings("unchecked")
    protected static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Needs an intent with an explicit component; a class that cannot be loaded fails the
            // test as an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        // Runs everything queued on the main looper; background threads are not waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a tap does; the click handlers drop a second tap until the main looper has run. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The view under root whose text is the given one, or null. */
    protected static View find(View view, String text) {
        // Depth-first, parent before children; the first exact match of the whole text wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the view down as a finger does, from its top. */
    protected static void pull(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // 14 moves from y 60 to 450 in steps of 30 after a down at 50, 400 px in all; each event's
        // time grows with y in ms.
        for (int y = 60; y <= 450; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, 100, 450, 0));
    }

    /** Runs the main looper, and waits for the background threads, until the condition holds (10 s at most). */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper runs before each check, so work a background thread has posted is done
            // before the condition is read; the condition is read once more before a timeout
            // counts.
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The texts of every visible TextView under the view, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, since the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field gives its hint instead, so an empty input still shows up as one line.
            if (text.length() > 0) {
                out.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append(hint).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the toast that ToastManager shows last, or null when none is on screen. */
    protected static String toast() {
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
        // Searched from the most recently added window down.
        for (int i = views.size() - 1; i >= 0; i--) {
            View message = views.get(i).findViewById(android.R.id.message);
            if (message instanceof TextView) {
                return ((TextView) message).getText().toString();
            }
        }
        return null;
    }
}
