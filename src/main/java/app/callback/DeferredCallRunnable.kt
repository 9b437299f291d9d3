/*
 * Runs one of several deferred UI jobs chosen by kind, with first and second carrying the objects
 * that job needs. Most kinds start an endless left-to-right sweep of an image across a container
 * whose width is read when the job runs, so the distance is only useful once layout has given that
 * container a width. Kind 21 also pulses a text view, kind 2 hands a typeface to a font callback,
 * and kind 26 splits an auto-fit helper's text into pages that fit the target view and then calls
 * the helper's resize. No state is kept between runs, and each call reads its inputs fresh.
 */
package app.callback

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.window.embedding.SplitInfo
import androidx.window.layout.WindowLayoutInfo
import retention.RetentionFlags
import com.jaldarex.privatehour.databinding.ActivitySubPay3Binding
import com.jaldarex.privatehour.databinding.ActivitySubPay4Binding
import com.jaldarex.privatehour.databinding.ActivitySubPay5Binding
import com.jaldarex.privatehour.databinding.ActivitySubPay6Binding
import com.jaldarex.privatehour.databinding.ActivitySubPay6DiscountBinding
import com.jaldarex.privatehour.databinding.ActivitySubPay7Binding
import com.jaldarex.privatehour.databinding.ActivitySubPay7WsyBinding
import com.jaldarex.privatehour.feature.subscription.JSDSubPay3Activity
import com.jaldarex.privatehour.feature.subscription.RUYUERetentionDialogFragment
import com.jaldarex.privatehour.feature.subscription.SubPay4Activity
import com.jaldarex.privatehour.feature.subscription.SubPay5Activity
import com.jaldarex.privatehour.feature.subscription.SubPay6Activity
import com.jaldarex.privatehour.feature.subscription.SubPay7Activity
import com.jaldarex.privatehour.feature.subscription.StringFormatUtil
import com.jaldarex.privatehour.feature.subscription.ScaleUpdateListener
import com.jaldarex.privatehour.feature.subscription.SweepAnimatorListener
import com.jaldarex.privatehour.utils.AutoFitTextHelper
import com.jaldarex.privatehour.utils.ViewUtils
import java.util.ArrayList

/**
 * 根据 kind 在稍后执行对应的任务，first、second 为该任务所需的两个对象。
 */
class DeferredCallRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    Runnable {

    /**
     * kind picks the branch, and first and second must match the casts in that branch or a
     * ClassCastException is thrown. Kinds not listed, including negatives, do nothing.
     */
    override fun run() {
        when (kind) {

            // Kind 0 slides the sweep image from 0 to the parent's width less
            // ViewUtils.dpToPx(100), taking 3 s per pass; for example, a width of 1080 with
            // dpToPx(100) returning 300 gives 780 px.
            0 -> {
                val parent = first as LinearLayout
                val sweep = second as AppCompatImageView

                val distance = parent.width.toFloat() - ViewUtils.dpToPx(100).toFloat()

                val anim = ObjectAnimator.ofFloat(sweep, View.TRANSLATION_X, 0f, distance)
                anim.duration = 3000
                // INFINITE with RESTART jumps back to 0 after each pass instead of reversing, and
                // the animator is not stored, so nothing in this class can cancel it.
                anim.repeatCount = ObjectAnimator.INFINITE
                anim.repeatMode = ObjectAnimator.RESTART
                anim.start()
            }

            // Kind 2 delivers the typeface on whichever thread runs this runnable, so the posting
            // code decides where the font callback executes.
            2 -> {
                (first as ResourcesCompat.FontCallback).onFontRetrieved(second as Typeface)
            }

            // Kind 19 is the same 3 s sweep as kind 0, but it accepts any View as both the parent
            // and the moving image.
            19 -> {
                val parent = first as View
                val image = second as View

                val distance = parent.width.toFloat() - ViewUtils.dpToPx(100).toFloat()

                val anim = ObjectAnimator.ofFloat(image, View.TRANSLATION_X, 0f, distance)
                anim.duration = 3000
                anim.repeatCount = ObjectAnimator.INFINITE
                anim.repeatMode = ObjectAnimator.RESTART
                anim.start()
            }


            // Kind 20 takes the sweep view from the activity's binding, which must be an
            // ActivitySubPay3Binding or the cast throws, and it runs at 1 s per pass.
            20 -> {
                val parent = first as FrameLayout
                val activity = second as JSDSubPay3Activity
                val image = (activity.binding as ActivitySubPay3Binding).imageBtnSweep

                val distance = parent.width.toFloat() - ViewUtils.dpToPx(100).toFloat()

                val anim = ObjectAnimator.ofFloat(image, View.TRANSLATION_X, 0f, distance)
                anim.duration = 1000
                anim.repeatCount = ObjectAnimator.INFINITE
                anim.repeatMode = ObjectAnimator.RESTART
                anim.start()
            }
            // Kind 21 runs two endless animations on a retention dialog: a scale pulse on the text
            // view and a sweep across that same view.
            21 -> {
                val ruYueDialog = first as RUYUERetentionDialogFragment
                val tv = second as AppCompatTextView
                // Values go 1.0, then 1.05, then back to 1.0 every 800 ms, and ScaleUpdateListener
                // receives each frame for tv. Because the cycle ends where it starts, the default
                // restart mode repeats it without a jump.
                val animator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.0f).apply {
                    duration = 800
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener(ScaleUpdateListener(tv, 1))
                }
                animator.start()

                val binding = ruYueDialog.binding
                // Here the distance is measured from the text view rather than a parent: tv's
                // width minus RetentionFlags.dip2px(45). For example, a width of 600 with dip2px
                // returning 135 gives 465.
                val sweep = binding.imageSweepUp
                val distance =
                    tv.width - RetentionFlags.dip2px(45, tv.context).toFloat()
                ObjectAnimator.ofFloat(
                    sweep,
                    View.TRANSLATION_X,
                    0f,
                    distance
                ).apply {
                    duration = 3000
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                    // SweepAnimatorListener is given the sweep view for both of its arguments and
                    // receives this animator's lifecycle events.
                    addListener(SweepAnimatorListener(sweep, sweep))
                }.start()
            }

            // Kind 22 serves SubPay4Activity, whose binding may be one of four layouts, and the
            // sweep view's name differs between them, so the view is picked by binding type.
            22 -> {
                val parent = first as FrameLayout
                val activity = second as SubPay4Activity

                // Any other binding type throws IllegalArgumentException before an animator is
                // created.
                val image = when (val binding = activity.binding) {
                    is ActivitySubPay6Binding -> binding.sweepButton
                    is ActivitySubPay4Binding -> binding.imageBtnSweep
                    is ActivitySubPay7Binding -> binding.imageBtnSweep
                    is ActivitySubPay6DiscountBinding -> binding.sweepButton
                    else -> throw IllegalArgumentException(
                        StringFormatUtil.concat(binding, "Unsupported binding type: ")
                    )
                }

                val distance = parent.width.toFloat() - ViewUtils.dpToPx(100).toFloat()

                val anim = ObjectAnimator.ofFloat(image, View.TRANSLATION_X, 0f, distance)
                anim.duration = 1000
                anim.repeatCount = ObjectAnimator.INFINITE
                anim.repeatMode = ObjectAnimator.RESTART
                anim.start()
            }

            // Kind 23 is the 1 s sweep for SubPay5Activity's imageSweepButton.
            23 -> {
                val parent = first as FrameLayout
                val activity = second as SubPay5Activity

                val image = (activity.binding as ActivitySubPay5Binding).imageSweepButton

                val distance = parent.width.toFloat() - ViewUtils.dpToPx(100).toFloat()

                val anim = ObjectAnimator.ofFloat(image, View.TRANSLATION_X, 0f, distance)
                anim.duration = 1000
                anim.repeatCount = ObjectAnimator.INFINITE
                anim.repeatMode = ObjectAnimator.RESTART
                anim.start()
            }

            // Kind 24 sweeps SubPay6Activity's sweepButton.
            24 -> {
                val parent = first as FrameLayout
                val activity = second as SubPay6Activity

                val image = (activity.binding as ActivitySubPay6Binding).sweepButton

                // Kinds 24 and 25 take a further 100 raw pixels off the distance; for example,
                // 1080 - 100 - 300 gives 680.
                val distance = parent.width.toFloat() - 100 - ViewUtils.dpToPx(100).toFloat()

                val anim = ObjectAnimator.ofFloat(image, View.TRANSLATION_X, 0f, distance)
                anim.duration = 1000
                anim.repeatCount = ObjectAnimator.INFINITE
                anim.repeatMode = ObjectAnimator.RESTART
                anim.start()
            }

            // Kind 25 expects SubPay7Activity to hold an ActivitySubPay7WsyBinding, and the cast
            // throws if it holds any other binding.
            25 -> {
                val parent = first as FrameLayout
                val activity = second as SubPay7Activity

                val image = (activity.binding as ActivitySubPay7WsyBinding).imageBtnSweep

                val distance = parent.width.toFloat() - 100 - ViewUtils.dpToPx(100).toFloat()

                val anim = ObjectAnimator.ofFloat(image, View.TRANSLATION_X, 0f, distance)
                anim.duration = 1000
                anim.repeatCount = ObjectAnimator.INFINITE
                anim.repeatMode = ObjectAnimator.RESTART
                anim.start()
            }

            // Kind 26 resets the text size, rebuilds helper.lines as the character offsets where
            // each page of helper.text starts, and then calls helper.resize().
            26 -> {
                val textView = first as TextView
                val helper = second as AutoFitTextHelper

                val startSize = helper.textSize
                val displayMetrics = helper.view.resources?.displayMetrics
                // The helper's size is treated as sp: scaledDensity converts it to pixels and
                // falls back to 1 when resources are missing. For example, 14 at a scaledDensity
                // of 3.0 gives 42 px.
                val spToPx = displayMetrics?.scaledDensity ?: 1f

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize * spToPx)

                // lines is cleared before any checks, so empty text, a missing textView or no
                // usable area leaves it empty when resize() runs.
                helper.lines.clear()

                if (helper.text.isEmpty() || helper.textView == null) {
                    // No-op
                } else {
                    val textView2 = helper.textView!!
                    // Measuring uses a copy of the view's paint, so setting its size below does
                    // not change the live TextView.
                    val paint = TextPaint(textView2.paint)
                    val displayMetrics2 = textView2.context.resources?.displayMetrics
                    val density = displayMetrics2?.scaledDensity ?: 1f

                    paint.textSize = helper.textSize * density

                    // 上下左右各留 padding（dp）后的可用区域
                    val padding = 2 * helper.padding
                    // Padding is in dp, doubled to cover both sides, and converted with density
                    // rather than scaledDensity. For example, padding 8 at density 2.0 removes 32
                    // px from both the width and the height.
                    val availableWidth =
                        textView2.width - (textView2.context?.resources?.displayMetrics?.density!! * padding).toInt()
                    val availableHeight =
                        textView2.height - (textView2.context?.resources?.displayMetrics?.density!! * padding).toInt()

                    // A view that has not been measured yet has a width or height of 0, and then
                    // no pages are computed.
                    if (availableWidth <= 0 || availableHeight <= 0) {
                        // No-op
                    } else {
                        var startPos = 0
                        val textLength = helper.text.length

                        // Each pass lays out the remaining text from startPos at the available
                        // width and keeps whole lines for as long as their summed height fits.
                        while (startPos < textLength) {
                            helper.lines.add(startPos)

                            val layout = StaticLayout.Builder.obtain(
                                helper.text,
                                startPos,
                                textLength,
                                paint,
                                availableWidth
                            )
                                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setLineSpacing(textView2.lineSpacingExtra, textView2.lineSpacingMultiplier)
                                .setIncludePad(textView2.includeFontPadding)
                                .build()
                            val lineCount = layout.lineCount
                            var height = 0
                            var endExclusive = startPos
                            var line = 0
                            while (line < lineCount) {
                                height += layout.getLineBottom(line) - layout.getLineTop(line)
                                // Lines are added until the running height passes availableHeight,
                                // so endExclusive ends at the last line that still fit.
                                if (height > availableHeight) {
                                    break
                                }
                                endExclusive = layout.getLineEnd(line)
                                line++
                            }

                            // If not even one line fits, the page would make no progress, so one
                            // character is skipped to make sure the loop terminates.
                            if (endExclusive == startPos && startPos < textLength) {
                                startPos++
                            } else if (endExclusive > startPos) {
                                // For example, with 100 characters of which the first 60 fit,
                                // lines becomes [0, 60]; the second pass fits the rest, startPos
                                // becomes 100 and the loop stops.
                                startPos = endExclusive
                            } else {
                                break
                            }
                        }

                        if (helper.lines.isNotEmpty() && helper.lines.last() >= textLength) {
                            helper.lines.removeAt(helper.lines.lastIndex)
                            if (helper.lines.isEmpty()) {
                                helper.lines.add(0)
                            }
                        }
                    }
                }

                // resize() is called on every path, including when lines stayed empty.
                helper.resize()
            }
        }
    }
}
