/*
 * Builds or reuses a DashboardPeriodicEventsVM via Koin whenever invoked, using the store from
 * ownerProducer and the Koin scope obtained from the fragment.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melneren.oneapp.ui.olddashboard.periodicevents.DashboardPeriodicEventsVM
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The fragment supplies both the Koin scope and the fallback creation extras, while ownerProducer
 * may return a store owner that differs from the fragment.
 */
class DashboardPeriodicEventsVMProvider(
    @PublishedApi
    internal val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DashboardPeriodicEventsVM> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): DashboardPeriodicEventsVM {
        val viewModelStore = ownerProducer().viewModelStore
        // parameters is handed over as the lambda itself, so Koin decides whether and when to
        // evaluate it.
        return resolveViewModel(
            DashboardPeriodicEventsVM::class,
            viewModelStore, extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
