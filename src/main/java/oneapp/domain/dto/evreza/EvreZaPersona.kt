package oneapp.domain.dto.evreza

import oneapp.utilsnative.extensions.letBoth

/**
 * Persona for a digital key.
 * Contains general persona data and additional persona info.
 */
data class EvreZaPersona(
  val personaId: String,
  val vehicleVin: String,
  val general: EvreZaPersonaGeneral?,
  val info: EvreZaPersonaInfo?
) {
  /**
   * Get the full name of the persona from the info data.
   */
  val fullName: String? get() = letBoth(
    info?.firstName,
    info?.lastName
  ) { firstName, lastName ->
    "$firstName $lastName"
  }
}
