/*
 * Builds the user-facing charging texts by looking up string resources through the StringResolver
 * and formatting times with the DateFormatter. Most methods return a single label. summaryText
 * joins a lock status, an RFID card count and a user count into one comma-separated line. It picks
 * singular resources for a count of exactly 1 and formatted plural ones otherwise.
 */
package app.calmelio.text

import app.datetime.DateFormatter
import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.utilsnative.extensions.empty
import org.joda.time.DateTime

internal class CalmeLioStrings(private val stringProvider : StringResolver,
                                   private val dateTimeManager : DateFormatter) : ChargingStrings{
    override fun lastUpdatedText(dateTime: DateTime): String {
        // The time is shortened by getShortTime before it fills the last-updated template.
        return stringProvider.getFormattedString(StringResourceIds.general_last_updated_at, dateTimeManager.getShortTime(dateTime))
    }

    override fun contactSupportText(): String {
        return stringProvider.getLabel(StringResourceIds.calmelio_contact_support)
    }

    override fun randomDelayText(): String {
        return stringProvider.getLabel(StringResourceIds.calmelio_what_is_random_delay)
    }

    override fun summaryText(isOwner: Boolean, isFreeVending: Boolean, rfidCount: Int, userCount: Int): String {
        // Non-owners get an empty string rather than a partial summary.
        return if(isOwner){
            // Free vending is reported as unlocked, and anything else as locked.
            val statusText = if(isFreeVending) currentlyUnlockedText() else currentlyLockedText()
            // Only exactly 1 uses the singular label. 0 and every other count go through the
            // formatted plural resource; for example, rfidCount 0 fills the plural template with
            // 0.
            val rfidText = if(rfidCount == 1) oneRfidCardAddedText() else rfidCardsAddedText(rfidCount)
            val userText = if(userCount == 1) oneUserAddedText() else usersAddedText(userCount)

            "$statusText, $rfidText, $userText"
        }
        else String.empty()
    }

    override fun offPeakDisabledDescription(): String {
        return stringProvider.getLabel(StringResourceIds.calmelio_off_peak_charging_disabled_description)
    }

    //<editor-fold desc="Private">
    private fun currentlyLockedText(): String {
        return stringProvider.getLabel(StringResourceIds.calmelio_currently_locked)
    }

    private fun currentlyUnlockedText(): String {
        return stringProvider.getLabel(StringResourceIds.calmelio_currently_unlocked)
    }

    private fun rfidCardsAddedText(rfidCards: Int): String {
        return stringProvider.getFormattedString(StringResourceIds.calmelio_n_rfid_cards_added, rfidCards)
    }

    private fun usersAddedText(users: Int): String {
        return stringProvider.getFormattedString(StringResourceIds.calmelio_n_users_added, users)
    }

    private fun oneRfidCardAddedText(): String {
        return stringProvider.getLabel(StringResourceIds.calmelio_1_rfid_card_added)
    }

    private fun oneUserAddedText(): String {
        return stringProvider.getLabel(StringResourceIds.calmelio_1_user_added)
    }
    //</editor-fold>
}
