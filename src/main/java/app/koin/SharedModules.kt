package app.koin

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
 * BrandSource needs AppInfoSource from dataModule. Koin resolves it when BrandSource is first
 * requested, so dataModule must be loaded alongside.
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
    single<AppInfoSource> {
        // androidContext() only works once Koin has been started with an Android context.
        // ActivityNavigator comes from tokenModule.
        ApplicationManagerImpl(androidContext(), get<ActivityNavigator>())
    }

    single<ItemCompressor<String>> {
        // The type requested by get() is inferred from the CompressStringUtils constructor
        // parameter.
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
 * factory builds a new use case on every lookup, unlike the singles above. accountRepository must
 * be defined in some loaded module.
 */
private val useCaseModule = module {
    factory<UpdateUserUseCase> {
        UpdateAndVerifyProfileDataUC(userRepository = get())
    }

    factory<SessionStateUseCase> {
        RefreshFRAccessTokenUC(accountRepository = get())
    }
}

private val configModule = module {
    single<DkModuleProvider> {
        // The AppModuleList object itself is served, so Koin and direct callers share one
        // instance.
        AppModuleList
    }
}

/**
 * Returns the same array instance on every call, so a caller that changes it changes what later
 * callers see.
 */
fun getModules(): Array<KoinModule> {
    return modules
}

private val tokenModule = module {
    // One definition, listed for both ActivityNavigator and IntentFactory through bindAll.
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
