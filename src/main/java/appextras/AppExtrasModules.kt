package appextras

import app.di.koin.Module

/**
 * Koin modules shared by many screens of the app: the confirmation dialog.
 */
fun getModules(): Array<Module> = app.di.confirmation.modules
