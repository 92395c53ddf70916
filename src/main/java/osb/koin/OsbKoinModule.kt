/*
 * Wires the OSB welcome screen into Koin with one view model and two use-case factories, and
 * modules exposes both definition groups so they can be loaded together.
 */
package osb.koin

import app.usecase.stream3.InvocationUseCase
import app.usecase.stream3.StreamUseCase
import com.melneren.oneapp.ui.osb.web.OSBWelcomeScreenContract
import com.melneren.oneapp.ui.osb.web.OSBWelcomeScreenVM
import oneapp.usecases.osb.GetOSBLinkUC
import oneapp.usecases.osb.GetOSBSliderDataUC
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module

private val viewModelModule = module {
    // bind lets the same view model also be resolved through OSBWelcomeScreenContract.
    viewModel { OSBWelcomeScreenVM(get(), get()) } bind OSBWelcomeScreenContract::class
}

private val usecaseModule = module {
    // Each use case is registered under its base interface type and created anew per request.
    factory<StreamUseCase> { GetOSBLinkUC(get(), get(), get(), get()) }
    factory<InvocationUseCase> { GetOSBSliderDataUC(get(), get()) }
}

val modules: Array<Module> = arrayOf(viewModelModule, usecaseModule)
