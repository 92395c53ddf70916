/*
 * Contract whose operator invoke exposes the unread notification count as a flow.
 */
package app.notification4

import kotlinx.coroutines.flow.Flow

interface PreferenceFeedUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    operator fun invoke(): Flow<UnreadNotificationCount>
}
