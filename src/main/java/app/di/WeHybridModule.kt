/*
 * Koin bindings for the WeHybrid screen, gathered into modules so both definitions can be loaded
 * together.
 */
package app.di

import oneapp.app.ui.wehybrid.WeHybridContract
import oneapp.app.ui.wehybrid.WeHybridVM
import oneapp.usecases.wehybrid.GetWeHybridUrlUC
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.usecase.query.QueryFlowUseCase

private val viewModelModule = module {
    viewModel { WeHybridVM(get(), get()) } bind WeHybridContract::class
}

private val useCaseModule = module {
    // A factory builds a new use case on each injection, registered only under its
    // QueryFlowUseCase type.
    factory<QueryFlowUseCase> { GetWeHybridUrlUC(get()) }
}

val modules: Array<Module> = arrayOf(viewModelModule, useCaseModule)
