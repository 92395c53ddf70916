/*
 * Per-VIN reminder contract that checks whether to show it and marks it shown.
 */
package app.reminder

interface ReminderUseCase {
    suspend fun shouldShowReminder(vin: String): ShouldShowReminderSourceAggregator
    suspend fun setReminderShown(vin: String): SetReminderShownSourceAggregator
}
