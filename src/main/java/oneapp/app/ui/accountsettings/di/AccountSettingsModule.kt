/*
 * Registers Koin dependencies for the personal-info part of account settings: three view models
 * reachable through their interface types, and two factories for the user-details stream use case
 * and the personal-info strings. Only the grouped array at the end is public, so the modules are
 * loaded together.
 */
package oneapp.app.ui.accountsettings.di

import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoStrings
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoStringsImpl
import oneapp.app.ui.accountsettings.personalinfo.email.EmailViewModel
import oneapp.app.ui.accountsettings.personalinfo.email.PersonalInfoEditEmailVM
import oneapp.app.ui.accountsettings.personalinfo.main.PersonalInfoMainVM
import oneapp.app.ui.accountsettings.personalinfo.main.PersonalInfoViewModel
import oneapp.app.ui.accountsettings.personalinfo.phone.PersonalInfoEditPhoneVM
import oneapp.app.ui.accountsettings.personalinfo.phone.PhoneInfoViewModel
import oneapp.usecases.accountsettings.GetPersonalInfoUC
import userprofile.UserDetailsStreamUseCase
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.dsl.module

private val viewModelModules =
    module {

        // viewModelOf resolves the constructor's parameters from the container, and bind also
        // makes the instance available under the interface type.
        viewModelOf(::PersonalInfoMainVM) { bind<PersonalInfoViewModel>() }

        viewModelOf(::PersonalInfoEditEmailVM) { bind<EmailViewModel>() }

        viewModelOf(::PersonalInfoEditPhoneVM) { bind<PhoneInfoViewModel>() }
    }

private val userDetailsModule =
    module {
        // As a factory, each request builds a new GetPersonalInfoUC, whose two arguments are
        // resolved by type from other registered definitions.
        factory<UserDetailsStreamUseCase> {
            GetPersonalInfoUC(
                get(),
                get(),
            )
        }
    }

private val personalInfoStringsModule =
    module {
        factory<PersonalInfoStrings> {
            PersonalInfoStringsImpl(
                get(),
            )
        }
    }

val accountSettingsModules =
    arrayOf(
        viewModelModules,
        userDetailsModule,
        personalInfoStringsModule,
    )
