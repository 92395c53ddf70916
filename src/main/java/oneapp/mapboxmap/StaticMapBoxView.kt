/*
 * Shows a static map as a single image. On each applied state it asks a StaticMapRenderer for an
 * image location and loads it with loadImageUrl. The renderer is fetched from Koin through the
 * hosting component when the view is built, and layout is fixed to full width with wrapped height.
 * Rendering runs in a posted callback, so the measured size is ready when no custom resolution is
 * given; that size is converted from pixels to density-independent units.
 */
package oneapp.mapboxmap

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.ImageView
import drawable.DrawableSource
import oneapp.design.widgets.image.OAImageView
import oneapp.utils.bases.image.GlideFit
import oneapp.utils.extensions.loadImageUrl
import org.koin.android.ext.android.get
import app.res.DrawableIds
import app.staticmap.StaticMapRenderer
import app.staticmap.MapResolution as StaticMapResolution
import app.staticmap.StaticMapState
import app.staticmap.StaticMapStateApplier

/**
 * Static map box view which displays static map items: markers, routes, etc.
 */
class StaticMapBoxView(
        context: Context
) : OAImageView(context), StaticMapStateApplier {

        private val renderer: StaticMapRenderer

        /**
         * ComponentCallbacks is checked first because an Activity is also a ContextWrapper.
         * Wrappers are unwrapped only one level, and a base that is not ComponentCallbacks fails
         * the cast with ClassCastException.
         */
        private fun getHostContext(): ComponentCallbacks {
                val currentContext = context
                when (currentContext) {
                        is ComponentCallbacks -> return currentContext
                        is ContextThemeWrapper -> return currentContext.baseContext as ComponentCallbacks
                        is androidx.appcompat.view.ContextThemeWrapper -> return currentContext.baseContext as ComponentCallbacks
                        is ContextWrapper -> return currentContext.baseContext as ComponentCallbacks
                        else -> throw TypeCastException("Context ${currentContext.javaClass} cannot be cast to ComponentCallbacks")
                }
        }

        init {
                // Koin lookup through the host component; construction fails if no
                // StaticMapRenderer is registered.
                renderer = getHostContext().get<StaticMapRenderer>()

                configureView()
        }

        /**
         * Example: measured 1080x600 px at density 2.75 gives 392x218, truncated by toInt. Before
         * layout both sizes are 0, which gives 0x0.
         */
        private fun computeSize(): StaticMapResolution {
                val displayMetrics = context.resources.displayMetrics
                val width: Int = (measuredWidth / displayMetrics.density).toInt()
                val height: Int = (measuredHeight / displayMetrics.density).toInt()

                return StaticMapResolution(width, height)
        }

        private fun configureView() {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Full width with wrapped height; together with adjustViewBounds, the height
                // follows the image's aspect ratio.
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }

        /**
         * Shows an empty drawable while loading and the map placeholder if loading fails.
         */
        private fun loadImage(imageUrl: String) {
                loadImageUrl(
                        image = imageUrl,
                        placeholder = DrawableSource.EmptyDrawable,
                        error = DrawableIds.oa_map_placeholder,
                        fill = GlideFit.CENTER
                )
        }

        override fun applyState(state: StaticMapState, context: Context) {
                // Posting defers the work until after pending layout, so computeSize sees real
                // measured sizes. The context argument, not the view's own, goes to the renderer.
                post {
                        renderer.render(
                                context,
                                state.markers,
                                state.routes,
                                state.cameraLocation,
                                state.cameraZoom,
                                state.customResolution ?: computeSize()
                        ).also { imagePath ->
                                loadImage(imagePath)
                        }
                }
        }
}
