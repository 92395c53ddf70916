/*
 * Keeps a per-VIN record of whether the activation reminder was shown, reading and writing it
 * through a DAO; both methods run inside executeRequest marked as a local source.
 */
package oneapp.framework.sources.activationreminder

import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.daos.activationreminder.ActivationReminderDAO
import oneapp.framework.db.entities.activiationreminder.ActivationReminderEntity
import source2.VehicleAccessSource

class ActivationReminderRoomSource(
    private val activationReminderDAO: ActivationReminderDAO
) : VehicleAccessSource {
    // The reminder is shown unless a stored entry marks it as already shown.
    override suspend fun shouldShowReminder(vin: String): Resource<Boolean> =
        executeRequest(DataSource2.Local()) {
            val entity = activationReminderDAO.findByVin(vin)
            // A missing entry gives true, and so does an entry with reminderShown false.
            entity == null || !entity.reminderShown
        }

    override suspend fun setReminderShown(vin: String): Resource<Unit> =
        executeRequest(DataSource2.Local()) {
            // Storing true here is the only state that makes shouldShowReminder return false for
            // this VIN.
            activationReminderDAO.insertOrReplace(ActivationReminderEntity(vin, true))
            Unit
        }
}
