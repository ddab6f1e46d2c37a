/*
 * Stand-in for ShareSDK's entry class (the SDK is not served by any registry reachable here). The app only
 * initialises it at start; nothing shares through it, so this keeps the context and does nothing else.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context appContext) {
        // Only keeps the context here; ShareSDK's own initSDK sets up the SDK and its sharing
        // platforms.
        context = appContext;
    }
}
