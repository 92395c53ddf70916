package app.brilelix.di

import app.di.koin.Module

/**
 * The Koin modules of the BrileLix (EV charging status) feature, as AppModuleList lists them. No Koin module of that
 * feature is in this source tree, so the list is empty.
 */
object BrileLixModules {
    fun getModules(): Array<Module> = emptyArray()
}
