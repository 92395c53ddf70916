/*
 * Declares the Koin bindings for the account settings feature: one module of view models and a
 * presenter factory, and one of use cases, combined into accountSettingsModules. Each constructor
 * argument is filled by get(), so every dependency is looked up by its parameter type when the
 * object is created. Several use cases are registered only under an interface they implement,
 * which decides the type consumers must ask for.
 */
package com.melneren.oneapp.ui.accountsettings.di

import app.context.CoroutineDispatchers
import app.languages.LocaleChangeUseCase
import usecases2.PinUseCase
import app.usecase.url.UrlFlowUseCase
import com.melneren.oneapp.ui.BiometricSettingViewModel
import com.melneren.oneapp.ui.accountsettings.AccountSettingsViewModel
import com.melneren.oneapp.ui.accountsettings.ResetPinViewModel
import com.melneren.oneapp.ui.accountsettings.SaveVehicleProfileViewModel
import com.melneren.oneapp.ui.accountsettings.SecuritySettingsViewModel
import com.melneren.oneapp.ui.accountsettings.VerifyEmailPhonePresenter
import com.melneren.oneapp.ui.accountsettings.VirtualAssistantSettingsViewModel
import com.melneren.oneapp.ui.accountsettings.privacypolicy.PrivacyPolicyActions
import com.melneren.oneapp.ui.accountsettings.privacypolicy.PrivacyPolicyViewModel
import com.melneren.oneapp.ui.accountsettings.profilepin.ConfirmPinVM
import com.melneren.oneapp.ui.accountsettings.profilepin.CreatePinMarker
import com.melneren.oneapp.ui.accountsettings.profilepin.CreatePinEvent
import com.melneren.oneapp.ui.accountsettings.profilepin.CreatePinVM
import oneapp.usecases.accountsettings.SetDeviceLocaleUC
import oneapp.usecases.accountsettings.UpdateAccountInfoUC
import oneapp.usecases.accountsettings.preferredlanguage.GetAvailableUserLanguagesUC
import oneapp.usecases.accountsettings.profilepin.CreatePinUC
import oneapp.usecases.privacypolicy.GetPrivacyPolicyUC
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import userprofile.UserChargingStreamUseCase
import userprofile.UserConsentStreamUseCase

/**
 * View models module
 */
private val viewModelsModule =
    module {
        // Registered under its own class and also under PrivacyPolicyActions, so asking for either
        // type yields this view model.
        viewModel {
            // The context provider is resolved before the use case
            val contextProvider: CoroutineDispatchers = get()
            PrivacyPolicyViewModel(get(), contextProvider)
        } bind PrivacyPolicyActions::class
        // CreatePinVM can also be resolved as CreatePinEvent, and ConfirmPinVM as CreatePinMarker.
        viewModel { CreatePinVM(get()) } bind CreatePinEvent::class
        viewModel { ConfirmPinVM(get(), get(), get()) } bind CreatePinMarker::class
        // The account settings screens ask for these by their own class.
        viewModel { AccountSettingsViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { ResetPinViewModel(get(), get()) }
        viewModel { SaveVehicleProfileViewModel(get()) }
        viewModel { SecuritySettingsViewModel(get(), get(), get(), get(), get()) }
        viewModel { VirtualAssistantSettingsViewModel(get()) }
        viewModel { BiometricSettingViewModel(get(), get(), get(), get()) }
        // The verify email/phone screen's presenter, new for each screen.
        factory { VerifyEmailPhonePresenter(get(), get(), get(), get()) }
    }

/**
 * Use cases module
 */
private val useCasesModule =
    module {
        // Only UrlFlowUseCase is registered here, so asking for GetPrivacyPolicyUC by its own
        // class would not find this definition.
        factory<UrlFlowUseCase> { GetPrivacyPolicyUC(get(), get(), get()) }
        factory<LocaleChangeUseCase> { GetAvailableUserLanguagesUC(get(), get(), get()) }
        factory<UserChargingStreamUseCase> { UpdateAccountInfoUC(get()) }
        // factoryOf registers SetDeviceLocaleUC under its own class and, through bind, as
        // UserConsentStreamUseCase too, with its constructor arguments resolved by type.
        factoryOf(::SetDeviceLocaleUC) { bind<UserConsentStreamUseCase>() }
        // As with the other factories, a new CreatePinUC is built for every injection.
        factory<PinUseCase> { CreatePinUC(get(), get()) }
    }

/**
 * Account settings module
 */
val accountSettingsModules = arrayOf(viewModelsModule, useCasesModule)
