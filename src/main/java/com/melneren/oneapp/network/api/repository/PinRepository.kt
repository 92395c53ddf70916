/*
 * Sends PIN check and PIN reset requests through pinClient, running each call inside
 * BaseRepository's makeApiCall so callers get a NetworkResponse of PinResponse.
 */
package com.melneren.oneapp.network.api.repository

import app.context.CoroutineDispatchers
import app.remote.PinApi as PinClient
import com.melneren.oneapp.domainoneapp.account.PinCheckRequest
import com.melneren.oneapp.domainoneapp.account.PinRegisterRequest
import com.melneren.oneapp.domainoneapp.account.PinResponse
import oneapp.framework.network.BaseRepository
import oneapp.framework.network.ErrorParser
import oneapp.framework.network.NetworkResponse

/**
 * The error parser and dispatchers are only passed on to BaseRepository; pinClient is the one
 * dependency this class calls directly.
 */
class PinRepository(
    errorMessageParser: ErrorParser,
    contextProvider: CoroutineDispatchers,
    private val pinClient: PinClient,
) : BaseRepository(errorMessageParser, contextProvider) {


    /**
     * The PIN check goes through pinCheckValidity, and makeApiCall hands the result back wrapped in
     * NetworkResponse instead of returning it raw.
     */
    suspend fun sendPinCheckRequest(request: PinCheckRequest): NetworkResponse<PinResponse> {
        return makeApiCall {
            pinClient.pinCheckValidity(
                body = request
            )
        }
    }

    /**
     * Takes a PinRegisterRequest and sends it to pinResetOld unchanged, wrapped the same way as
     * the check call.
     */
    suspend fun sendPinResetRequest(request: PinRegisterRequest): NetworkResponse<PinResponse> {
        return makeApiCall {
            pinClient.pinResetOld(
                body = request
            )
        }
    }

}
