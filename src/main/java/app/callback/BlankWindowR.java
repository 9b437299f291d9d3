package app.callback;

import android.app.Activity;

import com.hjq.window.EasyWindow;

/**
 * Bare EasyWindow bound to an activity, adding no content or behaviour.
 */
public final class BlankWindowR extends EasyWindow {
    public BlankWindowR(Activity activity) {
        super(activity);
    }
}
