/*
 * Hands out NotificationBannerVM from Koin on demand, combining a store from ownerProducer, chosen
 * extras, the qualifier, parameters and the fragment's Koin scope.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melneren.oneapp.ui.olddashboard.banner.NotificationBannerVM
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class NotificationBannerVMProvider(
    @PublishedApi
    internal val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
): Function0<NotificationBannerVM> {
    /**
     * Each call repeats the lookup instead of caching the result here; reuse of an existing
     * instance comes from the store passed to resolveViewModel.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NotificationBannerVM {
        val viewModelStore = ownerProducer().viewModelStore

        // The qualifier may be null, in which case Koin looks up the unqualified
        // NotificationBannerVM definition.
        return resolveViewModel(
            NotificationBannerVM::class,
            viewModelStore, extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
