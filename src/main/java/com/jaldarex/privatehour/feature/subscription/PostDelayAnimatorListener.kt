/*
 * When an animation ends, this listener schedules a follow-up animation step on the hosting
 * subscription activity. kind picks which activity type the stored BaseActivity is cast to and
 * which matching starter runnable is posted, always with argument 1 and an 800 ms delay. The
 * activity must be the type that its kind expects.
 */
package com.jaldarex.privatehour.feature.subscription

import android.animation.Animator
import com.jaldarex.privatehour.base.BaseActivity

class PostDelayAnimatorListener(private val activity: BaseActivity<*>, private val kind: Int) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {}

    /**
     * Android's Animator also calls onAnimationEnd after cancel, so a cancelled animation still
     * schedules the next starter. An activity of another type than the kind expects fails the cast
     * with ClassCastException.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val subPayActivity = activity as JSDSubPay3Activity
                // The runnable goes through the activity's own handler, so removing that handler's
                // callbacks is what stops the pending restart. For example, kind 0 runs
                // SubPay3AnimationStarter 800 ms after the end.
                subPayActivity.handler.postDelayed(SubPay3AnimationStarter(activity, 1), 800L)
            }

            1 -> {
                val subPayActivity = activity as SubPay4Activity
                subPayActivity.handler.postDelayed(SubPay4AnimationStarter(activity, 1), 800L)
            }

            2 -> {
                val subPayActivity = activity as SubPay5Activity
                subPayActivity.handler.postDelayed(SubPay5AnimationStarter(activity, 1), 800L)
            }

            3 -> {
                val subPayActivity = activity as SubPay6Activity
                subPayActivity.handler.postDelayed(SubPay6AnimationStarter(activity, 1), 800L)
            }

            4 -> {
                val subPay7Activity = activity as SubPay7Activity
                subPay7Activity.handler.postDelayed(SubPay7AnimationStarter(activity, 1), 800L)
            }

            else -> {
                // Any kind outside 0 to 4 falls here and needs a SubPayActivity.
                val subPayActivity = activity as SubPayActivity
                subPayActivity.handler.postDelayed(SubPayAnimationStarter(activity, 1), 800L)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
