/*
 * Registers the confirmation dialog view model with Koin, also bound as TextStateViewModel, and
 * exports it with an empty module in modules.
 */
package app.di.confirmation

import app.viewstate.TextStateViewModel
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

private val confirmationModule = module {
    viewModel { ConfirmationDialogVM(get()) } bind TextStateViewModel::class
}
private val emptyModule = module { }

val modules = arrayOf(
    confirmationModule,
    emptyModule
)
