/*
 * Counts down four seconds, rewrites a label on each tick and then unlocks the next step. Kind 0
 * formats the surprise packet dialog's button. When the count ends it restores the plain button
 * text, clears the dialog's timer field and calls lookVideo with the activity and a
 * HomeTrackingHelper payload. Other kinds format an AppCompatTextView from the warning_sure
 * pattern. On finish they recolour and enable that view and null the payload reference that held
 * this timer.
 */
package app.callback

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.dialog.FEIXIANGSurprisePacketDialog
import com.jaldarex.privatehour.feature.home.HomeTrackingHelper
import kotlin.jvm.internal.Ref

/**
 * Four-second countdown, ticking every second. Kind 0 drives the surprise packet dialog's
 * "look video" button; any other kind drives a warning text view.
 */
class CountdownAction(
    val target: Any,
    val activity: FragmentActivity?,
    val payload: Any,
    val kind: Int
) : CountDownTimer(4000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                // Integer division truncates, so 3999 ms left shows as 3 and 999 ms shows as 0.
                val secondsLeft = millisUntilFinished / 1000
                val timerView = target as FEIXIANGSurprisePacketDialog
                val pattern = timerView.context.getString(R.string.look_video_open_)
                val countdownText = String.format(pattern, secondsLeft.toString())
                timerView.setText(R.id.btnLookVideoOpen, countdownText)
            }
            else -> {
                val remaining = millisUntilFinished / 1000
                val pattern = activity?.getString(R.string.warning_sure) ?: ""
                val text = String.format(pattern, remaining.toString())
                (target as AppCompatTextView).text = text
            }
        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> {
                val dialog = target as FEIXIANGSurprisePacketDialog
                dialog.setText(R.id.btnLookVideoOpen, dialog.context.getString(R.string.look_video_open))
                // Clears the dialog's timer field once the count ends, before lookVideo runs.
                dialog.countDownTimer?.cancel()
                dialog.countDownTimer = null
                dialog.lookVideo(activity, payload as HomeTrackingHelper)
            }
            else -> {
                val warningText = target as AppCompatTextView
                // The colour is only looked up when an activity is present; without one the text
                // keeps its colour but is still enabled.
                val colorE9463B = activity?.resources?.getColor(com.jaldarex.privatehour.comman.R.color.c_E9463B)
                if (colorE9463B != null) {
                    warningText.setTextColor(colorE9463B)
                }
                warningText.isEnabled = true
                // Clears the caller's reference to this timer.
                @Suppress("UNCHECKED_CAST")
                (payload as Ref.ObjectRef<Any?>).element = null
            }
        }
    }
}
