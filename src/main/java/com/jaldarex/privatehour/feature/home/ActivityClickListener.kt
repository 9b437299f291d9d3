package com.jaldarex.privatehour.feature.home

import android.view.View

/**
 * Click listener for [FEIXIANGPrivateVideoActivity]: [kind] 0 reloads the
 * videos, any other value refreshes the adapter.
 */
class ActivityClickListener(
    private val activity: FEIXIANGPrivateVideoActivity,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view may be null and is ignored; only kind decides the action.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.reloadVideos()
            else -> activity.adapter.notifyDataSetChanged()
        }
    }
}
