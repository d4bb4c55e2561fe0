/*
 * Reports whether a package is installed by asking PackageManager for its PackageInfo. A returned
 * info means installed; a NameNotFoundException means not installed, and it is logged and turned
 * into false. isWeChatInstalled fixes the package name, while isAppInstalled takes any name and is
 * what ShareUtil uses to pick a share app.
 */
package com.bratetra.skywheel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AppInstallChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isWeChatInstalled(Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,713,new Class[]{Context.class},Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean)result.result).booleanValue();
        }
        PackageManager pm = context.getPackageManager();
            try {
                // GET_GIDS only adds group ids to the returned info; whether the lookup succeeds
                // is what decides the answer.
                PackageInfo info = pm.getPackageInfo("com.tencent.mm",PackageManager.GET_GIDS);
                return info != null;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
      return false;
    }


    public static boolean isAppInstalled(Context context, String packageName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, packageName},null,changeQuickRedirect,true,714,new Class[]{Context.class,String.class},Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean)result.result).booleanValue();
        }
        PackageManager pm = context.getPackageManager();
        try {
            // Example: an uninstalled package throws and falls through to false, while an
            // installed one returns true.
            PackageInfo info = pm.getPackageInfo(packageName,PackageManager.GET_GIDS);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
