package ocp

import app.di.koin.Module

/**
 * The Koin modules of the OCP feature, as AppModuleList lists them. No Koin module of that
 * feature is in this source tree, so the list is empty.
 */
object OcpModules {
    fun getModules(): Array<Module> = emptyArray()
}
