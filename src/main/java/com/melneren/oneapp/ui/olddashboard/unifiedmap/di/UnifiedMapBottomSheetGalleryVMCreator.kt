/*
 * Acts as a Koin factory that creates a fresh gallery view model with no injected dependencies.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.di

import androidx.lifecycle.ViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetGalleryVM
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UnifiedMapBottomSheetGalleryVMCreator : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // A new instance is returned on every call.
        return UnifiedMapBottomSheetGalleryVM()
    }
}
