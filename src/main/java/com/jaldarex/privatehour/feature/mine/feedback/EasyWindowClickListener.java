/*
 * Closes an EasyWindow popup and then runs a stored action when one of its views is clicked. Both
 * branches of the id switch do the same thing, so every id gives cancel followed by invoke.
 */
package com.jaldarex.privatehour.feature.mine.feedback;

import android.view.View;

import com.hjq.window.EasyWindow;

import kotlin.jvm.functions.Function0;

public final class EasyWindowClickListener implements EasyWindow.OnClickListener {
    public final Function0 action;
    public final int id;

    public EasyWindowClickListener(int i, Function0 function0) {
        this.id = i;
        this.action = function0;
    }

    @Override // com.hjq.window.EasyWindow.OnClickListener
    public final void onClick(EasyWindow easyWindow, View view) {
        switch (this.id) {
            case 0:
                // The window is cancelled first, so it is already closed when the action runs.
                easyWindow.cancel();
                Function0 function0 = this.action;
                function0.invoke();
                return;
            default:
                easyWindow.cancel();
                Function0 function02 = this.action;
                function02.invoke();
                return;
        }
    }
}
