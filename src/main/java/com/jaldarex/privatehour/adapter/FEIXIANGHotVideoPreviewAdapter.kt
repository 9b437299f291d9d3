/*
 * Loads each hot video's cover into its grid cell with Glide and watches the load with a request
 * listener. When the image arrives, the listener sets isCoverImageReady on the same HotVideoInfo
 * object the list holds, so code reading the list sees the change without a rebind. A failed load
 * leaves the flag as it was.
 */
package com.jaldarex.privatehour.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.HotVideoInfo

/**
 * The hot video grid: one cover per video. A video becomes clickable once its cover has loaded.
 */
class FEIXIANGHotVideoPreviewAdapter : BaseQuickAdapter<HotVideoInfo, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_hot_video_preview, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HotVideoInfo?) {
        // A null item binds nothing, so the recycled cell keeps whatever it showed before.
        item ?: return
        val cover = holder.getView<ImageView>(R.id.iv_hot_video_cover)
        // Glide.with(cover) ties the request to the view's lifecycle, and into(cover) cancels any
        // earlier load into the same recycled view.
        Glide.with(cover).load(item.coverUrl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                item.isCoverImageReady = true
                // Returning false lets Glide still put the drawable into the view; true would mean
                // the listener had handled it.
                return false
            }
        }).into(cover)
    }
}
