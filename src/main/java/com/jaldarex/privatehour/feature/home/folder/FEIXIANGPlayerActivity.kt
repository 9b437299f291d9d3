/*
 * Plays one media file in ExoPlayer. Setup reads the URI from the intent, builds the player,
 * prepares it and attaches it to the view. onPause pauses playback and onDestroy releases the
 * player.
 */
package com.jaldarex.privatehour.feature.home.folder

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.databinding.ActivityPlayerBinding

/** Plays a vault film or audio file ("video_uri"; "type" is its MediaEntityType). */
class FEIXIANGPlayerActivity : BaseActivity<ActivityPlayerBinding>() {

    var player: ExoPlayer? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityPlayerBinding =
        ActivityPlayerBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Without a URI the screen closes right away and no player is built.
        val uri = intent.getStringExtra("video_uri") ?: return finish()
        player = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.parse(uri)))
            // With playWhenReady already set, playback starts as soon as prepare finishes
            // buffering.
            playWhenReady = true
            prepare()
        }
        binding.playerView.player = player
    }

    override fun initView() {
        binding.backIv.setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, and set to null so any later player?. call does
        // nothing.
        player?.release()
        player = null
        super.onDestroy()
    }
}
