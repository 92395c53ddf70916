// Stand-in for the Optimizely Android SDK: the manager and its builder. The flag service is an outside host: the
// datafile is downloaded, as the SDK does, from the path datafiles/{sdkKey}.json of the host the one setting of this
// machine names (the Java system property oneapp.baseUrl: the backend stand-in), and handed to a core-api Optimizely;
// when no datafile comes, the client holds none and every feature decides as off. The intervals are kept but not
// used (the datafile is read once, at start).
package h7

import android.content.Context
import com.optimizely.ab.Optimizely
import com.optimizely.ab.bucketing.d_2
import java.net.URL
import java.util.concurrent.TimeUnit
import m7.c_2

class f private constructor(
    private val userProfileService: d_2?,
    private val eventHandler: c_2?,
    private val sdkKey: String?,
) {

    private var client = a_2(null)

    /** The current client; not started until o() has run. */
    fun n(): a_2 = client

    /** Starts the client with the downloaded datafile (off the calling thread) and hands it to the listener. */
    fun o(context: Context, datafileRes: Int?, listener: (a_2) -> Unit) {
        Thread {
            val datafile = runCatching {
                val base = System.getProperty("oneapp.baseUrl").orEmpty().let { if (it.endsWith("/")) it else "$it/" }
                URL("${base}datafiles/${sdkKey.orEmpty()}.json").readText()
            }.getOrNull()
            val builder = Optimizely.builder()
            datafile?.let { builder.withDatafile(it) }
            eventHandler?.let { builder.withEventHandler(it) }
            userProfileService?.let { builder.withUserProfileService(it) }
            client = a_2(builder.build())
            listener(client)
        }.start()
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

        fun a(context: Context): f = f(userProfileService, eventHandler, sdkKey)
    }

    companion object {
        @JvmStatic
        fun i(): Builder = Builder()
    }
}
