/*
 * Turns a user code into a result by first making sure the user has a valid identity session and
 * then sending the code to the repository's vehicle registration call. processUserCode checks the
 * current native user's ID token with the identity provider; if the check passes it sends the
 * request at once, otherwise it runs native login and continues in handleSignInResult. A
 * successful login stores the access token and refreshes the ID token before the request is sent.
 * The tokenId field is the shared state between the refresh and the request. The work runs in
 * GlobalScope coroutines, and every outcome reaches the caller as one ResultType through the
 * callback.
 */
package com.melneren.oneapp.component

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.melneren.oneapp.network.api.repository.IdpRepository
import com.melneren.oneapp.util.BiometryUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oneapp.framework.network.NetworkResponse
import oneapp.framework.network.models.SsoSession
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.extensions.runOnUiThread
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import okhttp3.ResponseBody
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.FRNativeResponse
import org.forgerock.android.auth.ui.FRNativeResultListener
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

@StabilityInferred(parameters = 0)
@Deprecated(message = "Should be refactored")
class QRScanHelper(
    private val idpRepository: IdpRepository,
    private val sharePreferenceManager: PreferenceHolder,
) {
    companion object {}

    /**
     * Set only by refreshIDToken after a login; while non-blank it takes precedence over the
     * current user's ID token, and it stays set for later calls on the same instance.
     */
    private var tokenId: String? = null

    private suspend fun isUserSessionValid(): Boolean {
        val currentUser = FRNative.getCurrentUser()
        // A missing user or ID token counts as an invalid session without any network call.
        val tokenIdCheck = currentUser?.idToken?.token ?: return false
        val result = idpRepository.getSsoTokenSessionValidity(tokenIdCheck)
        var responseData: SsoSession? = null
        if (result is NetworkResponse.Success) responseData = result.data
        // A non-Success response, a null body or a missing valid flag all yield false, which leads
        // to native login.
        return responseData?.valid == true
    }

    private fun startNativeLogin(activity: Context, listener: FRNativeResultListener) {
        // The push token and biometric support are set on FRNative before the login is posted to
        // the UI thread.
        FRNative.pushTokenId = sharePreferenceManager.getIdsPreferenceModel().deviceToken
        FRNative.biometricSupport = BiometryUtil.canAuthenticate(activity)
        activity.runOnUiThread { loginOnUiThread(activity, listener, this) }
    }

    private fun loginOnUiThread(activity: Context, listener: FRNativeResultListener, context: Context) {
        FRNative.login(activity, listener)
    }

    private fun handleSignInResult(result: FRNativeResponse, userCode: String, callback: (ResultType) -> Unit) {
        val accessToken: AccessToken? = result.accessToken
        if (result.success && accessToken != null) {
            sharePreferenceManager.idpData2.handleAccessToken(accessToken, sharePreferenceManager.getIdsPreferenceModel())
            // The refresh must finish before the request so that a new tokenId is used; if the
            // refresh fails, the request falls back as described in fireAuthorizationRequest.
            GlobalScope.launch {
                refreshIDToken()
                fireAuthorizationRequest(userCode, callback)
            }
        } else {
            // For example, "UserAuthenticationError" maps to IDP_TAMPERED_LOGIN, a null message
            // maps to IDP_VALIDATION_CANCELLED, and "Timeout" maps to IDP_VALIDATION_FAILED.
            callback(when (result.message) {
                "UserAuthenticationError" -> ResultType.IDP_TAMPERED_LOGIN
                null -> ResultType.IDP_VALIDATION_CANCELLED
                else -> ResultType.IDP_VALIDATION_FAILED
            })
        }
    }

    private suspend fun startVehicleRegistration(userCode: String, tokenId: String): NetworkResponse<ResponseBody> {
        return idpRepository.startVehicleRegistration(userCode, tokenId)
    }

    private suspend fun fireAuthorizationRequest(userCode: String, callback: (ResultType) -> Unit) {
        // A null or blank tokenId falls back to the current user's ID token, or to an empty string
        // if there is none, so the request is sent in every case.
        val responseData = (if (tokenId.isNullOrBlank()) FRNative.getCurrentUser()?.idToken?.token.orEmpty() else tokenId)?.let { startVehicleRegistration(userCode, it) }
        // The default is kept for a non-Success response, a null body or any read or parse error,
        // including a JSONException thrown by isResponseDone.
        var returnValue: ResultType = ResultType.QR_AUTH_FAILED
        if (responseData is NetworkResponse.Success) {
            try {
                responseData.data?.string()?.let { responseString -> returnValue = parseResultType(responseString) }
            } catch (t: Throwable) {
                logMessage(javaClass, "Error while reading vehicle registration response: ${t.message}: $t")
            }
        }
        callback(returnValue)
    }

    private fun parseResultType(response: String): ResultType {
        return if (isResponseDone(response)) ResultType.SUCCESS
        else ResultType.INVALID_QR
    }

    // Reads the "done" flag from the page's first script, which holds "pageData = {...}"
    private fun isResponseDone(response: String): Boolean {
        var responseDone = false
        val jsoup: Document = Jsoup.parse(response)
        val elements: Elements = jsoup.getElementsByTag("script")
        // Only the first script element is examined, and its text must mention pageData.
        val pageDataValue = elements.firstOrNull()?.data()?.let { if (it.contains("pageData")) it else null }
        if (pageDataValue != null) {
            // For example, the script text pageData = {"done":true} becomes {"done":true}, which
            // yields true. A missing or false done flag yields false.
            val pageJsonString = elements[0].data().replace("pageData = ","")
            val json = JSONObject(pageJsonString)
            if (json.has("done")) {
                val done = json.getBoolean("done")
                if (done) responseDone = true
            }
        }
        return responseDone
    }

    private suspend fun refreshIDToken() {
        sharePreferenceManager.idpData2.idToken?.let {
            val result: NetworkResponse<Any?> = idpRepository.reAuthenticateIDToken(it)
            if (result is NetworkResponse.Success) {
                try {
                    // If the data is not an object or lacks a "tokenId" string, an exception is
                    // thrown and logged, and tokenId keeps its earlier value.
                    val jsonObject: JsonObject = Gson().toJsonTree(result.data).asJsonObject
                    val tkid = jsonObject.get("tokenId").asString
                    tokenId = tkid
                } catch (e: Exception) {
                    logThrowable(javaClass, e)
                }
            }
        }
    }

    /**
     * Returns immediately. The callback is invoked later from the coroutine or from the login
     * listener, not necessarily on the caller's thread.
     */
    fun processUserCode(activity: Context, userCode: String, callback: (ResultType) -> Unit) {
        GlobalScope.launch {
            when (isUserSessionValid()) {
                false -> startNativeLogin(activity, object : FRNativeResultListener {
                    override fun onResult(result: FRNativeResponse) { handleSignInResult(result, userCode, callback) }
                })

                true -> fireAuthorizationRequest(userCode, callback)
            }
        }
    }

    enum class ResultType {
        SUCCESS,
        INVALID_QR,
        QR_AUTH_FAILED,
        IDP_VALIDATION_FAILED,
        IDP_TAMPERED_LOGIN,
        IDP_VALIDATION_CANCELLED
    }

    enum class DeviceType {
        DEVICE_24_MM,
        DEVICE_21_MM,
        DEVICE_TAS_600
    }
}
