/*
 * Extends DkModuleProvider with a getModules call that returns the full module list.
 */
package app.koin

import org.koin.core.module.Module as KoinModule
import com.melneren.oneapp.di.DkModuleProvider

interface ModuleProvider : DkModuleProvider {
    fun getModules(): List<KoinModule>
}
