/*
 * Declares the shared Koin modules for account data, app info, navigation, vehicle use cases and
 * DI configuration, and exposes them as one array through getModules, which
 * AppModuleList.getModules folds into the app's full list. Definitions reach one another through
 * get(), which Koin resolves when the instance is created, searching all loaded modules. So a
 * chain such as BrandSource to AppInfoSource to ActivityNavigator to GsonDomain works whichever
 * module declares each link. single entries keep one instance for the container's life, while
 * factory entries build a new object on each request.
 */
package app.koin

import alvira.AlviRaCommandsUseCase
import alvira.ClimateControlUseCase
import alvira.RemoteCommandSender
import alvira.RemoteCommandVehicleStateUseCase
import alvira.VehicleStatusStreamUseCase
import alvira.VehicleUpdateUseCase
import app.vehicle.SelectedVehicleUseCase
import app.vehicle.VehicleListStreamUseCase
import app.vehicle.VehicleRuleByVinUseCase
import app.vehicle.VehicleRuleStreamUseCase
import app.vehicle.VehicleRuleStreamsUseCase
import app.vehicle.VehicleRuleUseCase
import oneapp.usecases.vehicle.GetAllVehiclesUC
import oneapp.usecases.vehicle.GetOdometerDetailsUC
import oneapp.usecases.vehicle.GetSelectedVehicleUC
import oneapp.usecases.vehicle.GetVehicleUC
import oneapp.usecases.vehicle.ObserveSelectedVehicleUC
import oneapp.usecases.vehicle.SetSelectedVehicleUC
import oneapp.usecases.vehicle.health.GetVehicleHealthStatusUC
import oneapp.usecases.vehicle.remote.ObserveClimateStatusUC
import oneapp.usecases.vehicle.remote.ObserveRemoteCommandCacheUC
import oneapp.usecases.vehicle.remote.ObserveVehicleStatusUC
import oneapp.usecases.vehicle.remote.SendRemoteClimateControlUC
import oneapp.usecases.vehicle.remote.SendRemoteCommandUC
import oneapp.usecases.vehicle.remote.UpdateRemoteCommandCacheUC
import usecase.status.StatusUseCase
import app.auth2.TokenRefresher
import app.compression.ItemCompressor
import org.koin.core.module.Module as KoinModule
import app.di.koin.bindAll
import app.di.koin.module
import app.info.AppInfoSource
import app.info.NameSource
import app.info2.ActivityNavigatorImpl
import app.info2.AppInfoSourceImpl
import app.info2.ApplicationManagerImpl
import app.info2.DeviceInfoImpl
import app.launch.ActivityLaunchCallback
import callbacks.ActivityCallbacks
import callbacks.LoggingActivityCallbacks
import app.sources.BrandSource
import com.melneren.oneapp.di.DkModuleProvider
import com.melneren.oneapp.util.InAppReviewLauncher
import evreza.IntentFactory
import json.GsonDomain
import navigator.intents.ActivityNavigator
import oneapp.app.utils.compress.CompressStringUtils
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.sources.user.AccountHawkSource
import oneapp.framework.sources.user.IdpAuthSource
import oneapp.usecases.user.RefreshFRAccessTokenUC
import oneapp.usecases.user.UpdateAndVerifyProfileDataUC
import org.koin.android.ext.koin.androidContext
import user.SessionStateUseCase
import user.UpdateUserUseCase
import usersource.PreferenceFlowSource
import usersource.UserDetailsSource

/**
 * BrandSource is served by AppInfoSourceImpl, which needs the AppInfoSource defined in dataModule;
 * that module must be loaded too, or resolving BrandSource fails.
 */
private val accountModule = module {
    single<BrandSource>() {
        AppInfoSourceImpl(get<AppInfoSource>())
    }

    single<UserDetailsSource>() {
        AccountHawkSource(get<PreferenceHolder>())
    }

    single<PreferenceFlowSource>() {
        IdpAuthSource(get<TokenRefresher>())
    }

}

private val dataModule = module {
    // androidContext() only resolves if Koin was started with an Android context.
    // ApplicationManagerImpl also pulls the ActivityNavigator from tokenModule.
    single<AppInfoSource> {
        ApplicationManagerImpl(androidContext(), get<ActivityNavigator>())
    }

    // The constructor argument is resolved by its declared type, which must be defined in some
    // loaded module.
    single<ItemCompressor<String>> {
        CompressStringUtils(get())
    }

    single<NameSource>() {
        DeviceInfoImpl()
    }

    single<ActivityLaunchCallback> {
        InAppReviewLauncher()
    }

    // The activity lifecycle callbacks the Application registers at start-up.
    single<ActivityCallbacks> {
        LoggingActivityCallbacks()
    }
}

/**
 * These are factories, so every injection gets a fresh use case. The interface on the left and the
 * class on the right rarely share a name, so this table is where to look up which class serves
 * which interface.
 */
private val useCaseModule = module {
    factory<UpdateUserUseCase> {
        UpdateAndVerifyProfileDataUC(userRepository = get())
    }

    factory<SessionStateUseCase> {
        RefreshFRAccessTokenUC(accountRepository = get())
    }

    // The vehicle use cases the dashboard, garage and subscription screens share.
    factory<VehicleRuleStreamUseCase> { GetAllVehiclesUC(vehicleRepository = get()) }
    factory<SelectedVehicleUseCase> { SetSelectedVehicleUC(vehicleRepository = get()) }
    factory<VehicleRuleUseCase> { GetSelectedVehicleUC(vehicleRepository = get()) }
    factory<VehicleRuleStreamsUseCase> { ObserveSelectedVehicleUC(vehicleRepository = get()) }
    // Also listed under its own class, which the subscription cancel view model names.
    factory<VehicleRuleByVinUseCase> { GetVehicleUC(vehicleRepository = get()) } bindAll arrayOf(GetVehicleUC::class)
    factory<VehicleListStreamUseCase> { GetOdometerDetailsUC(vehicleRepository = get()) }
    // Each of the three dependencies is resolved by the type of its named parameter.
    factory<StatusUseCase> {
        GetVehicleHealthStatusUC(
            vehicleRepository = get(),
            vehicleInfoProvider = get(),
            observeAppFeaturesUC = get()
        )
    }
    factory<AlviRaCommandsUseCase> {
        ObserveVehicleStatusUC(remoteFeaturesRepository = get(), vehicleProvider = get())
    }
    factory<RemoteCommandSender> { SendRemoteCommandUC(remoteFeaturesRepository = get()) }
    factory<ClimateControlUseCase> { SendRemoteClimateControlUC(remoteFeaturesRepository = get()) }
    factory<VehicleStatusStreamUseCase> { ObserveRemoteCommandCacheUC(repository = get()) }
    factory<RemoteCommandVehicleStateUseCase> { UpdateRemoteCommandCacheUC(repository = get()) }
    factory<VehicleUpdateUseCase> {
        ObserveClimateStatusUC(remoteFeaturesRepository = get(), getSelectedVehicleUC = get())
    }
}

private val configModule = module {
    // Hands out the AppModuleList object itself, so every injected DkModuleProvider is that same
    // singleton rather than a new instance.
    single<DkModuleProvider> {
        AppModuleList
    }
}

/**
 * Returns the private modules array declared at the bottom of the file. AppModuleList.getModules
 * calls this as app.koin.getModules.
 */
fun getModules(): Array<KoinModule> {
    return modules
}

private val tokenModule = module {
    // Builds one ActivityNavigatorImpl from the GsonDomain in the container. bindAll lists
    // IntentFactory alongside ActivityNavigator for this same definition.
    single<ActivityNavigator> {
        ActivityNavigatorImpl(get<GsonDomain>())
    } bindAll arrayOf(ActivityNavigator::class, IntentFactory::class)
}

// Declared after the modules it lists so that all of them are already initialized.
private val modules: Array<KoinModule> = arrayOf(
    accountModule,
    dataModule,
    tokenModule,
    useCaseModule,
    configModule
)
