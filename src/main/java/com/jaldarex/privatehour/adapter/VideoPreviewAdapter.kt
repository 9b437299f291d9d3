/*
 * Shows one page per MediaEntity, switching each recycled item layout between a player view, a
 * still image, a PDF view and a text view according to the entity's type. Video and audio pages
 * give each PlayerView its own ExoPlayer, and they load media only when the entity's play flag is
 * set; otherwise they show a still image with a play icon. Every player created is recorded in
 * players, and the one last prepared is kept in player for the lifecycle callbacks. Those
 * callbacks run only once the adapter is added as an observer to a lifecycle, and ON_DESTROY
 * releases every recorded player. PDF and text pages first resolve their URI to a file-system path
 * through MediaStore.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.bean.MediaEntityType
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaPreviewActivity
import com.jaldarex.privatehour.impl.PdfPagePreview
import com.jaldarex.privatehour.utils.AutoFitTextHelper
import com.jaldarex.privatehour.utils.ViewUtils

import app.callback.DeferredCallRunnable
import target.PreviewImageTarget

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Locale

/**
 * The adapter's own context drives the players and Glide, while activity is read only for display
 * metrics. When pdfPreview is null, every PDF call is skipped, so a document page shows only
 * hidden views.
 */
class VideoPreviewAdapter(
    private val activity: FEIXIANGMediaPreviewActivity,
    private val pdfPreview: PdfPagePreview?,
    private val textPreview: AutoFitTextHelper
) : BaseQuickAdapter<MediaEntity, QuickViewHolder>(), LifecycleObserver {

    /**
     * The player from the most recently played item. Only this one is resumed and paused by the
     * lifecycle callbacks.
     */
    var player: Player? = null

    /** Every player the pages' views were given; all are released with the adapter. */
    private val players = ArrayList<ExoPlayer>()

    /**
     * Each branch sets the visibility of every view, because a recycled holder may still show the
     * views of whatever type it displayed before. A null item leaves the holder unchanged.
     */
    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int,
        item: MediaEntity?
    ) {
        if (item != null) {
            val video = holder.getView<PlayerView>(R.id.playView)
            val image = holder.getView<ImageView>(R.id.previewIv)
            val find = holder.getView<TextView>(R.id.previewTxt)
            val play = holder.getView<ImageView>(R.id.playIv)
            if (item.type == MediaEntityType.VIDEO.value) {
                // Each PlayerView gets one player, reused when the holder is rebound; one released
                // when the preview closed is replaced. playWhenReady is set, so prepare() starts
                // playback without a separate play().
                if (video.player == null || (video.player as ExoPlayer).isReleased) {
                    val newPlayer = ExoPlayer.Builder(context).build().apply {
                        playWhenReady = true
                    }
                    video.player = newPlayer
                    players.add(newPlayer)
                }
                // Stopping first ends any playback left over from the entity this holder showed
                // before. The player stays usable after stop, so setMediaItem and prepare can
                // follow it.
                video.player?.stop()
                if (!item.play) {
                    pdfPreview?.invisible()
                    video.isInvisible = true
                    ViewUtils.hide(find)
                    ViewUtils.show(image)
                    ViewUtils.show(play)
                    // Until play is set, the page shows a bitmap of the media, requested at 640 by
                    // 480.
                    Glide.with(context)
                        .asBitmap()
                        .load(Uri.parse(item.originalUri))
                        .override(640, 480)
                        .into(PreviewImageTarget(
                            image,
                            3
                        ))
                } else {
                    pdfPreview?.invisible()
                    ViewUtils.hide(find)
                    // A view that played audio at its centered wrap-content size gets the full
                    // size back.
                    video.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    ViewUtils.show(video)
                    image.isInvisible = true
                    play.isInvisible = true
                    val mediaItem = MediaItem.fromUri(Uri.parse(item.originalUri))
                    video.player?.setMediaItem(mediaItem)
                    video.player?.prepare()
                    // Only this most recently prepared player is tracked, so ON_PAUSE no longer
                    // reaches a player prepared on an earlier page.
                    player = video.player
                }
            } else if (item.type == MediaEntityType.DOC.value) {
                video.player?.stop()
                ViewUtils.hide(find)
                ViewUtils.hide(video)
                ViewUtils.hide(play)
                ViewUtils.hide(image)
                pdfPreview?.visible()
                // The match ignores case, so a bucket of "PDF" loads as well. Any other DOC bucket
                // gets no content, only the visibility set above.
                when (item.bucket.lowercase()) {
                    "pdf" -> { // pdf
                        // The PDF view is set up on this holder's views before a document is
                        // loaded into it.
                        pdfPreview?.initView(holder)
                        val path = getFilePath(
                            context,
                            Uri.parse(item.originalUri)
                        )
                        // A null or empty path, for example when the MediaStore row has no DATA
                        // value, leaves the PDF view without a document.
                        if (!path.isNullOrEmpty()) {
                            pdfPreview?.loadShow(path)
                            File(path)
                        }
                    }
                }
            } else if (item.type == MediaEntityType.TXT.value) {
                video.player?.stop()
                pdfPreview?.gone()
                ViewUtils.hide(image)
                ViewUtils.hide(video)
                ViewUtils.hide(play)
                ViewUtils.show(find)
                val path = getFilePath(
                    context,
                    Uri.parse(item.originalUri)
                )
                if (!path.isNullOrEmpty()) {
                    // The same helper serves every page, so it is pointed at this holder's
                    // TextView before its text is assigned.
                    textPreview.textView = find
                    // The outer try covers opening the file, for example when the path no longer
                    // exists, and the inner try covers reading it. Either one puts an error line
                    // carrying the exception message in place of the content.
                    try {
                        val fileInputStream = FileInputStream(File(path))
                        try {
                            val inputStreamReader = InputStreamReader(fileInputStream)
                            val sb = StringBuilder()
                            val bufferedReader = BufferedReader(inputStreamReader)
                            // readLine strips "\r\n" and "\n", and each line is rejoined with
                            // "\n". So "a\r\nb" becomes "a\nb\n", and a file without a final
                            // newline gains one.
                            while (true) {
                                val readLine = bufferedReader.readLine()
                                if (readLine == null) {
                                    break
                                }
                                sb.append(readLine)
                                sb.append("\n")
                            }
                            textPreview.text = sb.toString()
                            bufferedReader.close()
                            fileInputStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            textPreview.text = "文件加载错误: ${e.message}"
                        }
                        // The runnable is queued on the view's thread and runs after this bind
                        // returns. It is skipped only when the file could not be opened.
                        find.post(DeferredCallRunnable(
                            26,
                            find,
                            textPreview
                        ))
                    } catch (e: Exception) {
                        val error = "文件加载错误: ${e.message}"
                        textPreview.text = error
                    }
                }
            } else if (item.type == MediaEntityType.AUDIO.value) {
                // This follows the same reuse rule as the video branch. The on-screen controller
                // is switched on only when a player is created here.
                if (video.player == null || (video.player as ExoPlayer).isReleased) {
                    val newPlayer = ExoPlayer.Builder(context).build().apply {
                        playWhenReady = true
                    }
                    video.useController = true
                    video.player = newPlayer
                    players.add(newPlayer)
                }
                video.player?.stop()
                // The centered audio icon is set for both the idle and the playing state, and the
                // image stays shown while audio plays.
                image.scaleType = ImageView.ScaleType.CENTER
                image.setImageResource(R.drawable.ic_audio_center)
                if (!item.play) {
                    pdfPreview?.gone()
                    video.isInvisible = true
                    ViewUtils.show(image)
                    ViewUtils.hide(find)
                    ViewUtils.show(play)
                } else {
                    pdfPreview?.gone()
                    ViewUtils.hide(find)
                    ViewUtils.show(video)
                    ViewUtils.show(image)
                    // The name is matched with contains rather than as a suffix. For example,
                    // "Song.MP3" lowercases to "song.mp3" and matches ".mp3", so the view shrinks
                    // to its content, centered, with the icon as artwork. A name that matches no
                    // extension keeps the view's current layout params.
                    for (s in audioExtensions) {
                        if (item.name.lowercase(Locale.getDefault()).contains(s)) {
                            val params = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.gravity = Gravity.CENTER
                            video.layoutParams = params
                            video.defaultArtwork = ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_audio_center
                            )
                            break
                        }
                    }
                    play.isInvisible = true
                    val mediaItem = MediaItem.fromUri(Uri.parse(item.originalUri))
                    video.player?.setMediaItem(mediaItem)
                    video.player?.prepare()
                    player = video.player
                }
            } else {
                // Any other type is shown as a Glide bitmap. Its player is stopped but kept for
                // later binds.
                video.player?.stop()
                pdfPreview?.gone()
                ViewUtils.hide(video)
                ViewUtils.hide(play)
                ViewUtils.hide(find)
                ViewUtils.show(image)
                Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(item.originalUri))
                    .override(640, 480)
                    .into(PreviewImageTarget(
                        image,
                        4
                    ))
            }
        }
    }

    /**
     * Every holder inflates the same layout whatever the viewType, which is why onBindViewHolder
     * toggles views rather than choosing a layout.
     */
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        val metric = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metric)
        return QuickViewHolder(R.layout.item_media_preview, parent)
    }

    /**
     * Lowercase extensions, checked against the lowercased item name in the audio branch.
     */
    private val audioExtensions = listOf(".amr", ".mp3", ".wav", ".aac", ".m4a")

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumePlayer() {
        // This does nothing before the first played bind or after release, since player is null at
        // those times.
        player?.play()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pausePlayer() {
        player?.pause()
    }


    companion object {
        /**
         * Reads the MediaStore DATA column for the URI. When the resolver returns no cursor, it
         * falls back to the URI's own path. It returns null when the cursor has no DATA column or
         * no row.
         */
        private fun getFilePath(context: Context, uri: Uri): String? {
            val path: String?
            val projection = arrayOf(MediaStore.Video.Media.DATA)
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                // use closes the cursor even if reading from it throws.
                path = cursor.use {
                    val column_index = it.getColumnIndex(
                        MediaStore.Video.Media.DATA
                    )
                    // getColumnIndex gives -1 when the provider has no DATA column, and
                    // moveToFirst is false for an empty result. Either case yields null.
                    if (column_index != -1 && it.moveToFirst()) it.getString(column_index) else null
                }
            } else {
                path = uri.path
            }
            return path
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        // Skipping players that are already released avoids releasing one twice. Clearing the list
        // and player then makes a later resume do nothing, and later binds build fresh players.
        players.filterNot { it.isReleased }.forEach { it.release() }
        players.clear()
        player = null
    }
}
