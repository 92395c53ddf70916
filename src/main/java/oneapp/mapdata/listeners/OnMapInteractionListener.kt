package oneapp.mapdata.listeners

import app.context.CoroutineDispatchers
import app.map3.MapObject
import oneapp.utilsnative.GenericListener
import java.util.UUID

/**
 * Routes map gestures to the callback, each event type through its own GenericListener with its
 * own throttle policy.
 */
class OnMapInteractionListener(
    contextProvider: CoroutineDispatchers,
    callback: MapInteractionCallback
) {
    private val clickListener: GenericListener<List<MapObject>> =
        GenericListener(
            callback = callback::onMapClick,
            throttle = GenericListener.Throttle.Throttled(),
            contextProvider = contextProvider
        )

    private val longClickListener: GenericListener<List<MapObject>> =
        GenericListener(
            callback = callback::onMapLongClick,
            throttle = GenericListener.Throttle.Throttled(),
            contextProvider = contextProvider
        )

    /**
     * Unthrottled so every camera move reaches onMove.
     */
    private val moveListener: GenericListener<UUID> =
        GenericListener(
            callback = callback::onMove,
            throttle = GenericListener.Throttle.Unthrottled,
            contextProvider = contextProvider
        )

    /**
     * Debounced, unlike the throttled click, long-click and move-end listeners.
     */
    private val moveBeginListener: GenericListener<UUID> =
        GenericListener(
            callback = callback::onMoveBegin,
            throttle = GenericListener.Throttle.Debounce(),
            contextProvider = contextProvider
        )

    private val moveEndListener: GenericListener<UUID> =
        GenericListener(
            callback = callback::onMoveEnd,
            throttle = GenericListener.Throttle.Throttled(),
            contextProvider = contextProvider
        )

    fun fireClick(objects: List<MapObject>) {
        clickListener.onNext(objects)
    }

    fun fireLongClick(objects: List<MapObject>) {
        longClickListener.onNext(objects)
    }

    /**
     * A fresh UUID makes each signal a distinct value, though it carries no data.
     */
    fun fireMove() {
        moveListener.onNext(UUID.randomUUID())
    }

    fun fireMoveBegin() {
        moveBeginListener.onNext(UUID.randomUUID())
    }

    fun fireMoveEnd() {
        moveEndListener.onNext(UUID.randomUUID())
    }
}
