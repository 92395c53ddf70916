/*
 * Produces the DashboardDKNoRemoteVM view model on demand. Each invoke reads the current store
 * owner and creation extras. Koin's resolveViewModel then returns the instance already kept in
 * that owner's store, or creates one using the fragment's scope.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardDKNoRemoteVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.koin2.getScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class ActivityDashboardDKNoRemoteVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters:  (() -> ParametersHolder)?
): () -> DashboardDKNoRemoteVM{
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DashboardDKNoRemoteVM {
        // ownerProducer runs on every invoke, so it must be callable at that moment. Example of
        // the fallback below: with the activity as owner and no extrasProducer, the activity's
        // default extras apply; with a parent fragment as owner, this fragment's extras are used.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Falls back to the owning activity's extras, then to the fragment's own
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras

        // Resolves the view model through the fragment's Koin scope
        val scope = getScope(fragment)
        return resolveViewModel(DashboardDKNoRemoteVM::class,
            viewModelStore,null, extras, qualifier, scope, parameters)
    }
}
