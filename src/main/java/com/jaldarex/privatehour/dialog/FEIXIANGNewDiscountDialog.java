/*
 * Builds an EasyWindow popup that shows the first paid product's price and offers a coupon in
 * return for a rewarded ad. The constructor sets the content, blocks outside touches and dims the
 * backdrop, then wires the take and close buttons. The reward path writes a flag to MMKV before
 * running the buy callback. isCouponReceived reads that same key, so the key is what ties this
 * popup to later checks elsewhere. Nothing here shows the window; the caller calls show.
 */
package com.jaldarex.privatehour.dialog;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import ads.AdManagerHolder;
import app.callback.CallbackRouter;
import app.callback.DialogClickListener;
import app.callback.PopupActionListener;

import com.hjq.window.EasyWindow;
import com.jaldarex.jinshida_sdk.ad.AdManager;
import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.bean.PaidSkuBean;
import com.jaldarex.privatehour.utils.ConfigHelper;
import com.jaldarex.privatehour.utils.MmkvSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The new-user discount popup on home: taking it plays a rewarded video, then marks the coupon
 * received and runs the buy action; the close button (CallbackRouter kind 1) logs the close and
 * runs the close action.
 */
public final class FEIXIANGNewDiscountDialog extends EasyWindow<FEIXIANGNewDiscountDialog> {
    /**
     * The MMKV key for the coupon flag. It is written as true only on the rewarded-ad path, and
     * reads default to false.
     */
    private static final String KEY_COUPON_RECEIVED = "KEY_SAVA_SHOWED_GET_DISCOUNT_DIALOG";

    public CountDownTimer countDownTimer;
    public boolean rewardAdClosed;

    public FEIXIANGNewDiscountDialog(FragmentActivity activity, Function0<?> buyCallback, Function0<?> closeCallback) {
        super(activity);
        setContentView(R.layout.dialog_new_discount);
        setOutsideTouchable(false);
        setBackgroundDimAmount(0.5f);
        // Takes the first configured product only. With an empty product list, first is null and
        // tvPrice keeps whatever text the layout gives it.
        PaidSkuBean.Product first = ConfigHelper.INSTANCE.getPaidSku().getProducts().isEmpty()
                ? null : ConfigHelper.INSTANCE.getPaidSku().getProducts().get(0);
        if (first != null) {
            // The product amount goes through formatPrice and is prefixed with the yen sign.
            setText(R.id.tvPrice, "¥" + pricing.PriceFormatKt.formatPrice(first.getAmount()));
        }
        // The coupon is collected with a rewarded video (PopupActionListener kind 0); once the ad
        // is closed it counts as received and the purchase starts.
        setOnClickListener(R.id.btnLook, (window, view) -> {
            AdManager ads = AdManagerHolder.adManager;
            // With no ad manager available, the tap does nothing: the window stays open and no
            // coupon is recorded.
            if (ads != null) {
                ads.showReward(activity, new PopupActionListener(0, this, activity, (Function0<Unit>) () -> {
                    // The flag is stored before the window closes and before buyCallback runs, so
                    // isCouponReceived returns true from then on, whatever the purchase does.
                    MmkvSettings.INSTANCE.putValue(true, KEY_COUPON_RECEIVED);
                    window.cancel();
                    buyCallback.invoke();
                    return Unit.INSTANCE;
                }));
            }
        });
        setOnClickListener(R.id.imageDelete, new CallbackRouter(1, this, closeCallback));
    }

    /** Whether the user took the discount coupon. */
    public static boolean isCouponReceived() {
        // Returns false until the reward path above has run at least once.
        return MmkvSettings.INSTANCE.getBoolean(KEY_COUPON_RECEIVED, false);
    }
}
