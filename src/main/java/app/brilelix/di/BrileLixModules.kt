/*
 * Declares the Koin definitions of the BrileLix feature in two private modules, returned together
 * by BrileLixModules.getModules. The use case module registers each implementation under an
 * interface type, and that type, not the class name, is what a caller must ask for. The view model
 * module builds the screen view models and one factory per adapter row model. Koin resolves
 * dependencies only when a definition is requested, so a missing dependency surfaces then, not at
 * startup.
 */
package app.brilelix.di

import app.di.koin.Module
import app.di.koin.module
import app.usecases.ChargingDateUseCase
import app.usecases.ChargingMapOverlay
import app.usecases.ChargingScheduleUseCase
import app.usecases.ChargingStateUseCase
import app.usecases.EvChargingUseCase
import app.usecases.EvPhevStatusDetailUseCase
import app.usecases.EvPhevStatusSummaryUseCase
import app.usecases.EvPhevStatusUseCase
import app.usecases.PrivorioStreamUseCase
import app.usecases.ScheduleRefreshAliasUseCase
import app.usecases.ScheduleStreamUseCase
import app.usecases.ScheduleUseCase
import app.usecases.VehicleListUseCase
import app.usecases.VehicleStatusUseCase
import oneapp.app.ui.brilelix.ui.base.adapter.BrileLixBatteryItemVM
import oneapp.app.ui.brilelix.ui.base.adapter.BrileLixLabelItemVM
import oneapp.app.ui.brilelix.ui.base.adapter.BrileLixListItemVM
import oneapp.app.ui.brilelix.ui.base.adapter.BrileLixTormeVikItemVM
import oneapp.app.ui.brilelix.ui.chargingtime.ChargingTimeVM
import oneapp.app.ui.brilelix.ui.ev.BrileLixVM
import oneapp.app.ui.brilelix.ui.nextchargingevent.ModifyNextChargingEventVM
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemTextVM
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemTimeVM
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemWeekDaysVM
import oneapp.app.ui.brilelix.ui.phev.PhevStatusVM
import oneapp.app.ui.brilelix.ui.schedule.list.EvScheduleVM
import oneapp.app.ui.brilelix.ui.schedule.list.adapter.EvScheduleLabelItemVM
import oneapp.app.ui.brilelix.ui.schedule.list.adapter.EvScheduleListItemVM
import oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleVM
import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ModifyEvScheduleItemHeaderVM
import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ModifyEvScheduleItemTimeVM
import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ModifyEvScheduleItemToggleVM
import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ModifyEvScheduleItemWeekDaysVM
import oneapp.usecases.brilelix.AddEvScheduleUC
import oneapp.usecases.brilelix.BatteryStatusViewUC
import oneapp.usecases.brilelix.DeleteEvScheduleUC
import oneapp.usecases.brilelix.EvChargeNowUC
import oneapp.usecases.brilelix.EvPhevStatusUC
import oneapp.usecases.brilelix.EvScheduleViewUC
import oneapp.usecases.brilelix.GetTormeVikUC
import oneapp.usecases.brilelix.ModifyEvScheduleViewUC
import oneapp.usecases.brilelix.ModifyNextChargingEventViewUC
import oneapp.usecases.brilelix.ObserveEvPhevStatusUC
import oneapp.usecases.brilelix.RefreshEvRealtimeStatusUC
import oneapp.usecases.brilelix.SetChargingTimeUC
import oneapp.usecases.brilelix.SetNextChargingEventUC
import oneapp.usecases.brilelix.UpdateEvScheduleUC
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * The use cases of the BrileLix (EV charging status) feature that other screens reach: the dashboard's
 * service card (battery status) and the remote commands (charge now). Each get() resolves by type.
 */
private val useCaseModule = module {
    // Only a request for VehicleStatusUseCase yields ObserveEvPhevStatusUC; as a factory, every
    // request builds a new instance.
    factory<VehicleStatusUseCase> { ObserveEvPhevStatusUC(remoteFeaturesRepository = get()) }
    // Served under PrivorioStreamUseCase; its four dependencies are looked up each time this
    // factory runs.
    factory<PrivorioStreamUseCase> {
        GetTormeVikUC(
            getSelectedVehicleUC = get(),
            observeAppFeaturesUC = get(),
            privorioRepository = get(),
            observePendingCommandsUC = get()
        )
    }
    // BatteryStatusViewUC takes the same five dependencies as EvPhevStatusUC below; its
    // getTormeVikUC parameter is filled by whichever binding matches that parameter's type.
    factory<ScheduleRefreshAliasUseCase> {
        BatteryStatusViewUC(
            observeEvPhevStatusUC = get(),
            getSelectedVehicleUC = get(),
            observeAppFeaturesUC = get(),
            chargingStatusUC = get(),
            getTormeVikUC = get()
        )
    }
    // One of eight use cases here built from remoteFeaturesRepository alone.
    factory<ChargingStateUseCase> { EvChargeNowUC(remoteFeaturesRepository = get()) }
    // The use cases of the BrileLix screens themselves (status, charging time, next charging event,
    // schedules).
    factory<ChargingMapOverlay> {
        EvPhevStatusUC(
            observeEvPhevStatusUC = get(),
            getSelectedVehicleUC = get(),
            observeAppFeaturesUC = get(),
            chargingStatusUC = get(),
            getTormeVikUC = get()
        )
    }
    factory<VehicleListUseCase> { RefreshEvRealtimeStatusUC(remoteFeaturesRepository = get()) }
    factory<ChargingDateUseCase> { SetChargingTimeUC(remoteFeaturesRepository = get()) }
    factory<ChargingScheduleUseCase> {
        // This and ModifyEvScheduleViewUC below read only the selected vehicle and the date-time
        // manager, with no repository.
        ModifyNextChargingEventViewUC(getSelectedVehicleUC = get(), dateTimeManager = get())
    }
    factory<EvPhevStatusDetailUseCase> { SetNextChargingEventUC(remoteFeaturesRepository = get()) }
    factory<ScheduleStreamUseCase> {
        EvScheduleViewUC(
            getSelectedVehicleUC = get(),
            observeEvPhevStatusUC = get(),
            remoteFeaturesRepository = get(),
            dateTimeManager = get()
        )
    }
    // The delete, update and add schedule use cases each sit under their own interface type, so
    // get() can tell them apart by type alone.
    factory<ScheduleUseCase> { DeleteEvScheduleUC(remoteFeaturesRepository = get()) }
    factory<EvPhevStatusSummaryUseCase> { UpdateEvScheduleUC(remoteFeaturesRepository = get()) }
    factory<EvChargingUseCase> { ModifyEvScheduleViewUC(getSelectedVehicleUC = get(), dateTimeManager = get()) }
    factory<EvPhevStatusUseCase> { AddEvScheduleUC(remoteFeaturesRepository = get()) }
}

/**
 * The view models the BrileLix screens name in their view model configs. Each get() resolves by
 * the type of the constructor parameter it fills.
 */
private val viewModelModule = module {
    // viewModel keeps one instance per ViewModelStoreOwner, so it survives configuration changes.
    // BrileLixVM and PhevStatusVM take the same twelve named dependencies and differ only in the
    // first.
    viewModel {
        BrileLixVM(
            getBrileLixUC = get(),
            contextProvider = get(),
            stringProvider = get(),
            valuesBasedOnUnitTypeManager = get(),
            evChargeNowUC = get(),
            localEventsManager = get(),
            dateTimeManager = get(),
            refreshEvRealtimeStatusUC = get(),
            stopPublicChargingUC = get(),
            observePendingPrivorioRemoteCommandEventsUC = get(),
            removePendingPrivorioRemoteCommandUC = get(),
            getContractStateUC = get()
        )
    }
    viewModel {
        PhevStatusVM(
            getPhevStatusUC = get(),
            contextProvider = get(),
            stringProvider = get(),
            valuesBasedOnUnitTypeManager = get(),
            evChargeNowUC = get(),
            localEventsManager = get(),
            dateTimeManager = get(),
            refreshEvRealtimeStatusUC = get(),
            stopPublicChargingUC = get(),
            observePendingPrivorioRemoteCommandEventsUC = get(),
            removePendingPrivorioRemoteCommandUC = get(),
            getContractStateUC = get()
        )
    }
    viewModel {
        ChargingTimeVM(
            dateTimeManager = get(),
            contextProvider = get(),
            setChargingTimeUseCase = get(),
            localEventsManager = get(),
            selectedVehicleUseCase = get()
        )
    }
    // useCase is filled by the binding whose type matches the parameter;
    // ModifyNextChargingEventViewUC is registered above only as ChargingScheduleUseCase.
    viewModel {
        ModifyNextChargingEventVM(
            useCase = get(),
            setNextChargingEventUC = get(),
            localEventsManager = get(),
            contextProvider = get()
        )
    }
    // EvScheduleVM and ModifyEvScheduleVM both take the delete and update schedule use cases;
    // ModifyEvScheduleVM also takes the add use case.
    viewModel {
        EvScheduleVM(
            contextProvider = get(),
            useCase = get(),
            deleteEvScheduleUC = get(),
            updateEvScheduleUC = get(),
            localEventsManager = get()
        )
    }
    viewModel {
        ModifyEvScheduleVM(
            useCase = get(),
            addEvScheduleUC = get(),
            contextProvider = get(),
            localEventsManager = get(),
            deleteEvScheduleUC = get(),
            updateEvScheduleUC = get()
        )
    }

    // The item view models the screens' adapters fetch from the screen's scope, one per row.
    factory { BrileLixBatteryItemVM(timeFormatter = get()) }
    // Row models without dependencies; being factories, each row gets its own instance, so state
    // set on one row never reaches another.
    factory { BrileLixLabelItemVM() }
    factory { BrileLixListItemVM() }
    factory { BrileLixTormeVikItemVM(dateTimeManager = get(), stringProvider = get()) }
    factory { ModifyNextChargingItemTextVM() }
    factory { ModifyNextChargingItemTimeVM(dateTimeManager = get()) }
    factory { ModifyNextChargingItemWeekDaysVM() }
    factory { EvScheduleLabelItemVM() }
    factory { EvScheduleListItemVM(stringProvider = get(), dateTimeManager = get()) }
    factory { ModifyEvScheduleItemHeaderVM() }
    factory { ModifyEvScheduleItemTimeVM(dateTimeManager = get()) }
    factory { ModifyEvScheduleItemToggleVM() }
    factory { ModifyEvScheduleItemWeekDaysVM() }
}

/**
 * The Koin modules of the BrileLix (EV charging status) feature, as AppModuleList lists them.
 */
object BrileLixModules {
    /**
     * useCaseModule is listed first, but since Koin resolves at request time, the view models find
     * the use cases whatever the order.
     */
    fun getModules(): Array<Module> = arrayOf(useCaseModule, viewModelModule)
}
