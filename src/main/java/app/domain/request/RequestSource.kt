/*
 * Declares a source that suspends while sending a SetProfilePin request and returns its command
 * response status.
 */
package app.domain.request

import app.profile.SetProfilePin
import command.response.CommandResponseStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface RequestSource : Source {

    suspend fun sendRequest(request: SetProfilePin): Resource<CommandResponseStatus<Boolean>>
}
