/*
 * Applies an animator's current value to a view's horizontal and vertical scale at once, for
 * uniform zooming about the view's pivot. Every kind branch, including else, does the same work,
 * so kind does not change behaviour.
 */
package com.jaldarex.privatehour.feature.subscription

import android.animation.ValueAnimator
import android.view.View

/**
 * 缩放动画更新监听器
 */
class ScaleUpdateListener(
    private val view: View,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * animatedValue must be a Float, as with an animator built by ValueAnimator.ofFloat; any other
     * type throws ClassCastException. For example, a frame value of 0.9 shows the view at 90
     * percent width and height, and 1.0 restores normal size.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
            1 -> {
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
            2 -> {
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
            3 -> {
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
            4 -> {
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
            5 -> {
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
            else -> {
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
        }
    }
}
