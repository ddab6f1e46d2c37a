/*
 * Walks the account screens from the sign-in screen against the test server: register with a
 * chosen area code, the verification-code countdown, the user agreement page, forgot password by
 * phone or e-mail, and leaving the new-password screen. Each test clicks its way forward with
 * open, reads the code the server kept through requestCode, and checks the result through signIn
 * or the server's stored accounts. nextStarted, waitForDialog and toastIs hand waitUntil
 * conditions, so the steps that hit the server are polled rather than timed. In the server's
 * verifyCodes map, register codes sit under keys starting with "1:" and reset codes under keys
 * starting with "3:", followed by the account.
 */
package com.cyrovo.zhuangzhu.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ScreenTest;
import com.cyrovo.zhuangzhu.ui.browse.BrowseFragment;
import com.cyrovo.zhuangzhu.ui.main.MainActivity;
import com.cyrovo.zhuangzhu.ui.main.MainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, forgot password by phone or e-mail and the new password, from the sign-in screen. */
public class AccountScreensTest extends ScreenTest {

    @Test
    public void registerWithAreaCodeThenSignIn() throws Exception {
        Activity registe = open(launch(), R.id.btnRegister);
        // area code from the server's list
        click(registe.findViewById(R.id.area));
        // The area picker is shown by a child fragment of the screen, which is why waitForDialog
        // searches child fragment managers for the "areaDialog" tag.
        DialogFragment picker = waitForDialog(registe, "areaDialog");
        RecyclerView list = (RecyclerView) picker.getDialog().findViewById(R.id.area_list);
        // A RecyclerView creates no rows until it is measured and laid out, so without this the
        // loop below would find no children and no area would be chosen.
        layout(picker.getDialog());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().endsWith("(+886)")) {
                click(list.getChildAt(i));
            }
        }
        assertEquals("+886", text(registe, R.id.area));

        // The code is read from the server's state, not from a message, so the test types exactly
        // what the server expects.
        String code = requestCode(registe, R.id.phone, "0912345678", "1:0912345678");
        type(registe, R.id.verification_code, code);
        type(registe, R.id.password, "newpass1");
        click(registe.findViewById(R.id.btn_registe));
        Intent main = nextStarted(registe);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(MainFragment.class.getCanonicalName(), main.getStringExtra("fragment_name"));
        // NEW_TASK with CLEAR_TASK means registering leaves nothing behind the main screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());

        // signed out, the new account signs in (only 66 and 68 numbers name their area)
        App.getInstance().logout();
        assertEquals("", signIn("0912345678", "newpass1"));
    }

    @Test
    public void registerRefusesCodeOfAnotherNumber() throws Exception {
        Activity registe = open(launch(), R.id.btnRegister);
        String code = requestCode(registe, R.id.phone, "13912345678", "1:13912345678");
        // The number is changed after the code was sent for 13912345678, so the code no longer
        // matches the number and registration must fail.
        type(registe, R.id.phone, "13912345679");
        type(registe, R.id.verification_code, code);
        type(registe, R.id.password, "newpass1");
        click(registe.findViewById(R.id.btn_registe));
        waitUntil(toastIs("验证码错误或已失效"));
        assertNull(shadowOf(registe).getNextStartedActivity());
        // No account is created for the changed number.
        assertFalse(accounts().containsKey("13912345679"));
    }

    @Test
    public void countdownGoesOnAfterAPause() throws Exception {
        final TestScheduler clock = new TestScheduler();
        // Every computation scheduler is replaced by a TestScheduler, so the countdown only moves
        // when the clock is advanced or triggered.
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return clock;
            }
        });
        try {
            Activity login = launch();
            click(login.findViewById(R.id.btnRegister));
            // follow returns the controller and not just the activity, because the test must pause
            // and resume the register screen.
            ActivityController<? extends Activity> screen = follow(login);
            final Activity registe = screen.get();
            type(registe, R.id.phone, "13912345678");
            click(registe.findViewById(R.id.request_verification_code));
            // triggerActions runs the tasks due at time zero, so the label reaches its first value
            // of 60 seconds before the clock is moved.
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    clock.triggerActions();
                    return text(registe, R.id.request_verification_code).equals("60秒重新获取");
                }
            });
            // 20 s away from the screen, then the rest of the minute
            screen.pause();
            clock.advanceTimeBy(20, TimeUnit.SECONDS);
            screen.resume();
            idle();
            // The countdown kept running during the pause: 60 - 20 = 40 seconds left, not 60.
            assertEquals("40秒重新获取", text(registe, R.id.request_verification_code));
            clock.advanceTimeBy(40, TimeUnit.SECONDS);
            idle();
            // At 60 seconds in total the countdown ends: the label goes back to its resend text
            // and the button is enabled again.
            assertEquals("重发验证码", text(registe, R.id.request_verification_code));
            assertTrue(registe.findViewById(R.id.request_verification_code).isEnabled());
        } finally {
            // Restoring the hooks in finally keeps the TestScheduler out of later tests even when
            // an assert fails.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void agreementPageOpensFromRegister() throws Exception {
        Activity registe = open(launch(), R.id.btnRegister);
        TextView protocol = (TextView) registe.findViewById(R.id.protocol);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        Intent intent = nextStarted(registe);
        assertEquals(BrowseFragment.class.getCanonicalName(), intent.getStringExtra("fragment_name"));
        Activity browse = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        WebView web = (WebView) browse.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page is the protocol page under the test server's base URL.
        assertEquals(server.url() + "/protocol.html", url);
        InputStream in = new URL(url).openStream();
        // The "\\A" delimiter makes next() return the whole page as one token, so the check sees
        // all of its text.
        assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
        in.close();
    }

    @Test
    public void forgotByPhoneSetsPasswordThatSignsIn() throws Exception {
        Activity reset = openResetByPhone();
        type(reset, R.id.password, "fresh123");
        type(reset, R.id.repassword, "fresh123");
        click(reset.findViewById(R.id.btn_submit));
        Intent back = nextStarted(reset);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP with SINGLE_TOP returns to the main screen already in the stack instead of
        // starting another one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());

        // The old password no longer works after the reset; the new one signs in.
        assertEquals("账号或密码错误", signIn("13800138000", "abc12345"));
        assertEquals("", signIn("13800138000", "fresh123"));
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() throws Exception {
        Activity phone = open(launch(), R.id.forget);
        String code = requestCode(phone, R.id.phone, "13800138000", "3:13800138000");
        // Types a code sure to differ from the real one: if the server kept 123456, the test types
        // 654321, otherwise 123456.
        type(phone, R.id.v_code, code.equals("123456") ? "654321" : "123456");
        // The wrong code still gets past the phone screen; it is refused only when the new
        // password is submitted.
        Activity reset = open(phone, R.id.btn_next);
        type(reset, R.id.password, "fresh123");
        type(reset, R.id.repassword, "fresh123");
        click(reset.findViewById(R.id.btn_submit));
        waitUntil(toastIs("验证码错误或已失效"));
        assertNull(shadowOf(reset).getNextStartedActivity());
        // The refused reset leaves the stored password as it was.
        assertEquals("abc12345", accounts().get("13800138000").get("password"));
    }

    @Test
    public void forgotByEmailSetsPasswordThatSignsIn() throws Exception {
        Activity phone = open(launch(), R.id.forget);
        // The e-mail way is reached from the phone screen through btn_email_back.
        Activity email = open(phone, R.id.btn_email_back);
        String code = requestCode(email, R.id.email, "wang@voltgrid.example", "3:wang@voltgrid.example");
        type(email, R.id.verification_code, code);
        Activity reset = open(email, R.id.btn_next);
        type(reset, R.id.password, "mail1234");
        type(reset, R.id.repassword, "mail1234");
        click(reset.findViewById(R.id.btn_submit));
        assertEquals(MainActivity.class.getName(), nextStarted(reset).getComponent().getClassName());

        assertEquals("", signIn("wang@voltgrid.example", "mail1234"));
    }

    @Test
    public void leavingNewPasswordAsksFirst() throws Exception {
        Activity reset = openResetByPhone();
        // Back does not leave at once: it shows a dialog, and dismiss keeps the screen open.
        reset.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        click(ask.findViewById(R.id.dismiss));
        assertFalse(ask.isShowing());
        assertFalse(reset.isFinishing());

        // The toolbar comes from the base module's resources; its up button is the ImageButton
        // among its children, so every ImageButton child is clicked.
        Toolbar toolbar = (Toolbar) reset.findViewById(com.obvezo.base.R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog is shown for the second attempt, not the one already dismissed.
        assertTrue(again != ask && again.isShowing());
        click(again.findViewById(R.id.go_to_main));
        Intent main = nextStarted(reset);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
        // Going to the main screen from the dialog keeps the old password.
        assertEquals("abc12345", accounts().get("13800138000").get("password"));
    }

    /** Sign-in screen, forgot, code for 13800138000 (area +86), next: the new password screen. */
    private Activity openResetByPhone() throws Exception {
        Activity phone = open(launch(), R.id.forget);
        String code = requestCode(phone, R.id.phone, "13800138000", "3:13800138000");
        type(phone, R.id.v_code, code);
        return open(phone, R.id.btn_next);
    }

    /** Types the account, asks for a code, waits for the countdown and returns the code the server kept. */
    private String requestCode(final Activity activity, int field, String account, String key) throws Exception {
        type(activity, field, account);
        click(activity.findViewById(R.id.request_verification_code));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches any number of seconds, so the check holds whenever the countdown has
                // started, whatever its current value.
                return text(activity, R.id.request_verification_code).matches("\\d+秒重新获取");
            }
        });
        // The request button stays disabled while the countdown runs.
        assertFalse(activity.findViewById(R.id.request_verification_code).isEnabled());
        // Returns null when the server kept no code under that key.
        return (String) ((Map<?, ?>) server.state.get("verifyCodes")).get(key);
    }

    /** Signs in on a new sign-in screen: "" when the main screen opens, else the toast shown. */
    private String signIn(String account, String password) throws Exception {
        final Activity login = launch();
        type(login, R.id.user_name, account);
        type(login, R.id.password, password);
        // String.valueOf turns a missing toast into "null", so the comparison below never fails on
        // null.
        final String before = String.valueOf(toast());
        click(login.findViewById(R.id.btnLogin));
        // The one-slot array lets the anonymous Callable hand back the intent;
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is kept rather
        // than read again.
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(login).getNextStartedActivity();
                return started[0] != null || !before.equals(String.valueOf(toast()));
            }
        });
        if (started[0] != null) {
            // A successful sign-in must open the main fragment, not some other screen.
            assertEquals(MainFragment.class.getCanonicalName(), started[0].getStringExtra("fragment_name"));
            return "";
        }
        return toast();
    }

    /** Clicks the view and starts the activity that the click opens. */
    private Activity open(Activity from, int viewId) throws Exception {
        click(from.findViewById(viewId));
        Intent intent = nextStarted(from);
        // setup() takes the new activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    private Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    private DialogFragment waitForDialog(final Activity activity, final String tag) throws Exception {
        final FragmentActivity host = (FragmentActivity) activity;
        final DialogFragment[] dialog = new DialogFragment[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (android.support.v4.app.Fragment screen : host.getSupportFragmentManager().getFragments()) {
                    // Null entries in the fragment list are skipped; the last fragment whose child
                    // manager holds the tag wins.
                    if (screen != null && screen.getChildFragmentManager().findFragmentByTag(tag) != null) {
                        dialog[0] = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag(tag);
                    }
                }
                // Ready only once the fragment has built its Dialog and the Dialog is showing.
                return dialog[0] != null && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing();
            }
        });
        return dialog[0];
    }

    private Callable<Boolean> toastIs(final String message) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return message.equals(toast());
            }
        };
    }

    @SuppressWarnings("unchecked")
    private Map<String, Map<String, Object>> accounts() {
        // Accounts are keyed by the phone number or e-mail used to sign in, and each account map
        // holds its "password".
        return (Map<String, Map<String, Object>>) server.state.get("accounts");
    }

    private static void layout(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        // Exact sizes of 720 by 1280 give the dialog a full layout pass, so its list creates rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }


    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


}
