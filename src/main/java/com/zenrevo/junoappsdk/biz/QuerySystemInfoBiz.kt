/*
 * Queries the charger's system information, reports it to the caller and then pushes version
 * fields to a backend. invoke checks the permission and, on a coroutine, awaits querySystemInfo
 * and maps the result through handleResponse to onResult. After that it uploads only when the
 * response carries a non-empty serial number.
 */
package com.zenrevo.junoappsdk.biz

import com.zenrevo.junoappsdk.enums.CDCmdType
import com.zenrevo.junoappsdk.enums.SdkFunction
import com.zenrevo.junoappsdk.network.http.model.AbbApiRequestData
import com.zenrevo.junoappsdk.utils.getDispatcher
import com.zenrevo.junoappsdk.utils.launchWithDispatcher

import api.ApiClient

import beldalia.model.BeldaLiaRespData as RespData
import beldalia.model.BeldaLiaSystemInfo as SystemInfo

import sdk.CDRespData
import sdk.CDSystemInfo

class QuerySystemInfoBiz(onResultOrig: (CDRespData<CDSystemInfo>) -> Unit) : BaseBiz<CDSystemInfo>(onResultOrig) {

    override val cmdType: CDCmdType
        get() = CDCmdType.CDCmdTypeQuerySystemInfo

    /**
     * Query system information
     * */
    fun invoke() {
        if (!checkPermission(SdkFunction.QUERY_CHARGER_SYSTEM_INFO)) return

        launchWithDispatcher(getDispatcher()) {
            val result = querySystemInfo()

            // The callback fires before the upload, so the caller is not delayed by the network
            // call and the upload's outcome never changes the reported result.
            handleResponse(result)
            result.data?.let { data ->
                data.serialNumber?.let {sn->
                    if (sn.isNotEmpty()){
                        uploadInfo(data,sn)
                    }
                }
            }
        }
    }

    /**
     * Code and message pass through; six fields are copied into CDSystemInfo, serialNumber is not
     * exposed, and null data yields null.
     */
    private fun handleResponse(resp: RespData<SystemInfo>) {
        onResult.invoke(
            CDRespData(resp.code, resp.msg, cmdType, resp.data?.run {
                CDSystemInfo(
                    clientId,
                    communicationProtocolVersion,
                    softwareVersion,
                    hardwareModel,
                    ratedCurrent,
                    chargingMode
                )
            })
        )
    }

    /**
     * Fields are renamed for the server: softwareVersion is sent as firmwareVersion, hardwareModel
     * as hardwareVersion and communicationProtocolVersion as bleProtocolVersion; the call's return
     * value is not used.
     */
    private suspend fun uploadInfo(data: SystemInfo,sn:String) {
        ApiClient.apiService.updateChargerInfo(
            sn,
            AbbApiRequestData.UpdateChargerInfo(
                firmwareVersion = data.softwareVersion,
                hardwareVersion = data.hardwareModel,
                bleProtocolVersion = data.communicationProtocolVersion,
            )
        )
    }

}
