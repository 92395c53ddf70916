package app.util

import android.content.Context
import android.net.ConnectivityManager
import network.NetworkStatus

/**
 * Answers from the system's ConnectivityManager: connected when the active network is connected.
 */
class NetworkStatusImpl(private val context: Context) : NetworkStatus {

    override fun hasNetwork(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
