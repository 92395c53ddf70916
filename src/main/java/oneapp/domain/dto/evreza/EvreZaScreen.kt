/*
 * Pairs a vehicle VIN with a screen position number.
 */
package oneapp.domain.dto.evreza

data class EvreZaScreen(
  val vin: String,
  val screenNumber: Int
)
