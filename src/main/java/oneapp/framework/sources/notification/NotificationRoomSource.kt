package oneapp.framework.sources.notification

import app.domain.ProfileSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.notification.MarkAllAsReadRequest
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.framework.db.daos.notification.NotificationBadgeDAO
import oneapp.framework.transformations.toDomainBadge
import oneapp.framework.transformations.toEntity

class NotificationRoomSource constructor(
    private val notificationBadgeDAO: NotificationBadgeDAO,
) : ProfileSource {

    /**
     * A null row from the DAO passes through as null rather than being converted, so observers see
     * that no badge is stored.
     */
    override fun observeData(): Flow<Resource<MarkAllAsReadRequest?>> = wrapSourceFlow(DataSource2.Local()) {
        notificationBadgeDAO.observe()
            .map { it?.toDomainBadge() }
    }

    override suspend fun updateUnreadNotification(data: MarkAllAsReadRequest): Resource<Boolean> = wrapSourceSuspend(DataSource2.Local()) {
        val notificationBadgeDao = notificationBadgeDAO
        val notificationBadgeEntity = data.toEntity()
        // Overwrites any stored badge with this request's state.
        notificationBadgeDao.insertOrUpdate(notificationBadgeEntity)
        true
    }
}
