/*
 * Captures the activity manager, display metrics and a memory factor used to size caches: 4 below
 * API 26, 1 from API 26 on, and 0 for low-RAM devices on API 26 or later.
 */
package app.image.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import android.util.DisplayMetrics;

public final class MemorySizeCalculator {

    public static final int DEFAULT_MEMORY_FACTOR = Build.VERSION.SDK_INT < 26
            ? 4
            : 1;
    public final ActivityManager activityManager;
    public final DisplayMetrics screenMetrics;
    public final Context context;
    public float memoryFactor = DEFAULT_MEMORY_FACTOR;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        screenMetrics =
                context.getResources().getDisplayMetrics();

        // 低内存设备上内存因子为0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.activityManager.isLowRamDevice()) {
            this.memoryFactor = 0;
        }
    }
}
