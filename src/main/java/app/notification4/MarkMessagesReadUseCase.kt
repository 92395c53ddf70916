/*
 * Contract for marking messages read by ID, with results reported as a flow.
 */
package app.notification4

import kotlinx.coroutines.flow.Flow

interface MarkMessagesReadUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    fun markAsRead(messageIds: List<String>): Flow<MessageReadResult>
}
