/*
 * Registers the service history list's view models and use case with Koin, grouped in two modules.
 * Every entry is a factory, so each lookup builds a new instance, and get() fills constructor
 * arguments by type.
 */
package servicehistory

import com.melneren.oneapp.ui.servicehistory.adapter.ServiceHistoryListItemVM
import com.melneren.oneapp.ui.servicehistory.list.ServiceHistoryListState
import com.melneren.oneapp.ui.servicehistory.list.ServiceHistoryListVM
import app.servicehistory.model.ServiceHistoryBindings
import oneapp.usecases.servicehistory.GetServiceHistoryListUC
import org.koin.dsl.bind
import org.koin.dsl.module
import dashboard.observe.ObserveCardsUseCase

private val viewModelModule = module {
    factory {
        // Because of bind, a request for ServiceHistoryListState also yields a new list view
        // model.
        ServiceHistoryListVM(
            get(),
            get()
        )
    }
        .bind(ServiceHistoryListState::class)
    factory {
        // Because of bind, a request for ServiceHistoryBindings also yields a new item view model.
        ServiceHistoryListItemVM(
            get(),
            get()
        )
    }
        .bind(ServiceHistoryBindings::class)
}

private val useCaseModule = module {
    // Registered under ObserveCardsUseCase, so a request for that type yields
    // GetServiceHistoryListUC. The ignored lambda argument is the parameters holder.
    factory<ObserveCardsUseCase> { _ ->
        GetServiceHistoryListUC(
            get()
        )
    }
}

val modules = arrayOf(
    viewModelModule,
    useCaseModule
)
