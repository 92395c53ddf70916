package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import com.melneren.oneapp.account.AccountManager
import org.koin.core.parameter.ParametersHolder

class AccountManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: sz.a_2?,
    private val parameters: (() -> ParametersHolder)?
): () -> AccountManager{
    /**
     * Runs the lookup on every call and keeps no reference to the result, so any caching is up to
     * the caller.
     */
    override fun invoke(): AccountManager {
        // Looks the dependency up in the Koin scope of the callbacks
        return fz.a_2.a(callbacks).e(AccountManager::class, qualifier, parameters)
    }
}
