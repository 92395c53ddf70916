/*
 * Use case that fetches one notification by notification id, VIN and asiCode, and emits
 * ProductFlagsUseCase state values.
 */
package product

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface NotificationUseCase : UseCase {
    fun fetchNotification(
        notificationId: String,
        vin: String,
        asiCode: String
    ): Flow<ProductFlagsUseCase>
}
