/*
 * Declares the Koin wiring for the splash screen as a view model module and a data module. Both
 * are exported together through modules.
 */
package app.splash.di

import com.melneren.oneapp.ui.splash.SplashViewModel
import com.melneren.oneapp.ui.splash.SplashViewModelActions
import oneapp.usecases.splashscreen.FetchSplashScreenDataUC
import oneapp.usecases.splashscreen.GetSplashScreenDataUC
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import splash.SplashStreamUseCase
import splash.SplashUseCase

private val viewModelModule = module {
    // Every constructor argument is resolved by get() from the Koin graph. The bind also registers
    // the same definition under SplashViewModelActions, so it can be injected by that interface.
    viewModel {
        SplashViewModel(
            appDetailsManager = get(),
            globalProperties = get(),
            applicationManager = get(),
            contextProvider = get(),
            sharePreferenceManager = get(),
            getSplashScreenDataUC = get()
        )
    } bind SplashViewModelActions::class
}

private val dataModule = module {
    // Factories build a new use case on each request, and each get() is resolved by the type of
    // the matching constructor parameter.
    factory<SplashStreamUseCase> {
        FetchSplashScreenDataUC(get(), get(), get(), get())
    }
    factory<SplashUseCase> { GetSplashScreenDataUC(get(), get()) }
}

val modules = arrayOf(
    viewModelModule,
    dataModule
)
