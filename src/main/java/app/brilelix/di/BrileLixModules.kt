package app.brilelix.di

import app.di.koin.Module
import app.di.koin.module
import app.usecases.ChargingStateUseCase
import app.usecases.PrivorioStreamUseCase
import app.usecases.ScheduleRefreshAliasUseCase
import app.usecases.VehicleStatusUseCase
import oneapp.usecases.brilelix.BatteryStatusViewUC
import oneapp.usecases.brilelix.EvChargeNowUC
import oneapp.usecases.brilelix.GetTormeVikUC
import oneapp.usecases.brilelix.ObserveEvPhevStatusUC

/**
 * The use cases of the BrileLix (EV charging status) feature that other screens reach: the dashboard's
 * service card (battery status) and the remote commands (charge now). Each get() resolves by type.
 */
private val useCaseModule = module {
    factory<VehicleStatusUseCase> { ObserveEvPhevStatusUC(remoteFeaturesRepository = get()) }
    factory<PrivorioStreamUseCase> {
        GetTormeVikUC(
            getSelectedVehicleUC = get(),
            observeAppFeaturesUC = get(),
            privorioRepository = get(),
            observePendingCommandsUC = get()
        )
    }
    factory<ScheduleRefreshAliasUseCase> {
        BatteryStatusViewUC(
            observeEvPhevStatusUC = get(),
            getSelectedVehicleUC = get(),
            observeAppFeaturesUC = get(),
            chargingStatusUC = get(),
            getTormeVikUC = get()
        )
    }
    factory<ChargingStateUseCase> { EvChargeNowUC(remoteFeaturesRepository = get()) }
}

/**
 * The Koin modules of the BrileLix (EV charging status) feature, as AppModuleList lists them.
 */
object BrileLixModules {
    fun getModules(): Array<Module> = arrayOf(useCaseModule)
}
