/*
 * Shows a rounded card whose content is a static map renderer resolved from the dependency scope
 * of the view's context. The renderer is added as a full-size child, and state is forwarded to it.
 * renderState supplies this view's own context to applyState.
 */
package oneapp.design.widgets.maps

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.resources2.DimenResources
import app.koin2.getScope
import kotlin.TypeCastException
import oneapp.design.widgets.card.OACardView
import app.staticmap.StaticMapState
import app.staticmap.StaticMapStateApplier

@Suppress("unused")
@StabilityInferred(parameters = 0)
public class OAStaticMapView : OACardView, StaticMapStateApplier {

    private var delegate: StaticMapStateApplier? = null

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRenderer()
    }

    /**
     * Resolves ComponentCallbacks the same way as OAMapView, unwrapping at most one baseContext
     * level. Unlike OAMapView, the lookup passes no injection parameters.
     */
    private fun initRenderer() {
        radius = resources.getDimension(DimenResources.oa_card_view_corner_radius)
        val viewContext: Context = context
        // Resolve the ComponentCallbacks that provides the injection scope
        val callbacks: ComponentCallbacks = when (viewContext) {
            is ComponentCallbacks -> viewContext
            is ContextThemeWrapper -> viewContext.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> viewContext.baseContext as ComponentCallbacks
            is ContextWrapper -> viewContext.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${viewContext.javaClass} cannot be cast to ComponentCallbacks")
        }
        delegate = callbacks.getScope().get(StaticMapStateApplier::class, null, null)
        // The cast throws if the resolved applier is not a View.
        addView(delegate as View, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    public override fun applyState(state: StaticMapState, context: Context) {
        delegate?.applyState(state, context)
    }

    /**
     * Equivalent to applyState with this view's context; with no delegate, nothing happens.
     */
    public fun renderState(state: StaticMapState) {
        applyState(state, context)
    }
}
