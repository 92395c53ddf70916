/*
 * Wraps a MapInteractionCallback so that map clicks and move events reach it through
 * GenericListener instances, all built on the same coroutine dispatchers. Each fire method pushes
 * one value into its own listener, and that listener forwards the value to the matching callback
 * method under its throttle setting. Move events have no payload, so they are tagged with a random
 * UUID.
 */
package oneapp.mapdata.listeners

import app.context.CoroutineDispatchers
import app.map3.MapObject
import oneapp.utilsnative.GenericListener
import java.util.UUID

class OnMapInteractionListener(
    contextProvider: CoroutineDispatchers,
    callback: MapInteractionCallback
) {
    /**
     * Clicks, long clicks and move end all use the default Throttled setting.
     */
    private val clickListener: GenericListener<List<MapObject>> =
        GenericListener(
            action = callback::onMapClick,
            throttleValue = GenericListener.Throttle.Throttled(),
            contextProvider = contextProvider
        )

    private val longClickListener: GenericListener<List<MapObject>> =
        GenericListener(
            action = callback::onMapLongClick,
            throttleValue = GenericListener.Throttle.Throttled(),
            contextProvider = contextProvider
        )

    /**
     * Continuous move updates are passed on with no throttling.
     */
    private val moveListener: GenericListener<UUID> =
        GenericListener(
            action = callback::onMove,
            throttleValue = GenericListener.Throttle.Unthrottled,
            contextProvider = contextProvider
        )

    /**
     * Move begin is the only event set to Debounce.
     */
    private val moveBeginListener: GenericListener<UUID> =
        GenericListener(
            action = callback::onMoveBegin,
            throttleValue = GenericListener.Throttle.Debounce(),
            contextProvider = contextProvider
        )

    private val moveEndListener: GenericListener<UUID> =
        GenericListener(
            action = callback::onMoveEnd,
            throttleValue = GenericListener.Throttle.Throttled(),
            contextProvider = contextProvider
        )

    fun fireClick(objects: List<MapObject>) {
        clickListener.onNext(objects)
    }

    fun fireLongClick(objects: List<MapObject>) {
        longClickListener.onNext(objects)
    }

    fun fireMove() {
        // A new random UUID on each call gives every move event a distinct value.
        moveListener.onNext(UUID.randomUUID())
    }

    fun fireMoveBegin() {
        moveBeginListener.onNext(UUID.randomUUID())
    }

    fun fireMoveEnd() {
        moveEndListener.onNext(UUID.randomUUID())
    }
}
