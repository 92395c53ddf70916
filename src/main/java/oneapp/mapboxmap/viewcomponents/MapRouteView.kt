package oneapp.mapboxmap.viewcomponents

import android.content.Context
import app.route.MapRoute
import route.RouteData
import app.operation.queue.Operation
import map.overlay.RouteLineManager
import oneapp.data.maps.map.operation.OperationEvent
import java.util.UUID

/**
 * Controlls the path of the [RouteLineManager]
 */
abstract class MapRouteView(
    context: Context
) : MapMarkerView(context) {
    /**
     * Stays null until the SymbolManager event runs with a loaded style, so every route call
     * before that does nothing.
     */
    private var routeManager: RouteLineManager? = null


    init {
        registerSymbolManagerOperation()
    }

    /**
     * Converts the existing routes into
     * well known objects
     */
    private val routes: HashMap<String, RouteData>
        get() = hashMapOf(
            *(routeManager?.routesById?.map {
                // Builds a new map from the manager's routes on each read; empty while there is no
                // manager.
                it.key to RouteData(it.value)
            } ?: emptyList()).toTypedArray()
        )

    /**
     * Initializes the [RouteLineManager], this will
     * be executed once mapbox is ready sending the event
     * OperationEvent.SymbolManager
     */
    private fun registerSymbolManagerOperation() {
        operations.addOperation(
            Operation(OperationEvent.SymbolManager) {
                createRouteManager()
            }
        )
    }

    /**
     * Creates the route manager with the current [mapBoxMap]
     */
    private fun createRouteManager() {
        getMapBoxMap().style?.run {
            // A repeated SymbolManager event reuses the existing manager instead of creating a
            // second one.
            if (routeManager == null)
                routeManager = RouteLineManager(
                    style = this,
                    context = context
                )

            // Completes LineManager only when the map has a style, so operations waiting on it
            // stay queued until then.
            operations.setCurrentEvent(OperationEvent.LineManager)
        }
    }

    /**
     * Removes the current routes
     */
    private fun clearRoutes() {
        routeManager?.clearRoutes()
    }

    /**
     * Destroys the component
     */
    override fun handleDestroy() {
        // Clears the drawn routes while the manager is still referenced, then drops it.
        clearRoutes()
        routeManager = null
        super.handleDestroy()
    }

    /**
     * Queues the routes to be shown once the map
     * has been initialized
     *
     * @param routes
     */
    protected fun showRoutes(routes: List<MapRoute>) {
        // Waits for the Initialized event, so routes given before the map is ready are still
        // applied later.
        operations.addOperation(
            Operation(
                OperationEvent.Initialized,
                sessionId,
                2
            ) {
                setRoutes(routes)
            }
        )
    }

    /**
     * Passes the routes to the route manager together
     * with the id of the first markers layer
     */
    private fun setRoutes(routes: List<MapRoute>) {
        // Routes are placed relative to the first markers layer.
        routeManager?.setRoutes(routes, firstMarkersLayerId)
    }

    /**
     * Null when there is no manager or no route yet.
     */
    protected val firstRoutesLayerId: String?
        get() = routeManager?.currentRouteIds?.firstOrNull()?.let { routeId ->
            routeManager?.lineLayerId(routeId)
        }

    protected fun registerClearOperation() {
        // Uses the same event and session id as showRoutes.
        operations.addOperation(
            Operation(
                OperationEvent.Initialized,
                sessionId,
                2
            ) {
                clearRoutes()
            }, removeFirstWithSameType = true
        )
    }

    companion object {
        /**
         * Held in the companion, so every instance shares this session id.
         */
        private val sessionId: UUID = UUID.randomUUID()
    }
}
