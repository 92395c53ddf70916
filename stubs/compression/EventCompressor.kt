// Stand-in for the Optimizely Android SDK: its event dispatcher. It works on this machine only: nothing
// is sent anywhere; dispatched events are kept in memory.
package compression

import android.content.Context
import com.optimizely.ab.event.LogEvent

class EventCompressor private constructor(private val context: Context) {

    private var retryIntervalMs: Long = -1
    private val dispatched = mutableListOf<LogEvent>()

    fun setRetryInterval(retryIntervalMs: Long) {
        this.retryIntervalMs = retryIntervalMs
    }

    @Synchronized
    fun dispatch(logEvent: LogEvent) {
        dispatched.add(logEvent)
    }

    companion object {
        @JvmStatic
        fun create(context: Context): EventCompressor = EventCompressor(context)
    }
}
