/*
 * Drives a ViewPager2 of full-screen videos, giving each bound page its own ExoPlayer. Each player
 * is stored in `players` under its holder's adapter position. That shared map links binding,
 * recycling and page changes. The page-change callback pauses the player at currentPosition and
 * plays the newly selected one. Binding uses currentPosition so that only the selected page starts
 * on its own, and recycling or rebinding releases the old player.
 */
package com.jaldarex.privatehour.feature.home.hot_video

import android.content.Context
import android.net.Uri
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.R
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jaldarex.privatehour.bean.HotVideoInfo
import com.jaldarex.privatehour.databinding.ItemVideoPlayerBinding
import com.jaldarex.privatehour.utils.ViewUtils
import com.jaldarex.privatehour.utils.RefererDataSourceFactory

internal class FEIXIANGVideoPagerAdapter(pager: ViewPager2, val context: Context) :
    RecyclerView.Adapter<FEIXIANGVideoPagerAdapter.VideoViewHolder>() {

    val videoList = ArrayList<HotVideoInfo>()
    val players = SparseArray<ExoPlayer>()
    /**
     * Starts at -1 so that nothing counts as selected. players[-1] returns null, so the first
     * pause does nothing.
     */
    var currentPosition = -1

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val videoInfo = videoList[position]
        Log.e("TEMP_LOG", "videoInfo.videoUrl: ${videoInfo.videoUrl}， cover: ${videoInfo.coverUrl}")
        // Releases any player already stored at this holder's position before a new one is built,
        // so rebinding the same page doesn't leave an old player running.
        holder.releaseExoPlayer()

        // Initialize ExoPlayer
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
            5000,
            10000,
            2000,
            5000,
        ).build()
        // The buffer values map in order to minBufferMs 5000, maxBufferMs 10000,
        // bufferForPlaybackMs 2000 and bufferForPlaybackAfterRebufferMs 5000. Playback can start
        // after 2 s of buffered data, and buffering stops at 10 s.
        val exoPlayer = ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context).apply {
                // Caps track selection at standard-definition video size.
                setParameters(buildUponParameters().setMaxVideoSizeSd())
            })
            .setLoadControl(loadControl)
            .build()

        // Media is loaded progressively through RefererDataSourceFactory for the item's videoUrl.
        val dataSourceFactory = RefererDataSourceFactory()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(videoInfo.videoUrl)))
        exoPlayer.setMediaSource(mediaSource)

        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        // A spinner is shown while the player waits for data.
                        holder.showLoadingAnim()
                    }

                    Player.STATE_READY -> {
                        holder.hideLoadingAnim()
                        // Once frames can render, the spinner and the cover image placeholder are
                        // removed.
                        holder.hideCoverImg()
                    }

                    // When playback ends, the player at this holder's position seeks to 0. Because
                    // playWhenReady is left unchanged, a playing video loops.
                    Player.STATE_ENDED -> players[holder.absoluteAdapterPosition]?.seekTo(0L)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // A failure is shown as a short toast, with fixed fallback text when the error has
                // no message.
                Toast.makeText(
                    context, error.localizedMessage ?: "播放错误", Toast.LENGTH_SHORT
                ).show()
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                Log.d(
                    "VideoPagerAdapter",
                    "onVideoSizeChanged: width=${videoSize.width.toFloat()}, height=${videoSize.height.toFloat()}, pixelRatio=${videoSize.pixelWidthHeightRatio}",
                )
            }
        })
        // Only the selected page plays once it is prepared. Other pages prepare paused, so
        // updatePlaybackState can start them with play().
        exoPlayer.playWhenReady = (currentPosition == holder.absoluteAdapterPosition)
        exoPlayer.prepare()

        holder.binding.apply {
            // Bind player to PlayerView
            playerView.setPlayer(exoPlayer)

            // Put player into SparseArray
            players.put(holder.absoluteAdapterPosition, exoPlayer)

            playerView.apply {
                controllerAutoShow = false
                // The built-in controller is turned off. Only the play and pause buttons found
                // inside the PlayerView get custom listeners, and a missing button is skipped by
                // the safe call.
                useController = false

                findViewById<ImageButton>(R.id.exo_play)?.setOnClickListener(
                    VideoControlClickListener(
                        holder,
                        0,
                    ),
                )
                findViewById<ImageButton>(R.id.exo_pause)?.setOnClickListener(
                    VideoControlClickListener(
                        holder,
                        1,
                    ),
                )

                // FIT keeps the video's aspect ratio inside the view and leaves empty bars rather
                // than cropping.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        }
    }

    override fun getItemCount(): Int = videoList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoViewHolder {
        val binding = ItemVideoPlayerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return VideoViewHolder(binding)
    }

    /**
     * A page leaving the pool releases its player and frees its slot in `players`.
     */
    override fun onViewRecycled(holder: VideoViewHolder) {
        super.onViewRecycled(holder)
        holder.releaseExoPlayer()
    }

    /**
     * Looks up and removes the player under the same position. If no player is stored there,
     * nothing happens.
     */
    private fun VideoViewHolder.releaseExoPlayer() {
        players[absoluteAdapterPosition]?.run {
            release()
            players.remove(absoluteAdapterPosition)
        }
    }

    internal inner class VideoViewHolder(val binding: ItemVideoPlayerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun showLoadingAnim() {
            ViewUtils.show(binding.progressBar)
        }

        fun hideLoadingAnim() {
            ViewUtils.hide(binding.progressBar)
        }

        fun hideCoverImg() {
            ViewUtils.hide(binding.ivCover)
        }
    }

    /**
     * The page-change callback is registered on the pager passed in, so selection changes reach
     * updatePlaybackState.
     */
    init {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.d("VideoPagerAdapter", "onPageSelected() called with: position = $position")
                updatePlaybackState(position)
            }
        })
    }

    /**
     * Example: when swiping from page 0 to 1, players[0] pauses, players[1] plays if it is bound,
     * and currentPosition becomes 1. If page 1 isn't bound yet, play is skipped, and
     * onBindViewHolder later sets playWhenReady from currentPosition.
     */
    private fun updatePlaybackState(newPosition: Int) {
        // Pause the previous player if it exists
        players[currentPosition]?.pause()
        players[newPosition]?.play()
        Log.d(
            "VideoPagerAdapter",
            "updatePlaybackState() called with: newPosition = $newPosition, players = ${players[newPosition]}",
        )
        currentPosition = newPosition
    }
}
