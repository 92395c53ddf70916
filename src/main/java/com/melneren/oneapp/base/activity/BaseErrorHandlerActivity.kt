package com.melneren.oneapp.base.activity

import androidx.compose.runtime.internal.StabilityInferred

import com.melneren.oneapp.account.AccountManager

import errorhandling.ErrorHandler

import java.util.concurrent.atomic.AtomicBoolean

import oneapp.utilsnative.extensions.logInfo

@StabilityInferred(parameters = 0)
abstract class BaseErrorHandlerActivity : BaseNavigatorActivity(), ErrorHandler {

    private val logoutInProgress = AtomicBoolean(false)

    /**
     * Resolved from the activity's scope on first use; synchronized so concurrent first calls
     * share one instance.
     */
    private val accountManager: AccountManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        AccountManagerLookup(this, null, null)
    )

    /** Logs out the current user, optionally clearing the cached user data. */
    final override fun forceLogout(clearUserCache: Boolean) {
        javaClass.logInfo("FORCE LOGOUT")

        // Both paths log out, clearing the cache only when asked; both open the next screen and
        // finish this activity.
        accountManager.logout(clearUserCache)

        startActivity(navigator.showBatteryStatus(this))
        finish()
    }
}
