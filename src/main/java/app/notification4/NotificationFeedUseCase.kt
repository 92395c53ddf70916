/*
 * Contract that exposes the notification feed as a flow through operator invoke.
 */
package app.notification4

import kotlinx.coroutines.flow.Flow

interface NotificationFeedUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    operator fun invoke(): Flow<NotificationFeed>
}
