/*
 * Resolves DashboardOldViewModel lazily: each invoke reads the store from ownerProducer and lets
 * Koin's resolveViewModel find or build the instance there.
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

class DashboardOldViewModelProvider(
    @PublishedApi
    internal val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DashboardOldViewModel> {

    /**
     * Opt-in is required because resolveViewModel carries Koin's KoinInternalApi marker.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DashboardOldViewModel {
        // With the fragment itself as owner, Fragment.viewModelStore throws IllegalStateException
        // once the fragment is detached, so call this only while it is attached.
        val viewModelStore = ownerProducer().viewModelStore

        return resolveViewModel(
            DashboardOldViewModel::class,
            viewModelStore, extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
