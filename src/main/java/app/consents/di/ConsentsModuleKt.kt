/*
 * Registers consent screens and consent use cases with Koin in two modules that getModules returns
 * together. Use cases are factories, so each injection builds a new instance, and the open-status
 * use case receives a fresh connected-services use case through that type's own factory. The intro
 * and details view models take a ConsentTracker as a definition parameter, so callers must pass
 * one, such as the instance held in the ConsentsActivity scope.
 */
package app.consents.di

import app.domain.aggregators.AggregatorProvider
import app.appfeatures.LegacyAppFeatureStreamUseCase
import com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentVM
import com.melneren.oneapp.ui.consents.ConsentsActivity
import com.melneren.oneapp.ui.consents.details.ConsentDetailsActions
import com.melneren.oneapp.ui.consents.details.ConsentDetailsVM
import com.melneren.oneapp.ui.consents.details.adapter.ConsentItemVM
import com.melneren.oneapp.ui.consents.detailsinfo.ConsentDetailsInfoVM
import com.melneren.oneapp.ui.consents.intro.ConsentIntroContract
import com.melneren.oneapp.ui.consents.intro.ConsentIntroVM
import consent.ConsentTracker
import consent.aggregator.ConsentRepository2
import app.binding.ContentBindable
import app.consent.ConsentViewModel
import app.vehicle.usecase.VehicleConsentUseCase
import app.vehicle.usecase.VehicleFlowUseCase
import app.vehicle.usecase.VehicleStreamUseCase
import app.vehicle.usecase.VehicleUseCase
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.module.Module as KoinModule
import oneapp.usecases.consents.ConsentsUseCaseFactory
import oneapp.usecases.consents.GetConnectedServicesConsentCentreDataUC
import oneapp.usecases.consents.GetConsentsStatusForOpenUC
import oneapp.usecases.consents.SetConsentsStatusUC
import org.koin.androidx.viewmodel.dsl.viewModel

private val activityModule = module { registerActivityDefinitions(this) }
private val useCaseModule = module { registerUseCases(this) }

private val modules = arrayOf(activityModule, useCaseModule)

/**
 * Returns the same array on every call, so a caller that writes into it changes what later callers
 * load.
 */
fun getModules(): Array<KoinModule> = modules

private fun registerUseCases(module: KoinModule) = with(module) {
    // The second get() resolves the VehicleFlowUseCase factory below, so this use case depends on
    // the connected-services data use case.
    factory<VehicleStreamUseCase> { provideGetConsentsStatusForOpen(get(), get()) }
    factory<VehicleFlowUseCase> { provideGetConnectedServicesCentreData(get(), get()) }
    factory<VehicleConsentUseCase> { provideSetConsentsStatus(get(), get()) }
    factory<VehicleUseCase> { provideConsentsUseCase(get(), get()) }
}

private fun provideConsentsUseCase(
    consentRepository: ConsentRepository2,
    aggregatorProvider: AggregatorProvider,
): VehicleUseCase {
    return ConsentsUseCaseFactory(
        consentRepository,
        aggregatorProvider,
    )
}

private fun provideGetConsentsStatusForOpen(
    legacyAppFeatureStream: LegacyAppFeatureStreamUseCase,
    connectedServicesCentreData: VehicleFlowUseCase,
): VehicleStreamUseCase {
    return GetConsentsStatusForOpenUC(
        legacyAppFeatureStream,
        connectedServicesCentreData,
    )
}

private fun provideGetConnectedServicesCentreData(
    consentRepository: ConsentRepository2,
    aggregatorProvider: AggregatorProvider,
): VehicleFlowUseCase {
    return GetConnectedServicesConsentCentreDataUC(
        consentRepository,
        aggregatorProvider,
    )
}

private fun provideSetConsentsStatus(
    consentRepository: ConsentRepository2,
    aggregatorProvider: AggregatorProvider,
): VehicleConsentUseCase {
    return SetConsentsStatusUC(consentRepository, aggregatorProvider)
}

private fun registerActivityDefinitions(module: KoinModule) = with(module) {

    // Gives each ConsentsActivity scope one shared tracker, which goes away when that scope
    // closes.
    scope<ConsentsActivity> {
        // ConsentIntroVM and ConsentDetailsVM receive this cache as a definition parameter.
        scoped { ConsentTracker() }
    }
    // The third argument comes from the parameters passed at lookup, not from the container;
    // requesting this view model without them fails.
    viewModel { scopedConsetCacheParams ->
        ConsentIntroVM(get(), get(), scopedConsetCacheParams.get(), get())
    }.bind<ConsentIntroContract>()
    // Same parameter rule as the intro view model: the passed tracker fills the third argument.
    viewModel { scopedConsetCacheParams ->
        ConsentDetailsVM(get(), get(), scopedConsetCacheParams.get(), get(), get())
    }.bind<ConsentDetailsActions>()
    // Also resolvable as ConsentViewModel, since bind adds that type to the same definition.
    viewModel { ConsentItemVM(get()) }.bind<ConsentViewModel>()

    // info
    viewModel { ConsentDetailsInfoVM() }.bind<ContentBindable>()

    // The analytics consent dialog of the login screen asks for its view model by its own class.
    viewModel { AnalyticsConsentVM(get(), get(), get()) }
}
