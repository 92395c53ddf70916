/*
 * Produces a CalmeLioServiceVM each time it is invoked by handing Koin's resolveViewModel the
 * owner's store, creation extras, qualifier, parameters and the fragment's Koin scope. Being a
 * Function0, it can be passed wherever a () -> CalmeLioServiceVM producer is expected.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioServiceVM
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves CalmeLioServiceVM on demand. An instance already in the owner's store is returned
 * instead of creating another.
 */
class CalmeLioServiceVMProvider(
    @PublishedApi
    internal val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
): Function0<CalmeLioServiceVM> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CalmeLioServiceVM {
        // The owner is fetched on every call rather than at construction, so it must be usable at
        // the moment invoke runs.
        val viewModelStore = ownerProducer().viewModelStore

        return resolveViewModel(
            CalmeLioServiceVM::class,
            viewModelStore, extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
