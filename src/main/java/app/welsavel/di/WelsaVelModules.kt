/*
 * Declares the Koin definitions for the WelsaVel banner feature and groups them into four modules
 * exported together through the modules array. Every definition is a factory, so each lookup
 * builds a new instance. The view model's constructor arguments are resolved by type from these
 * modules, and the use cases and manager in turn pull the WelsaVel repository, a string resolver
 * and a qualified dependency from whatever other modules are loaded.
 */
package app.welsavel.di

import app.banner.BannerInfoUseCase
import app.banner.BannerStreamUseCase
import app.banner.WelsaVelUseCase
import app.banner.TimedBannerUseCase
import app.banner2.WelsaVelBinder
import app.banner2.WelsaVelBinderImpl
import org.koin.core.module.Module as KoinModule
import app.di.koin.bind
import app.di.koin.module
import app.strings.StringResolver
import app.task.Task2
import banner.WelsaVelRepository2
import com.melneren.oneapp.ui.welsavel.viewmodel.WelsaVelVM
import oneapp.data.welsavel.manager.WelsaVelManager
import oneapp.sharedpresentation.viewmodels.welsavel.IWelsaVelVM
import oneapp.usecases.welsavel.WelsaVelTimerUC
import oneapp.usecases.welsavel.GetWelsaVelUC
import oneapp.usecases.welsavel.ObserveWelsaVelShownUC
import oneapp.usecases.welsavel.SetWelsaVelShownUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private val viewModelModule = module { defineViewModelModule() }
private val timerModule = module { defineTimerModule() }
private val managerModule = module { defineManagerModule() }
private val useCaseModule = module { defineUseCaseModule() }

/**
 * All four must be loaded together, because the view model resolves use cases defined in
 * useCaseModule.
 */
val modules = arrayOf(
    viewModelModule,
    managerModule,
    timerModule,
    useCaseModule,

    )

private fun KoinModule.defineTimerModule() {
    // A new WelsaVelBinderImpl is built per request, registered under the WelsaVelBinder return
    // type.
    factory { params -> createTimer(params = params) }
}

private fun Scope.createTimer(params: ParametersHolder): WelsaVelBinder {
    return WelsaVelBinderImpl()
}

private fun KoinModule.defineManagerModule() {
    factory { params -> createManager(params = params) }
}

/**
 * Registered under Task2, so callers must ask for Task2, not WelsaVelManager.
 */
private fun Scope.createManager(params: ParametersHolder): Task2 {
    // No module here defines WelsaVelRepository2, so another loaded module must provide it or this
    // get fails at resolution time.
    return WelsaVelManager(
        get<WelsaVelRepository2>()
    )
}

private fun KoinModule.defineUseCaseModule() {
    // Each use case is registered under its interface return type; the first needs
    // BannerStreamUseCase, which the factory for createObserveShownUC below supplies.
    factory { params -> createGetBannerUC(params = params) }
    factory { params -> createTimerUC(params = params) }
    factory { params -> createObserveShownUC(params = params) }
    factory { params -> createSetShownUC(params = params) }
}

/**
 * The first dependency is looked up by the named qualifier, not by type alone.
 */
private fun Scope.createGetBannerUC(params: ParametersHolder): BannerInfoUseCase {
    // The other three arguments are resolved by type alone.
    return GetWelsaVelUC(
        get(named("app.features.not.logged.module")),
        get<WelsaVelRepository2>(),
        get<StringResolver>(),
        get<BannerStreamUseCase>()
    )
}

private fun Scope.createTimerUC(params: ParametersHolder): TimedBannerUseCase {
    return WelsaVelTimerUC()
}

private fun Scope.createObserveShownUC(params: ParametersHolder): BannerStreamUseCase {
    return ObserveWelsaVelShownUC(
        get<WelsaVelRepository2>()
    )
}

private fun Scope.createSetShownUC(params: ParametersHolder): WelsaVelUseCase {
    return SetWelsaVelShownUC(
        get<WelsaVelRepository2>()
    )
}

private fun KoinModule.defineViewModelModule() {
    // Also bound to IWelsaVelVM so it can be injected through the interface.
    factory { params -> createViewModel(params = params) }
        .bind(IWelsaVelVM::class)
}

/**
 * Each get() takes its type from the matching WelsaVelVM constructor parameter, so every one of
 * those five types must have exactly one definition among the loaded modules.
 */
private fun Scope.createViewModel(params: ParametersHolder): WelsaVelVM {
    return WelsaVelVM(
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
