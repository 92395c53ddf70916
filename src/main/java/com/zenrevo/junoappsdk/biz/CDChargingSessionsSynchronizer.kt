/*
 * Uploads charging-session reports queued in PendingUploadChargingSessionsRequestStorage. It does
 * so only when the decoded SDK token is unexpired, its profile is authorized for
 * REPORT_CHARGING_SESSIONS and the report-options configurable lists "1". Uploads run in a
 * coroutine switched to getDispatcher(). A stored entry is deleted only after a Success response,
 * so failed ones wait for the next uploadAllPending call. A dedicated HandlerThread starts when
 * the object is first accessed and is shut down by stop().
 */
package com.zenrevo.junoappsdk.biz

import android.os.Handler
import android.os.HandlerThread
import api.ApiClient
import com.zenrevo.junoappsdk.SdkState
import com.zenrevo.junoappsdk.enums.SdkConfigurable
import com.zenrevo.junoappsdk.enums.SdkFunction
import com.zenrevo.junoappsdk.network.http.model.AbbApiResponse
import com.zenrevo.junoappsdk.storage.PendingUploadChargingSessionsRequestStorage
import com.zenrevo.junoappsdk.utils.getDispatcher
import com.zenrevo.junoappsdk.utils.launchInScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.withContext

object CDChargingSessionsSynchronizer {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private var codeList: List<Int> = listOf()

    /**
     * Started at construction so its looper exists when workerHandler is created on the next line.
     */
    private val workerThread = HandlerThread("CDChargingSessionUploader").apply {
        start()
    }
    private val workerHandler = Handler(workerThread.looper)

    // reads the "[a,b,...]" options of the report-charging-sessions configurable
    private fun getReportOptions(): Array<String> {
        // Returns an empty array when the token, profile or configurable list is missing, or when
        // no entry has this key with type "OPTIONS".
        val options = SdkState.decodedToken?.profile?.configurable?.find {
            it.key == SdkConfigurable.REPORT_CHARGING_SESSIONS_OPTIONS.code &&
                    it.type == "OPTIONS"
        }?.value ?: return emptyArray()
        // Example: "[0,1]" becomes ["0","1"]; items are not trimmed, so "[0, 1]" yields "0" and "
        // 1".
        return options.trimStart('[').trimEnd(']').split(",").toTypedArray()
    }

    /**
     * Both start out pointing at the worker thread; stop() sets them to null, so a second stop()
     * call does nothing.
     */
    private var uploadThread: HandlerThread? = workerThread
    private var uploadHandler: Handler? = workerHandler

    fun stop() {
        // Removes every queued callback and message; quitSafely then lets messages already due
        // finish before the looper ends.
        uploadHandler?.removeCallbacksAndMessages(null)
        uploadThread?.quitSafely()

        uploadThread = null
        uploadHandler = null
    }

    fun uploadAllPending() {
        // True only when one option equals "1" exactly.
        val optionB = getReportOptions().contains("1")
        // judge if allow report charging session
        if (SdkState.decodedToken?.isExpired == false &&
            SdkState.decodedToken?.profile?.isAuthorized(SdkFunction.REPORT_CHARGING_SESSIONS) == true &&
            optionB
        ) {
            launchInScope {

                val dispatcher = getDispatcher()
                withContext(dispatcher) {
                    // Each entry's key is passed as the first argument of uploadChargingSession,
                    // and the second element of each pair is sent as the request body.
                    val list = PendingUploadChargingSessionsRequestStorage.list()

                    // delete the report file after success report
                    list.forEach { s ->
                        s.value.forEach {
                            val resp = ApiClient.apiService.uploadChargingSession(s.key, it.second)
                            if (resp is AbbApiResponse.Success) {
                                try {
                                    // Deletion happens only on Success, so failed uploads stay
                                    // stored for a later call; an exception from delete is
                                    // swallowed so the remaining uploads still run.
                                    it.first.delete()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
