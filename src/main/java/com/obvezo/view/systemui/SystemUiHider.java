/*
 * Switches the activity's decor view between two sets of system UI flags and keeps the visible
 * field in step with them. toggle sets the flags directly, while the listener installed by setup
 * follows changes the system makes; both end in setVisible, which tells the listener once per real
 * change and, below Jelly Bean, also sets the window's full-screen flag. setup must run for a
 * return of the bars by touch to be noticed.
 */
package com.obvezo.view.systemui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Hides and shows the status and navigation bars of an activity, for a full-screen view, and tells a
 * listener, also when the system brings the bars back by itself.
 */
public class SystemUiHider {
    /** The content lays out under the bars whether they show or not, so it does not jump. */
    private static final int SHOWN = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    /**
     * Adds hiding and dimming the bars to the layout flags, so hiding never changes the content
     * layout.
     */
    private static final int HIDDEN = SHOWN | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    private final Activity activity;
    private final View decorView;
    private boolean visible = true;
    private OnVisibilityChangeListener listener;

    private SystemUiHider(Activity activity) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
    }

    /**
     * @param flags which bars to hide; the app passes 6 (status and navigation bar), the only case kept
     */
    public static SystemUiHider getInstance(Activity activity, int flags) {
        return new SystemUiHider(activity);
    }

    /**
     * Follows the bars when the system changes them, e.g. shows them again after a touch.
     */
    public void setup() {
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // The bars count as shown once the system clears the low-profile or
                // hide-navigation bit.
                boolean shown = (visibility & (View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0;
                if (shown) {
                    // Going back to SHOWN also clears the full-screen flag, so the status bar
                    // returns together with the navigation bar.
                    decorView.setSystemUiVisibility(SHOWN);
                }
                setVisible(shown);
            }
        });
    }

    public void toggle() {
        decorView.setSystemUiVisibility(visible ? HIDDEN : SHOWN);
        // If the system's callback follows with the same value, setVisible returns early and the
        // listener hears it once.
        setVisible(!visible);
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        this.listener = listener;
    }

    private void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // API 15 has no system UI flag for the status bar: the window's full-screen flag hides it.
            activity.getWindow().setFlags(visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (listener != null) {
            listener.onVisibilityChange(visible);
        }
    }
}
