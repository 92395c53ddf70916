/*
 * Contract for a cached stream of notification messages, with clear and refresh operations.
 */
package app.notification4

import kotlinx.coroutines.flow.Flow

interface CacheUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    fun clear()

    fun refresh()

    operator fun invoke(): Flow<NotificationMessages>
}
