/*
 * Starts two asynchronous token calls, each wrapping the caller's callback through the shared
 * factory. One is a password-grant exchange against the MSAL API and the other exchanges an
 * existing token for an access token. Calls are enqueued directly, with no retries or thread
 * switching here.
 */
package com.melneren.oneapp.network.api.manager

import app.network.BaseCallback
import app.network.CallbackFactory2
import msal.MsalApi
import app.subscription.api.AccessTokenApi
import com.melneren.oneapp.domainoneapp.account.IDPTokenExchangeRequest
import com.melneren.oneapp.domainoneapp.account.IDPTokenExchangeResponse
import com.melneren.oneapp.domainoneapp.subscription.AccessTokenResponse

class SXMAPIManager(
    private val client: AccessTokenApi,
    private val msalapi: MsalApi,
    private val callbackProvider: CallbackFactory2
) {
    fun getMSALToken(tokenRequest: IDPTokenExchangeRequest, callback: BaseCallback<IDPTokenExchangeResponse>) {

        // Request fields are passed by position, so their order must match the MsalApi method's
        // parameter list.
        msalapi.exchangePasswordToken(tokenRequest.grantType, tokenRequest.responseType,
            tokenRequest.clientId, tokenRequest.redirectUri, tokenRequest.scope,
            tokenRequest.userName, tokenRequest.password).enqueue(callbackProvider.createCallback(callback))
    }

    fun sendGetSxmToken(token: String, callback: BaseCallback<AccessTokenResponse>) {
        // The token is sent prefixed, so abc becomes "Bearer abc".
        client.exchangeToken(java.lang.String.format("Bearer %s", token)).enqueue(callbackProvider.createCallback(callback))
    }
}
