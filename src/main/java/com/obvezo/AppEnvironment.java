package com.obvezo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvezo.utils.AppLogger;

public class AppEnvironment {

    private static AppEnvironment instance;
    Context context;

    private AppEnvironment(Context context){
        this.context = context;
        boolean debug = isDebuggable();
        AppLogger.getInstance().setLevel(debug ? 0 : 7);
    }

    public static AppEnvironment getInstance(){
        return instance;
    }

    /**
     * Only the first call takes effect; later calls keep the first context. The application
     * context is stored, not the one passed in.
     */
    public static void init(Context context){
        if (instance == null){
            instance = new AppEnvironment(context.getApplicationContext());
        }
    }

    /**
     * Returns false when the package cannot be looked up.
     */
    public boolean isDebuggable(){
        boolean debuggable = false;
        try
        {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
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
