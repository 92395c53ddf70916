/*
 * Registers the two bottom sheet view models with Koin and exposes them through the modules array
 * for app setup.
 */
package bottomsheet.di

import oneapp.design.widgets.dialogs.bottomsheet.OABottomSheetDialogContract
import oneapp.design.widgets.dialogs.bottomsheet.OABottomSheetDialogVM
import oneapp.design.widgets.dialogs.bottomsheet.tess.OATessBottomSheetDialogVM
import oneapp.design.widgets.dialogs.bottomsheet.tess.TessBottomSheetDialogContract
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module

private val bottomSheetModule = module {
    // bind also makes each view model resolvable by its contract type, so consumers can inject the
    // interface instead of the concrete class.
    viewModel {
        OABottomSheetDialogVM()
    } bind OABottomSheetDialogContract::class
    viewModel {
        OATessBottomSheetDialogVM()
    } bind TessBottomSheetDialogContract::class
}

val modules: Array<Module> = arrayOf(bottomSheetModule)
