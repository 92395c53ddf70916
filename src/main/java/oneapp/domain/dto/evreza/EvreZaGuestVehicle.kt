/*
 * Holds a guest vehicle keyed by VIN and account, where owner and car details are optional and
 * each can report whether its required text fields are filled.
 */
package oneapp.domain.dto.evreza

import org.joda.time.DateTime

data class EvreZaGuestVehicle(
  val vin: String,
  val accountGuid: String,
  val invitationTaskId: String?,
  val ownerData: OwnerData?,
  val details: Details?
) {

  data class OwnerData(
    val firstName: String,
    val lastName: String,
    val lastUpdateTimestamp: DateTime
  ) {
    val fullName: String = "$firstName $lastName"

    val isValid get() = firstName.isNotBlank() && lastName.isNotBlank()
    /**
     * Returns this owner when both names are non-blank, else null; for example, a blank lastName
     * yields null.
     */
    val validOrNull get() = takeIf { it.isValid }
  }

  data class Details(
    val carName: String,
    val imageUrl: String,
    val modelCode: String,
    val modelDescription: String,
    val lastUpdateTimestamp: DateTime
  ) {
    val isValid get() = carName.isNotBlank() && imageUrl.isNotBlank()
    val validOrNull get() = takeIf { it.isValid }
  }
}
