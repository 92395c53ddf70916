/*
 * Creates or looks up a DashboardRewardsVM through Koin each time it is called, taking the store
 * from ownerProducer at call time.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melneren.oneapp.ui.olddashboard.rewards.DashboardRewardsVM
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Fields hold only producers and settings; nothing is resolved until invoke, so constructing this
 * does not touch any store.
 */
class DashboardRewardsVMProvider(
    @PublishedApi
    internal val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
): Function0<DashboardRewardsVM> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DashboardRewardsVM {
        val viewModelStore = ownerProducer().viewModelStore

        // A non-null extrasProducer always wins, because its result is non-null;
        // defaultViewModelCreationExtras is read only when no producer was supplied.
        return resolveViewModel(
            DashboardRewardsVM::class,
            viewModelStore, extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
