/*
 * Declares one suspend call that fetches an enabled flag as a CommandResponseStatus wrapped in
 * Resource.
 */
package status.source

import command.response.CommandResponseStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface StatusSource: Source {
    suspend fun fetchEnabled(): Resource<CommandResponseStatus<Boolean>>
}
