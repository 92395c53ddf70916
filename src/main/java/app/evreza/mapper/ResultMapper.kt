/*
 * Turns DKLib and DKCtlLib call results into EvreZaActionResult on success, or throws a
 * DKActionException that carries the action name, a status code and a process state.
 */
package app.evreza.mapper

import jp.co.brivovik.dkctllib.DKCtlLib
import jp.co.brivovik.dklib.DKLib
import oneapp.domain.dto.evreza.EvreZaActionResult
import oneapp.domain.dto.evreza.EvreZaActionResult.EvreZaPayload
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaProcessState
import oneapp.domain.dto.evreza.EvreZaStatusCode
import oneapp.domain.internal.exceptions.evreza.DKActionException
import oneapp.domain.internal.exceptions.evreza.DKInternalException

/**
 * result() is read twice. On success the result has an empty payload; on any other code the result
 * code becomes the status code and detail() becomes the process state.
 */
internal fun DKLib.Result.toUnitResult(action: String) =
    when (result()) {
        DKLib.RES_RESULT_CODE.SUCCESS -> EvreZaActionResult(payload = EvreZaPayload.EmptyPayload)
        else -> throw DKActionException(
            action,
            EvreZaStatusCode.fromCode(result().code),
            EvreZaProcessState.fromCode(detail().code)
        )
    }

internal fun DKLib.Result_DeviceId.toDeviceIdResult(action: String) =
    when (result()) {
        // On success deviceId() is asserted non-null, so a null id throws here.
        DKLib.RES_RESULT_CODE.SUCCESS -> with(deviceId()!!) {
            // A blank device id counts as an internal error even though the call reported success.
            if (isBlank()) {
                throw DKInternalException(EvreZaError.EmptyDeviceId)
            } else {
                // Inside the with block, deviceId() calls the Result_DeviceId method again,
                // because String has no such method.
                EvreZaActionResult(payload = EvreZaPayload.DeviceIdPayload(deviceId = deviceId()))
            }
        }
        else -> throw DKActionException(
            action,
            EvreZaStatusCode.fromCode(result().code),
            EvreZaProcessState.fromCode(detail().code)
        )
    }

/**
 * resultCode is compared with SUCCESS and becomes the status code, while detailCode becomes the
 * process state.
 */
internal fun DKCtlLib.CtlResult.toCtlUnitResult(action: String) =
    when (resultCode) {
        // The control result is checked against the DKLib success constant, not one from DKCtlLib.
        DKLib.RES_RESULT_CODE.SUCCESS -> EvreZaActionResult(payload = EvreZaPayload.EmptyPayload)
        else -> throw DKActionException(
            action = action,
            resultCode = EvreZaStatusCode.fromCode(resultCode.code),
            detailsCode = EvreZaProcessState.fromCode(detailCode.code)
        )
    }
