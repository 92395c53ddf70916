/*
 * Wires account deletion into Koin. The view model gets a shared-preference manager, a context
 * provider and a use case, all resolved from the container. The use case is registered as a
 * FlowUseCase built from the AccountRepository and a dkRemoveVehicleUC dependency.
 */
package deleteaccount

import aggregate.AccountRepository
import com.melneren.oneapp.ui.accountsettings.deleteaccount.DeleteAccountViewModel
import flowusecase.FlowUseCase
import oneapp.usecases.accountsettings.deleteaccount.DeleteAccountUC
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.dsl.module

private val deleteAccountViewModelModule = module {
    viewModel {
        DeleteAccountViewModel(
            sharePreferenceManager = get(),
            contextProvider = get(),
            useCase = get(),
        )
    }
}

private val deleteAccountUseCaseModule = module {
    // Bound as FlowUseCase with no qualifier; as a factory, it builds a new DeleteAccountUC on
    // each lookup.
    factory<FlowUseCase> {
        DeleteAccountUC(
            userRepository = get<AccountRepository>(),
            dkRemoveVehicleUC = get(),
        )
    }
}

val deleteAccountModule: Array<Module> = arrayOf(
    deleteAccountViewModelModule,
    deleteAccountUseCaseModule,
)
