/*
 * A Glide target that places the loaded bitmap, or the error or placeholder drawable, into an
 * ImageView, choosing the scale type from kind.
 */
package target

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** Puts a Glide bitmap into a preview page; kind 3 is a video frame, 4 a picture. */
class PreviewImageTarget(view: ImageView, private val kind: Int) : CustomViewTarget<ImageView, Bitmap>(view) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Only kind 3 crops to fill the view; every other kind fits the whole bitmap inside it.
        view.scaleType = if (kind == 3) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        view.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
        view.setImageDrawable(errorDrawable)
    }

    override fun onResourceCleared(placeholder: android.graphics.drawable.Drawable?) {
        // Swapping in the placeholder drops the view's reference to a bitmap that Glide may reuse
        // after clearing.
        view.setImageDrawable(placeholder)
    }
}
