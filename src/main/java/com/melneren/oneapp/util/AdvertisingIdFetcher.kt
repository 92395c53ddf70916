package com.melneren.oneapp.util

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Reads the device's advertising id through Play services on a background thread and reports it
 * to the listener from that thread.
 */
object AdvertisingIdFetcher {

    interface AdvertisingIdListener {
        fun onSuccess(adInfo: AdvertisingIdInfo?)
        fun onFailure(exception: Exception?)
    }

    class AdvertisingIdInfo(private val id: String?) {
        fun getId(): String? = id
    }

    /**
     * Without Play services, or when the lookup throws, the listener gets onFailure.
     */
    fun fetch(context: Context, listener: AdvertisingIdListener) {
        val appContext = context.applicationContext
        Thread {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                listener.onSuccess(AdvertisingIdInfo(info.id))
            } catch (exception: Exception) {
                listener.onFailure(exception)
            }
        }.start()
    }
}
