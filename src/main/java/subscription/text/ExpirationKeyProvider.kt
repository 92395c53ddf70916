/*
 * Builds an expiration label from a string resource. When an expiration date is given, a second
 * line is added that shows the date in medium format, placed inside the expiration resource
 * string.
 */
package subscription.text

import app.datetime.DateFormatter
import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.newline
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.parseIsoDateTime

data class ExpirationKeyProvider(
    private val stringProvider: StringResolver,
    private val dateTimeManager: DateFormatter
) {


    private fun formatDate(date: String): String {
        // Any failure while parsing or formatting is caught and gives an empty string, so a
        // malformed date leaves the expiration line without a date instead of throwing.
        return try {
            dateTimeManager.getMediumDate(date.parseIsoDateTime())
        } catch (ignored: Throwable) {
            String.empty()
        }
    }

    fun getExpirationLabel(baseResId: Int, expirationDate: String?): String {
        val stringLabel = stringProvider.getLabel(baseResId)
        val stringDate = stringProvider.getFormattedString(
            StringResourceIds.subscriptions_expiration_label,
            formatDate(expirationDate.orEmpty())
        )
        // The date line is always built but is kept only when a date was supplied. A null date
        // returns just the label.
        return if (expirationDate != null) {
            stringLabel + String.newline() + stringDate
        } else {
            stringLabel
        }
    }

}
