package oneapp.framework.transformations

import command.response.ResponseStatus
import oneapp.framework.network.models.base.ABaseResponse

/**
 * Generic mapper from ABaseResponse<P> to ResponseStatus<PD>.
 * Requires a suspendable payload mapper function to convert P -> domain PD.
 */
suspend inline fun <P, PD> ABaseResponse<P>.mapToDomain(
    crossinline payloadMapper: suspend (P) -> PD
): ResponseStatus<PD> {
    val errorsDomain = errors.map { it.toErrorDomain() }
    // The payload mapper is always called, even when the response carries errors.
    return ResponseStatus(
        status = status,
        code = code,
        message = message,
        errors = errorsDomain,
        payload = payloadMapper(payload)
    )
}

fun ABaseResponse.Error.toErrorDomain() = ResponseStatus.Error(
    code = code,
    message = message,
    severity = severity
)
