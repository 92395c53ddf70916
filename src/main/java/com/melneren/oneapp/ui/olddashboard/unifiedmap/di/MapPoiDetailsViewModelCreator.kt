/*
 * Acts as a Koin view model factory that builds MapPoiDetailsVM.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.di

import androidx.lifecycle.ViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.mappoi.details.MapPoiDetailsVM
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class MapPoiDetailsViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Each of the six dependencies is resolved from the scope by the inferred constructor
        // parameter type, and Koin throws if any has no definition.
        return MapPoiDetailsVM(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
