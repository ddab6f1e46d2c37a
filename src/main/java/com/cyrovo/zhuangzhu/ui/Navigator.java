/*
 * Static helpers that start activities, optionally for a result, and launch a fragment by hosting
 * it in an activity. Fragment-class overloads default the host to BaseActivity and funnel into
 * startActivityWithFragment, which packs the arguments and the fragment's class name into the
 * intent; every path ends in the four-argument startActivity. A requestCode of -1 means no result
 * is expected, and fragment callers record themselves with a BaseActivity host only when a result
 * is requested.
 */
package com.cyrovo.zhuangzhu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class Navigator {
    /***************************************************** basic *****************************************************/

    public static void startActivity(Activity activity, Intent intent) {
        startActivity(activity, intent, -1, null);
    }

    public static void startActivity(Activity activity, Intent intent, int requestCode, Bundle args) {

        // -1 is the no-result sentinel that every short overload passes; any other code, including
        // 0, goes through startActivityForResult along with the options bundle.
        if (requestCode == -1) {
            ActivityCompat.startActivity(activity, intent, args);
        } else {
            ActivityCompat.startActivityForResult(activity, intent, requestCode, args);
        }
    }

    /***************************************************** Activity with fragment *****************************************************/
    /**
     * Start a single Fragment
     */
    public static void startFragment(Activity activity, Class<? extends Fragment> fragmentClass) {
        startFragment(activity, fragmentClass, null, -1, null);
    }

    public static void startFragment(Activity activity, Class<? extends Fragment> fragmentClass, Bundle args) {
        startFragment(activity, fragmentClass, args, -1, null);
    }

    public static void startFragment(Activity activity, Class<? extends Fragment> fragmentClass, Bundle args, int requestCode, Bundle options) {
        // The host defaults to BaseActivity; the fragment's own arguments become intent extras,
        // kept separate from the launch options.
        startActivityWithFragment(activity, BaseActivity.class, fragmentClass, args, requestCode, options);
    }

    public static void startActivityWithFragment(Activity activity, Class<? extends Activity> activityClass, Class<? extends Fragment> fragmentClasss) {
        startActivityWithFragment(activity, activityClass, fragmentClasss, null, -1, null);
    }

    public static void startActivityWithFragment(Activity activity, Class<? extends Activity> activityClass, Class<? extends Fragment> fragmentClasss, Bundle args, int requestCode, Bundle options) {
        Intent intent = new Intent(activity, activityClass);
        // Arguments are copied in first, so an argument stored under fragment_name would be
        // overwritten by the extra set below.
        if (args != null) {
            intent.putExtras(args);
        }
        // getCanonicalName is null for anonymous and local classes, so the fragment should be a
        // top-level or static nested class; a null fragmentClasss throws here.
        intent.putExtra("fragment_name", fragmentClasss.getCanonicalName());
        startActivity(activity, intent, requestCode, options);
    }

    /***************************************************** Fragment *****************************************************/
    public static void startFragmentForResult(Fragment fragment, Intent intent, int requestCode) {
        startFragmentForResult(fragment, intent, requestCode, null);
    }

    public static void startFragmentForResult(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        FragmentActivity activity = fragment.getActivity();
        // Only a BaseActivity host with a real request code records the calling fragment; any
        // other host just starts the intent.
        if (activity instanceof BaseActivity) {
            if (requestCode != -1) {
                ((BaseActivity) activity).recordFragmentPath(fragment);
            }
        }
        // The fragment's activity does the launching, so the fragment must still be attached when
        // this runs.
        startActivity(activity, intent, requestCode, options);
    }

    public static void startFragment(Fragment fragment, Class<? extends Fragment> fragmentClass, Bundle args) {
        startFragment(fragment, fragmentClass, args, -1, null);
    }

    public static void startFragment(Fragment fragment, Class<? extends Fragment> fragmentClass, Bundle args, int requestCode) {
        startFragment(fragment, fragmentClass, args, requestCode, null);
    }

    public static void startFragment(Fragment fragment, Class<? extends Fragment> fragmentClass, Bundle args, int requestCode, Bundle options) {
        startFragmentWithActivity(fragment, BaseActivity.class, fragmentClass, args, requestCode, options);
    }

    public static void startFragmentWithActivity(Fragment fragment, Class<? extends Activity> activityClass, Class<? extends Fragment> fragmentClasss, Bundle args, int requestCode, Bundle options) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BaseActivity) {
            if (requestCode != -1) {
                ((BaseActivity) activity).recordFragmentPath(fragment);
            }
        }
        startActivityWithFragment(activity, activityClass, fragmentClasss, args, requestCode, options);
    }
}
