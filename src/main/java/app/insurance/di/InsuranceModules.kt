/*
 * Registers the insurance feature's dependency definitions in three modules: eleven view models,
 * six use cases and one overview builder. Each definition is a lambda that calls a private
 * provider on Scope. Each provider builds its object with get(), which resolves every constructor
 * argument by that parameter's type. View models are registered under their concrete class and
 * bound to one extra interface. Use cases are registered only under the interface type that their
 * provider returns. Nothing is built until a caller resolves a type, so a missing definition fails
 * only at that point.
 */
package app.insurance.di

import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.UbiTripItemViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.UsageBasedInsuranceTripItemVM
import com.melneren.oneapp.ui.insurance.ui.fhi.AdapterProvider
import com.melneren.oneapp.ui.insurance.ui.fhi.FullHybridInsuranceVM
import com.melneren.oneapp.ui.insurance.ui.info.FullHybridInsuranceInfoVM
import com.melneren.oneapp.ui.insurance.ui.ubi.TripMapHost
import com.melneren.oneapp.ui.insurance.ui.ubi.UsageBasedInsuranceStaticMapVM
import com.melneren.oneapp.ui.insurance.ui.ubi.UsageBasedInsuranceVM
import com.melneren.oneapp.ui.insurance.ui.ubi.details.BottomSheetContract
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripBottomSheetVM
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripContract
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripMapContract
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripMapVM
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripVM
import com.melneren.oneapp.ui.insurance.ui.ubi.overview.UbiOverviewBuilder
import com.melneren.oneapp.ui.insurance.ui.ubi.overview.UsageBasedInsuranceOverviewContract
import com.melneren.oneapp.ui.insurance.ui.ubi.overview.UsageBasedInsuranceOverviewVM
import com.melneren.oneapp.ui.insurance.ui.ubi.overview.info.UsageBasedInsuranceInfoVM
import com.melneren.oneapp.ui.insurance.ui.ubi.trips.UbiTripsViewModel
import com.melneren.oneapp.ui.insurance.ui.ubi.trips.UsageBasedInsuranceAllTripsVM
import app.context.CoroutineDispatchers
import fhi.FhiInfo
import map2.GeoDecoder
import insurance.CachedPagingUseCase
import insurance.ContractDetailsUseCase
import insurance.ContractsStreamUseCase
import insurance.ContractsUseCase
import insurance.RefreshableContractsUseCase
import insurance.TripUseCase
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.usecases.insurance.GetFullHybridInsuranceUC
import oneapp.usecases.insurance.GetInsuranceContractsUC
import oneapp.usecases.insurance.GetUsageBasedInsuranceSummaryUC
import oneapp.usecases.insurance.GetUsageBasedInsuranceTripDetailsUC
import oneapp.usecases.insurance.GetUsageBasedInsuranceUC
import oneapp.usecases.insurance.ObserveUsageBasedInsuranceTripsUC
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import app.ubi.UbiViewPagerSource
import ubiinfo.UbiInfoViewModel

/**
 * Each module body only delegates to an extension on Module, so the definitions live in the plain
 * functions below and these vals just group them for the array.
 */
private val viewModelsModule = module { defineViewModels() }

private val useCasesModule = module { defineUseCases() }

private val overviewModule = module { defineOverviewModule() }

// Koin modules for the insurance screens and their use cases.
val modules: Array<Module> = arrayOf(viewModelsModule, useCasesModule, overviewModule)

/**
 * Registered with factory, so every resolution builds a new UbiOverviewBuilder, and its one
 * argument is whatever definition matches its constructor parameter type.
 */
private fun Scope.provideOverviewRepository(): UbiOverviewBuilder = UbiOverviewBuilder(get())

private fun Module.defineOverviewModule() {
    factory { provideOverviewRepository() }
}

/**
 * The four get() calls fill the constructor parameters in order, each resolved by that parameter's
 * declared type.
 */
private fun Scope.provideFullHybridInsuranceVM(): FullHybridInsuranceVM =
    FullHybridInsuranceVM(get(), get(), get(), get())

private fun Scope.provideFullHybridInsuranceInfoVM(): FullHybridInsuranceInfoVM = FullHybridInsuranceInfoVM()

private fun Scope.provideUsageBasedInsuranceTripBottomSheetVM(): UsageBasedInsuranceTripBottomSheetVM =
    UsageBasedInsuranceTripBottomSheetVM(get())

private fun Scope.provideUsageBasedInsuranceStaticMapVM(): UsageBasedInsuranceStaticMapVM =
    UsageBasedInsuranceStaticMapVM(get())

private fun Scope.provideUsageBasedInsuranceVM(): UsageBasedInsuranceVM = UsageBasedInsuranceVM()

/**
 * Five dependencies are resolved left to right, following the constructor's parameter types.
 */
private fun Scope.provideUsageBasedInsuranceOverviewVM(): UsageBasedInsuranceOverviewVM =
    UsageBasedInsuranceOverviewVM(get(), get(), get(), get(), get())

private fun Scope.provideUsageBasedInsuranceInfoVM(): UsageBasedInsuranceInfoVM = UsageBasedInsuranceInfoVM()

/**
 * This provider has six parameters, the most of any here. If the constructor gains or loses a
 * parameter, the get() calls here must change with it, and any new type needs a definition in a
 * loaded module.
 */
private fun Scope.provideUsageBasedInsuranceAllTripsVM(): UsageBasedInsuranceAllTripsVM =
    UsageBasedInsuranceAllTripsVM(get(), get(), get(), get(), get(), get())

private fun Scope.provideUsageBasedInsuranceTripItemVM(): UsageBasedInsuranceTripItemVM =
    UsageBasedInsuranceTripItemVM(get(), get(), get(), get())

private fun Scope.provideUsageBasedInsuranceTripVM(): UsageBasedInsuranceTripVM =
    UsageBasedInsuranceTripVM(get(), get())

/**
 * The local declarations supply the types, not constructor inference, so each value is fetched by
 * its own type whatever its position in the call below.
 */
private fun Scope.provideUsageBasedInsuranceTripMapVM(): UsageBasedInsuranceTripMapVM {
    // Dependencies are resolved in this order, then passed in constructor order.
    val dispatchers: CoroutineDispatchers = get()
    val preferenceHolder: PreferenceHolder = get()
    val geoDecoder: GeoDecoder = get()
    return UsageBasedInsuranceTripMapVM(geoDecoder, dispatchers, preferenceHolder)
}

/**
 * Each viewModel definition is keyed by its provider's return type, the concrete class. bind adds
 * the listed interface as a second key for the same definition, so a screen can ask for either:
 * asking for UbiTripsViewModel yields the UsageBasedInsuranceAllTripsVM built from six resolved
 * arguments.
 */
private fun Module.defineViewModels() {
    viewModel { provideFullHybridInsuranceVM() } bind AdapterProvider::class
    viewModel { provideFullHybridInsuranceInfoVM() } bind FhiInfo::class
    viewModel { provideUsageBasedInsuranceStaticMapVM() } bind TripMapHost::class
    viewModel { provideUsageBasedInsuranceVM() } bind UbiViewPagerSource::class
    viewModel { provideUsageBasedInsuranceOverviewVM() } bind UsageBasedInsuranceOverviewContract::class
    viewModel { provideUsageBasedInsuranceInfoVM() } bind UbiInfoViewModel::class
    viewModel { provideUsageBasedInsuranceAllTripsVM() } bind UbiTripsViewModel::class
    viewModel { provideUsageBasedInsuranceTripItemVM() } bind UbiTripItemViewModel::class
    viewModel { provideUsageBasedInsuranceTripVM() } bind UsageBasedInsuranceTripContract::class
    viewModel { provideUsageBasedInsuranceTripMapVM() } bind UsageBasedInsuranceTripMapContract::class
    viewModel { provideUsageBasedInsuranceTripBottomSheetVM() } bind BottomSheetContract::class
}

/**
 * The declared return type, not the constructed class, becomes the factory's key. This use case is
 * found by asking for ContractDetailsUseCase, and a request for GetInsuranceContractsUC itself
 * finds no definition here.
 */
private fun Scope.provideGetInsuranceContractsUC(): ContractDetailsUseCase =
    GetInsuranceContractsUC(get(), get(), get(), get())

private fun Scope.provideGetFullHybridInsuranceUC(): ContractsUseCase = GetFullHybridInsuranceUC(get())

private fun Scope.provideGetUsageBasedInsuranceUC(): ContractsStreamUseCase = GetUsageBasedInsuranceUC(get(), get())

private fun Scope.provideGetUsageBasedInsuranceSummaryUC(): RefreshableContractsUseCase =
    GetUsageBasedInsuranceSummaryUC(get(), get())

private fun Scope.provideObserveUsageBasedInsuranceTripsUC(): CachedPagingUseCase =
    ObserveUsageBasedInsuranceTripsUC(get(), get())

private fun Scope.provideGetUsageBasedInsuranceTripDetailsUC(): TripUseCase =
    GetUsageBasedInsuranceTripDetailsUC(get(), get(), get())

/**
 * Each factory builds a new use case on every resolution, so two view models resolving the same
 * interface never share an instance.
 */
private fun Module.defineUseCases() {
    factory { provideGetInsuranceContractsUC() }
    factory { provideGetFullHybridInsuranceUC() }
    factory { provideGetUsageBasedInsuranceUC() }
    factory { provideGetUsageBasedInsuranceSummaryUC() }
    factory { provideObserveUsageBasedInsuranceTripsUC() }
    factory { provideGetUsageBasedInsuranceTripDetailsUC() }
}
