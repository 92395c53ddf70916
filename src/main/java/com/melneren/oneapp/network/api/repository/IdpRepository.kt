/*
 * Wraps identity-provider calls in the base makeApiCall: an SSO session check, an ID-token
 * re-authentication done as a two-step callback exchange, and a registration start from a scanned
 * user code.
 */
package com.melneren.oneapp.network.api.repository

import app.context.CoroutineDispatchers
import app.resources.AppDefaults
import auth.remote.AuthApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import oneapp.framework.network.BaseRepository
import oneapp.framework.network.ErrorParser
import oneapp.framework.network.NetworkResponse
import oneapp.framework.network.models.SsoSession

class IdpRepository(
    errorMessageParser: ErrorParser,
    contextProvider: CoroutineDispatchers,
    private val tokenServiceAPI: AuthApi
    ) : BaseRepository(errorMessageParser, contextProvider) {
    suspend fun getSsoTokenSessionValidity(ssoToken: String): NetworkResponse<SsoSession> =
        makeApiCall { tokenServiceAPI.getSsoTokenSessionValidity(ssoToken) }

    /**
     * The first call sends an empty body to get a callback form. A failure at this step is
     * returned unchanged and the second call is skipped.
     */
    suspend fun reAuthenticateIDToken(idToken: String): NetworkResponse<Any?> {
        makeApiCall { tokenServiceAPI.authenticateIdToken(AppDefaults.getIdpRealm(), JsonObject())}.let { response ->
            return when(response) {
                is NetworkResponse.Success -> {
                    // toJsonTree builds a separate tree, so the edit below changes only the next
                    // request body, not response.data.
                    val jsonObject = Gson().toJsonTree(response.data)
                    // Writes the ID token into callbacks[0].input[0].value. A missing or
                    // differently shaped path throws here instead of returning a NetworkResponse.
                    jsonObject.asJsonObject.let { jObject ->
                        jObject.get("callbacks").asJsonArray.let { callbackObjectArray ->
                            callbackObjectArray.get(0).asJsonObject.get("input").asJsonArray.let { inputArray ->
                                inputArray.get(0).asJsonObject.let { inputObject ->
                                    inputObject.addProperty("value", idToken)
                                }
                            }
                        }
                    }
                    return makeApiCall { tokenServiceAPI.authenticateIdToken(AppDefaults.getIdpRealm(), jsonObject.asJsonObject)}
                }

                else -> response
            }
        }
    }

    /**
     * The csrf value goes both into the iPlanetDirectoryPro string and in as its own argument.
     */
    suspend fun startVehicleRegistration(userCode: String, csrf: String): NetworkResponse<ResponseBody> =
        makeApiCall {tokenServiceAPI.scanQR("iPlanetDirectoryPro=$csrf", AppDefaults.getIdpRealm(), userCode, csrf) }
}
