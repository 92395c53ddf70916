/*
 * Wraps AdvertisingIdFetcher.fetch so callers get a single onResult call: the id with success
 * true, or null with false on failure.
 */
package com.melneren.oneapp.util

import android.content.Context

class AdvertisingIdHelper(private val context: Context) {

    interface AdvertisingIdCallback {
        fun onResult(adId: String?, success: Boolean)
    }

    fun getAdvertisingId(callback: AdvertisingIdCallback?) {
        AdvertisingIdFetcher.fetch(context, object : AdvertisingIdFetcher.AdvertisingIdListener {
            override fun onFailure(exception: Exception?) {
                callback?.onResult(null, false)
            }

            override fun onSuccess(adInfo: AdvertisingIdFetcher.AdvertisingIdInfo?) {
                // Success can still carry a null id when adInfo is null, so success true does not
                // guarantee a non-null adId.
                callback?.onResult(adInfo?.getId(), true)
            }
        })
    }
}
