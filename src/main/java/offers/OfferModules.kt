package offers

import app.di.koin.Module

/**
 * The Koin modules of the offers feature, as AppModuleList lists them. No Koin module of that
 * feature is in this source tree, so the list is empty.
 */
object OfferModules {
    fun getModules(): Array<Module> = emptyArray()
}
