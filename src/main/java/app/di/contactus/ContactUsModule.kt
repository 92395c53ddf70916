/*
 * Registers Koin definitions for the contact-us screens: three view models, two of which can also
 * be resolved through an interface, and one use case. Both private modules are exported together
 * as a single array for loading.
 */
package app.di.contactus

import app.usecase.resource.ResourceIdUseCase
import oneapp.app.ui.contactus.ContactUsBindings
import oneapp.app.ui.contactus.ContactUsViewModel
import oneapp.app.ui.contactus.costandterms.CostAndTermsViewModel
import oneapp.app.ui.contactus.countrycontent.ContactUsCountryContentActions
import oneapp.app.ui.contactus.countrycontent.ContactUsCountryContentVM
import oneapp.usecases.contactus.GetContactUsStringValuesUC
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

private val viewModelModule = module {
    viewModel {
        ContactUsViewModel(get(), get())
    }.bind<ContactUsBindings>()

    viewModel{
        CostAndTermsViewModel()
    }

    viewModel<ContactUsCountryContentVM> { ContactUsCountryContentVM(get(), get(), get()) }
        .bind<ContactUsCountryContentActions>()
}

private val useCaseModule = module {
    // A factory, so each request for ResourceIdUseCase builds a new GetContactUsStringValuesUC.
    factory<ResourceIdUseCase> { GetContactUsStringValuesUC(get(), get()) }
}

val modules = arrayOf(viewModelModule, useCaseModule)
