/*
 * Static helpers that wrap Context permission and dimension calls.
 */
package com.tappx.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;

/** Permission checks and dp to pixel conversion. */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission also grants when this app itself holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int dpToPx(float dp, Context context) {
        // The cast truncates: 10.5 dp at density 1.5 is 15.75 px, which becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
