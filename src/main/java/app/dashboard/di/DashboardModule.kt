/*
 * Declares a Koin module whose viewModel factory builds a ManageDashboardVM from four dependencies
 * resolved from the current scope. The definition is also bound to DashboardViewModel, so either
 * type resolves to it. The modules array exposes it for loading.
 */
package app.dashboard.di

import oneapp.app.ui.dashboard.DashboardViewModel
import oneapp.app.ui.dashboard.ManageDashboardVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

private val dashboardModule = module {
    viewModel { createViewModel(it) } bind DashboardViewModel::class
}

val modules = arrayOf(
    dashboardModule
)

private fun Scope.createViewModel(
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder
): ManageDashboardVM {
    return ManageDashboardVM(
        contextProvider = get(),
        saveCardsOrderUC = get(),
        getCardsOrderUC = get(),
        analytics = get()
    )
}
