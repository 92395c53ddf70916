/*
 * Declares a use case that adds an RFID card by serial number and returns a Flow, plus an error
 * enum keyed by backend code strings.
 */
package oneapp.domain.usecases.privorio

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import app.valneto.FirmwareUpdateAvailability

interface IAddRfidCardUC : UseCase {
  fun addRfidCard( serialNumber : String): Flow<FirmwareUpdateAvailability>

  enum class Error(val code: String) {
    RFID_CARD_LIMIT_REACHED("CB-0035"),
    CANNOT_ADD_RFID("CB-0090");

    companion object {
      /**
       * Returns null for a null code or an unmatched one; for example "CB-0090" gives
       * CANNOT_ADD_RFID.
       */
      fun fromCode(code: String?): Error? {
        return code?.let { errorCode ->
          entries.firstOrNull { it.code == errorCode }
        }
      }
    }
  }
}
