/*
 * The whole dialog is built in its constructor: layout, modality, dim, and the two buttons bound
 * to DialogClickListener with kinds 0 and 1.
 */
package app.callback;

import androidx.fragment.app.FragmentActivity;

import com.hjq.window.EasyWindow;
import com.jaldarex.privatehour.R;

import kotlin.jvm.functions.Function0;

/**
 * The agreement prompt a paywall shows when pay is pressed with the box unticked: close runs
 * closeCallback, confirm (agree and pay) runs confirmCallback; both then close the window.
 */
public final class PaySubscriptionDialog extends EasyWindow {
    public PaySubscriptionDialog(FragmentActivity activity, Function0<?> closeCallback, Function0<?> confirmCallback) {
        super(activity);
        setContentView(R.layout.dialog_pay_subscription);
        // Taps outside do not close the window, so the user must pick one of the two buttons.
        setOutsideTouchable(false);
        // Dims the screen behind the dialog to half.
        setBackgroundDimAmount(0.5f);
        setOnClickListener(R.id.btn_pay_sub_close, new DialogClickListener(0, closeCallback));
        setOnClickListener(R.id.btn_pay_sub_confirm, new DialogClickListener(1, confirmCallback));
    }
}
