// Stand-in for the XXPermissions library (com.github.getActivity:XXPermissions), which no registry
// here serves: only the members this app calls, answered by the platform's permission check.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class XXPermissions {
    private XXPermissions() {
    }

    /**
     * True only when the platform reports every one of the permissions granted.
     */
    public static boolean isGranted(Context context, String[] permissions) {
        // Only checkSelfPermission decides here, while XXPermissions checks special permissions
        // its own way.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
