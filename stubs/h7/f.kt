// Stand-in for the Optimizely Android SDK: the manager and its builder. It works on this machine only:
// no datafile is downloaded or read, the client is a core-api Optimizely without a datafile, and the
// intervals are kept but not used.
package h7

import android.content.Context
import com.optimizely.ab.Optimizely
import com.optimizely.ab.bucketing.d_2
import java.util.concurrent.TimeUnit
import m7.c_2

class f private constructor(
    private val userProfileService: d_2?,
    private val eventHandler: c_2?,
) {

    private var client = a_2(null)

    /** The current client; not started until o() has run. */
    fun n(): a_2 = client

    /** Starts the client and hands it to the listener. */
    fun o(context: Context, datafileRes: Int?, listener: (a_2) -> Unit) {
        val builder = Optimizely.builder()
        eventHandler?.let { builder.withEventHandler(it) }
        userProfileService?.let { builder.withUserProfileService(it) }
        client = a_2(builder.build())
        listener(client)
    }

    class Builder internal constructor() {
        private var userProfileService: d_2? = null
        private var sdkKey: String? = null
        private var datafileDownloadInterval: Long = 0
        private var eventDispatchInterval: Long = 0
        private var eventHandler: c_2? = null

        fun f(userProfileService: d_2?): Builder = apply { this.userProfileService = userProfileService }

        fun e(sdkKey: String): Builder = apply { this.sdkKey = sdkKey }

        fun b(interval: Long, unit: TimeUnit): Builder = apply { datafileDownloadInterval = unit.toMillis(interval) }

        fun d(eventHandler: c_2): Builder = apply { this.eventHandler = eventHandler }

        fun c(interval: Long, unit: TimeUnit): Builder = apply { eventDispatchInterval = unit.toMillis(interval) }

        fun a(context: Context): f = f(userProfileService, eventHandler)
    }

    companion object {
        @JvmStatic
        fun i(): Builder = Builder()
    }
}
