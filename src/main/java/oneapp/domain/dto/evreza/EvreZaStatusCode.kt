package oneapp.domain.dto.evreza

/**
 * Wraps an integer status code; codes outside the known list become [Unknown]
 */
sealed class EvreZaStatusCode(open val code: Int) {

    companion object {
        private val knownCodes = listOf(CodeOne, CodeFortyNine)

        /**
         * Known codes resolve to their shared objects; any other value, such as 7, becomes
         * Unknown(7).
         */
        fun fromCode(code: Int) = knownCodes.firstOrNull { it.code == code } ?: Unknown(code)
    }

    object CodeOne : EvreZaStatusCode(1)

    object CodeFortyNine : EvreZaStatusCode(49)

    data class Unknown(override val code: Int) : EvreZaStatusCode(code)


}
