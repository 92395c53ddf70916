/*
 * Decides whether a vehicle's activation reminder should appear and records that it was shown,
 * each by passing the VIN to a VehicleAccessSource and wrapping its result in an aggregator.
 */
package oneapp.data.activiationreminder

import app.reminder.ReminderUseCase
import app.reminder.SetReminderShownSourceAggregator
import app.reminder.ShouldShowReminderSourceAggregator
import source2.VehicleAccessSource

class ActivationReminderRepository(
    private val activationReminderLocalSource: VehicleAccessSource,
) : ReminderUseCase {
    override suspend fun shouldShowReminder(vin: String): ShouldShowReminderSourceAggregator =
        ShouldShowReminderSourceAggregator(this.activationReminderLocalSource.shouldShowReminder(vin))

    override suspend fun setReminderShown(vin: String): SetReminderShownSourceAggregator =
        SetReminderShownSourceAggregator(this.activationReminderLocalSource.setReminderShown(vin))
}
