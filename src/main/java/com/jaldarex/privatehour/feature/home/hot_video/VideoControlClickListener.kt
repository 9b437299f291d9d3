/*
 * Starts or pauses the player of a pager page.
 */
package com.jaldarex.privatehour.feature.home.hot_video

import android.view.View

/**
 * The play (kind 0) and pause (kind 1) buttons of a pager page.
 */
internal class VideoControlClickListener(
    private val holder: FEIXIANGVideoPagerAdapter.VideoViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A page with no player attached ignores the click.
        val player = holder.binding.playerView.player ?: return
        if (kind == 0) player.play() else player.pause()
    }
}
