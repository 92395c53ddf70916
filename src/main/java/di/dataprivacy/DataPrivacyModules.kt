/*
 * Registers the Koin definitions for the data privacy screens in two modules: view models and
 * list-item view models in one, analytics consent use cases in the other. Each `get()` is resolved
 * by type only when an instance is first created, so any dependency not declared in a loaded
 * module fails at that moment. Every definition is also bound to a second type, so callers can
 * request it by that type instead of the concrete class.
 */
package di.dataprivacy

import accountpermissions.CategoryKeys
import accountpermissions.AccountPermissionsToggleItemContract
import usecase.FallbackUseCase
import usecase.StreamUseCase
import usecase.ValueUseCase
import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.AccountPermissionsContract
import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.AccountPermissionsVM
import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsSectionItemVM
import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsToggleItemVM
import com.melneren.oneapp.ui.dataprivacyportal.privacy.DataPrivacyContract
import com.melneren.oneapp.ui.dataprivacyportal.privacy.DataPrivacyViewModel
import com.melneren.oneapp.ui.dataprivacyportal.privacy.adapter.DataPrivacyItemVM
import com.melneren.oneapp.ui.dataprivacyportal.vehicles.VehicleAdapterHolder
import com.melneren.oneapp.ui.dataprivacyportal.vehicles.DataPrivacySelectVehicleViewModel
import com.melneren.oneapp.ui.dataprivacyportal.vehicles.adapter.DataPrivacySelectVehicleItemVM
import oneapp.usecases.analytics.GetAnalyticsConsentInfoUC
import oneapp.usecases.analytics.GetAnalyticsConsentUC
import oneapp.usecases.analytics.SetAnalyticsConsentUC
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import app.privacy2.DataPrivacyBinding
import app.privacy.vehicle.SelectVehicleContract

/**
 * `viewModel` scopes each instance to the requesting owner's ViewModel lifecycle rather than
 * keeping one for the app.
 */
private val viewModelModule = module {
    viewModel { DataPrivacySelectVehicleViewModel() } bind VehicleAdapterHolder::class
    viewModel { DataPrivacyViewModel(get(), get()) } bind DataPrivacyContract::class
    // Takes six dependencies, all looked up by type when the view model is created.
    viewModel { AccountPermissionsVM(get(), get(), get(), get(), get(), get()) } bind AccountPermissionsContract::class
    viewModel { AccountPermissionsSectionItemVM() } bind CategoryKeys::class
    viewModel { AccountPermissionsToggleItemVM() } bind AccountPermissionsToggleItemContract::class
    viewModel { DataPrivacySelectVehicleItemVM() } bind SelectVehicleContract::class
    viewModel { DataPrivacyItemVM() } bind DataPrivacyBinding::class
}

/**
 * `single` keeps one instance for the whole app, so every view model asking for these use cases
 * shares the same objects.
 */
private val analyticsModule = module {
    single { GetAnalyticsConsentInfoUC(get(), get()) } bind StreamUseCase::class
    single { SetAnalyticsConsentUC(get()) } bind ValueUseCase::class
    single { GetAnalyticsConsentUC(get()) } bind FallbackUseCase::class
}

/**
 * Collected together so both modules can be loaded into Koin in one step.
 */
val modules = arrayOf(viewModelModule, analyticsModule)
