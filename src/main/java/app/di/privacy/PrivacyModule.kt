/*
 * Registers Koin definitions for the privacy mode screen: its view model, plus two use cases
 * resolved as FlowRefreshUseCase and PrivacyUseCase, exported together as one array.
 */
package app.di.privacy

import com.melneren.oneapp.ui.garage.privacy.PrivacyModeVM
import oneapp.usecases.vehicle.privacy.GetPrivacyUC
import oneapp.usecases.vehicle.privacy.SetPrivacyUC
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecases3.FlowRefreshUseCase
import usecases3.PrivacyUseCase

private val viewModelModule = module {
    viewModel<PrivacyModeVM> { PrivacyModeVM(get(), get(), get())}
}

private val useCaseModule = module {
    // Each injection gets a new instance.
    factory<FlowRefreshUseCase>{ GetPrivacyUC(get(), get()) }
    factory<PrivacyUseCase>{ SetPrivacyUC(get(), get())}
}

val modules = arrayOf(
        viewModelModule,
        useCaseModule
)
