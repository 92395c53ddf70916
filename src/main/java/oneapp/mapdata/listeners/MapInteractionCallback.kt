/*
 * Declares the receiver for map click, long-click and move events; move events carry a UUID
 * signal.
 */
package oneapp.mapdata.listeners

import app.map3.MapObject
import java.util.UUID

interface MapInteractionCallback {
    fun onMapClick(objects: List<MapObject>)

    fun onMapLongClick(objects: List<MapObject>)

    fun onMove(signal: UUID)

    fun onMoveBegin(signal: UUID)

    fun onMoveEnd(signal: UUID)
}
