/*
 * Adapts one object to two callback roles. As a ListenerSet event it forwards either a position
 * discontinuity or a media item transition to the listener it is given. As an EasyWindow click
 * listener it logs a feedback-confirm event, stops a shared countdown, closes the window and runs
 * a follow-up function. The fields are fixed at construction, so the caller must pick kind and
 * matching types for first and second up front; a mismatch throws ClassCastException only when the
 * callback fires.
 */
package app.callback

import android.os.CountDownTimer
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.jaldarex.privatehour.utils.ViewUtils
import com.hjq.window.EasyWindow
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Shared callback object holding two values and a position; [kind] selects the behaviour of [invoke].
 */
class ActionHandler(
    val first: Any?,
    val second: Any?,
    val position: Int,
    val kind: Int
) : EasyWindow.OnClickListener<View>, ListenerSet.Event<Any> {

    /**
     * Takes position first and only reorders the arguments for the primary constructor.
     */
    constructor(position: Int, first: Any?, second: Any?, kind: Int) : this(first, second, position, kind)

    override fun invoke(value: Any) {
        when (kind) {
            // Both PositionInfo values must be non-null, and position is passed as the
            // discontinuity reason.
            1 -> {
                val listener = value as Player.Listener
                val previous = first as Player.PositionInfo?
                val current = second as Player.PositionInfo?
                listener.onPositionDiscontinuity(previous!!, current!!, position)
            }
            else -> {
                // Every kind other than 1 lands here: the event time must be non-null, the media
                // item may be null, and position is passed as the transition reason.
                val listener = value as AnalyticsListener
                val eventTime = first as AnalyticsListener.EventTime?
                val mediaItem = second as MediaItem?
                listener.onMediaItemTransition(eventTime!!, mediaItem, position)
            }
        }
    }

    override fun onClick(window: EasyWindow<*>, view: View) {
        val eventName = "feedback_info_confirm"
        val pos = position
        val eventArgs = mapOf(Pair("position_id", pos))
        ViewUtils.logEvent(eventName, eventArgs)
        @Suppress("UNCHECKED_CAST")
        val countdownRef = first as Ref.ObjectRef<Any?>
        val timer = countdownRef.element as CountDownTimer?
        timer?.cancel()
        // Clears the shared reference after cancelling, so it no longer points at the stopped
        // timer.
        countdownRef.element = null
        // The window is closed before the follow-up function runs.
        window.cancel()
        @Suppress("UNCHECKED_CAST")
        val callback = second as Function0<Unit>
        callback()
    }
}
