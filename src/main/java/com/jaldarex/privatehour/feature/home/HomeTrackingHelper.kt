/*
 * Wraps a callback as a function object, so invoking the helper runs onDone.
 */
package com.jaldarex.privatehour.feature.home

/** What home runs once the surprise packet's video is over (watched, or failed to show). */
class HomeTrackingHelper(private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() = onDone()
}
