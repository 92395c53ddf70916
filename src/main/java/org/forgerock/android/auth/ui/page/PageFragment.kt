/*
 * Base fragment for one page of an authentication flow. It reads a Node and NodeCollector from its
 * arguments and takes an AuthHandler from the attaching context or the parent fragment. It sends
 * finished pages on through that handler and turns JSON error text from AuthenticationException
 * into subclass callbacks. Pages share an activity-scoped FRUserViewModel that carries the
 * refresh, progress and clear-fields flags. The handler is set in onAttach and may be replaced in
 * onCreate by the parent fragment. It is cleared in onDetach, so handler calls do nothing outside
 * that window.
 */
package org.forgerock.android.auth.ui.page

import android.content.Context
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.jvm.JvmField
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.exception.AuthenticationException
import org.forgerock.android.auth.ui.AuthHandler
import org.forgerock.android.auth.ui.AuthenticationExceptionListener
import org.forgerock.android.auth.ui.FRAnalyticsEvent
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.FRUserViewModel
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.extension.FRUtils
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The JvmOverloads constructor also gives Java a no-argument form that defaults
 * removeDuplicateBackPage to true. That flag only changes how fragmentBack pops the parent's back
 * stack.
 */
abstract class PageFragment @JvmOverloads constructor(private val removeDuplicateBackPage: Boolean = true) : Fragment(),
    AuthenticationExceptionListener {

    /**
     * Holds a value only between attach and detach. While it is null, onDataCollected and cancel
     * do nothing.
     */
    private var authHandler: AuthHandler? = null

    /**
     * Writes to the activity-scoped view model, so the flag is shared by every page of the same
     * activity.
     */
    fun allowToPushStack(allow: Boolean = true) {
        this.userViewModel.allowToPushStack = allow
    }

    open fun onAuthenticationError(
        error: String?,
        errorType: String?,
        errorMessage: String?
    ) {
    }

    /**
     * Registered with the activity's back dispatcher in onCreate. By default it finishes the whole
     * activity rather than stepping back a page.
     */
    open fun onBackPressed() {
        if (activity != null) {
            activity!!.finish()
        }
    }

    open fun nodeBack() {
        this.onBackPressed()
    }

    /**
     * Both "message" and "code" must be present, or the result is OTHER. A null object also gives
     * OTHER. Otherwise createErrorType maps the code string and message.
     */
    private fun collectErrorType(jsonDetails: JSONObject?): ErrorType {
        return if (jsonDetails == null || !jsonDetails.has("message") || !jsonDetails.has("code")) {
            ErrorType.OTHER
        } else {
            val message = jsonDetails.optString("message")
            val codeStr = jsonDetails.optString("code")
            createErrorType(codeStr, message)
        }
    }

    /**
     * Each element becomes a string through toString, and an empty array gives an empty list.
     */
    private fun collectErrorTypes(jsonArray: JSONArray): List<String> {
        val errorTypes: MutableList<String> = ArrayList()
        if (jsonArray.length() > 0) {
            for (index in 0 until jsonArray.length()) {
                errorTypes.add(jsonArray[index].toString())
            }
        }
        return errorTypes
    }

    /**
     * Keys are checked in a fixed order: mail, telephoneNumber, givenName, userName. A present key
     * whose value is not an array makes getJSONArray throw, and the caller's catch handles it.
     */
    private fun collectErrors(jsonDetails: JSONObject): List<SpecialError> {
        val specialErrors: MutableList<SpecialError> = ArrayList()
        if (jsonDetails.has("mail")) {
            val jsonArray = jsonDetails.getJSONArray(
                "mail"
            )
            val errorTypes = collectErrorTypes(jsonArray)
            specialErrors.add(SpecialError("mail", errorTypes))
        }
        if (jsonDetails.has("telephoneNumber")) {
            val jsonArray = jsonDetails.getJSONArray(
                "telephoneNumber"
            )
            val errorTypes = collectErrorTypes(jsonArray)
            specialErrors.add(SpecialError("telephoneNumber", errorTypes))
        }
        if (jsonDetails.has("givenName")) {
            val jsonArray = jsonDetails.getJSONArray(
                "givenName"
            )
            val errorTypes = collectErrorTypes(jsonArray)
            specialErrors.add(SpecialError("givenName", errorTypes))
        }
        if (jsonDetails.has("userName")) {
            val jsonArray = jsonDetails.getJSONArray(
                "userName"
            )
            val errorTypes = collectErrorTypes(jsonArray)
            specialErrors.add(SpecialError("userName", errorTypes))
        }
        return specialErrors
    }

    open fun onSpecialError(errorType: ErrorType) {}

    open fun onSpecialError(
        error: String?,
        errorType: String?,
        specialErrors: List<SpecialError>?
    ) {
    }

    open fun onClearFields() {}

    /**
     * Routing has three outcomes. A session timeout ends here. A failure URL with encoded details
     * triggers the special-error callbacks. Every case except the timeout ends in
     * onAuthenticationError.
     */
    override fun onAuthenticationException(e: AuthenticationException) {
        var detailErrorType: String? = null
        var failureUrl: String? = null
        var jsonObject: JSONObject? = null
        var jsonDetail: JSONObject? = null
        var code: Int? = null
        var errorMessage: String? = null
        // Each lookup has its own try, so a missing or mistyped key leaves only that value null. A
        // null message is parsed as "{}".
        try {
            jsonObject = JSONObject(
                if (e?.message != null) e.message else "{}"
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        try {
            jsonDetail = jsonObject?.getJSONObject("detail")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        try {
            failureUrl = jsonDetail?.getString("failureUrl")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        try {
            code = jsonObject?.getInt("code")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        try {
            errorMessage = jsonObject?.getString("message")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // A 400 code with a message containing "Authentication Error", in any letter case, counts
        // as an expired session. It shows the login dialog and skips onAuthenticationError.
        if (code != null && code == 400 && errorMessage != null && errorMessage.contains(
                "Authentication Error",
                true
            )
        ) {
            this.onAccessTokenTimeout()
            return
        }
        // The failure URL carries URL-encoded error details after the marker
        if (failureUrl != null && failureUrl.contains("/errorObject?m=")) {
            // Only the marker text is removed. Any text before it stays in the decoded string. For
            // example, "/errorObject?m=%7B%7D" decodes to "{}".
            val errorMessageDetails = try {
                URLDecoder.decode(
                    failureUrl.replace("/errorObject?m=", ""),
                    "UTF-8"
                )
            } catch (ex: UnsupportedEncodingException) {
                ex.printStackTrace()
                null
            }
            if (errorMessageDetails != null) {
                try {
                    val jsonErrorMessageDetail = JSONObject(errorMessageDetails)
                    // This fires before "details" is read. If "details" is missing, getJSONObject
                    // throws and the catch below skips the second onSpecialError.
                    // onAuthenticationError still runs with the raw failure URL.
                    onSpecialError(this.collectErrorType(jsonErrorMessageDetail))
                    val details = jsonErrorMessageDetail.getJSONObject("details")
                    val mail = if (details.has("mail")) details.getJSONArray(
                        "mail"
                    ) else null
                    val phone =
                        if (details.has("telephoneNumber")) details.getJSONArray(
                            "telephoneNumber"
                        ) else null
                    val firstName =
                        if (details.has("givenName")) details.getJSONArray(
                            "givenName"
                        ) else null
                    if (firstName != null && firstName.length() > 0) {
                        detailErrorType = firstName[0].toString()
                        failureUrl = "error://firstNameRequire"
                        val frLogger = FRNative.eventLogger
                        frLogger?.onEventReceived(
                            FRAnalyticsEvent.FR_NATIVE_FIRST_NAME_UNIQUE_ERROR.value,
                            null,
                            true
                        )
                    } else if (mail != null && mail.length() > 0) {
                        detailErrorType = mail[0].toString()
                        failureUrl = "error://emailUnique"
                        val frLogger = FRNative.eventLogger
                        frLogger?.onEventReceived(
                            FRAnalyticsEvent.FR_NATIVE_EMAIL_UNIQUE_ERROR.value,
                            null,
                            true
                        )
                    } else if (phone != null && phone.length() > 0) {
                        detailErrorType = phone[0].toString()
                        failureUrl = "error://phoneUnique"
                        val frLogger = FRNative.eventLogger
                        frLogger?.onEventReceived(
                            FRAnalyticsEvent.FR_NATIVE_PHONE_UNIQUE_ERROR.value,
                            null,
                            true
                        )
                    }
                    onSpecialError(failureUrl, detailErrorType, collectErrors(details))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                // This branch is reached only when decode throws UnsupportedEncodingException.
                val frLogger = FRNative.eventLogger
                frLogger?.onEventReceived(
                    FRAnalyticsEvent.FR_NATIVE_UNKNOWN_ERROR.value,
                    null,
                    true
                )
                onSpecialError(ErrorType.OTHER)
            }
        }
        // When failureUrl is null, the exception message is passed in its place.
        this.onAuthenticationError(
            failureUrl ?: e?.message,
            detailErrorType,
            errorMessage
        )
    }

    /**
     * Logs the timeout event and then shows a dialog whose button clears the parent's back stack
     * and starts login again.
     */
    private fun onAccessTokenTimeout() {
        val frLogger = FRNative.eventLogger
        frLogger?.onEventReceived(
            FRAnalyticsEvent.FR_NATIVE_SESSION_TIMEOUT_ERROR.value,
            null,
            true
        )
        // The context is null once the fragment is detached, and then no dialog is shown.
        val context = context

        if (context != null) {
            val message: String = context.getString(R.string.fr_login_tips_title)
            val title: String = context.getString(R.string.fr_login_tips_value)

            FRUtils.showDialog(requireContext(), message, title, "OK", null, {
                // This is a Koin fragment-scoped instance created inside the click handler, not
                // the activity-scoped userViewModel.
                val loginViewModel: FRUserViewModel by viewModel()
                clearBackStack()

                loginViewModel.login(requireContext())
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.setAuthHandler(context)
    }

    /**
     * Activity scope lets every page of the activity read and write the same flags.
     */
    protected val userViewModel: FRUserViewModel by activityViewModel()

    /**
     * JvmField exposes the node to Java subclasses as a plain protected field.
     */
    @JvmField
    protected var node: Node? = null

    var stageTag: String? = null
    protected var nodeCollector: NodeCollector? = null

    protected fun getAuthHandler(): AuthHandler? {
        return this.authHandler
    }

    protected fun setAuthHandler(authHandler: AuthHandler?) {
        this.authHandler = authHandler
    }

    private fun setAuthHandler(parent: Any?) {
        if(parent is AuthHandler) {
            this.authHandler = parent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives null. A value of another type throws ClassCastException.
        this.node = arguments?.getSerializable("NODE") as Node?
        this.nodeCollector = arguments?.getSerializable("NODE_COLLECTOR") as NodeCollector?
        this.setAuthHandler(parentFragment)
        // Passing the fragment as lifecycle owner ties the callback to this page, so it stops once
        // the fragment is destroyed.
        this.requireActivity().onBackPressedDispatcher.addCallback(this) {
            this@PageFragment.onBackPressed()
        }
        // Each new page resets these shared flags when it is created.
        this.userViewModel.enableRefresh.value = false
        this.userViewModel.setAllowToShowProgressbar(true)
        // fragmentBack sets this to true. Every page observing the shared value then clears its
        // fields.
        this.userViewModel.clearPageField.observe(this) {
            if (it == true) {
                this@PageFragment.onClearFields()
            }
        }
    }

    /**
     * Passes the same Node object that was read from the arguments. If no handler is attached, the
     * call is ignored.
     */
    fun onDataCollected() {
        if (this@PageFragment.authHandler != null) {
            this@PageFragment.authHandler!!.next(this@PageFragment.node)
        }
    }

    fun cancel(e: java.lang.Exception?) {
        authHandler?.cancel(e)
    }

    /**
     * The count is read once before popping, and popBackStack is queued rather than run at once.
     * With 3 entries, three pops are queued and the stack ends empty.
     */
    fun clearBackStack() {
        val fragmentManager = this.parentFragment?.childFragmentManager
        fragmentManager?.let {
            val backStackEntryCount = it.backStackEntryCount
            for (i in 0 until backStackEntryCount) {
                it.popBackStack()
            }
        }

    }

    /**
     * With 2 or more entries, one pop is made, or a pop down to stageTag when that fragment
     * exists. With 0 or 1 entries, the activity finishes instead.
     */
    fun fragmentBack() {
        this.userViewModel.clearPageField.value = true
        val fragmentManager = parentFragment?.childFragmentManager
        if ((fragmentManager?.backStackEntryCount ?: 0) > 1) {
            if (removeDuplicateBackPage
                && stageTag != null
                && fragmentManager != null
                && fragmentManager.findFragmentByTag(stageTag) != null
            ) {
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. It also removes the entry
                // named stageTag, so the stage's page does not stay behind as a duplicate.
                fragmentManager.popBackStack(stageTag, 1)
            } else {
                fragmentManager?.popBackStack()
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Drops the handler reference so that no calls reach a host the fragment has left.
     */
    override fun onDetach() {
        super.onDetach()
        this.authHandler = null
    }
}
