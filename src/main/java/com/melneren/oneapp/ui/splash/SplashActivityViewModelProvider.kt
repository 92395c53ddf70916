/*
 * Supplies the splash screen's SplashViewModel as a function object, resolved by Koin against the
 * activity's own ViewModelStore and Koin scope.
 */
package com.melneren.oneapp.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SplashActivityViewModelProvider(
    private val viewModelOwner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> SplashViewModel {
    /**
     * Going through the activity's ViewModelStore means a SplashViewModel already held there is
     * returned instead of a new one; creation extras come from extrasProducer when it is given,
     * otherwise from the activity's defaults.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SplashViewModel =
        resolveViewModel(
            vmClass = SplashViewModel::class,
            viewModelStore = viewModelOwner.viewModelStore,
            extras = extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = viewModelOwner.getKoinScope(),
            parameters = parameters
        )
}
