/*
 * Turns a submit result string into SUCCESS or FAILED, and defaults to FAILED.
 */
package oneapp.domain.dto.melranix

enum class SubmitMelraNixStatus(val result: String) {
    SUCCESS("SUCCESS"),
    FAILED("FAILED");

    companion object {
        /**
         * Uses String.equals with ignoreCase set to true, so "success" gives SUCCESS, while null
         * or any other text keeps FAILED.
         */
        fun fromResult(input: String?): SubmitMelraNixStatus {
            var ret = FAILED
            values().forEach {
                if (it.result.equals(input, true)) {
                    ret = it
                    return@forEach
                }
            }
            return ret
        }
    }
}
