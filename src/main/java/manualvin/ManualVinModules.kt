package manualvin

import app.di.koin.Module

/**
 * The Koin modules of the manual VIN feature, as AppModuleList lists them. No Koin module of that
 * feature is in this source tree, so the list is empty.
 */
object ManualVinModules {
    fun getModules(): Array<Module> = emptyArray()
}
