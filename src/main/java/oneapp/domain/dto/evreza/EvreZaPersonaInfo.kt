/*
 * Persona contact data whose fields may each be missing.
 */
package oneapp.domain.dto.evreza

import oneapp.utilsnative.extensions.isNotBlank
import org.joda.time.DateTime

data class EvreZaPersonaInfo(
  val personaId: String,
  val firstName: String?,
  val lastName: String?,
  val phoneNumbers: List<String>?,
  val updateTimestamp: DateTime?
) {
  /**
   * Checks both names but only the first phone number; any later numbers in the list are ignored.
   */
  val isComplete get() = firstName.isNotBlank()
    && lastName.isNotBlank()
    && phoneNumbers?.firstOrNull().isNotBlank()
}
