/*
 * Counts whole days from now until a subscription's end date, returning -1 when the date has
 * passed or cannot be parsed.
 */
@file:JvmName("SubscriptionServiceKt")

package app.domain.mapping

import app.locale3.LocaleProvider
import com.melneren.oneapp.domainoneapp.garage.SubscriptionService
import java.text.SimpleDateFormat

fun SubscriptionService.daysUntilEnd(appLocalesUtils: LocaleProvider): Long {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", appLocalesUtils.getFallbackLocale())
    return try {
        val dateExpiry = dateFormat.parse(subscriptionEndDate)
        var diff: Long = dateExpiry?.time?.minus(System.currentTimeMillis()) ?: 0
        if (diff >= 0) {
            // Integer division truncates, e.g. 36 hours left gives 1 and under a day gives 0.
            diff /= (1000 * 3600 * 24)
        } else return -1
        return diff
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    }
}
