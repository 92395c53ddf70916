/*
 * Records a required, non-null timestamp against an optional vin.
 */
package melranix

data class MelraNixTimeStamp(
    val vin: String?,
    val timeStamp: Long
)
