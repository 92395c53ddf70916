// Stand-in for the Optimizely Android SDK: its event dispatcher. The feature-flag service is an outside
// host, so nothing is sent anywhere and nothing is kept.
package compression

import android.content.Context
import com.optimizely.ab.event.LogEvent

class EventCompressor private constructor(private val context: Context) {

    fun setRetryInterval(retryIntervalMs: Long) = Unit

    fun dispatch(logEvent: LogEvent) = Unit

    companion object {
        @JvmStatic
        fun create(context: Context): EventCompressor = EventCompressor(context)
    }
}
