/*
 * Checks what the launcher intent opens, with Robolectric's native graphics so the screen can be
 * drawn to a file. The first test starts signed out, finds the sign-in fragment by its class-name
 * tag and checks its fields, then prints the screen's texts and writes a screenshot. The second
 * signs in first and launches again, expecting the station list fragment and no sign-in fragment.
 */
package com.cyrovo.zhuangzhu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.cyrovo.zhuangzhu.ui.login.LoginFragment;
import com.cyrovo.zhuangzhu.ui.main.MainFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app start: the launcher opens the sign-in screen, or the station list once signed in. Run alone, it is README's start command. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends ScreenTest {

    @Test
    public void launcherOpensSignInScreen() throws Exception {
        Activity activity = launch();
        assertEquals(App.getInstance(), activity.getApplication());
        LoginFragment fragment = (LoginFragment) ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
        assertNotNull(fragment);
        View root = activity.getWindow().getDecorView();
        EditText account = (EditText) root.findViewById(R.id.user_name);
        EditText password = (EditText) root.findViewById(R.id.password);
        assertTrue(account.isShown() && password.isShown());
        assertTrue(root.findViewById(R.id.btnLogin).isShown());

        String texts = texts(root);
        System.out.println("Sign-in screen:\n" + texts);
        // Written under target/screens, relative to the test run's working directory.
        screenshot(root, new File("target/screens/start.png"));
    }

    @Test
    public void launcherOpensStationListOnceSignedIn() throws Exception {
        signIn();

        // This launch runs after signIn has returned, so the completed sign-in is in place when
        // the launcher intent is resolved.
        android.support.v4.app.FragmentActivity activity = (android.support.v4.app.FragmentActivity) launch();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName()));
    }

    private static void screenshot(View root, File file) throws Exception {
        // Measured and laid out at a fixed 720 × 1280 px whatever the test window's size; the PNG
        // quality value has no effect on a lossless format.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
