/*
 * Sets up the Koin dependency graph for the subscription and MelraNix screens, split across four
 * modules that are exposed together through getSubscriptionModules. Each module is built by
 * running one of the Module extension functions below as its declaration block. Use cases and view
 * models are registered as factories, so every lookup builds a new object, while the string, text
 * and mapper helpers are singles shared by every caller. Constructor arguments are filled by
 * get(), which picks a definition from the parameter's declared type. Every type named that way
 * has to be registered in some loaded module, or resolution throws when the screen asks for its
 * view model.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.di

import branding.BrandFeatureToggle
import app.binding3.CardContent
import app.settings.placeholder.FeatureToggle
import mileage.MileageCountdownUseCase
import mileage.MileageInfoUseCase
import mileage.MileageRequestUseCase
import mileage.MileageResetUseCase
import mileage.MileageStreamUseCase
import mileage.MileageTimestampUseCase
import mileage.MileageUpdateUseCase
import mileage.MelraNixStreamUseCase
import mileage.VehicleMileageUseCase
import oneapp.usecases.melranix.ClearMelraNixTimeStampUC
import oneapp.usecases.melranix.GetMelraNixStatusCountDownUC
import oneapp.usecases.melranix.GetMelraNixStatusInLoopUC
import oneapp.usecases.melranix.GetMelraNixStatusLimitedTryUC
import oneapp.usecases.melranix.GetMelraNixStatusUC
import oneapp.usecases.melranix.SaveMelraNixTimeStampUC
import oneapp.usecases.melranix.StartMelraNixSuccessTimeoutUC
import oneapp.usecases.melranix.StartMelraNixUC
import oneapp.usecases.melranix.SubmitMelraNixUC
import oneapp.usecases.subscriptions.CancelSubscriptionUC
import oneapp.usecases.subscriptions.GetSubscriptionsAvailabilityByAsiCodeUC
import oneapp.usecases.subscriptions.GetSubscriptionsUC
import oneapp.usecases.subscriptions.GetUserAuthorizedDataUC
import oneapp.usecases.subscriptions.RefreshExternalSubscriptionUC
import oneapp.usecases.subscriptions.SubmitSubscriptionsUC
import app.di.koin.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import servicedetail.ServiceDetailMapper
import managesubscription.ManageSubscriptionViewModel
import managesubscription.TrialSubscriptionViewModel
import app.subscriptions.ActiveSubscriptionUseCase
import app.subscriptions.ExternalSubscriptionUseCase
import app.subscriptions.SubscriptionStateUseCase
import app.subscriptions.SubscriptionInputsUseCase
import app.subscriptions.VehicleAuthorizationUseCase
import app.subscriptions.VehicleSubscriptionUseCase
import subscription.text.ExpirationKeyProvider
import subscription.text.ProductCodeTextProvider
import subscription.text.SubscriptionHierarchy
import com.melneren.oneapp.ui.garage.subscriptionv2.activationreminder.ActivationReminderActions
import com.melneren.oneapp.ui.garage.subscriptionv2.activationreminder.ActivationReminderVM
import com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription.DeactivateSubscriptionContract
import com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription.DeactivateSubscriptionVM
import com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription.ProductCodeStrings
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.ServiceDetailsViewModelApi
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.SubscriptionComponentBottomSheetVM
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.SubscriptionServiceDetailsScreen
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.SubscriptionServiceDetailsVM
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.BundleDescriptionHandler
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.ComponentHandler
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsBundleDescriptionItemVM
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsComponentItemVM
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsDescriptionItemVM
import com.melneren.oneapp.ui.garage.subscriptionv2.common.subscriptionsuccess.SubscriptionStringFactory
import com.melneren.oneapp.ui.garage.subscriptionv2.common.subscriptionsuccess.SubscriptionSuccessContract
import com.melneren.oneapp.ui.garage.subscriptionv2.common.subscriptionsuccess.SubscriptionSuccessViewModel
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.CreateSubscriptionContract
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.CreateSubscriptionVM
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.EnableTrialSubscriptionActions
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.EnableTrialSubscriptionStrings
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.ErrorStateFactory
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.ManageSubscriptionVM
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.ClickableSubscriptionItem
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.ExternalSubscriptionVM
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.ManageSubscriptionEditVM
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.ManageSubscriptionItemVM
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.SubscriptionHeaderActions
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.SubscriptionHeaderVM
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.SubscriptionTitleItemSource
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.SubscriptionTitleVM
import com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription.ExternalSubscriptionMarketingPageVM
import com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription.IExternalSubscriptionMarketingPageVM
import com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription.MarketingPageStrings
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown.MVCountDownContract
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown.MVCountDownVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions.MVInstructionsActions
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions.MVInstructionsVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage.MVMileageContract
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage.MVMileageVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.MVProfileInstallationIntroContract
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.MVProfileInstallationStepOneVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.MVProfileInstallationStepOneContract
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.MVProfileInstallationStepThreeVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.MVProfileInstallationStepTwoContract
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.MVProfileInstallationStepTwoVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.ProfileInstallationStringFactory
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine.MVStartEngineContract
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine.MVStartEngineVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.stopengine.MVStopEngineContract
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.stopengine.MVStopEngineVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification.MVVerificationContract
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification.MVVerificationVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.waitingfordevice.MVWaitingForDeviceActions
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.waitingfordevice.MVWaitingForDeviceVM
import com.melneren.oneapp.ui.garage.subscriptionv2.noauthorised.NoAuthorisedView
import com.melneren.oneapp.ui.garage.subscriptionv2.noauthorised.NoAuthorisedVM

/**
 * The lambda runs with the new module as its receiver, so registerSubscriptionViewModels adds its
 * definitions straight into this module; the same pattern builds the three modules that follow.
 */
private val subscriptionViewModelsModule = module(moduleDeclaration = { registerSubscriptionViewModels() })
private val melraNixViewModelsModule = module(moduleDeclaration = { registerMelraNixViewModels() })
/**
 * This module holds most of the singles, which live as long as the Koin container that loaded
 * them.
 */
private val subscriptionServicesModule = module(moduleDeclaration = { registerSubscriptionServices() })
private val useCasesModule = module(moduleDeclaration = { registerUseCases() })

/**
 * Koin runs a definition's lambda only when something asks for that type, so a view model here can
 * get() a use case from another module. All four modules must be loaded together for that to work.
 */
private val subscriptionModules = arrayOf(subscriptionViewModelsModule, useCasesModule, subscriptionServicesModule, melraNixViewModelsModule)

/**
 * Returns the same array instance on every call, so a caller that writes into it changes the
 * modules every later caller sees.
 */
fun getSubscriptionModules(): Array<Module> {
    return subscriptionModules
}

/**
 * Binds each use-case interface to one concrete class; a caller that asks for the interface gets a
 * fresh instance on every get().
 */
private fun Module.registerUseCases() {
    // Registered under the interface type and also under its own class, which
    // DeactivateSubscriptionVM names.
    factory<SubscriptionStateUseCase> {
        CancelSubscriptionUC(
            get(),
            get(),
            get(),
            get()
        )
    } binds arrayOf(CancelSubscriptionUC::class)
    // As with CancelSubscriptionUC above, binds adds GetSubscriptionsUC as a second type, so
    // asking for SubscriptionInputsUseCase or for GetSubscriptionsUC builds the same kind of
    // object.
    factory<SubscriptionInputsUseCase> {
        GetSubscriptionsUC(
            get(),
            get(),
            get(),
            get()
        )
    } binds arrayOf(GetSubscriptionsUC::class)
    // Registered only under ExternalSubscriptionUseCase; a constructor that names
    // RefreshExternalSubscriptionUC itself would find no definition.
    factory<ExternalSubscriptionUseCase> {
        RefreshExternalSubscriptionUC(
            get(),
            get(),
            get()
        )
    }
    factory<VehicleAuthorizationUseCase> {
        GetUserAuthorizedDataUC(
            get(),
            get(),
            get(),
            get()
        )
    }
    // From here to SubmitMelraNixUC, each MelraNix use case is reachable only through its mileage
    // interface. A view model parameter typed MileageInfoUseCase, for example, receives a new
    // GetMelraNixStatusUC.
    factory<MileageInfoUseCase> {
        GetMelraNixStatusUC(
            get(),
            get()
        )
    }
    factory<MileageTimestampUseCase> {
        SaveMelraNixTimeStampUC(
            get(),
            get()
        )
    }
    factory<MileageRequestUseCase> {
        StartMelraNixUC(
            get()
        )
    }
    // GetMelraNixStatusInLoopUC and GetMelraNixStatusLimitedTryUC are bound to different
    // interfaces, MelraNixStreamUseCase and MileageStreamUseCase, so the parameter type a view
    // model declares decides which of the two it gets.
    factory<MelraNixStreamUseCase> {
        GetMelraNixStatusInLoopUC(
            get(),
            get()
        )
    }
    factory<MileageCountdownUseCase> {
        GetMelraNixStatusCountDownUC(
            get(),
            get()
        )
    }
    factory<VehicleMileageUseCase> {
        ClearMelraNixTimeStampUC(
            get()
        )
    }
    factory<MileageStreamUseCase> {
        GetMelraNixStatusLimitedTryUC(
            get(),
            get()
        )
    }
    factory<MileageUpdateUseCase> {
        SubmitMelraNixUC(
            get()
        )
    }
    // SubmitSubscriptionsUC takes five dependencies, each resolved by the type of its constructor
    // parameter in declaration order.
    factory<VehicleSubscriptionUseCase> {
        SubmitSubscriptionsUC(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Has no constructor dependencies, so building it cannot fail on a missing definition.
    factory<MileageResetUseCase> {
        StartMelraNixSuccessTimeoutUC()
    }
    // Any class that asks for FeatureToggle gets a new BrandFeatureToggle built from one injected
    // dependency.
    factory<FeatureToggle> { BrandFeatureToggle(get()) }
    // factoryOf calls get() for each constructor parameter of the referenced constructor. The
    // definition's primary type is GetSubscriptionsAvailabilityByAsiCodeUC, and bind adds
    // ActiveSubscriptionUseCase as a second type for the same factory.
    factoryOf(::GetSubscriptionsAvailabilityByAsiCodeUC) {
        bind<ActiveSubscriptionUseCase>()
    }
}

/**
 * Each factory's primary type is the view model class returned by the lambda, and bind adds the
 * screen-facing interface. A screen can therefore resolve either type and always receives a new
 * instance.
 */
private fun Module.registerSubscriptionViewModels() {
    // The ten get() calls are matched to the constructor parameters by type, so reordering or
    // adding parameters changes which definitions are needed here.
    factory {
        ManageSubscriptionVM(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } bind (EnableTrialSubscriptionActions::class)
    // CreateSubscriptionVM also takes ten injected values, resolved by parameter type just like
    // ManageSubscriptionVM above.
    factory { CreateSubscriptionVM(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind (CreateSubscriptionContract::class)
    factory { SubscriptionSuccessViewModel(get(), get(), get(), get()) } bind (SubscriptionSuccessContract::class)
    factory { ManageSubscriptionItemVM(get(), get(), get(), get()) } bind (TrialSubscriptionViewModel::class)
    factory { ManageSubscriptionEditVM(get(), get(), get(), get()) } bind (ManageSubscriptionViewModel::class)
    factory { SubscriptionServiceDetailsVM(get(), get(), get(), get(), get()) } bind (ServiceDetailsViewModelApi::class)
    // The bottom-sheet, bundle-description, component, title, header and external-subscription
    // view models take no arguments, so they depend on nothing else in the graph.
    factory { SubscriptionComponentBottomSheetVM() } bind (SubscriptionServiceDetailsScreen::class)
    // SubscriptionServiceDetailsDescriptionItemVM is resolved through CardContent, whose package
    // lies outside the subscription screens.
    factory { SubscriptionServiceDetailsDescriptionItemVM(get(), get()) } bind (CardContent::class)
    factory { SubscriptionServiceDetailsBundleDescriptionItemVM() } bind (BundleDescriptionHandler::class)
    factory { SubscriptionServiceDetailsComponentItemVM() } bind (ComponentHandler::class)
    // DeactivateSubscriptionVM needs CancelSubscriptionUC by class; that resolves because
    // registerUseCases binds that class next to SubscriptionStateUseCase.
    factory { DeactivateSubscriptionVM(get(), get(), get(), get(), get(), get()) } bind (DeactivateSubscriptionContract::class)
    factory { ActivationReminderVM(get(), get(), get(), get(), get(), get(), get()) } bind (ActivationReminderActions::class)
    factory { NoAuthorisedVM(get(), get(), get(), get()) } bind (NoAuthorisedView::class)
    factory { SubscriptionTitleVM() } bind (SubscriptionTitleItemSource::class)
    factory { SubscriptionHeaderVM() } bind (SubscriptionHeaderActions::class)
    factory { ExternalSubscriptionVM() } bind (ClickableSubscriptionItem::class)
}

/**
 * Same pattern as registerSubscriptionViewModels: a factory per view model, each also reachable
 * through the interface passed to bind.
 */
private fun Module.registerMelraNixViewModels() {
    // The countdown, mileage and verification view models take the most arguments and are the ones
    // most likely to need the MelraNix use cases and MelraNixNavigator registered in the other
    // modules.
    factory { MVCountDownVM(get(), get(), get(), get(), get(), get()) } bind (MVCountDownContract::class)
    factory { MVInstructionsVM(get(), get(), get(), get(), get()) } bind (MVInstructionsActions::class)
    factory { MVMileageVM(get(), get(), get(), get(), get(), get(), get(), get()) } bind (MVMileageContract::class)
    factory { MVStartEngineVM(get(), get(), get(), get(), get()) } bind (MVStartEngineContract::class)
    factory { MVStopEngineVM(get(), get(), get(), get()) } bind (MVStopEngineContract::class)
    factory { MVVerificationVM(get(), get(), get(), get(), get(), get(), get(), get()) } bind (MVVerificationContract::class)
    factory { MVWaitingForDeviceVM(get(), get(), get(), get(), get()) } bind (MVWaitingForDeviceActions::class)
    // Registered in the MelraNix module, yet its bound interface comes from the
    // external-subscription package; it resolves the same way whichever module it sits in.
    factory { ExternalSubscriptionMarketingPageVM(get(), get(), get()) } bind (IExternalSubscriptionMarketingPageVM::class)
    // Each profile-installation step is found through the contract type given to bind, so a screen
    // must ask for that exact contract to get the matching view model.
    factory { MVProfileInstallationStepOneVM(get(), get(), get()) } bind (MVProfileInstallationIntroContract::class)
    factory { MVProfileInstallationStepTwoVM(get(), get(), get(), get(), get()) } bind (MVProfileInstallationStepTwoContract::class)
    factory { MVProfileInstallationStepThreeVM(get(), get(), get()) } bind (MVProfileInstallationStepOneContract::class)
}

/**
 * Singles are built on first lookup and reused for every later one, so the helpers here are shared
 * by all the view models that inject them.
 */
private fun Module.registerSubscriptionServices() {
    // ServiceDetailMapper is created once, with one dependency resolved when it is first
    // requested.
    single {
        ServiceDetailMapper(
            get()
        )
    }
    // A single MelraNixNavigator serves every MelraNix view model that injects it, so all those
    // screens work with the same instance.
    single { MelraNixNavigator(get(), get()) }
    // ProductCodeTextProvider and the string classes after it each get two or three injected
    // values and are then shared by all screens.
    single { ProductCodeTextProvider(get(), get()) }
    single { MarketingPageStrings(get(), get(), get()) }
    single { EnableTrialSubscriptionStrings(get(), get()) }
    single { SubscriptionStringFactory(get(), get()) }
    single { ProductCodeStrings(get(), get()) }
    // ErrorStateFactory and ProfileInstallationStringFactory each take a single injected
    // dependency.
    single { ErrorStateFactory(get()) }
    single { ProfileInstallationStringFactory(get()) }
    // ExpirationKeyProvider is the last single; the definition after it is a factory, so it does
    // not share this reuse.
    single { ExpirationKeyProvider(get(), get()) }
    // The hierarchy keeps the state of one subscription list, so each view model gets its own.
    factory { SubscriptionHierarchy() }
}
