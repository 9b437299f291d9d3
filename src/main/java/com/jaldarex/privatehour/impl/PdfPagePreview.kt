/*
 * Holds the preview's ImageView once initView takes it from the list item's holder. Until then,
 * every method does nothing. loadShow opens the file read-only, renders page 0 onto a white bitmap
 * and shows it. The use blocks close the page, renderer and descriptor even on the early return.
 */
package com.jaldarex.privatehour.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jaldarex.privatehour.R
import java.io.File

/** The PDF page of the import preview: renders the first page with PdfRenderer. */
class PdfPagePreview {
    private var pdfView: ImageView? = null

    fun initView(holder: QuickViewHolder) {
        pdfView = holder.getView(R.id.pdfIv)
    }

    fun visible() {
        pdfView?.visibility = View.VISIBLE
    }

    fun invisible() {
        pdfView?.visibility = View.INVISIBLE
    }

    fun gone() {
        pdfView?.visibility = View.GONE
    }

    fun loadShow(path: String) {
        val view = pdfView ?: return
        try {
            ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                PdfRenderer(fd).use { renderer ->
                    if (renderer.pageCount == 0) return
                    renderer.openPage(0).use { page ->
                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        // A new ARGB bitmap starts transparent, so it is filled white before
                        // rendering.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        view.setImageBitmap(bitmap)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
