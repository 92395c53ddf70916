/*
 * Registers the map favourites view model with Koin, resolving its three constructor arguments
 * through get() and binding it to UnifiedMapFavouritesContract; modules exports it alongside two
 * empty modules.
 */
package app.di.favourites

import oneapp.app.ui.unifiedmap.favourites.UnifiedMapFavouritesContract
import oneapp.app.ui.unifiedmap.favourites.UnifiedMapFavouritesVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

private val favouritesModule = module {
    viewModel { UnifiedMapFavouritesVM(get(), get(), get()) } bind UnifiedMapFavouritesContract::class
}

private val emptyModuleA = module { }
private val emptyModuleB = module { }

val modules = arrayOf(
    favouritesModule,
    emptyModuleA,
    emptyModuleB
)
