/*
 * A function object that looks up AccountManager in the dependency scope of the given
 * ComponentCallbacks each time it is invoked, passing on its qualifier and parameters. It serves
 * as the lazy initializer for accountManager.
 */
package com.melneren.oneapp.base.activity

import android.content.ComponentCallbacks

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.koin2.getScope

import com.melneren.oneapp.account.AccountManager

class AccountManagerLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters : Function0<ParametersHolder>?) : Function0<AccountManager> {
    override fun invoke(): AccountManager {
        return callbacks.getScope().get(AccountManager::class, qualifier, parameters)
    }
}
