/*
 * Forwards a message and an optional tag to the Mapbox common SDK logger at info, error, debug or
 * warning level.
 */
package log

import com.mapbox.common.CommonSdkLog

fun logInfo(message: String, tag: String? = null) = CommonSdkLog.logi(tag, message)

fun logError(message: String, tag: String? = null) = CommonSdkLog.loge(tag, message)

fun logDebug(message: String, tag: String? = null) = CommonSdkLog.logd(tag, message)

fun logWarning(message: String, tag: String? = null) = CommonSdkLog.logw(tag, message)
