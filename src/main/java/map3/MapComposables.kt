/*
 * Shows a static map image that fits its own layout. MapView measures its Box with
 * onGloballyPositioned. Once a size is known, or the state carries a custom resolution, it asks
 * the StaticMapRenderer for a map URL built from the state's markers, routes, camera location and
 * zoom. MapPlaceholder then loads that URL through GlideImage with rounded corners and a
 * placeholder drawable. Unless a renderer is passed in, it comes from the scope of the
 * ComponentCallbacks found at or just under the current context.
 */
package map3

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import app.glideimage.GlideImage
import app.koin2.getScope
import app.progress.ProgressImage
import app.progress.ProgressIndicator
import app.res.DrawableIds
import app.staticmap.MapResolution
import app.staticmap.StaticMapRenderer
import app.staticmap.StaticMapState
import app.theme.DesignTokens
import ui.units.toDp

/**
 * The default renderer unwraps the context only one level. A context whose direct base context is
 * not a ComponentCallbacks makes the cast fail, and a context that is not a wrapper throws
 * TypeCastException.
 */
@Composable
fun MapView(
        modifier: Modifier = Modifier,
        renderer: StaticMapRenderer = LocalContext.current.let { context ->
            // Unwrap the context to the ComponentCallbacks that owns the scope
            (context as? ComponentCallbacks) ?: when (context) {
                is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is ContextWrapper -> context.baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
            }
        }.getScope().get(),
        state: StaticMapState
) {

    val context = LocalContext.current
    // Starts at zero, so without a custom resolution nothing is drawn until the first layout pass
    // reports a size.
    var imageSize by remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = modifier.onGloballyPositioned { imageSize = it.size },
        contentAlignment = Alignment.Center) {

        // A custom resolution skips the wait for measurement and renders at once.
        if ((state.customResolution != null) || (imageSize != IntSize.Zero)) {

            // The measured pixel size goes through mapSize, which converts each side with toDp.
            val mapSize = state.customResolution ?: imageSize.mapSize()

            // imageSize is state read during composition, so each size reported by
            // onGloballyPositioned recomposes this block and requests a new URL.
            val mapUrl = renderer.render(
                context,
                state.markers,
                state.routes,
                state.cameraLocation,
                state.cameraZoom,
                mapSize)

            MapPlaceholder(mapUrl = mapUrl)
        }
    }
}

@Composable
fun MapPlaceholder(modifier: Modifier = Modifier, mapUrl: String) {
    GlideImage(
        imageUrl = mapUrl,
        modifier = modifier
            .fillMaxSize().clip(RoundedCornerShape(DesignTokens.SizeTokens.cornerRadius())),
        progressIndicator = ProgressIndicator.AnimatedProgress,
        progressImage = ProgressImage.ResourceId(DrawableIds.oa_map_placeholder),
        placeholder = DrawableIds.oa_map_placeholder
    )
}

/**
 * Converts width and height separately, so the aspect ratio of the measured box is kept in the
 * request.
 */
private fun IntSize.mapSize(): MapResolution =
        MapResolution(width = width.toDp(), height = height.toDp())
