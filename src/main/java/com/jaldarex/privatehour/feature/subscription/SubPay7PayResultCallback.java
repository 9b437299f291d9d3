/*
 * Handles activity results for SubPay7Activity, and the id picks one of two flows. Id 0 logs the
 * result and launches the activity's payLauncherStep as a coroutine. Any other id reports a close
 * click and then finishes through the view model's finishWithInterceptor.
 */
package com.jaldarex.privatehour.feature.subscription;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.jaldarex.privatehour.bean.PaidStyleBean;
import com.jaldarex.privatehour.bean.VipInterceptor;

public final class SubPay7PayResultCallback implements ActivityResultCallback {
    public final SubPay7Activity activity;
    public final int id;

    public SubPay7PayResultCallback(SubPay7Activity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        SubPay7Activity activity = this.activity;
        int n = this.id;
        // The cast happens before the switch, so a result of any other type throws
        // ClassCastException whatever the id.
        ActivityResult result = (ActivityResult) object;
        switch (n) {
            case 0: {
                Log.d("DEBUG_SLOT", "支付返回信息" + result);
                // lifecycleScope ties the coroutine to the activity, so it is cancelled when the
                // activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, activity.payLauncherStep);
                return;
            }
            default: {
                FEIXIANGSubPayViewModel viewModel = activity.getViewModel();
                int entryId = activity.entryId;
                boolean isPurchased = activity.isPurchased;
                PaidStyleBean.SubConfig subConfig = activity.subConfig;
                viewModel.getClass();
                // The close is reported first, with the entry id current at this moment, and
                // finishWithInterceptor then runs with false as its flag.
                viewModel.reportCloseClick(entryId, isPurchased, subConfig);
                FEIXIANGSubPayViewModel viewModel2 = activity.getViewModel();
                VipInterceptor interceptor = activity.vipInterceptor;
                viewModel2.getClass();
                viewModel2.finishWithInterceptor(activity, interceptor, false);
                return;
            }
        }
    }
}
