/*
 * Acts as a Koin factory that builds a new gallery item view model with no dependencies.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.di

import androidx.lifecycle.ViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.galleryadapter.UnifiedMapBottomSheetGalleryItemVM
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UnifiedMapBottomSheetGalleryItemVMCreator : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Both the scope and the parameters are left unused.
        return UnifiedMapBottomSheetGalleryItemVM()
    }
}
