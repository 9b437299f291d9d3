/*
 * Routes a window click to a callback, with the integer kind deciding whether the window is also
 * cancelled and in which order; two kinds first report the choice to AdFeatureUtil.
 */
package app.callback;

import android.view.View;

import com.jaldarex.privatehour.utils.AdFeatureUtil;
import com.hjq.window.EasyWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements EasyWindow.OnClickListener {
    public final Function0<?> callback;
    public final int kind;

    public DialogClickListener(int kind, Function0<?> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(EasyWindow window, View view) {
        // Kinds 0, 1, 8, 9, 10 and 11 invoke then cancel; 2, 3, 4 and 7 only invoke, leaving the
        // window open; 12 and any unlisted kind cancel first and invoke afterwards.
        switch (this.kind) {
            case 0:
                callback.invoke();
                window.cancel();
                break;
            case 1:
                callback.invoke();
                window.cancel();
                break;
            case 2:
                callback.invoke();
                break;
            case 3:
                callback.invoke();
                break;
            case 4:
                callback.invoke();
                break;
            case 5:
                // The report comes before the callback, so it is made even if the callback throws;
                // the same order holds for kind 6.
                AdFeatureUtil.onFirstChoiceClicked();
                callback.invoke();
                window.cancel();
                break;
            case 6:
                AdFeatureUtil.onSecondChoiceClicked();
                callback.invoke();
                window.cancel();
                break;
            case 7:
                callback.invoke();
                break;
            case 8:
                callback.invoke();
                window.cancel();
                break;
            case 9:
                callback.invoke();
                window.cancel();
                break;
            case 10:
                callback.invoke();
                window.cancel();
                break;
            case 11:
                callback.invoke();
                window.cancel();
                break;
            case 12:
                window.cancel();
                callback.invoke();
                break;
            default:
                window.cancel();
                callback.invoke();
                break;
        }
    }
}
