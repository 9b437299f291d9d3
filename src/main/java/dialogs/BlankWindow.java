/*
 * A plain EasyWindow subclass attached to an activity, using itself as the type parameter so
 * chained builder calls return BlankWindow.
 */
package dialogs;

import android.app.Activity;

import com.hjq.window.EasyWindow;

/**
 * Bare EasyWindow bound to an activity, adding no content or behaviour.
 */
public final class BlankWindow extends EasyWindow<BlankWindow> {
    public BlankWindow(Activity activity) {
        super(activity);
    }
}
