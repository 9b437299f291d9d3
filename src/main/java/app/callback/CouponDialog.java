/*
 * Builds a dimmed coupon window that ignores outside touches, shows the amount as a whole number,
 * and starts its three-minute countdown as soon as it is constructed.
 */
package app.callback;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.feature.home.coupon.CouponCallback;
import com.hjq.window.EasyWindow;

public final class CouponDialog extends EasyWindow {
    public final TextView countdownView;
    public final CountDownTimer countdownTimer;

    public CouponDialog(double couponAmount, FragmentActivity activity, CouponCallback openCallback, CouponCallback cancelCallback) {
        super(activity);
        setContentView(R.layout.dialog_conupon_one);
        setOutsideTouchable(false);
        setBackgroundDimAmount(0.5f);
        setOnClickListener(R.id.cancel, new CallbackRouter(0, this, cancelCallback));
        // Kind 2 runs the open callback but leaves the window showing.
        setOnClickListener(R.id.tvConuponOpen, new DialogClickListener(2, openCallback));
        TextView countdownText = (TextView) findViewById(R.id.tvDJs);
        // CouponCountDownTimer writes the remaining time into this view on every tick.
        this.countdownView = countdownText;
        ((TextView) findViewById(R.id.tvConuponAmount)).setText(String.valueOf((int) couponAmount));
        this.countdownTimer = new CouponCountDownTimer(this).start();
    }
}
