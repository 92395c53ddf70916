/*
 * Adds circular area overlays to the route map view by queuing work on the inherited operations
 * queue. The init step waits for the LineManager event, then builds a FillAreaOverlay from the
 * loaded style and moves the queue on to AreaManager. Drawing and clearing are queued for the
 * Initialized event under one shared type id with priority 1. Destruction clears and drops the
 * overlay before the parent tears down.
 */
package oneapp.mapboxmap.viewcomponents

import android.content.Context
import map.area.MapAreaCircle
import com.mapbox.maps.plugin.InvalidPluginConfigurationException
import java.util.UUID
import oneapp.data.maps.map.operation.OperationEvent
import app.operation.queue.Operation
import map.overlay.CircleOverlay
import map.overlay.FillAreaOverlay

/**
 * Provides area manager to draw area circles.
 */
abstract class MapAreaCircleView @Throws(InvalidPluginConfigurationException::class) constructor(
        context: Context
) : MapRouteView(context) {

        companion object {
                /**
                 * One random id shared by every instance and used as the type of both the draw and
                 * clear operations.
                 */
                private val operationId = UUID.randomUUID()
        }

        private var areaManager: CircleOverlay? = null

        init {
                registerOperations()
        }

        private fun registerOperations() {
                operations.addOperation(
                        Operation(
                                stateRequired = OperationEvent.LineManager,
                                operation = { initAreaManager() }
                        )
                )
        }

        private fun initAreaManager() {
                // If the style is not loaded yet, nothing is created and the event is not
                // advanced.
                getMapBoxMap().style?.let { style ->
                        if (areaManager == null) {
                                areaManager = FillAreaOverlay(style, context)
                        }
                        operations.setCurrentEvent(OperationEvent.AreaManager)
                }
        }

        private fun clearAreaManager() {
                areaManager?.clear()
        }


        private fun drawCircles(circles: List<MapAreaCircle>) {
                // Circles are placed relative to firstRoutesLayerId. Nothing happens while the
                // overlay is null.
                areaManager?.drawCircles(circles, firstRoutesLayerId)
        }

        override fun handleDestroy() {
                areaManager?.clear()
                // Nulled so that any draw or clear still queued afterwards does nothing.
                areaManager = null

                super.handleDestroy()
        }

        protected fun setCircles(circles: List<MapAreaCircle>) {
                operations.addOperation(Operation(
                        stateRequired = OperationEvent.Initialized,
                        type = operationId,
                        priority = 1,
                        operation = { drawCircles(circles) }
                ))
        }

        protected fun removeCircles() {
                operations.addOperation(Operation(
                        stateRequired = OperationEvent.Initialized,
                        type = operationId,
                        priority = 1,
                        operation = { clearAreaManager() }
                ), true)
        }
}
