/*
 * Registers the accident-notification view models and use cases with Koin as two modules, which
 * allModules exports together. Each factory or viewModel definition hands off to a private create
 * function. That function resolves every constructor argument from the scope by type and does not
 * read the parameters holder. Use cases are factories, so each request builds a new instance. View
 * models are also bound to their contract interfaces, so they can be injected under those types.
 */
package app.di.acn

import accident.AccidentByIdUseCase
import accident.AccidentObserverUseCase
import accident.CreateAccidentUseCase
import app.accident2.AccidentRepository
import oneapp.app.ui.acn.dashboard.ACNDashboardVM
import oneapp.app.ui.acn.dashboard.AccidentDashboardContract
import oneapp.app.ui.accident.details.ACNDetailsVM
import oneapp.app.ui.accident.details.AccidentDetailsContract
import oneapp.usecases.accidents.GetAccidentDetailsUC
import oneapp.usecases.accidents.GetAccidentsUC
import oneapp.usecases.accidents.UpdateAccidentNotesUC
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

private val acnViewModelModule = module { configureViewModelModule(this) }

private val acnUseCaseModule = module { configureUseCaseModule(this) }

val allModules = arrayOf(acnViewModelModule, acnUseCaseModule)

private fun configureUseCaseModule(koinModule: Module) {
    // No type argument is given, so each factory's key is the create function's return type: the
    // use case interface, not the concrete class.
    koinModule.factory { createGetAccidentsUC(this, it) }
    koinModule.factory { createGetAccidentDetailsUC(this, it) }
    koinModule.factory { createUpdateAccidentNotesUC(this, it) }
}

private fun createGetAccidentsUC(scope: Scope, parametersHolder: ParametersHolder): AccidentObserverUseCase {
    // The single argument is resolved by the type of GetAccidentsUC's constructor parameter when
    // the factory runs.
    return GetAccidentsUC(scope.get())
}

private fun createGetAccidentDetailsUC(scope: Scope, parametersHolder: ParametersHolder): AccidentByIdUseCase {
    // The repository is resolved before the other dependency.
    val accidentRepository: AccidentRepository = scope.get()
    return GetAccidentDetailsUC(scope.get(), accidentRepository)
}

private fun createUpdateAccidentNotesUC(scope: Scope, parametersHolder: ParametersHolder): CreateAccidentUseCase {
    // A request for CreateAccidentUseCase yields a fresh UpdateAccidentNotesUC each time.
    return UpdateAccidentNotesUC(scope.get())
}

private fun configureViewModelModule(koinModule: Module) {
    // bind adds AccidentDashboardContract as a second key for this definition, so requests for
    // either type get this view model.
    koinModule.viewModel { createAcnDashboardVM(this, it) } bind AccidentDashboardContract::class
    koinModule.viewModel { createAcnDetailsVM(this, it) } bind AccidentDetailsContract::class
}

private fun createAcnDashboardVM(scope: Scope, parametersHolder: ParametersHolder): ACNDashboardVM {
    // Each argument is resolved by its constructor parameter's type at creation, and a type with
    // no definition makes the creation fail.
    return ACNDashboardVM(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

private fun createAcnDetailsVM(scope: Scope, parametersHolder: ParametersHolder): ACNDetailsVM {
    // All ten arguments are resolved from the same scope at creation, each matched by the type of
    // its constructor parameter.
    return ACNDetailsVM(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
