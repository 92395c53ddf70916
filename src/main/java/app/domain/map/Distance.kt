/*
 * Models a distance whose only variant stores kilometers and returns them unchanged.
 */
package app.domain.map

sealed class Distance {
    abstract val kilometers: Double

    data class Kilometers(val value: Double) : Distance() {
        override val kilometers: Double
            get() = value
    }
}
