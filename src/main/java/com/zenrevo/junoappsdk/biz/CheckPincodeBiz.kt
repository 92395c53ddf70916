/*
 * Sends a pin code for a serial number to the verify-pin API and reports the outcome through the
 * BaseBiz callback. checkPincode launches a coroutine on getDispatcher(), and sendVerifyRequest
 * makes the request. reportResult then turns the response into a CDRespData tagged with this
 * class's cmdType.
 */
package com.zenrevo.junoappsdk.biz

import api.ApiClient
import com.zenrevo.junoappsdk.enums.CDCmdType
import com.zenrevo.junoappsdk.model.SdkEventCode
import com.zenrevo.junoappsdk.model.SdkResultCode
import com.zenrevo.junoappsdk.network.http.exception.NoConnectivityException
import com.zenrevo.junoappsdk.network.http.model.AbbApiRequestData
import com.zenrevo.junoappsdk.network.http.model.AbbApiResponse
import com.zenrevo.junoappsdk.utils.getDispatcher
import com.zenrevo.junoappsdk.utils.launchWithDispatcher
import sdk.CDPincodeParams
import sdk.CDRespData
import sdk.ConfigurationData

class CheckPincodeBiz(onResultOrig: (CDRespData<ConfigurationData>) -> Unit) :
    BaseBiz<ConfigurationData>(onResultOrig) {

    /**
     * Stamped into every CDRespData this class produces.
     */
    override val cmdType: CDCmdType
        get() = CDCmdType.CDCmdTypeCheckPincode

    fun checkPincode(params: CDPincodeParams) {
        launchWithDispatcher(dispatcher = getDispatcher()) {
            val resp = sendVerifyRequest(params)
            reportResult(resp)
        }
    }

    private suspend fun sendVerifyRequest(params: CDPincodeParams): AbbApiResponse<Any> {
        return ApiClient.apiService.verifyPinCode(params.serialNumber,
            AbbApiRequestData.VerifyPinCode(params.pincode))
    }

    /**
     * Success gives STATUS_CODE_SUCCESS with RESULT_CODE_CHECK_PIN_CODE_SUCCESS. An
     * ExceptionResponse caused by NoConnectivityException gives STATUS_CODE_NETWORK_NOT_CONNECTED.
     * Any other response, including other exceptions, gives STATUS_CODE_UNKNOWN. Both failure
     * cases carry RESULT_CODE_CHECK_PIN_CODE_FAILED.
     */
    private fun reportResult(resp: AbbApiResponse<Any>) {
        // Declared without values; each branch below assigns all three exactly once, which Kotlin
        // checks before they are read.
        val resultCode: Int
        val resultMsg: String
        val result: ConfigurationData
        if (resp is AbbApiResponse.Success) {
            SdkEventCode.STATUS_CODE_SUCCESS.let {
                resultCode = it.code
                resultMsg = it.msg
            }
            result = ConfigurationData(SdkResultCode.RESULT_CODE_CHECK_PIN_CODE_SUCCESS.code)
        } else if (resp is AbbApiResponse.ExceptionResponse && resp.throwable is NoConnectivityException) {
            SdkEventCode.STATUS_CODE_NETWORK_NOT_CONNECTED.let {
                resultCode = it.code
                resultMsg = it.msg
            }
            result = ConfigurationData(SdkResultCode.RESULT_CODE_CHECK_PIN_CODE_FAILED.code)
        } else {
            SdkEventCode.STATUS_CODE_UNKNOWN.let {
                resultCode = it.code
                resultMsg = it.msg
            }
            result = ConfigurationData(SdkResultCode.RESULT_CODE_CHECK_PIN_CODE_FAILED.code)
        }

        // Runs once per checkPincode call, inside the coroutine launched there.
        onResult(CDRespData(resultCode, resultMsg, cmdType, result))
    }
}
