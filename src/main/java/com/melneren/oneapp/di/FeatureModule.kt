package com.melneren.oneapp.di

import app.di.koin.Module

/**
 * The feature Koin modules, as AppModuleList lists them. No Koin module of that name is in this
 * source tree, so the list is empty.
 */
object FeatureModule {
    fun getModules(): Array<Module> = emptyArray()
}
