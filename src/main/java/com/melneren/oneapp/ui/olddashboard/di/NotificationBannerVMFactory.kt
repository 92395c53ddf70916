package com.melneren.oneapp.ui.olddashboard.di

import androidx.lifecycle.ViewModel
import com.melneren.oneapp.ui.olddashboard.banner.NotificationBannerVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared as returning ViewModel rather than NotificationBannerVM. The params are never read, so
 * all seven dependencies must be resolvable from the scope.
 */
class NotificationBannerVMFactory : Function2<Scope, ParametersHolder, ViewModel> {
   override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
     // each dependency is resolved from the scope by the constructor parameter's type
     return NotificationBannerVM(
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get(),
    )
   }
}
