package com.obvezo.view.systemui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows and hides the system UI (status bar, and the navigation bar if asked) of an activity, and
 * tells a listener when it changes, also when the system brings the bars back by itself.
 */
public class SystemUiHider {
    /**
     * Hide the status bar as well as the low-profile dimming.
     */
    public static final int FLAG_FULLSCREEN = 0x2;

    /**
     * Hide the navigation bar too; implies {@link #FLAG_FULLSCREEN}.
     */
    public static final int FLAG_HIDE_NAVIGATION = FLAG_FULLSCREEN | 0x4;

    private final Activity activity;
    private final View anchorView;
    private final int flags;
    private int showFlags;
    private int hideFlags;
    private int testFlags;
    private boolean visible = true;
    private OnVisibilityChangeListener listener;

    public static SystemUiHider getInstance(Activity activity, int flags) {
        return new SystemUiHider(activity, activity.getWindow().getDecorView(), flags);
    }

    protected SystemUiHider(Activity activity, View anchorView, int flags) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.flags = flags;

        showFlags = View.SYSTEM_UI_FLAG_VISIBLE;
        hideFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        testFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        if ((flags & FLAG_FULLSCREEN) != 0) {
            // If the client requested fullscreen, add flags relevant to hiding the status bar.
            showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if ((flags & FLAG_HIDE_NAVIGATION) == FLAG_HIDE_NAVIGATION) {
            // If the client requested a hidden navigation bar, add relevant flags.
            showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            testFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
    }

    /**
     * Starts following the system UI visibility of the activity's window.
     */
    public void setup() {
        anchorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int vis) {
                if ((vis & testFlags) != 0) {
                    setVisible(false);
                } else {
                    // The system showed the bars again: keep the layout flags.
                    anchorView.setSystemUiVisibility(showFlags);
                    setVisible(true);
                }
            }
        });
    }

    public void hide() {
        anchorView.setSystemUiVisibility(hideFlags);
        setVisible(false);
    }

    public void show() {
        anchorView.setSystemUiVisibility(showFlags);
        setVisible(true);
    }

    public void toggle() {
        if (visible) {
            hide();
        } else {
            show();
        }
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        this.listener = listener;
    }

    private void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN && (flags & FLAG_FULLSCREEN) != 0) {
            // Before Jelly Bean the status bar is hidden through the old window flag.
            activity.getWindow().setFlags(visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (listener != null) {
            listener.onVisibilityChange(visible);
        }
    }
}
