/*
 * Holds one process-wide application Context, created by init and returned by getInstance, and on
 * creation sets the AppLogger level from whether the installed package is debuggable. getInstance
 * returns null until init has run, and later init calls are ignored.
 */
package com.obvezo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.obvezo.utils.AppLogger;

public class AppEnvironment {

    private static AppEnvironment instance;
    Context context;

    private AppEnvironment(Context context){
        this.context = context;
        // Passes level 0 when debuggable and otherwise Log.ASSERT (7), the highest Android log
        // priority.
        AppLogger.getInstance().setLevel(isDebuggable() ? 0 : Log.ASSERT);
    }

    public static AppEnvironment getInstance(){
        return instance;
    }

    public static void init(Context context){
        if (instance == null){
            // Keeping the application context rather than the caller's means an Activity passed
            // here is not held.
            instance = new AppEnvironment(context.getApplicationContext());
        }
    }

    public boolean isDebuggable(){
        boolean debuggable = false;
        try
        {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the package lookup throws NameNotFoundException, the flag stays false.
            debuggable = 0 != (pinfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE);
        }
        catch(PackageManager.NameNotFoundException e)
        {
        }

        return debuggable;
    }

    public Context getContext(){
        return context;
    }
}
