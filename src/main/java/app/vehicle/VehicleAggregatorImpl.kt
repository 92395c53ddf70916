package app.vehicle

import android.content.Context
import app.context.CoroutineDispatchers
import app.contract2.StatusContract
import app.datetime.DateFormatter
import app.util4.AnalyticsTracker

/**
 * The app's StatusContract log. Like the digital key's DKFileLogger, every log call only
 * triggers AnalyticsTracker.track(), whatever class or message is passed.
 */
class VehicleAggregatorImpl(
    dispatchers: CoroutineDispatchers,
    context: Context,
    formatter: DateFormatter
) : StatusContract {

    override fun <T> log(clazz: Class<T>, msg: String) {
        AnalyticsTracker.track()
    }
}
