package app.task

import com.jaldarex.privatehour.databinding.FragmentShortVideoBinding
import com.jaldarex.privatehour.feature.home.FEIXIANGPrivateVideoActivity

/**
 * The payload type depends on kind, and each branch casts it unchecked, so a mismatched pair
 * throws ClassCastException when run.
 */
class DispatchTask(
    @JvmField var payload: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                // A positive value lowers the thread's priority, so the wrapped task runs behind
                // foreground work.
                android.os.Process.setThreadPriority(10)
                (payload as Runnable).run()
            }
            11 -> {
                val playerActivity = payload as FEIXIANGPrivateVideoActivity
                if (playerActivity.isMarqueeRunning) {
                    playerActivity.marqueeOffset -= playerActivity.marqueeStep
                    // The offset resets once the view has moved a third of its width; with a width
                    // of 900 that happens at -300.
                    if (-playerActivity.marqueeOffset >= playerActivity.binding.marqueeView.width / 3) {
                        playerActivity.marqueeOffset = 0f
                    }
                    playerActivity.binding.marqueeView.translationX = playerActivity.marqueeOffset
                    // About one frame at 60 fps; posting stops once isMarqueeRunning is false.
                    playerActivity.marqueeHandler.postDelayed(this, 16L)
                }
            }
        }
    }
}
