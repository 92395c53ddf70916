/*
 * Glide target that shows a loaded Bitmap in an ImageView and shows the error or placeholder
 * drawable on failure or clear.
 */
package oneapp.utils.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

internal class ImageViewBitmapTarget(private val imageView: ImageView) : CustomViewTarget<ImageView, Bitmap>(imageView) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        imageView.setImageDrawable(errorDrawable)
    }

    /**
     * Called when the request is cleared, as through clearOnDetach, so the view stops showing the
     * released bitmap.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}
