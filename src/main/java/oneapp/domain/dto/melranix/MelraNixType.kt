/*
 * Marks a mileage flow as either a new submission or a retry.
 */
package oneapp.domain.dto.melranix

enum class MelraNixType {
    NEW,RETRY_MILEAGE
}
