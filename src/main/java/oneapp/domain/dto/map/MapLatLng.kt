package oneapp.domain.dto.map

import java.io.Serializable
import java.util.Locale
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import oneapp.utilsnative.extensions.hashOfDouble
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.orIfNotFinite
import oneapp.utilsnative.extensions.roundToScale

class MapLatLng(
    lat: Double?,
    lng: Double?
): Serializable {
    /**
     * Null becomes MIN_LAT and out-of-range input is clamped, e.g. 95.0 becomes 90.0, unlike the
     * companion invoke, which returns null.
     */
    val lat: Double = lat?.coerceIn(MIN_LAT, MAX_LAT)?.orIfNotFinite(MIN_LAT) ?: MIN_LAT
    val lng: Double = lng?.coerceIn(MIN_LNG, MAX_LNG)?.orIfNotFinite(MIN_LNG) ?: MIN_LNG

    val latitude: Double
        get() = lat

    val longitude: Double
        get() = lng

    fun calculateDistanceInMetersTo(other: MapLatLng): Double =
        calculateVincentyFormulaDistanceInMetersTo(other.latitude, other.longitude)

    /**
     * Rounds both sides before comparing, so at scale 6 the latitudes 52.1234567 and 52.1234571
     * both become 52.123457 and match.
     */
    fun isSame(other: MapLatLng?, scale: Int): Boolean =
        copyWithScale(scale).isSame(
            other = other?.copyWithScale(scale)
        )

    fun isSame(other: MapLatLng?): Boolean =
        other?.let { isSame(lat = it.latitude, lng = it.longitude) } ?: false

    fun calculateDistanceInMetersTo(other: MapLatLng?, valueOnNull: Double): Double =
        other?.let(::calculateDistanceInMetersTo) ?: valueOnNull

    /**
     * A null point, or a NaN distance from non-convergence, gives false.
     */
    fun isNear(other: MapLatLng?, maxDistanceInMeters: Double): Boolean =
        other?.let { calculateDistanceInMetersTo(it).absoluteValue <= maxDistanceInMeters } ?: false

    /**
     * compareTo is exact and, unlike ==, treats -0.0 and 0.0 as different.
     */
    fun isSame(lat: Double, lng: Double): Boolean =
        latitude.compareTo(lat) == 0 && longitude.compareTo(lng) == 0

    /**
     * Locale.US keeps the dot decimal separator whatever the device locale.
     */
    fun toMapUriLocation(): String = String.format(Locale.US, "%f,%f", latitude, longitude)

    /**
     * Uses the default locale, so under German the result is "52,520000, 13,405000".
     */
    fun format(locale: Locale = Locale.getDefault()): String =
        String.format(locale, "$COORDINATES_FORMAT, $COORDINATES_FORMAT", latitude, longitude)

    /**
     * Vincenty inverse formula on the WGS-84 ellipsoid. It gives 0.0 for coincident points and NaN
     * if 100 iterations do not converge (near-antipodal points). Otherwise it gives metres rounded
     * to 3 decimals.
     */
    private fun calculateVincentyFormulaDistanceInMetersTo(otherLat: Double, otherLng: Double): Double {
        var λ = Math.toRadians(otherLng - longitude)

        // a, b, f param from WGS-84 model of earth
        val a = 6378137.0
        val b = 6356752.314245
        val f = 1 / 298.257223563 // WGS-84 ellipsiod

        val u1 = atan((1 - f) * tan(Math.toRadians(latitude)))
        val u2 = atan((1 - f) * tan(Math.toRadians(otherLat)))

        val sinU1 = sin(u1)
        val cosU1 = cos(u1)
        val sinU2 = sin(u2)
        val cosU2 = cos(u2)

        var λ1 = λ
        var iterations = 100
        var sinLambda = 0.0
        var cosLambda = 0.0
        var sinSigma = 0.0
        var cosSigma = 0.0
        var sigma = 0.0
        var sinAlpha = 0.0
        var cos2Alpha = 0.0
        var cos2SigmaM = 0.0
        var x: Double
        do {
            sinLambda = sin(λ1)
            cosLambda = cos(λ1)

            // sin sigma = cos U2 sin lambda, cos U1 sin U2 - sin U1 cos U2 sin lambda
            sinSigma = sqrt(
                (cosU2 * sinLambda) * (cosU2 * sinLambda) +
                        (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) * (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda)
            )

            // If the distances would be the same the sinSigma would be 0 - so return 0.0
            if (sinSigma == 0.0) return 0.0

            cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda

            sigma = atan2(sinSigma, cosSigma)

            sinAlpha = cosU1 * cosU2 * sinLambda / sinSigma
            cos2Alpha = 1 - sinAlpha * sinAlpha
            // When both points lie on the equator, cos2Alpha is 0 and this divides 0 by 0.
            cos2SigmaM = cosSigma - 2 * sinU1 * sinU2 / cos2Alpha
            if (cos2SigmaM.isNaN()) cos2SigmaM = 0.0

            val C = f / 16 * cos2Alpha * (4 + f * (4 - 3 * cos2Alpha))
            x = λ1
            λ1 = λ + (1 - C) * f * sinAlpha * (sigma + C * sinSigma * (cos2SigmaM + C * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)))
        } while (abs(λ1 - x) > 1e-12 && --iterations > 0)

        if (iterations == 0) return Double.NaN  // formula failed to converge, anti-pole with distance different of π

        val uSq = cos2Alpha * (a * a - b * b) / (b * b)
        val A = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)))
        val B = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)))
        val deltaSigma = B * sinSigma * (cos2SigmaM + B / 4 * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM) -
                B / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM)))
        val distanceMeters = b * A * (sigma - deltaSigma)
        return if (!distanceMeters.isNaN()) distanceMeters.roundToScale(3) else distanceMeters
    }

    fun copyWithScale(scale: Int): MapLatLng =
        MapLatLng(
            lat = latitude.roundToScale(scale),
            lng = longitude.roundToScale(scale)
        )

    /**
     * A null argument keeps the current value, so copy cannot clear a coordinate.
     */
    fun copy(
        lat: Double? = null,
        lng: Double? = null
    ): MapLatLng = MapLatLng(
        lat = lat ?: latitude,
        lng = lng ?: longitude
    )

    override fun toString(): String =
        "MapLatLng(lat=${this.latitude}, lng=${this.longitude})"

    override fun hashCode(): Int = latitude.hashOfDouble() * 31 + longitude.hashOfDouble()
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is MapLatLng) return false

        return latitude == other.latitude &&
                longitude == other.longitude
    }

    /**
     * The == check also matches -0.0, since Double == treats it as equal to 0.0.
     */
    fun isEmpty(): Boolean =
        this == MapLatLng.empty() || isSame(other = MapLatLng.empty())


    companion object {
        // "Empty" is the real coordinate 0.0, 0.0, so a genuine point there also reads as empty.
        private val EMPTY_MAP_LAT_LNG = MapLatLng(lat = DEFAULT_VALUE, lng = DEFAULT_VALUE)
        const val COORDINATES_FORMAT = "%.6f"

        const val MAX_LAT = 90.0

        const val MIN_LAT = -90.0

        const val MAX_LNG = 180.0

        const val MIN_LNG = -180.0

        const val DEFAULT_VALUE = 0.0

        fun empty(): MapLatLng = EMPTY_MAP_LAT_LNG

        // Returns null when either value is null or out of the valid coordinate range
        operator fun invoke(lat: Double?, lng: Double?): MapLatLng? =
            safeLet(lat, lng) { checkLat, checkLng ->
                createIfInRange(
                    lat = lat,
                    lng = lng,
                    checkLat = checkLat,
                    checkLng = checkLng
                )
            }

        private fun createIfInRange(
            lat: Double?,
            lng: Double?,
            checkLat: Double,
            checkLng: Double
        ): MapLatLng? =
            if (checkLat in MIN_LAT..MAX_LAT && checkLng in MIN_LNG..MAX_LNG) MapLatLng(lat = lat, lng = lng) else null
    }
}
