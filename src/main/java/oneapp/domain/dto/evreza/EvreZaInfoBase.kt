/*
 * Links a vehicle VIN to a key info identifier.
 */
package oneapp.domain.dto.evreza

data class EvreZaInfoBase(
  val vin: String,
  val keyInfoId: String
)
