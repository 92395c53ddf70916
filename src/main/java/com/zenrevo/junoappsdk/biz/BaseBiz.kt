package com.zenrevo.junoappsdk.biz

import com.zenrevo.junoappsdk.SdkState
import com.zenrevo.junoappsdk.enums.CDCmdType
import com.zenrevo.junoappsdk.enums.SdkFunction
import com.zenrevo.junoappsdk.model.SdkEventCode
import beldalia.model.BeldaLiaRespData as RespData
import beldalia.model.BeldaLiaSystemInfo as SystemInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import manager.BleManager
import sdk.CDRespData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class BaseBiz<T>(
    onResultOrig: ((CDRespData<T>) -> Unit)?
) {
    /**
     * Generic return type for Async calls.
     * This can be used by subclasses to report back.
     */
    private val userCallback = onResultOrig


    /**
     * Wraps the user callback so that it runs in the main scope
     */
    val onResult: (CDRespData<T>) -> Unit = { respData ->
        MainScope().launch {
            userCallback?.invoke(respData)
        }
    }

    /**
     * Command type
     */
    abstract val cmdType: CDCmdType

    /**
     * Check whether user has permission to perform a command.
     * If not, report back with proper error
     */
    fun checkPermission(function: SdkFunction, data: T? = null): Boolean {
        // The token is decoded once so that expiry and profile come from the same result.
        val token = SdkState.decodedToken
        // A token that is missing or cannot be decoded counts as expired.
        val expired = token?.isExpired ?: true
        val hasPermission = !expired && (token?.profile?.isAuthorized(function) ?: false)
        return when {
            expired || !hasPermission -> {
                // No permission
                onResult.invoke(
                    CDRespData(
                        code = SdkEventCode.STATUS_CODE_NO_PERMISSION.code,
                        msg = SdkEventCode.STATUS_CODE_NO_PERMISSION.msg,
                        cmdType = cmdType,
                        data = data
                    )
                )
                // The error has already been reported, so the caller should stop and not report
                // again.
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * extract version information from device
     * @return systemInfo BleManager.querySystemInfo()
     */
    suspend fun querySystemInfo(): RespData<SystemInfo> =
        suspendCoroutine { suspend ->
            BleManager.querySystemInfo { sysInfo ->
                suspend.resume(sysInfo)
            }
        }

}
