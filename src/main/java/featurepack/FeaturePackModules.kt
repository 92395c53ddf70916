package featurepack

import app.di.koin.Module

/**
 * Koin modules of the features that nothing else loads: insurance, service booking (OSB),
 * account deletion, data privacy and the trip overview.
 */
fun getModules(): Array<Module> = arrayOf(
    *app.insurance.di.modules,
    *osb.koin.modules,
    *deleteaccount.deleteAccountModule,
    *di.dataprivacy.modules,
    *b9.overviewModules,
)
