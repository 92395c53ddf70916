/*
 * Maps backend integer codes to unlock statuses; only COMPLETED counts as success, three statuses
 * count as failure, and IN_PROGRESS and UNKNOWN count as neither.
 */
package oneapp.domain.dto.evreza

/** Possible status of the msg to unlock the HSM */
enum class EvreZaUnlockHSMStatus(val backendValue: Int) {
  COMPLETED(backendValue = 0),
  INTERRUPTED(backendValue = 1),
  TIMEOUT(backendValue = 2),
  CANCELED(backendValue = 3),
  IN_PROGRESS(backendValue = 9),
  UNKNOWN(backendValue = -1);

  val isFailed: Boolean
    get() = when (this) {
      INTERRUPTED,
      TIMEOUT,
      CANCELED -> true
      else -> false
    }

  val isSuccess: Boolean
    get() = this == COMPLETED

  companion object {
    fun fromBackendValue(value: Int?): EvreZaUnlockHSMStatus {
      // Null or an unlisted code such as 5 yields UNKNOWN.
      return entries.find { value != null && it.backendValue == value } ?: UNKNOWN
    }
  }
}
