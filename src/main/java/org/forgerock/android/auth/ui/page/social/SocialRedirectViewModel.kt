/*
 * Drives a social sign-in redirect. When a node arrives, parsingNode takes the RedirectCallback's
 * URL, adjusts its query and publishes it through the LiveData from getRedirectUrl. It also stores
 * the redirect_uri target and the node's auth ids. shouldOverrideURL compares each URL it is given
 * with that target. On a match, createRequestBody either fills a hidden field and submits for the
 * SocialRegister stage, or commits a SocialNode. parsingNode must run before shouldOverrideURL,
 * because no URL can match until the target is stored.
 */
package org.forgerock.android.auth.ui.page.social

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import oneapp.utilsnative.extensions.logDebug

import org.forgerock.android.auth.SocialNode
import org.forgerock.android.auth.callback.HiddenValueCallback
import org.forgerock.android.auth.callback.MetadataCallback
import org.forgerock.android.auth.callback.RedirectCallback
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.extension.updateUriParameter
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel

class SocialRedirectViewModel(application: Context) :
    FRBaseFragmentViewModel(application) {

    /**
     * Holds the adjusted provider URL set in parsingNode; getRedirectUrl exposes it read-only.
     */
    private val _redirectUrl: MutableLiveData<String> = MutableLiveData()

    /**
     * Strips the prefix that parsingUrl adds to the state parameter, so 'T_abc' becomes 'abc'.
     * replace removes every occurrence, and when L_ is present any T_ is left in place. A missing
     * state yields an empty string.
     */
    private fun getState(uri: Uri): String {
        var state = uri.getQueryParameter("state")
        if (state?.contains("L_") == true) {
            state = state.replace("L_", "")
        } else if (state?.contains("T_") == true) {
            state = state.replace("T_", "")
        }
        if (state == null) {
            state = ""
        }
        return state
    }

    /**
     * Copied from the node in parsingNode and passed to the SocialNode; stays null until then.
     */
    private var authId: String? = null
    private var authServiceId: String? = null
    /**
     * The redirect_uri of the adjusted URL with its query removed; shouldOverrideURL matches
     * incoming URLs against it.
     */
    private var referRedirectUri: Uri? = null


    private fun parsingUrl(url: String) = Uri.parse(url).let {
        var uri = it.updateUriParameter("prompt", "select_account")
        val hostname = uri.host
        if (hostname != null) {
            if (hostname.contains("appleid.apple.com", true)) {
                uri = uri.updateUriParameter(
                    "response_mode",
                    "form_post",
                )
            }
        }
        // Both compared strings are fixed and differ, so the prefix added is always T_.
        return@let if (FRNative.enableDeepLink) {
            uri.updateUriParameter(
                "state",
                "${
                    if ("BrandPrimary".equals(
                            "brandSecondaryOff",
                            true,
                        )
                    ) {
                        "L_"
                    } else {
                        "T_"
                    }
                }${uri.getQueryParameter("state")}",
            ).toString()
        } else {
            uri.toString()
        }
    }


    fun createRequestBody(baseUri: Uri) {
        // Nothing is submitted while node is null.
        node?.let {

            // Replaces the state with its unprefixed form, so both branches send the provider's
            // original value.
            val uri = baseUri.updateUriParameter("state", getState(baseUri))


            val realm = uri.getQueryParameter("realm")
            val state = uri.getQueryParameter("state")
            val code = uri.getQueryParameter("code")
            val scope = uri.getQueryParameter("scope")
            val authuser = uri.getQueryParameter("authuser")
            val prompt = uri.getQueryParameter("prompt")

            //当改callback是MetadataCallback及stage 是SocialRegister的时候，只需要表单提交
            //即：hiddenValueCallback.value = url
            val metadataCallback = (node?.callbacks?.firstOrNull { callback ->
                callback is MetadataCallback
            }) as? MetadataCallback

            //如果是注册流程，直接提交
            if (metadataCallback?.stage == "SocialRegister") {
                val hiddenValueCallback =
                    (node?.callbacks?.firstOrNull { callback ->
                        callback is HiddenValueCallback && callback.key == "callbackUrl"
                    }) as? HiddenValueCallback
                hiddenValueCallback?.value = uri.toString()
                this@SocialRedirectViewModel.commit()
            } else {
                // Any query parameter missing from the URL reaches its setter as null.
                val social = SocialNode(
                    this@SocialRedirectViewModel.authId,
                    this@SocialRedirectViewModel.authServiceId
                )
                social.setPrompt(prompt)
                social.setAuthuser(authuser)
                social.setScope(scope)
                social.setCode(code)
                social.setState(state)
                social.setRealm(realm)
                this@SocialRedirectViewModel.commit(social)
            }


        }
    }


    fun getRedirectUrl(): LiveData<String> {
        return _redirectUrl
    }

    /**
     * Expects the node to hold a RedirectCallback; without one the non-safe cast throws. The
     * adjusted URL is parsed again below to find its redirect_uri.
     */
    override fun parsingNode(nodeCollector: NodeCollector?) {
        super.parsingNode(nodeCollector)
        val redirectCallback = node?.callbacks?.firstOrNull { callback ->
            callback is RedirectCallback
        } as RedirectCallback

        val redirectUrl = redirectCallback.redirectUrl
        val redirectCallbackParseUri = redirectUrl.let { parsingUrl(it) }

        _redirectUrl.value = redirectCallbackParseUri ?: ""


        referRedirectUri = Uri.parse(
            Uri.parse(redirectCallbackParseUri).getQueryParameter("redirect_uri")
        ).buildUpon().clearQuery().build()

        authId = node?.authId
        authServiceId = node?.authServiceId


    }

    /**
     * Returns true only when the URL is recognised as the provider's return and has been passed to
     * createRequestBody. It returns false for any other URL, or when handling throws.
     */
    fun shouldOverrideURL(uri: Uri): Boolean {
        val uriString = uri.toString()
        val uriHost = uri.host
        val referRedirectUriString = referRedirectUri?.toString()
        val containsAppleSignInJsp = referRedirectUriString?.contains("appleSignIn.jsp", true)
        try {
            // For an appleSignIn.jsp target, any URL on the same host counts, whatever its path.
            if (containsAppleSignInJsp == true && uriHost == referRedirectUri?.host) {
                // the query carries the authorization code, so it is left out of the log
                logDebug(
                    SocialRedirectViewModel::class.java,
                    "-------apple url: ${uri.buildUpon().clearQuery().build()}",
                )
                createRequestBody(uri)
                return true
            }
            if (referRedirectUriString != null) {
                if (uriString.startsWith(referRedirectUriString)) {
                    logDebug(
                        SocialRedirectViewModel::class.java,
                        "-------url: ${uri.buildUpon().clearQuery().build()}",
                    )
                    createRequestBody(uri)
                    return true
                }
            }

        } catch (e: Exception) {
            // Errors from parsing or committing are printed, and the method then falls through to
            // false.
            e.printStackTrace()
        }

        return false
    }

}
