/*
 * Yields a TallaTraDashboardVM whenever invoked by passing Koin's resolveViewModel the owner's
 * store, creation extras, qualifier, parameters and the fragment-derived scope; it fits any () ->
 * TallaTraDashboardVM slot.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melneren.oneapp.ui.olddashboard.viewmodel.TallaTraDashboardVM
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves TallaTraDashboardVM from Koin within the fragment's scope, keyed by class and
 * qualifier in the owner's store.
 */
class TallaTraDashboardVMProvider(
    @PublishedApi
    internal val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
): Function0<TallaTraDashboardVM> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): TallaTraDashboardVM {
        // ownerProducer runs on each call, so a later invoke sees a different owner if the
        // producer returns one.
        val viewModelStore = ownerProducer().viewModelStore

        // Extras are the producer's result when extrasProducer is set, otherwise the fragment's
        // defaults; the parameters lambda is forwarded without being called.
        return resolveViewModel(
            TallaTraDashboardVM::class,
            viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
