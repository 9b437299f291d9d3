package com.jaldarex.privatehour.dialog;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import app.callback.CallbackRouter;
import app.callback.CountdownAction;
import app.callback.PopupActionListener;

import com.hjq.window.EasyWindow;
import com.jaldarex.privatehour.FEIXIANGMainActivity;
import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.bean.Feature;
import com.jaldarex.privatehour.feature.home.HomeTrackingHelper;

/**
 * The surprise packet popup: a four-second countdown (CountdownAction kind 0) on its button ends
 * in the rewarded video offer; the close button is CallbackRouter kind 3.
 */
public final class FEIXIANGSurprisePacketDialog extends EasyWindow<FEIXIANGSurprisePacketDialog> {
    public static final int DEFAULT_STATE = 0;

    public CountDownTimer countDownTimer;

    public FEIXIANGSurprisePacketDialog(FragmentActivity activity, HomeTrackingHelper tracking) {
        super(activity);
        setContentView(R.layout.dialog_surprise_packet);
        setOutsideTouchable(false);
        setBackgroundDimAmount(0.5f);
        setOnClickListener(R.id.btnSurpriseClose, new CallbackRouter(3, this, tracking));
        setOnClickListener(R.id.btnLookVideoOpen, (window, view) -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            lookVideo(activity, tracking);
        });
        countDownTimer = new CountdownAction(this, activity, tracking, 0).start();
    }

    /** The video offer: a rewarded ad on the main screen, whose listener closes this dialog. */
    public void lookVideo(FragmentActivity activity, HomeTrackingHelper tracking) {
        if (activity instanceof FEIXIANGMainActivity) {
            FEIXIANGMainActivity main = (FEIXIANGMainActivity) activity;
            FEIXIANGMainActivity.Companion.showInterstitial(main, Feature.UnlockSurprisePopUps,
                    new PopupActionListener(main, tracking, this), true);
        }
    }
}
