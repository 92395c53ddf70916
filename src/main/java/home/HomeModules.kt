package home

import app.di.koin.Module

/**
 * The Koin modules of the home feature, as AppModuleList lists them. No Koin module of that
 * feature is in this source tree, so the list is empty.
 */
object HomeModules {
    fun getModules(): Array<Module> = emptyArray()
}
