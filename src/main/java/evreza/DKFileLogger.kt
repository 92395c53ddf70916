/*
 * Implementation of the EvreZaFileLogger interface, which DKSupportChecker and LoggerProvider call
 * with their DKLog diagnostics through logD with the internal flag set, so those messages reach
 * only the calls shown here.
 */
package evreza

import android.content.Context
import app.util4.AnalyticsTracker
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.evreza.EvreZaFileLogger
import java.io.File
import oneapp.utilsnative.extensions.empty

class DKFileLogger(
    appContext: Context,
    dateTimeManager: DateFormatter,
    contextProvider: CoroutineDispatchers
) : EvreZaFileLogger {

    private val logFile = File(String.empty)

    /**
     * Every log method only triggers AnalyticsTracker.track(), whatever class, message or flag is
     * passed.
     */
    override fun <T> log(clazz: Class<T>, msg: String) {
        AnalyticsTracker.track()
    }

    override fun <T> logD(clazz: Class<T>, msg: String) {
        AnalyticsTracker.track()
    }

    override fun <T> logD(clazz: Class<T>, message: String, internalEnabled: Boolean) {
        AnalyticsTracker.track()
    }

}
