/*
 * Shows a document from a path or file URI. A TXT file is read into the text view. A PDF is drawn
 * page by page into image views stacked in pdfIv's parent. Any failure while reading or drawing
 * replaces the content with an error message in the text view.
 */
package com.jaldarex.privatehour.feature.home.folder

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.MediaEntityType
import com.jaldarex.privatehour.databinding.ActivityWebViewBinding
import java.io.File

/** Shows a vault document ("pdf_uri": a path or file URI): a PDF's pages, a TXT's text. */
class FEIXIANGWebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWebViewBinding =
        ActivityWebViewBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Without the extra the screen closes and nothing is read.
        val location = intent.getStringExtra("pdf_uri") ?: return finish()
        // A "file:" URI is reduced to its path, and any other string is taken as a path as it is.
        val file = File(if (location.startsWith("file:")) Uri.parse(location).path!! else location)
        // Treated as text when the type extra is TXT or the lowercased name ends in .txt, so
        // "Notes.TXT" counts; when the extra is missing, the type defaults to DOC.
        val isText = intent.getIntExtra("type", MediaEntityType.DOC.value) == MediaEntityType.TXT.value ||
            file.name.lowercase().endsWith(".txt")
        try {
            if (isText) {
                binding.pdfIv.visibility = View.GONE
                binding.contentTv.text = file.readText()
            } else {
                binding.contentTv.visibility = View.GONE
                // use closes the descriptor, the renderer and each page even when an exception is
                // thrown; PdfRenderer lets only one page be open at a time.
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                    PdfRenderer(fd).use { renderer ->
                        // Every page, one below the other: page 0 in pdfIv, each later one in an
                        // image view added after it.
                        for (index in 0 until renderer.pageCount) renderer.openPage(index).use { page ->
                            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                            // Pages are drawn on a white background so transparent areas do not
                            // show through.
                            bitmap.eraseColor(Color.WHITE)
                            // The bitmap has the page's own width and height, so the page is drawn
                            // at that size.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            // Adding at position index puts page n straight after page n-1, but
                            // only while pdfIv is the first child of its parent.
                            val pageIv = if (index == 0) binding.pdfIv else ImageView(this).apply {
                                adjustViewBounds = true
                                (binding.pdfIv.parent as ViewGroup).addView(this, index, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                            }
                            pageIv.setImageBitmap(bitmap)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Made visible again because the PDF branch hid it before the failure.
            binding.contentTv.visibility = View.VISIBLE
            binding.contentTv.text = "文件加载错误: ${e.message}"
        }
    }

    override fun initView() {
        binding.backIv.setOnClickListener { finish() }
    }
}
