/*
 * Runs a sign-in or registration journey by reacting to the shared FRUserViewModel: it starts
 * login or register when isLogin changes and stacks a child page fragment for each node the view
 * model emits. It reports the final result or error to an FRListener taken from the host context
 * or the parent fragment. Each error first goes to analytics for the visible page. A required or
 * timed-out session restarts the journey, an authentication error goes to the current page if it
 * can take one, and anything else cancels. Pages push the flow forward through next and cancel.
 */
package org.forgerock.android.auth.ui

import analytics.AnalyticsEventData
import analytics3.RegionalSettings
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.screen.FailureReason
import app.screen.Unauthorized
import app.screen.Unexpected
import androidx.fragment.app.Fragment
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.CreateAccountFlow
import oneapp.analytics.flows.LoginAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import org.forgerock.android.auth.FRListener
import org.forgerock.android.auth.Listener
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.exception.ApiException
import org.forgerock.android.auth.exception.AuthenticationException
import org.forgerock.android.auth.exception.AuthenticationRequiredException
import org.forgerock.android.auth.exception.AuthenticationTimeoutException
import org.forgerock.android.auth.ui.page.register.CreateAccountPageFragment
import org.forgerock.android.auth.ui.page.signin.ActivationCodePageFragment
import org.forgerock.android.auth.ui.page.signin.InputPasswordPageFragment
import org.forgerock.android.auth.ui.page.signin.InputUsernamePageFragment
import org.forgerock.android.auth.ui.page.signin.MissingInfoPageFragment
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FRMainFragment : Fragment(), AuthHandler {

    /**
     * Scoped to the activity, so this fragment shares its state with the other fragments of the
     * same activity.
     */
    val userViewModel: FRUserViewModel by activityViewModel()

    val analyticsProvider: RegionalSettings by inject()
    private var listener: FRListener<Void>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fr_main, container, false)
        // onAttach has already stored the context as the listener, so a parent fragment that is an
        // FRListener replaces it here.
        setListener(parentFragment)

        userViewModel.isLogin.observe(viewLifecycleOwner) {
            if (it) {
                userViewModel.login(context)
            } else {
                userViewModel.register(context)
            }
        }

        userViewModel.nodeLiveData.observe(viewLifecycleOwner) {
            // The emitted wrapper may hold no node, and then no page is shown.
            val nodeCollector = it.value
            nodeCollector?.let {
                // The factory may return null for a node it has no page for, which leaves the
                // current page in place. Pages go into the container whose id equals this
                // fragment's id, and findFragmentById later reads the top page from that same
                // container.
                val nextFragment = CallbackFragmentFactory.instance.getFragment(it)
                nextFragment?.let { fragment ->
                    childFragmentManager.beginTransaction()
                        .add(id, fragment, fragment.stageTag)
                        .addToBackStack(fragment.stageTag)
                        .commit()
                }
            }
        }

        userViewModel.resultLiveData.observe(viewLifecycleOwner) {
            // The result value is dropped, and the listener gets null because its type is Void.
            Listener.onSuccess(listener, null)
        }

        userViewModel.exceptionLiveData.observe(viewLifecycleOwner) {
            // An exception that handleException does not claim ends the journey through the
            // listener.
            if (!handleException(it)) {
                cancel(it)
            }
        }

        return view
    }


    private fun handleException(exception: Exception): Boolean {
        logError(exception)
        if (exception is AuthenticationRequiredException
            || exception is AuthenticationTimeoutException
        ) {
            // A null or false isLogin restarts registration rather than login.
            if (userViewModel.isLogin.value == true) {
                userViewModel.login(context)
            } else {
                userViewModel.register(context)
            }
            return true
        } else if (exception is AuthenticationException || checkAuthentication(exception)) {
            exception as ApiException
            // Turns both matching cases into a single AuthenticationException type, so a page gets
            // the same kind of error whether it matched by class or by message body.
            val authenticationException = AuthenticationException(
                exception.statusCode, exception.error, exception.message
            )
            val fragment = this.childFragmentManager.findFragmentById(id)
            when (fragment) {
                is AuthenticationExceptionListener -> {
                    fragment.onAuthenticationException(authenticationException)
                }
                else -> {
                    cancel(exception)
                }
            }
            return true
        }
        return false
    }


    // A JSON error body with code 400 and an "Authentication Error" message counts as an authentication failure.
    private fun checkAuthentication(exception: Exception): Boolean {
        // A null or empty message, text that is not JSON, or a missing key all give false, because
        // JSONException is swallowed. For example, {"code":400,"message":"Authentication Error:
        // bad"} gives true, and the same body with code 401 gives false.
        val message = exception.message ?: return false
        if (!TextUtils.isEmpty(message)) {
            try {
                val responseMessage = JSONObject(message)
                val code = responseMessage.getInt("code")
                val responseStatus = responseMessage.getString("message")
                if (code == 400 && responseStatus.contains("Authentication Error")) {
                    return true
                }
            } catch (ignore: JSONException) {
            }
        }
        return false
    }

    private fun logError(exception: Exception) {
        val fragment = this.childFragmentManager.findFragmentById(id)
        // Only these five page types produce an event; any other page, or no page at all, skips
        // logging.
        val screen: AnalyticsScreen? = when (fragment) {
            is InputUsernamePageFragment -> {
                AnalyticsScreen.LoginScreen(LoginAnalyticsFlow.LoginRoute.EmailRoute)
            }
            is InputPasswordPageFragment -> {
                AnalyticsScreen.LoginScreen(LoginAnalyticsFlow.LoginRoute.PasswordRoute)
            }
            is CreateAccountPageFragment -> {
                AnalyticsScreen.CreateAccountScreen(CreateAccountFlow.CreateAccountRoute.PersonalDataRoute)
            }
            is ActivationCodePageFragment -> {
                AnalyticsScreen.CreateAccountScreen(CreateAccountFlow.CreateAccountRoute.VerifyAccountRoute)
            }
            is MissingInfoPageFragment -> {
                AnalyticsScreen.LoginScreen(LoginAnalyticsFlow.LoginRoute.MissingInformationRoute)
            }
            else -> {
                null
            }
        }
        if (screen == null) {
            return
        }
        // This runs before the conversion in handleException, so a 400 error matched only by its
        // message is still logged as Unexpected.
        val reason: FailureReason = when (exception) {
            is AuthenticationException -> {
                Unauthorized
            }
            else -> {
                Unexpected
            }
        }
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = screen,
                baseErrorId = reason,
                isBridgeOnly = true
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setListener(context)
    }

    /**
     * Pages call this through AuthHandler to end the journey with an error, or with a null error.
     */
    override fun cancel(e: Exception?) {
        Listener.onException(listener, e)
    }

    override fun next(current: Node?) {
        // Passes the page's filled-in node back to the view model, which emits the next node or a
        // result.
        userViewModel.next(context, current)
    }

    private fun setListener(listener: Any?) {
        // Any other object is ignored and the stored listener stays as it was.
        if (listener is FRListener<*>) {
            this.listener = listener as FRListener<Void>
        }
    }
}
