/*
 * Registers WorkManager, a work repository that wraps it, and Koin worker definitions, grouped
 * into workModules and a separate evreZaWorkModules. Each worker factory takes the Android context
 * and WorkerParameters from the Koin scope, and then its own collaborators. The repository depends
 * on the WorkManager single defined in the same module.
 */
package oneapp.framework.di

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import oneapp.framework.work.BackgroundWorkManagerImpl
import oneapp.framework.work.worker.EvreZaDestroyEventNotificationWorker
import oneapp.framework.work.worker.EvreZaSyncAllKeysWorker
import oneapp.framework.work.worker.EvreZaSyncAssetDataWorker
import oneapp.framework.work.worker.MarkNotificationsAsReadWorker
import oneapp.framework.work.worker.SetDeviceLocaleWorker
import oneapp.framework.work.worker.TasksAfterLoginWorker
import oneapp.framework.work.worker.UpdatePrivorioSettingsWorker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.androidx.workmanager.dsl.workerOf
import app.di.koin.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import splash.SplashStreamUseCase
import app.usecase.stream2.StreamUseCase
import app.usecase.FlowUseCase
import app.work.WorkRepository

private val workManagerModule: Module = module {
    // One WorkManager is shared for the app's lifetime.
    single(definition = ::createWorkManager)
    single(definition = ::createBackgroundWorkManager)
}

private fun createWorkManager(
    scope: Scope,
    params: ParametersHolder
): WorkManager {
    // androidContext() only works if the Android context was given when Koin started; otherwise
    // this definition cannot be created.
    return WorkManager.getInstance(scope.androidContext())
}

/**
 * Consumers must request the WorkRepository interface with these type arguments, not
 * BackgroundWorkManagerImpl.
 */
private fun createBackgroundWorkManager(
    scope: Scope,
    params: ParametersHolder
): WorkRepository<OneTimeWorkRequest, ExistingWorkPolicy, Data> {
    // The workManager argument resolves to the WorkManager single defined just above.
    return BackgroundWorkManagerImpl(
        workManager = scope.get(),
        gsonDomain = scope.get()
    )
}

/**
 * Koin's worker factory uses these definitions to build the workers when WorkManager runs them.
 */
private val workerModule: Module = module {
    worker(definition = ::createMarkNotificationsAsReadWorker)
    worker(definition = ::createUpdatePrivorioSettingsWorker)
    // workerOf resolves every constructor parameter by type, while the worker(...) entries pass
    // each argument through a named factory.
    workerOf(::SetDeviceLocaleWorker)
    worker(definition = ::createTasksAfterLoginWorker)
}

private fun createMarkNotificationsAsReadWorker(
    scope: Scope,
    params: ParametersHolder
) = MarkNotificationsAsReadWorker(
    context = scope.androidContext(),
    workerParameters = scope.get(),
    notificationRemoteSource = scope.get(),
    contextProvider = scope.get(),
    notificationLocalSource = scope.get()
)

private fun createUpdatePrivorioSettingsWorker(
    scope: Scope,
    params: ParametersHolder
) = UpdatePrivorioSettingsWorker(
    context = scope.androidContext(),
    workerParameters = scope.get(),
    contextProvider = scope.get(),
    privorioRemoteSource = scope.get()
)

/**
 * The use cases go into the list in a fixed order: SplashStreamUseCase, then StreamUseCase. If
 * either is not defined in Koin, the worker cannot be created.
 */
private fun createTasksAfterLoginWorker(
    scope: Scope,
    params: ParametersHolder
) = TasksAfterLoginWorker(
    context = scope.androidContext(),
    workerParameters = scope.get(),
    contextProvider = scope.get(),
    useCases = listOf<FlowUseCase<*>>(
        scope.get<SplashStreamUseCase>(),
        scope.get<StreamUseCase>()
    )
)

// region digital key

private val evreZaWorkerModule: Module = module {
    // Kept in a separate module so these workers are only registered where evreZaWorkModules
    // is loaded.
    worker(definition = ::createEvreZaDestroyEventNotificationWorker)
    // This worker also gets a local events manager, which the asset-data worker below does not.
    worker(definition = ::createEvreZaSyncAllKeysWorker)
    worker(definition = ::createEvreZaSyncAssetDataWorker)
}

/**
 * Unlike the two sync workers, this one is given only the SDK source and no logger.
 */
private fun createEvreZaDestroyEventNotificationWorker(
    scope: Scope,
    params: ParametersHolder
) = EvreZaDestroyEventNotificationWorker(
    context = scope.androidContext(),
    workerParameters = scope.get(),
    contextProvider = scope.get(),
    sdkSource = scope.get()
)

private fun createEvreZaSyncAllKeysWorker(
    scope: Scope,
    params: ParametersHolder
) = EvreZaSyncAllKeysWorker(
    context = scope.androidContext(),
    workerParameters = scope.get(),
    contextProvider = scope.get(),
    localEventsManager = scope.get(),
    evreZaSDKSource = scope.get(),
    dkFileLogger = scope.get()
)

private fun createEvreZaSyncAssetDataWorker(
    scope: Scope,
    params: ParametersHolder
) = EvreZaSyncAssetDataWorker(
    context = scope.androidContext(),
    workerParameters = scope.get(),
    contextProvider = scope.get(),
    evreZaSDKSource = scope.get(),
    dkFileLogger = scope.get()
)

// endregion

// Declared after the modules they contain so that those are already initialized.
val workModules: Array<Module> = arrayOf(
    workManagerModule,
    workerModule
)

/**
 * Load this only with modules that define the SDK source, logger and local events manager. Without
 * them, these workers fail when WorkManager asks Koin to create them.
 */
val evreZaWorkModules: Array<Module> = arrayOf(
    evreZaWorkerModule
)
