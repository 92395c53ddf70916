/*
 * Registers the climate turn-on and turn-off screens with Koin. View models are declared with an
 * extra bound type each, and use-case classes are registered as factories under interface types.
 * Each get() in a view model constructor is then matched by parameter type when Koin creates that
 * view model.
 */
package app.briroro.di

import com.melneren.oneapp.ui.briroro.ui.turnoff.BriroRoTurnOffState
import com.melneren.oneapp.ui.briroro.ui.turnoff.BriroRoTurnOffVM
import com.melneren.oneapp.ui.briroro.ui.turnon.BriroRoTurnOnContract
import com.melneren.oneapp.ui.briroro.ui.turnon.BriroRoTurnOnVM
import com.melneren.oneapp.ui.briroro.ui.turnon.adapter.BriroRoLabelItemVM
import com.melneren.oneapp.ui.briroro.ui.turnon.adapter.BriroRoTemperatureItemVM
import com.melneren.oneapp.ui.briroro.ui.turnon.adapter.BriroRoToggleItemVM
import briroro.IconTitleItem
import briroro.IndicatorSource
import briroro.ScaleViewModel
import alvira.VehicleCommandUseCase
import oneapp.usecases.remoteclimate.CanShowBriroRoDisclaimerUC
import oneapp.usecases.remoteclimate.GetBriroRoStatusDetailsUC
import oneapp.usecases.remoteclimate.GetRemoteClimateSettingsUC
import oneapp.usecases.remoteclimate.PutRemoteClimateSettingsUC
import oneapp.usecases.remoteclimate.SetCanShowBriroRoDisclaimerUC
import oneapp.usecases.vehicle.remote.RefreshClimateStatusUC
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import remote.usecase.ClimateSettingsUseCase
import remote.usecase.RemoteCommandUseCase
import remote.usecase.SettingsFlowUseCase
import remote.usecase.SettingsUpdateUseCase
import remote.usecase.VehicleWatchUseCase

/**
 * Each viewModel definition is also registered under the type given to bind, so a lookup by either
 * type reaches the same definition.
 */
private val viewModelModule = module {
    // The four get() calls are matched to constructor parameters by type only when the view model
    // is built. A type with no definition fails then, not when the module loads.
    viewModel { BriroRoTurnOnVM(get(), get(), get(), get()) }.bind<BriroRoTurnOnContract>()
    viewModel { BriroRoLabelItemVM() }.bind<IndicatorSource>()
    viewModel { BriroRoTemperatureItemVM(get()) }.bind<ScaleViewModel>()
    viewModel { BriroRoToggleItemVM() }.bind<IconTitleItem>()
    viewModel { BriroRoTurnOffVM(get(), get(), get(), get(), get(), get()) }.bind<BriroRoTurnOffState>()
}
/**
 * A factory builds a new instance on every lookup, so no use-case instance is shared between
 * lookups.
 */
private val useCaseModule = module {
    // Callers ask for the interface type. The concrete class is named only here, so swapping an
    // implementation means changing just this block.
    factory<SettingsFlowUseCase> {
        // Named arguments tie each get() to its parameter, so reordering the constructor's
        // parameters does not break this call.
        GetRemoteClimateSettingsUC(
            remoteClimateSettingsRepository = get(),
            appRepository = get(),
            getSelectedVehicleUC = get(),
            getCanShowBriroRoDisclaimerUC = get()
        )
    }
    factory<SettingsUpdateUseCase> {
        PutRemoteClimateSettingsUC(
            remoteClimateSettingsRepository = get()
        )
    }
    factory<VehicleWatchUseCase> {
        SetCanShowBriroRoDisclaimerUC(
            remoteFeaturesRepository = get(),
            appRepository = get()
        )
    }
    factory<ClimateSettingsUseCase> {
        CanShowBriroRoDisclaimerUC(
            appRepository = get(),
            remoteFeaturesRepository = get(),
            getSelectedVehicleUC = get()
        )
    }
    factory<RemoteCommandUseCase> {
        GetBriroRoStatusDetailsUC(
            observeClimateStatusUC = get(),
            appRepository = get(),
            getSelectedVehicleUC = get()
        )
    }
    // The real-time climate status command the turn-off screen's view model sends.
    factory<VehicleCommandUseCase> { RefreshClimateStatusUC(remoteFeaturesRepository = get()) }
}

/**
 * Holds the view-model module first and the use-case module second. Definitions are resolved
 * lazily at lookup, so either module can depend on the other.
 */
val briroRoModules: Array<Module> = arrayOf(viewModelModule, useCaseModule)
