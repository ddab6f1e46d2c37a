/*
 * Measures system bar sizes in pixels once, at construction: the status bar height, the themed
 * tool bar height, and the navigation bar height and width when the platform reports a navigation
 * bar. Framework dimen and bool resources are looked up by name in the android package. A system
 * property, read once when the class loads, can override whether a navigation bar exists. Only the
 * status and tool bar heights are exposed through getters.
 */
package com.obvezo.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;

import com.obvezo.R;

import java.lang.reflect.Method;

class SystemBarMetrics {
    private static String mainKeysProperty;

    static {
        // On earlier releases the property stays null, so the framework flag alone decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // The hidden SystemProperties.get(String) is reached by reflection, and any
                // failure, such as a missing class or method, leaves the property null.
                Class<?> c = Class.forName("android.os.SystemProperties");
                //noinspection JavaReflectionMemberAccess
                Method get = c.getDeclaredMethod("get", String.class);
                get.setAccessible(true);
                mainKeysProperty = (String) get.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                mainKeysProperty = null;
            }
        }
    }

    private final boolean portrait;
    private final int statusBarHeight;
    private final int toolBarHeight;
    private final boolean hasNavBar;
    private final int navBarHeight;
    private final int navBarWidth;

    SystemBarMetrics(Context context) {
        Resources resources = context.getResources();
        portrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        statusBarHeight = readDimenPixelSize(resources, "status_bar_height");
        toolBarHeight = readToolBarSize(context);
        // Must run after portrait is set, because the height resource name depends on orientation.
        navBarHeight = readNavBarHeight(context);
        navBarWidth = readNavBarWidth(context);
        hasNavBar = navBarHeight > 0;
    }

    private int readToolBarSize(Context context) {
        TypedValue typedValue = new TypedValue();
        // Resolves the toolBarSize theme attribute, following references, then converts its packed
        // dimension value to pixels for the current display density.
        context.getTheme().resolveAttribute(R.attr.toolBarSize, typedValue, true);
        return TypedValue.complexToDimensionPixelSize(
                typedValue.data, context.getResources().getDisplayMetrics());
    }

    private int readDimenPixelSize(Resources resources, String resourceName) {
        int id = resources.getIdentifier(resourceName, "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so an unknown name yields 0 pixels
        // instead of an exception.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private int readNavBarHeight(Context context) {
        Resources resources = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
                hasNavigationBar(context)) {
            String resourceName = portrait ?
                    "navigation_bar_height" : "navigation_bar_height_landscape";
            return readDimenPixelSize(resources, resourceName);
        } else {
            return 0;
        }
    }

    private int readNavBarWidth(Context context) {
        Resources resources = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
                hasNavigationBar(context)) {
            return readDimenPixelSize(resources, "navigation_bar_width");
        } else {
            return 0;
        }
    }

    private boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNav = resources.getBoolean(id);
            // check emulator settings
            if ("1".equals(mainKeysProperty)) {
                return false;
            } else if ("0".equals(mainKeysProperty)) {
                return true;
            }
            return hasNav;
        } else {
            // does not have a navigation bar
            return false;
        }
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getToolBarHeight() {
        return toolBarHeight;
    }
}
