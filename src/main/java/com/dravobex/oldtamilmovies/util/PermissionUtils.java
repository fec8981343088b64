package com.dravobex.oldtamilmovies.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class PermissionUtils {

    /** Whether the user lets this app play in a picture-in-picture window (a setting from O on). */
    public static boolean isPopupEnabled(Context context) {
        // Before O there is no such setting, so it counts as allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; default or ignored modes read as off.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
