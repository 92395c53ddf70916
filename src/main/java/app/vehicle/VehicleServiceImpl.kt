package app.vehicle

import analytics.AnalyticsEvents

/**
 * Passes every message on to each of [events], in list order.
 */
class VehicleServiceImpl(private val events: List<AnalyticsEvents>) : VehicleService {

    override fun <T> log(clazz: Class<T>, msg: String) {
        events.forEach { it.log(clazz, msg) }
    }

    override fun <T> logE(clazz: Class<T>, message: String) {
        events.forEach { it.logE(clazz, message) }
    }
}
