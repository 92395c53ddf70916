/*
 * Loads map marker bitmaps with Glide on a background coroutine scope and registers them as images
 * in the current Mapbox style. addBitmaps walks the icon list on the main context and switches to
 * the default dispatcher to resize a given bitmap or resource, or to download a URL. It then
 * applies the result to the style. The first time a URL is seen and the icon has a resId, a
 * resized placeholder is shown before the blocking download. Each pending Glide future is tracked
 * in downloads, so handleDestroy can cancel it along with the scope.
 */
package oneapp.mapboxmap.viewcomponents

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.FutureTarget
import com.mapbox.maps.plugin.InvalidPluginConfigurationException
import app.dimens.getHeightPx
import app.dimens.getWidthPx
import app.context.CoroutineDispatchers
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapicon.MapIcon
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.notNullOrBlank
import org.koin.android.ext.android.inject

abstract class MapBitmap @Throws(InvalidPluginConfigurationException::class) constructor(context: Context) :
    MapUserLocation(context) {
    // URLs already requested, so their placeholder is only shown once
    private val requestedIds = HashSet<String>()
    private val contextProvider: CoroutineDispatchers by inject()
    private val scope2 = CoroutineScope(contextProvider.defaultContext)
    /**
     * Holds only futures whose get() is still blocking. Worker threads add and remove entries
     * while handleDestroy iterates, so a copy-on-write list is used.
     */
    private val downloads = CopyOnWriteArrayList<FutureTarget<Bitmap>>()

    /**
     * Icons without a bitmap are ignored. allowRemove replaces an existing style image and is
     * passed only when a placeholder is set.
     */
    private fun applyIcon(icon: MapIcon, allowRemove: Boolean) {
        icon.bitmap?.let {
            if (allowRemove) removeStyleImage(icon.id)
            addStyleImage(icon.id, it)
        }
    }

    /**
     * Blocks the calling thread until Glide delivers the URL bitmap at the icon's pixel size. Any
     * failure, including cancellation from handleDestroy, falls back to an icon built from resId,
     * or from 0 when resId is null.
     */
    private fun loadBitmapSync(data: MapIcon) = try {
        val future = Glide.with(context).asBitmap().load(data.url)
            .submit(data.getWidthPx(context), data.getHeightPx(context))
        downloads.add(future)
        val result = try {
            future.get()
        } finally {
            downloads.remove(future)
        }
        result?.let { bitmap ->
            MapIcon.Builder(data).setBitmap(bitmap).build()
        } ?: MapIcon.Builder(data.resId ?: 0).build()
    } catch (e: Throwable) {
        javaClass.logThrowable(e)
        MapIcon.Builder(data.resId ?: 0).build()
    }

    /**
     * Only the first request for a URL shows a placeholder; later requests go straight to the
     * download. The downloaded bitmap is passed through resizeIcon again to fit the requested
     * size.
     */
    private suspend fun downloadBitmapOperation(data: MapIcon): MapIcon {
        var iconToDownload = data
        data.url?.also { url ->
            if (requestedIds.contains(url).not()) {
                requestedIds.add(url)
                // Without a resId there is no placeholder source, so iconToDownload stays the
                // original data.
                if (data.resId != null) {
                    // show the resized placeholder while the real bitmap is downloaded
                    iconToDownload = resizeIcon(data).also { placeholderData ->
                        withContext(contextProvider.mainContext) {
                            javaClass.logInfo("setBitmap placeholder size: ${placeholderData.bitmap?.width ?: -1} x ${placeholderData.bitmap?.height ?: -1} asked ${placeholderData.getWidthPx(context)} x ${placeholderData.getHeightPx(context)}")
                            applyIcon(placeholderData, true)
                        }
                    }
                }
            }
        }
        return withContext(contextProvider.defaultContext) { resizeIcon(loadBitmapSync(iconToDownload)) }
    }

    /**
     * Uses the in-memory bitmap as the source first, then resId, and fits it centered into the
     * icon's width and height. With neither source, the chain yields null and an icon built from 0
     * is returned.
     */
    private fun resizeIcon(data: MapIcon) = try {
        Glide.with(context).asBitmap().let { c: RequestBuilder<Bitmap> ->
            data.bitmap?.let { c.load(data.bitmap) }
                ?: data.resId?.let { c.load(data.resId) }
        }?.fitCenter()?.submit(data.getWidthPx(context), data.getHeightPx(context))?.let { future ->
            downloads.add(future)
            try {
                future.get()
            } finally {
                downloads.remove(future)
            }
        }?.let { bitmap ->
            MapIcon.Builder(data).setBitmap(bitmap).build()
        } ?: MapIcon.Builder(0).build()
    } catch (e: Throwable) {
        javaClass.logThrowable(e)
        MapIcon.Builder(0).build()
    }

    private fun setBitmapWithSize(mapIcon: MapIcon) {
        scope2.launch {
            try {
                resizeIcon(mapIcon).let { icon ->
                    withContext(contextProvider.mainContext) {
                        applyIcon(icon, false)
                    }
                }
            } catch (e: Exception) {
                javaClass.logThrowable(e)
            }
        }
    }

    private fun addStyleImage(id: String, bitmap: Bitmap) {
        // If there is no current style, nothing is added.
        getMapBoxMap().getStyle()?.let {
            it.addImage(id, bitmap)
        }
    }

    private fun removeStyleImage(id: String) {
        // The image is removed only if the style already contains it.
        getMapBoxMap().getStyle()?.let { style ->
            style.getStyleImage(id)?.let {
                getMapBoxMap().getStyle()?.let {
                    it.removeStyleImage(id)
                }
            }
        }
    }

    override fun handleDestroy() {
        // Cancelling the futures first makes blocked get() calls throw, so worker coroutines stop
        // before the scope itself is cancelled.
        downloads.forEach { it.cancel(true) }
        scope2.cancel()
        super.handleDestroy()
    }

    protected fun addBitmaps(icons: List<MapIcon>, finishCallback: () -> Unit) {
        scope2.launch {
            try {
                withContext(contextProvider.mainContext) {
                    icons.forEach { data ->
                        // icons already present in the style are skipped unless they still have to be downloaded
                        val processedIcon: MapIcon? = if (data.bitmap == null && data.url.notNullOrBlank() || getMapBoxMap().getStyle()?.getStyleImage(data.id) == null) {
                            withContext(contextProvider.defaultContext) {
                                // The branch order sets precedence: a bitmap wins over a URL, and
                                // a URL wins over resId.
                                when {
                                    data.bitmap != null -> resizeIcon(data)
                                    data.url.notNullOrBlank() -> downloadBitmapOperation(data)
                                    data.resId != null -> resizeIcon(data)
                                    else -> null
                                }
                            }
                        } else null
                        processedIcon?.let { applyIcon(it, false) }
                    }
                }
            } catch (e: Exception) {
                javaClass.logThrowable(e)
            }
        }.invokeOnCompletion {
            CoroutineScope(contextProvider.mainContext).launch {
                finishCallback()
            }
        }
    }
}
