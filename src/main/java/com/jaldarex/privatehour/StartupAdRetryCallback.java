/*
 * Handles ad load results for the startup activity by reporting each failure and then asking the
 * ad manager to load the same kind of ad again. The adType field picks the kind: 0 is splash, 1 is
 * interstitial, 2 is reward, and any other value is native. A successful load does nothing.
 * Nothing here limits or delays retries, so each failure leads to one immediate new request.
 */
package com.jaldarex.privatehour;

import android.util.Log;

import app.adinfo.AdError;
import app.provider.AdLoadResultListener;
import com.jaldarex.jinshida_sdk.ad.AdManager;
import com.jaldarex.privatehour.utils.AdReportUtil;
import com.jaldarex.privatehour.utils.ReportUtil.DotAdType;

import java.util.LinkedHashSet;

public final class StartupAdRetryCallback implements AdLoadResultListener {
    public final int adType;
    public final AdManager adManager;
    public final FEIXIANGStartupActivity activity;

    /**
     * Stores the manager, activity and type that every retry reuses, so one instance always
     * reloads the same kind for the same activity.
     */
    public StartupAdRetryCallback(AdManager adManager, FEIXIANGStartupActivity activity, int adType) {
        this.adType = adType;
        this.adManager = adManager;
        this.activity = activity;
    }

    private final void reserveD() {
    }

    private final void reserveA() {
    }

    private final void reserveC() {
    }

    private final void reserveB() {
    }

    // Reports the failed load and requests the same ad type again.
    @Override
    public final void onLoadFailed(AdError error) {
        // Each branch logs, reports and reloads in that order, so the report is sent before the
        // new request starts.
        switch (adType) {
            case 0: {
                Log.e("StartupActivity", "开屏加载失败，重新加载");
                LinkedHashSet reportedEvents = AdReportUtil.reportedEvents;
                // The report is labelled with the matching DotAdType description; when error is
                // null, null is passed as the message instead of dereferencing it.
                AdReportUtil.reportLoadFailed(DotAdType.Splash.getDescription(),
                        error != null ? error.message : null);
                // The reload targets the activity held since construction, not whichever activity
                // is current.
                this.adManager.loadSplash(this.activity);
                return;
            }
            case 1: {
                Log.e("StartupActivity", "插屏加载失败，重新加载");
                LinkedHashSet reportedEvents = AdReportUtil.reportedEvents;
                AdReportUtil.reportLoadFailed(DotAdType.Interstitial.getDescription(),
                        error != null ? error.message : null);
                this.adManager.loadInterstitial(this.activity);
                return;
            }
            case 2: {
                Log.e("StartupActivity", "激励加载失败，重新加载");
                LinkedHashSet reportedEvents = AdReportUtil.reportedEvents;
                AdReportUtil.reportLoadFailed(DotAdType.Reward.getDescription(),
                        error != null ? error.message : null);
                this.adManager.loadReward(this.activity);
                return;
            }
            // For example, adType 3 or -1 both land here and reload a native ad.
            default: {
                Log.e("StartupActivity", "信息流加载失败，重新加载");
                LinkedHashSet reportedEvents = AdReportUtil.reportedEvents;
                AdReportUtil.reportLoadFailed(DotAdType.Native.getDescription(),
                        error != null ? error.message : null);
                this.adManager.loadNative(this.activity);
                return;
            }
        }
    }

    // Nothing is done on a successful load.
    @Override
    public final void onLoaded() {
        int adType = this.adType;
    }

}
