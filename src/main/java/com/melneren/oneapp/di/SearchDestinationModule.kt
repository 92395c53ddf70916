/*
 * Builds a single module once, when the object is first used. Each call to getModules returns a
 * new array holding that same module instance.
 */
package com.melneren.oneapp.di

import com.melneren.oneapp.ui.searchlocation.list.SearchDestinationItemVM
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import destination.DestinationViewModel

/**
 * Koin module providing SearchDestinationItemVM and binding it to DestinationViewModel.
 *
 */
object SearchDestinationModule {

    private val m = module {
        // Because of the bind below, asking Koin for DestinationViewModel in this module creates a
        // new SearchDestinationItemVM.
        viewModel {
            SearchDestinationItemVM()
        }.also { def ->
            def.bind(DestinationViewModel::class)
        }
    }

    fun getModules(): Array<Module> = arrayOf(m)
}
