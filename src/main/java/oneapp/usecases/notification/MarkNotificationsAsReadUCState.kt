/*
 * Progress of marking messages read: a loading flag and errors, which default to idle with none.
 */
package oneapp.usecases.notification

import app.notification4.MessageReadResult
import oneapp.domain.internal.bases.source.Resource

data class MarkNotificationsAsReadUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : MessageReadResult
