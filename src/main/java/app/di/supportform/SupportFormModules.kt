/*
 * Builds the Koin definitions for the support form and returns them as three lazily created
 * modules. Resolving the view model pulls in both use cases and the strings presenter through
 * their interface types, plus a NameSource and CoroutineDispatchers resolved from the same graph.
 */
package app.di.supportform

import app.info.NameSource
import app.domain.aggregators.AggregatorProvider
import app.vehicle.VehicleRuleStreamUseCase
import domain.usecase.FeedbackUseCase
import domain.usecase.VehicleStreamUseCase
import oneapp.app.ui.support.supportform.SupportFormStrings
import oneapp.app.ui.support.supportform.SupportFormStringsImpl
import oneapp.app.ui.support.supportform.SupportFormViewModel
import oneapp.app.ui.support.supportform.SupportFormVM
import oneapp.usecases.support.supportform.SendSupportFormUC
import oneapp.usecases.support.supportform.SupportFormUC
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import support.SupportFormSender
import user.UserDetailsUseCase
import app.context.CoroutineDispatchers

/**
 * createdAtStart = false keeps Koin from building these definitions when the container starts, so
 * each is built on first request.
 */
private val viewModelModule = module(createdAtStart = false) {
    declareViewModel()
}

private val useCaseModule = module(createdAtStart = false) {
    declareUseCases()
}

private val presenterModule = module(createdAtStart = false) {
    declarePresenterFactory()
}

private val supportFormModules = arrayOf(
    viewModelModule,
    useCaseModule,
    presenterModule
)

fun getSupportFormModules(): Array<app.di.koin.Module> = supportFormModules

private fun Module.declarePresenterFactory() {
    // A factory yields a new SupportFormStringsImpl on every resolution, registered only under
    // SupportFormStrings.
    factory<SupportFormStrings> { createFormPresenter(this, it) }
}

private fun createFormPresenter(scope: Scope, params: ParametersHolder): SupportFormStrings {
    return SupportFormStringsImpl(scope.get())
}

private fun Module.declareUseCases() {
    // Each use case is registered by its interface type, so the get calls in
    // createSupportFormViewModel must request VehicleStreamUseCase and FeedbackUseCase, not the
    // concrete classes.
    factory<VehicleStreamUseCase> { createSupportFormUseCase(this, it) }
    factory<FeedbackUseCase> { createSendSupportFormUseCase(this, it) }
}

private fun createSupportFormUseCase(scope: Scope, params: ParametersHolder): VehicleStreamUseCase {
    // Both dependencies are looked up when this factory runs; if either has no definition, get
    // throws and the view model cannot be created.
    return SupportFormUC(scope.get<UserDetailsUseCase>(), scope.get<VehicleRuleStreamUseCase>())
}

private fun createSendSupportFormUseCase(scope: Scope, params: ParametersHolder): FeedbackUseCase {
    val supportSender = scope.get<SupportFormSender>()
    val aggregator = scope.get<AggregatorProvider>()
    return SendSupportFormUC(supportSender, aggregator)
}

private fun Module.declareViewModel() {
    // bind adds SupportFormViewModel as a second type, so the same definition answers requests for
    // it and for SupportFormVM.
    viewModel {
        createSupportFormViewModel(this, it)
    }.bind(SupportFormViewModel::class)
}

private fun createSupportFormViewModel(scope: Scope, params: ParametersHolder): SupportFormVM {
    return SupportFormVM(
        supportFormUC = scope.get<VehicleStreamUseCase>(),
        sendSupportFormUC =  scope.get<FeedbackUseCase>(),
        stringFactory = scope.get<SupportFormStrings>(),
        deviceInfo = scope.get<NameSource>(),
        contextProvider = scope.get<CoroutineDispatchers>()
    )
}
