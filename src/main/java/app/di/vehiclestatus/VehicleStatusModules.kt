/*
 * Registers with Koin the vehicle status view model, the three list-item view models and two use
 * cases, in two modules that allModules exports together. The second module has no definitions.
 * Each definition delegates to a private create function, which resolves constructor arguments
 * from the scope by type and ignores the parameters holder. The item view models are bound to
 * binding interfaces, so code that asks for those interfaces gets them. The use cases are keyed by
 * explicit interface types, not by their concrete classes.
 */
package app.di.vehiclestatus

import app.vehiclestatus.binding.TextBinding
import app.vehiclestatus.binding.TextBindingAlt
import app.vehiclestatus.binding.TitleValuesBinding
import com.melneren.oneapp.ui.vehiclestatus.VehicleStatusVM
import com.melneren.oneapp.ui.vehiclestatus.VehicleStatusVMContract
import com.melneren.oneapp.ui.vehiclestatus.adapter.VehicleStatusItemCategoryVM
import com.melneren.oneapp.ui.vehiclestatus.adapter.VehicleStatusItemLastUpdateVM
import com.melneren.oneapp.ui.vehiclestatus.adapter.VehicleStatusItemVM
import alvira.RemoteCommandUseCase
import alvira.VehicleStatusRefreshUseCase
import oneapp.usecases.vehicle.remote.GetVehicleStatusUC
import oneapp.usecases.vehicle.remote.RefreshVehicleStatusUC
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

private val vehicleStatusModule = module {
    configureVehicleStatusModule(this)
}

private val noOpModule = module {
    configureNoOpModule(this)
}

/**
 * noOpModule contributes nothing at load time, but it is still listed with the real module.
 */
val allModules = arrayOf(vehicleStatusModule, noOpModule)


/**
 * Adds no definitions, so noOpModule stays empty.
 */
private fun configureNoOpModule(koinModule: Module) {
}

private fun configureVehicleStatusModule(koinModule: Module) {
    // bind makes VehicleStatusVMContract a second key, so asking for the contract returns this
    // view model.
    koinModule.viewModel { createVehicleStatusVM(this, it) } bind VehicleStatusVMContract::class
    // Each item view model is reachable through a distinct binding interface: TextBinding,
    // TitleValuesBinding or TextBindingAlt.
    koinModule.viewModel { createVehicleStatusItemCategoryVM(this, it) } bind TextBinding::class
    koinModule.viewModel { createVehicleStatusItemVM(this, it) } bind TitleValuesBinding::class
    koinModule.viewModel { createVehicleStatusItemLastUpdateVM(this, it) } bind TextBindingAlt::class
    // The status and refresh use cases VehicleStatusVM takes, keyed by their interfaces.
    koinModule.factory<VehicleStatusRefreshUseCase> { createGetVehicleStatusUC(this, it) }
    // The explicit type argument sets the key, so RefreshVehicleStatusUC is found by asking for
    // RemoteCommandUseCase. GetVehicleStatusUC, above, is found through
    // VehicleStatusRefreshUseCase.
    koinModule.factory<RemoteCommandUseCase> { createRefreshVehicleStatusUC(this, it) }
}

private fun createGetVehicleStatusUC(scope: Scope, parametersHolder: ParametersHolder): GetVehicleStatusUC {
    // Both arguments are resolved by their constructor parameter types each time the factory runs.
    return GetVehicleStatusUC(scope.get(), scope.get())
}

private fun createRefreshVehicleStatusUC(scope: Scope, parametersHolder: ParametersHolder): RefreshVehicleStatusUC {
    return RefreshVehicleStatusUC(scope.get(), scope.get(), scope.get())
}

private fun createVehicleStatusVM(scope: Scope, parametersHolder: ParametersHolder): VehicleStatusVM {
    // Arguments are resolved at creation and may include the use cases registered above under
    // their interfaces.
    return VehicleStatusVM(scope.get(), scope.get(), scope.get(), scope.get())
}

private fun createVehicleStatusItemCategoryVM(scope: Scope, parametersHolder: ParametersHolder): VehicleStatusItemCategoryVM {
    return VehicleStatusItemCategoryVM(scope.get())
}

private fun createVehicleStatusItemVM(scope: Scope, parametersHolder: ParametersHolder): VehicleStatusItemVM {
    return VehicleStatusItemVM(scope.get())
}

private fun createVehicleStatusItemLastUpdateVM(scope: Scope, parametersHolder: ParametersHolder): VehicleStatusItemLastUpdateVM {
    // Unlike the other two item view models, this one takes two resolved dependencies.
    return VehicleStatusItemLastUpdateVM(scope.get(), scope.get())
}
