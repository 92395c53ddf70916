/*
 * Abstract Compose fragment that handles forced logout for the ErrorHandler contract. forceLogout
 * logs out through an AccountManager taken from the fragment's Koin scope, then starts the
 * navigator's showBatteryStatus intent and finishes the host activity. The AccountManager is
 * resolved only the first time a logout reaches it.
 */
@file:OptIn(KoinInternalApi::class)

package com.melneren.oneapp.base.fragment.compose

import com.melneren.oneapp.account.AccountManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import errorhandling.ErrorHandler
import java.util.concurrent.atomic.AtomicBoolean
import oneapp.utilsnative.extensions.logDebug

abstract class BaseErrorHandlerComposeFragment : BaseNavigatorComposeFragment(), ErrorHandler {

    open val logoutInProgress: AtomicBoolean = AtomicBoolean(false)

    /**
     * Resolved on first use, when a logout happens.
     */
    private val accountManagerLazy: Lazy<AccountManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved from the fragment's own Koin scope, unlike the navigator, which comes from the
        // root scope.
        getKoinScope().get(AccountManager::class, null, null)
    }

    private val accountManager: AccountManager by accountManagerLazy

    final override fun forceLogout(clearUserCache: Boolean) {
        javaClass.logDebug("FORCE LOGOUT")
        // With no context, as when detached, only the debug line runs and the account stays logged
        // in.
        context?.let { ctx ->
            accountManager.logout(clearUserCache)
            startActivity(navigator.showBatteryStatus(ctx))
            activity?.finish()
        }
    }
}
