package com.melneren.oneapp.ui.olddashboard.di

import oneapp.usecases.dashboard.GetInitializeScreenUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for GetInitializeScreenUC. The params are never read, so all five dependencies must
 * already be registered in the scope.
 */
class GetInitializeScreenUCFactory : Function2<Scope, ParametersHolder, GetInitializeScreenUC> {
   override fun invoke(scope: Scope, params: ParametersHolder): GetInitializeScreenUC {
     // each dependency is resolved from the scope by the constructor parameter's type
     return GetInitializeScreenUC(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
   }
}
