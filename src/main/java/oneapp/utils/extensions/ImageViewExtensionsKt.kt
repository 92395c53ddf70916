/*
 * Loads images into an ImageView through Glide as bitmaps, and tints image views. Each loader
 * builds one RequestOptions with the placeholder and error drawables, plus a fallback for resource
 * IDs. It adds the transform chosen by GlideFit, delivers into an ImageViewBitmapTarget and
 * returns that target. By default the target is cleared when the view detaches.
 */
package oneapp.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import drawable.DrawableSource
import java.util.HashMap
import oneapp.utils.bases.image.GlideFit
import oneapp.utilsnative.extensions.isNotNullOrZero

@SuppressLint("CheckResult")
private fun Context.applyPlaceholder(
    requestOptions: RequestOptions,
    placeholder: DrawableSource
) {
    // EmptyDrawable gets an animated circular spinner as its placeholder; start() makes it spin
    // while it is shown.
    when (placeholder) {
        DrawableSource.EmptyDrawable -> {
            val circularProgressDrawable = CircularProgressDrawable(this).apply {
                strokeWidth = 5f
                centerRadius = 30f
                start()
            }
            requestOptions.placeholder(circularProgressDrawable)
        }
        is DrawableSource.ResourceDrawable -> {
            requestOptions.placeholder(placeholder.resourceId)
        }
    }
}


/**
 * Each call returns a new RequestOptions that holds only the scale transform.
 */
fun getGlideTransform(fill: GlideFit): RequestOptions = when (fill) {
    GlideFit.CENTER -> RequestOptions().fitCenter()
    GlideFit.CROP -> RequestOptions().centerCrop()
    GlideFit.CIRCLE_CROP -> RequestOptions().circleCrop()
}

fun ImageView.loadImage(
    image: Int?,
    placeholder: DrawableSource? = null,
    @DrawableRes error: Int? = null,
    @DrawableRes fallback: Int? = null,
    fill: GlideFit = GlideFit.CENTER,
    withClearOnDetach: Boolean = true
): CustomViewTarget<ImageView, *> {
    val requestOptions = RequestOptions()
    placeholder?.let { context.applyPlaceholder(requestOptions, it) }
    // error and fallback are added only when given; Glide shows the fallback when the model, here
    // image, is null.
    error?.run(requestOptions::error)
    fallback?.run(requestOptions::fallback)

    val builder = Glide
        .with(context)
        .asBitmap()
        .apply(requestOptions)
        .load(image)


    val imageTarget = ImageViewBitmapTarget(this)

    builder.apply(getGlideTransform(fill)).into(imageTarget)

    // clearOnDetach clears the request when the view detaches and restarts it on reattach; on
    // clear, onResourceCleared shows the placeholder.
    if (withClearOnDetach) imageTarget.clearOnDetach()
    return imageTarget
}

fun ImageView.loadImageUrl(
    image: String,
    placeholder: DrawableSource? = null,
    @DrawableRes error: Int? = null,
    fill: GlideFit = GlideFit.CENTER,
    listener: RequestListener<Bitmap>? = null,
    headers: HashMap<String, String>? = null,
    withClearOnDetach: Boolean = true
): CustomViewTarget<ImageView, *> {
    val requestOptions = RequestOptions()
    placeholder?.let { context.applyPlaceholder(requestOptions, it) }

    val builder = LazyHeaders.Builder()

    // When given, each header pair is added to the builder whose headers go into the GlideUrl.
    headers?.forEach {
        builder.addHeader(it.key, it.value)
    }

    val glideUrl = GlideUrl(image, builder.build())
    error?.let { requestOptions.error(it) }

    val imageTarget = Glide.with(context).let {
        it.asBitmap()
    }.apply(requestOptions).listener(listener).load(glideUrl).apply(getGlideTransform(fill))
        .into(ImageViewBitmapTarget(this))

    if (withClearOnDetach) imageTarget.clearOnDetach()
    return imageTarget
}


fun ImageView.setTintColor(@ColorInt color: Int) {
    // SRC_IN keeps the image's alpha and replaces its colors with color.
    this.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun ImageView.setTintColorRes(@ColorRes colorRes: Int) {
    // Tints only when colorRes passes isNotNullOrZero; otherwise any existing color filter stays.
    if (colorRes.isNotNullOrZero()) {
        setTintColor(context.getColorCompat(colorRes))
    }
}
