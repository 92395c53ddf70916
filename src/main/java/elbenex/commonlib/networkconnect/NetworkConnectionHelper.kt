/*
 * Estimates download speed by timing one HTTP fetch and reading the device's total received-byte
 * counter before and after it. The result is reported as a NetworkSpeed through a callback on the
 * main thread. The fetch itself runs on the IO dispatcher. A rate outside the 0 to 10 kbps range
 * falls back to the active network's advertised downstream bandwidth. After cancel, pending checks
 * stop and later ones never run.
 */
package elbenex.commonlib.networkconnect

import android.content.Context
import android.net.ConnectivityManager
import android.net.TrafficStats
import androidx.annotation.WorkerThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import oneapp.utilsnative.extensions.logInfo
import java.util.concurrent.TimeUnit

class NetworkConnectionHelper {

    /**
     * SupervisorJob keeps one failed check from cancelling the scope. Main.immediate runs the
     * callback on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @WorkerThread
    private suspend fun networkTesting(url: String) = withContext(Dispatchers.IO) {
        // A new client is built for each test, with 10-second connect and read timeouts and no
        // retry, which bounds how long one test can take.
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()

        val request: Request = Request.Builder()
            .url(url)
            .build()

        // Any Exception ends the call quietly, and use closes the response without reading it. The
        // byte delta is the only trace of the outcome.
        return@withContext try {
            client.newCall(request).execute().use { }
        } catch (e: Exception) {
        }
    }

    fun checkNetwork(context: Context, callback: ((NetworkSpeed) -> Unit)?) {
        scope.launch {
            // The TrafficStats totals cover all traffic on the device, so other downloads during
            // the test add to the delta.
            val rxBytesStart = TrafficStats.getTotalRxBytes()
            val startTime = System.currentTimeMillis()

            networkTesting("https://assets.example/assets/facebook.png")

            val rxBytesEnd = TrafficStats.getTotalRxBytes()
            val endTime = System.currentTimeMillis()

            // Example: 5000 bytes over 2500 ms gives 5000 * 8 / 1000 / 2.5 = 16.0 kbps. When nSeconds is 0, the rate
            // is Infinity or NaN, which fails the range check below.
            val nSeconds = (endTime - startTime) / 1000.0
            val deltaByte = rxBytesEnd - rxBytesStart

            val speedKbps = deltaByte * 8.0 / 1000.0 / nSeconds
            javaClass.logInfo("speed = $speedKbps --- seconds  = $nSeconds ---- deltaBytes = $deltaByte")
            // A rate of 5 kbps reports LOW. A rate of 16 kbps, zero, a negative value, NaN or
            // Infinity goes to classifyBandwidth.
            if (speedKbps < 10.0 && speedKbps > 0.0) {
                callback?.invoke(NetworkSpeed.LOW)
            } else {
                callback?.invoke(classifyBandwidth(context))
            }
        }
    }

    fun cancel() = scope.cancel()

    companion object {
        // When there is no active network or no capabilities, the value is -1, which gives
        // NO_NETWORK. Values 0 to 9 give LOW, and 5000 gives HIGHT.
        private fun classifyBandwidth(context: Context): NetworkSpeed {
            val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val nc = network?.let { cm.getNetworkCapabilities(it) }
            val downWidth = nc?.linkDownstreamBandwidthKbps ?: -1
            javaClass.logInfo("*********Bandwidth******* : $downWidth")
            return when {
                downWidth < 0 -> NetworkSpeed.NO_NETWORK
                downWidth in 0..9 -> NetworkSpeed.LOW
                else -> NetworkSpeed.HIGHT
            }
        }
    }
}
