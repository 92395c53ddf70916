/*
 * Exception for a failed SDK callback that interpolates action, result and event into its message
 * and sets no cause.
 */
package oneapp.domain.internal.exceptions.evreza

import oneapp.domain.dto.evreza.EvreZaEvent
import oneapp.domain.dto.evreza.EvreZaResult

class DKCallbackException(
    val action: String,
    val resultCode: EvreZaResult,
    val detailsCode: EvreZaEvent
) : Exception("error from callback SDK $action method - resultCode = $resultCode, detailCode = $detailsCode")
