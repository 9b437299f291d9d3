/*
 * Asks the InputMethodManager to show the soft keyboard for one view when run.
 */
package com.jaldarex.privatehour.feature.mine.feedback;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final InputMethodManager inputMethodManager;
    public final View view;

    public ShowKeyboardRunnable(InputMethodManager inputMethodManager, View view) {
        this.inputMethodManager = inputMethodManager;
        this.view = view;
    }

    @Override
    public final void run() {
        // Flag 1 is SHOW_IMPLICIT, a request that the system may decline.
        this.inputMethodManager.showSoftInput(this.view, 1);
    }
}
