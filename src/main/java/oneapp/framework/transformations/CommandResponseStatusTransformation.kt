/*
 * Converts network command responses into domain CommandResponseStatus objects. Status messages
 * are mapped one by one, and the payload goes through a suspend mapper supplied by the caller.
 */
package oneapp.framework.transformations

import command.response.CommandResponseStatus
import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * The mapper gets the payload exactly as it is.
 */
suspend fun <P, PD> ABaseCommandResponse<P>.mapToDomain(payloadMapper: suspend (P) -> PD) = CommandResponseStatus(status.toDomainStatus(), payloadMapper.invoke(payload))

fun ABaseCommandResponse.Message.toDomainMessage() = CommandResponseStatus.Message(description, detailedDescription, responseCode)
fun ABaseCommandResponse.Status.toDomainStatus() = CommandResponseStatus.Status(messages.map { it.toDomainMessage() })
