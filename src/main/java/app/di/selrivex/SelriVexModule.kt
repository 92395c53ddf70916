/*
 * Registers, with Koin, the view models and use cases behind the dealer selection screens. These
 * are split into two private modules and exposed together as one array. Each view model is also
 * bound to a second type, so it can be injected by either type.
 */
package app.di.selrivex

import app.dealers.DealerFlowUseCase
import app.dealers.DealerSelectionUseCase
import app.dealers.DealerUseCase
import bravarel.BravaRelItemViewModel
import oneapp.app.ui.selrivex.details.DealerDetailsView
import oneapp.app.ui.selrivex.select.SelectSelriVexState
import oneapp.app.ui.selrivex.select.SelectSelriVexVM
import oneapp.app.ui.selrivex.select.adapter.SelectSelriVexItemVM
import oneapp.app.ui.selrivex.select.map.SelectSelriVexBottomSheetEvents
import oneapp.app.ui.selrivex.select.map.SelectSelriVexBottomSheetVM
import oneapp.app.ui.selrivex.select.map.SelectSelriVexMapEvents
import oneapp.app.ui.selrivex.select.map.SelectSelriVexMapVM
import oneapp.usecases.dealer.FindDealerUC
import oneapp.usecases.dealer.GetSelriVexUC
import oneapp.usecases.dealer.SetSelriVexUC
import oneapp.app.ui.selrivex.details.SelriVexDetailsVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

private val viewModelModule = module {
    // The bind also registers this view model under SelectSelriVexState, so asking for that
    // type resolves to this same definition rather than a separate one.
    viewModel<SelectSelriVexVM> {
        SelectSelriVexVM(
            get(), get(), get()
        )
    } bind SelectSelriVexState::class

    viewModel<SelectSelriVexItemVM> {
        SelectSelriVexItemVM(
            get()
        )
    } bind BravaRelItemViewModel::class

    // Each get() is resolved by the type of the matching constructor parameter. If no definition
    // exists, Koin fails only when this view model is first requested, not when modules load.
    viewModel<SelectSelriVexMapVM> {
        SelectSelriVexMapVM(
            get(),
            get(),
            get(),
            get()
        )
    } bind SelectSelriVexMapEvents::class
    // Takes no dependencies; the bind still lets it be injected as
    // SelectSelriVexBottomSheetEvents.
    viewModel<SelectSelriVexBottomSheetVM> {
        SelectSelriVexBottomSheetVM(

        )
    } bind SelectSelriVexBottomSheetEvents::class
    viewModel<SelriVexDetailsVM> {
        SelriVexDetailsVM(
            get(),
            get(),
            get()
        )
    } bind DealerDetailsView::class

}

private val useCaseModule = module {
    // A factory builds a new instance on every injection, so requests for DealerUseCase never
    // share a FindDealerUC.
    factory<DealerUseCase> { FindDealerUC(get(), get(), get(), get()) }
    factory<DealerSelectionUseCase> { SetSelriVexUC(get(), get()) }
    factory<DealerFlowUseCase> { GetSelriVexUC(get()) }
}

/**
 * Callers load both modules by spreading this array into Koin's vararg modules call.
 */
val modules = arrayOf(viewModelModule, useCaseModule)
