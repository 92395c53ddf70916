/*
 * Resolves the garage package's VOTVehicleVM for this dashboard code through Koin, against
 * whichever store ownerProducer returns at call time.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleVM
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class VOTVehicleVMProvider (
    @PublishedApi
    internal val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
): Function0<VOTVehicleVM> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): VOTVehicleVM {
        val viewModelStore = ownerProducer().viewModelStore
        // No result is cached in this class; repeated calls go back to resolveViewModel with the
        // same qualifier and parameters.
        return resolveViewModel(
            VOTVehicleVM::class,
            viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
