/*
 * Handles a forced logout by logging out through AccountManager, starting the activity built by
 * navigator.showBatteryStatus, then finishing the host activity.
 */
package com.melneren.oneapp.base.fragment

import com.melneren.oneapp.account.AccountManager
import errorhandling.ErrorHandler
import oneapp.utilsnative.extensions.logDebug
import org.koin.android.ext.android.inject
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseErrorHandlerFragment : BaseNavigatorFragment(), ErrorHandler {

    open val logoutInProgress = AtomicBoolean(false)

    private val accountManager: AccountManager by inject()

    final override fun forceLogout(clearUserCache: Boolean) {
        javaClass.logDebug("FORCE LOGOUT")
        // Without a context only the debug log runs, so a detached fragment does not log out.
        context?.let { context ->
            accountManager.logout(clearUserCache)
            startActivity(
                    navigator.showBatteryStatus(context)
            )
            activity?.finish()
        }
    }
}
