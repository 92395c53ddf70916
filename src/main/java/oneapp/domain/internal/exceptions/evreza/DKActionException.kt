/*
 * Exception for a failed SDK action that keeps the action name, a status code and a process state,
 * all interpolated into its message. Its cause is the first wrapped throwable, or null when the
 * list is empty.
 */
package oneapp.domain.internal.exceptions.evreza

import oneapp.domain.dto.evreza.EvreZaProcessState
import oneapp.domain.dto.evreza.EvreZaStatusCode

class DKActionException(
    val action: String,
    val resultCode: EvreZaStatusCode,
    val detailsCode: EvreZaProcessState,
    val wrappedExceptions: List<Throwable> = listOf()
) : Exception("error from invoke SDK $action method - resultCode = $resultCode, detailCode = $detailsCode") {

    override val cause: Throwable?
        get() = wrappedExceptions.firstOrNull()
}
