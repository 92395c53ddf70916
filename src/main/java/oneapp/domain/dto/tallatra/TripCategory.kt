/*
 * Maps each trip category to an integer backend code and back.
 */
package oneapp.domain.dto.tallatra

enum class TripCategory(val backendValue: Int) {

    PERSONAL(0),
    BUSINESS(1);

    companion object {
        /**
         * Scans every category and returns null for a null code or for any code besides 0 and 1.
         */
        fun fromBackendValue(backendValue: Int?): TripCategory? {
            for (value in values()) {
                if (backendValue != null && value.backendValue == backendValue) {
                    return value
                }
            }
            return null
        }
    }
}
