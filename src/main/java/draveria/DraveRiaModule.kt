/*
 * Defines Koin view-model definitions for the list, list item and details screens and returns them
 * as an array through getModules.
 */
package draveria

import app.ui.warning.WarningPopupState
import com.melneren.oneapp.ui.draveria.details.DraveRiaDetailVM
import com.melneren.oneapp.ui.draveria.details.DraveRiaDetailsVM
import com.melneren.oneapp.ui.draveria.list.DraveRiaListBindings
import com.melneren.oneapp.ui.draveria.list.DraveRiaListVM
import com.melneren.oneapp.ui.draveria.list.adapter.DraveRiaListItemVM
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module

private val listModule: Module = module {
    // bind adds a secondary type, so injecting DraveRiaListBindings resolves to this same
    // DraveRiaListVM definition.
    viewModel { DraveRiaListVM() } bind DraveRiaListBindings::class

    // Each get() resolves one constructor argument from the container when the view model is
    // created, so those types must be defined in a loaded module.
    viewModel { DraveRiaListItemVM(get(), get()) } bind WarningPopupState::class

    viewModel { DraveRiaDetailsVM(get(), get(), get(), get()) } bind DraveRiaDetailVM::class
}

private val emptyModule: Module = module { }

private val modules: Array<Module> = arrayOf(
        listModule,
        emptyModule
)

fun getModules() = modules
