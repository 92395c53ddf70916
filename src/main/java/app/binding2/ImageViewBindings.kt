/*
 * Binding adapters that load images into OAImageView from a URL, a DrawableSource placeholder or
 * an error resource, and that set or clear its tint. Another adapter sets a resource on a plain
 * ImageView. bindImage chooses one of three loading paths from the URL and the placeholder. Each
 * path passes the fit type and the optional error image on to the loading extensions.
 */
package app.binding2

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.request.RequestListener
import drawable.DrawableSource
import oneapp.design.widgets.image.OAImageView
import oneapp.utils.bases.image.GlideFit
import oneapp.utils.extensions.loadImage
import oneapp.utils.extensions.loadImageUrl
import oneapp.utils.extensions.resolveColorOrAttr
import oneapp.utils.extensions.setTintColor
import oneapp.utilsnative.extensions.isNotBlank

object ImageViewBindings {

    // Without a URL the placeholder source is shown instead
    @JvmStatic
    @BindingAdapter("imageUrl", "placeholder", "fitType", "requestListener", "errorImage", requireAll = false)
    fun OAImageView.bindImage(
        imageUrl: String?,
        placeholder: DrawableSource?,
        fitType: GlideFit?,
        requestListener: RequestListener<Bitmap>? = null,
        errorImage: Int? = null
    ) {
        // Shadows the parameter so that a missing fitType falls back to CENTER on every path
        // below.
        val fitType = fitType ?: GlideFit.CENTER
        if (imageUrl.isNullOrBlank() && placeholder != null) {
            when (placeholder) {
                DrawableSource.EmptyDrawable -> {
                    // EmptyDrawable loads a null model and hands the placeholder to loadImage
                    // instead of a resource id.
                    loadImage(null, placeholder = placeholder, error = errorImage, fill = fitType)
                }
                is DrawableSource.ResourceDrawable -> {
                    // A ResourceDrawable is loaded by its resource id as the image itself.
                    loadImage(placeholder.resourceId, error = errorImage, fill = fitType)
                }
            }
        } else if (imageUrl.isNotBlank()) {
            // Runs for any non-blank URL, with or without a placeholder. It is the only path that
            // passes requestListener, so the listener never fires for placeholder-only or
            // error-only loads.
            loadImageUrl(imageUrl, placeholder = placeholder, error = errorImage, fill = fitType, listener = requestListener)
        } else if ((imageUrl.isNullOrBlank() && placeholder == null)) {
            // Cleared only when nothing is bound. With a blank URL, no placeholder but an
            // errorImage, the errorImage is shown.
            if (errorImage != null) {
                loadImage(errorImage, error = errorImage, fill = fitType)
            } else {
                setImageBitmap(null)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("srcCompat")
    fun ImageView.bindSrcCompat(@DrawableRes drawableId: Int) {
        setImageResource(drawableId)
    }

    @JvmStatic
    @BindingAdapter("imageTint", requireAll = false)
    fun OAImageView.bindImageTint(colorInt: Int?) {
        // A non-null value is resolved through resolveColorOrAttr before it is applied. A null
        // value removes any tint by clearing the colour filter.
        if (colorInt != null) {
            setTintColor(
                context.resolveColorOrAttr(colorInt)
            )
        } else {
            this.clearColorFilter()
        }
    }
}
