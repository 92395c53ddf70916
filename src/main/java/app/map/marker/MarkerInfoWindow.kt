/*
 * Immutable state of a marker's info window, made only by its builder. The builder derives the
 * window id from the marker id and records when it was created. Equality and hashing include that
 * timestamp, so windows built at different moments differ even when their text and visibility
 * match.
 */
package app.map.marker

import android.os.SystemClock

public class MarkerInfoWindow private constructor(builder: MarkerInfoWindowBuilder) {
    public val windowId: String = builder.windowId

    public val text: String = builder.text

    public val visible: Boolean = builder.visible

    public val updateTimestamp: Long = builder.updateTimestamp

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerInfoWindow) return false

        if (windowId != other.windowId) return false
        if (text != other.text) return false
        if (visible != other.visible) return false
        if (updateTimestamp != other.updateTimestamp) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = windowId.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + updateTimestamp.hashCode()
        return result
    }

    public override fun toString(): String = "MarkerInfoWindow(" +
            "id='$windowId', " +
            "text='$text', " +
            "show=$visible, " +
            "updateTimestamp=$updateTimestamp)"

    public class MarkerInfoWindowBuilder(
        markerId: String,
        internal val text: String,
        internal val visible: Boolean = false,
    ) {
        /**
         * For marker id "m1" this gives "m1_infoWindow".
         */
        internal val windowId: String = "${markerId}_infoWindow"
        /**
         * Taken when the builder is constructed, not at build(). elapsedRealtime counts
         * milliseconds since boot, so values can only be compared within one boot.
         */
        internal val updateTimestamp: Long = SystemClock.elapsedRealtime()
        public fun build(): MarkerInfoWindow = MarkerInfoWindow(this)
    }
}
