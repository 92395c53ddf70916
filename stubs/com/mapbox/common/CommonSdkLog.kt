// Stand-in for Mapbox common: the SDK's logger, which records nothing.
package com.mapbox.common

object CommonSdkLog {
    @JvmStatic
    fun logi(tag: String?, message: String) {
    }

    @JvmStatic
    fun loge(tag: String?, message: String) {
    }

    @JvmStatic
    fun logd(tag: String?, message: String) {
    }

    @JvmStatic
    fun logw(tag: String?, message: String) {
    }
}
