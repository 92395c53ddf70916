/*
 * Adds a map configuration setter and an operation queue to the map lifecycle contract.
 */
package oneapp.mapdata.viewinterfaces

import app.operation.queue.OperationQueue
import mapconfig.MapConfig

/* ---------------------- Base View Configuration ---------------------- */

interface IMapConfiguration : IMapLifeCycle {
    val operations: OperationQueue

    fun setConfig(mapConfig: MapConfig)
}
