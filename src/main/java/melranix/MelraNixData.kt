/*
 * A mileage reading paired with its distance unit as a plain string.
 */
package melranix

data class MelraNixData(
    val mileage: Int,
    val distanceUnit: String
)
