/*
 * Wires the add-vehicle, VIN scan and added-vehicles screens into Koin: one module registers their
 * view models and presenters, and the other maps vehicle use-case interfaces to their
 * implementations. Most view models are built by private Scope extension functions that fill each
 * constructor argument with get(), which Koin resolves by the parameter's type when the view model
 * is first requested rather than at startup. Both modules are exposed together through the public
 * module array.
 */
package com.melneren.oneapp.ui.addvehicle.di

import com.melneren.oneapp.component.QRScanHelper
import com.melneren.oneapp.component.VprsSyncHelper
import com.melneren.oneapp.ui.addedvehicle.AddedVehiclesContract
import com.melneren.oneapp.ui.addedvehicle.AddedVehiclesPresenter
import com.melneren.oneapp.ui.addedvehicle.AddedVehiclesVM
import com.melneren.oneapp.ui.addvehicle.AddVINManualEntryVM
import com.melneren.oneapp.ui.addvehicle.AddVehicleBottomSheetVM
import com.melneren.oneapp.ui.addvehicle.AddVehicleContract
import com.melneren.oneapp.ui.addvehicle.AddVehicleInfoPresenter
import com.melneren.oneapp.ui.addvehicle.AddVehicleInfoVM
import com.melneren.oneapp.ui.addvehicle.AddVehicleRegistrationPlateVM
import com.melneren.oneapp.ui.addvehicle.AddVehicleSheetState
import com.melneren.oneapp.ui.addvehicle.AddVehicleVM
import com.melneren.oneapp.ui.vinscan.HangTightVM
import com.melneren.oneapp.ui.vinscan.IncorrectQrErrorVM
import com.melneren.oneapp.ui.vinscan.InfoPanel
import com.melneren.oneapp.ui.vinscan.OldVehicleEvents
import com.melneren.oneapp.ui.vinscan.QRScanViewModel
import com.melneren.oneapp.ui.vinscan.RegistrationErrorVM
import com.melneren.oneapp.ui.vinscan.VinScanCommands
import com.melneren.oneapp.ui.vinscan.VinScanViewModel
import com.melneren.oneapp.ui.vinscan.VinScanViewState
import oneapp.usecases.vehicle.GetPendingVinUC
import app.vehicle.VehicleRequestUseCase
import app.vehicle.VehicleStreamByVinUseCase
import oneapp.usecases.vehicle.SearchVehicleUC
import oneapp.usecases.vehicle.SetVehicleNickNameUC
import app.vehicle.VehicleNicknameUseCase
import oneapp.usecases.vehicle.AddedVehiclesUC
import app.vehicle.LegacyVehicleStreamUseCase
import oneapp.usecases.vehicle.VehicleAssociationUC
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import app.vehicle.VehicleStreamUseCase

/**
 * Each viewModel definition gives a view model tied to the screen that asks for it, and a trailing
 * bind also registers that same definition under the named interface.
 */
private val vehicleModule = module {
    viewModel { createAddVehicleVM() }
    viewModel { createAddVINManualEntryVM() }
    viewModel { createAddVehicleBottomSheetVM() }
    viewModel { createVinScanViewModel() }
    // viewModelOf takes the constructor reference and lets Koin fill every constructor parameter
    // by type, so AddVehicleInfoVM needs no create function here.
    viewModelOf(::AddVehicleInfoVM) {
        bind<AddVehicleSheetState>()
    }
    // Because of this bind, code that asks Koin for a VinScanViewState gets a RegistrationErrorVM.
    viewModel { createRegistrationErrorVM() } bind VinScanViewState::class

    viewModel { createIncorrectQrErrorVM() } bind InfoPanel::class
    viewModel { createAddedVehiclesVM() } bind AddedVehiclesContract::class
    viewModel { createQRScanViewModel() } bind VinScanCommands::class
    viewModel { createHangTightVM() } bind OldVehicleEvents::class
    viewModel { createAddVehicleRegistrationPlateVM() } bind AddVehicleContract::class
    // The change-of-ownership screen's presenter, new for each screen.
    factory { AddVehicleInfoPresenter(get(), get(), get(), get()) }
    // The added-vehicles screen's presenter (its logout), new for each screen.
    factory { AddedVehiclesPresenter(get()) }
}

/**
 * Every entry is a factory, so each get() builds a new use case and no instance is shared between
 * screens.
 */
private val pendingVinModule = module {
    // GetPendingVinUC is provided as the VehicleStreamUseCase
    factory<VehicleStreamUseCase> { createPendingVinUseCase() }
    // The VIN search and vehicle association the manual VIN and registration plate screens use.
    factory<VehicleStreamByVinUseCase> { SearchVehicleUC(vehicleRepository = get()) }
    // Named arguments keep the wiring tied to parameter names, so a renamed constructor parameter
    // breaks the build here rather than passing a value to the wrong slot.
    factory<VehicleRequestUseCase> { VehicleAssociationUC(repository = get(), dateTimeManager = get()) }
    // The nickname the vehicle-info screen sets on the vehicle just added.
    factory<VehicleNicknameUseCase> {
        SetVehicleNickNameUC(repository = get(), appRepository = get(), dateTimeManager = get())
    }
    // The vehicle list the added-vehicles screen shows.
    factory<LegacyVehicleStreamUseCase> { AddedVehiclesUC(vehicleRepository = get(), vehicleProvider = get()) }
}

/**
 * Public array holding both modules, so a caller can pass them to Koin in one call, for example by
 * spreading it into loadKoinModules.
 */
val module = arrayOf(vehicleModule, pendingVinModule)

/**
 * If no definition exists for an argument's type, get() throws when this view model is first
 * requested, not when the modules load.
 */
private fun Scope.createAddedVehiclesVM(): AddedVehiclesVM = AddedVehiclesVM(
    contextProvider = get(),
    addedVehiclesUC = get(),
    setSelectedVehicleUC = get()
)

private fun Scope.createQRScanViewModel() = QRScanViewModel(
    qrScanHelper = get(),
    vprsSyncHelper = get(),
    getAllVehiclesUC = get(),
    contextProvider = get(),
    observeAppFeaturesUC = get(),
)

private fun Scope.createHangTightVM() = HangTightVM(
    localEventsManager = get(),
    getPendingVinUC = get(),
    contextProvider = get(),
    getVehicleUC = get(),
)

/**
 * Backs the VehicleStreamUseCase factory in pendingVinModule, so anything injected with that
 * interface receives a GetPendingVinUC.
 */
private fun Scope.createPendingVinUseCase() = GetPendingVinUC(
    vehicleRepository = get(),
    dateTimeManager = get(),
)

private fun Scope.createAddVehicleVM() = AddVehicleVM(
    observeAppFeaturesUC = get(),
    contextProvider = get()
)

private fun Scope.createAddVINManualEntryVM() = AddVINManualEntryVM(
    contextProvider = get(),
    useCase = get(),
    vehicleAssociationUseCase = get(),
    observeAppFeaturesUC = get(),
    getVehicleUC = get()
)

private fun Scope.createAddVehicleRegistrationPlateVM() = AddVehicleRegistrationPlateVM(
    vehicleAssociationUseCase = get(),
    contextProvider = get(),
    getVehicleUC = get(),
)

/**
 * Takes no arguments, so this view model needs no other Koin definitions.
 */
private fun Scope.createAddVehicleBottomSheetVM() = AddVehicleBottomSheetVM()

private fun Scope.createVinScanViewModel() = VinScanViewModel()

/**
 * Needs only a string provider, which Koin resolves from another module by type.
 */
private fun Scope.createRegistrationErrorVM() = RegistrationErrorVM(
    stringProvider = get()
)

/**
 * Built the same way as RegistrationErrorVM, but bound as InfoPanel instead of VinScanViewState.
 */
private fun Scope.createIncorrectQrErrorVM() = IncorrectQrErrorVM(
    stringProvider = get()
)
