package oneapp.utils.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Each callback writes straight into imageView. A null error or placeholder drawable therefore
 * clears the image.
 */
internal class ImageViewBitmapTarget(private val imageView: ImageView) : f1.d_2<ImageView, Bitmap>(imageView) {
    override fun e(resource: Bitmap, transition: g1.b_2<in Bitmap>?) {
        imageView.setImageBitmap(resource)
    }

    override fun j(errorDrawable: Drawable?) {
        imageView.setImageDrawable(errorDrawable)
    }

    override fun m(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}
