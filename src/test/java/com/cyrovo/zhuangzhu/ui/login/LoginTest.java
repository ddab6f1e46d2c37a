/*
 * Drives the sign-in screen against the test server: a good sign-in, a refused password, fields
 * left blank, the Hong Kong or Macau choice for a number that can belong to either, that choice
 * surviving a rotation, and the help panel with its links. Every test types into the two fields
 * and clicks through the shared signIn helper, which lets the main looper run after each step. The
 * results are then read from the started intent, the latest toast or dialog, the App's current
 * user and token, and the tokens the server has issued.
 */
package com.cyrovo.zhuangzhu.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ScreenTest;
import com.cyrovo.zhuangzhu.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, the HK/Macau choice, the help panel; and the refused sign-ins. */
public class LoginTest extends ScreenTest {

    @Test
    public void signInOpensStationList() throws Exception {
        final Activity login = launch();
        signIn(login, "13800138000", "abc12345");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.cyrovo.zhuangzhu.ui.main.MainFragment", next.getStringExtra("fragment_name"));
        // The sign-in screen finishes, so back from the main screen does not return to it.
        assertTrue(login.isFinishing());
        assertEquals("10001", App.getInstance().getCurrentUser().getId());
        assertEquals("王工", App.getInstance().getCurrentUser().getUsername());
        // The token the App keeps is one the server issued.
        assertTrue(server.tokens.containsKey(App.getInstance().getToken()));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        final Activity login = launch();
        signIn(login, "13800138000", "abc1234");
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
        // No token was issued for the refused sign-in.
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void emptyFieldShowsItsToast() throws Exception {
        Activity login = launch();
        signIn(login, " ", "abc12345");
        // Blank fields are checked when the button is clicked: the toast is already there after
        // the helper's idle, with no wait, and a field holding only spaces counts as empty.
        assertEquals("请输入手机号/邮箱", toast());
        signIn(login, "13800138000", "  ");
        assertEquals("请输入密码", toast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void hongKongNumberAsksForItsArea() throws Exception {
        final Activity login = launch();
        // the number is stored as a Hong Kong one: Macau is refused by the server
        signIn(login, "66123456", "hk123456");
        Dialog sheet = ShadowDialog.getLatestDialog();
        String options = texts(sheet.getWindow().getDecorView());
        // Both options show the same number, one with +852 and one with +853.
        assertTrue(options, options.contains("(香港) +852 66123456\n(澳门) +853 66123456"));
        sheet.findViewById(R.id.area_mo).performClick();
        waitUntil(() -> "账号不存在".equals(toast()));
        // Lets the main looper run for a second of clock time before checking that the sheet has
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sheet.isShowing());

        // Signing in again shows a new sheet, and choosing Hong Kong signs in as account 10002.
        signIn(login, "66123456", "hk123456");
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.area_hk).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("10002", App.getInstance().getCurrentUser().getId());
    }

    @Test
    public void areaChoiceSurvivesARotation() throws Exception {
        Intent start = getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        // Built from the app's launch intent through a controller so the activity can be
        // recreated.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(activityClass(start), start).setup();
        signIn(screen.get(), "66123456", "hk123456");
        screen.recreate();
        final Activity login = screen.get();
        // After recreate the sheet is still the latest dialog, and the choice made on it still
        // signs in.
        ShadowDialog.getLatestDialog().findViewById(R.id.area_hk).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("10002", App.getInstance().getCurrentUser().getId());
    }

    @Test
    public void helpPanelLinksAndDials() throws Exception {
        Activity login = launch();
        View help = login.findViewById(R.id.login_help);
        View panel = login.findViewById(R.id.login_help_layout);
        assertFalse(panel.isShown());
        help.performClick();
        idle();
        assertTrue(panel.isShown());
        // With the panel shown, the help button has no bottom margin; hidden, it has 48.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) help.getLayoutParams()).bottomMargin);

        // the companion app is not installed: its store page opens
        TextView tips = (TextView) login.findViewById(R.id.login_help_tips1);
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        // The first link spans exactly the bracketed app name.
        assertEquals("【伴侣应用】", tips.getText().subSequence(((Spanned) tips.getText()).getSpanStart(links[0]),
                ((Spanned) tips.getText()).getSpanEnd(links[0])).toString());
        links[0].onClick(tips);
        // The link opens a store page as a market: URI.
        assertEquals("market://details?id=com.chargerlink.teslife", shadowOf(login).getNextStartedActivity().getDataString());

        login.findViewById(R.id.service).performClick();
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The service button opens the dialer with the number filled in and does not place the
        // call.
        assertEquals("tel:4000000000", dial.getDataString());

        idle();
        help.performClick();
        idle();
        assertFalse(panel.isShown());
        assertEquals(48, ((ViewGroup.MarginLayoutParams) help.getLayoutParams()).bottomMargin);
    }

    private static void signIn(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.user_name)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // Idling after the text is set and after the click lets the screen's queued work run
        // before the caller checks the result.
        idle();
        login.findViewById(R.id.btnLogin).performClick();
        idle();
    }

}
