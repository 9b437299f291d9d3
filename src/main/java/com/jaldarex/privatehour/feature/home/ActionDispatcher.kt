/*
 * One class serves both callback interfaces, and its behaviour does not depend on kind, which only
 * tags the log line. onActivityResult just logs the result code, for example -1 for RESULT_OK.
 * onClick cancels the window it was clicked in, whichever view was tapped.
 */
package com.jaldarex.privatehour.feature.home

import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.hjq.window.EasyWindow

/**
 * As an activity-result callback ([kind] 1: amateur list, 3: hot video grid) it takes the detail
 * screen's return, which carries nothing to act on. As a window button ([kind] 2: copyright
 * dialog, 4: feedback warning dialog) it closes the window.
 */
class ActionDispatcher(private val kind: Int) :
    ActivityResultCallback<ActivityResult>, EasyWindow.OnClickListener<View> {

    override fun onActivityResult(result: ActivityResult) {
        Log.d("ActionDispatcher", "kind $kind result ${result.resultCode}")
    }

    override fun onClick(window: EasyWindow<*>, view: View) {
        window.cancel()
    }
}
