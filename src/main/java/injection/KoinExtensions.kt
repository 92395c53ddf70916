package injection

import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.KoinApplication

/**
 * The Koin extensions the app installs at start-up: the WorkManager factory, so the workers declared
 * with worker {} in the Koin modules are created by Koin.
 */
fun KoinApplication.installExtensions() {
    workManagerFactory()
}
