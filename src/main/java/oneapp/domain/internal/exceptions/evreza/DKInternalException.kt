/*
 * Exception holding an internal error code; its cause is the first wrapped throwable, or null if
 * none.
 */
package oneapp.domain.internal.exceptions.evreza

import oneapp.domain.dto.evreza.EvreZaError

class DKInternalException(
    val code: EvreZaError,
    val wrappedExceptions: List<Throwable> = listOf()
) : Exception("internal DK error - code = $code") {
    override val cause: Throwable?
        get() = wrappedExceptions.firstOrNull()
}
