/*
 * Supplies DashboardEmptyVM through Koin, resolving it against a store chosen by ownerProducer and
 * the Koin scope obtained from the fragment.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The qualifier and parameters go to Koin unchanged; parameters stays a lambda, so it is not
 * evaluated in this class.
 */
class DashboardEmptyVMProvider(
    @PublishedApi
    internal val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
): Function0<DashboardEmptyVM> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DashboardEmptyVM {
        val viewModelStore = ownerProducer().viewModelStore
        // Extras come from extrasProducer when one was given; only a null producer falls back to
        // the fragment's default creation extras.
        return resolveViewModel(
            DashboardEmptyVM::class,
            viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
