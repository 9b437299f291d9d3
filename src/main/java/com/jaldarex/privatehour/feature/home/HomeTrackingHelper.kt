package com.jaldarex.privatehour.feature.home

/** What home runs once the surprise packet's offer is over (closed, or its video done or failed). */
class HomeTrackingHelper(private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() = onDone()
}
