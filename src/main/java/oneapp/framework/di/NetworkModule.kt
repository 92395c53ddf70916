package oneapp.framework.di

import app.crashlytics2.Logger2
import app.env.AppEnvironment
import app.env.ServerUrlsFactory
import app.env.UrlProvider
import app.network.CallbackFactory2
import app.server.ServerSource
import json.GsonDomain
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import oneapp.framework.network.ApiClientFactory
import oneapp.framework.network.DefaultErrorResponseProvider
import oneapp.framework.network.ErrorParser
import oneapp.framework.network.NetworkServiceModule
import oneapp.framework.network.ServerRouter
import oneapp.framework.network.gson.GsonConfig
import oneapp.framework.network.gson.IsoDateFormatter
import oneapp.framework.network.interceptor.AccountInterceptor
import oneapp.framework.network.interceptor.ErrorInterceptor
import oneapp.framework.network.interceptor.HeaderInterceptor
import oneapp.framework.network.interceptor.HeaderInterceptor2
import oneapp.framework.network.interceptor.IdentityEncodingInterceptor
import oneapp.framework.network.interceptor.TokenAuthenticator
import oneapp.framework.network.interceptor.TokenInterceptor
import oneapp.framework.network.interceptor.VehicleHeaderInterceptor
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module
import server.config.ServerConfig

/**
 * The URLs of the selected server, OkHttp, the network Gson, the interceptors and the client
 * configurations of ApiClientFactory. All are singles, so every service shares them.
 */
private val networkClientModule: Module = module {
    single<ServerUrlsFactory> { ServerRouter }
    single<UrlProvider> { ServerConfig(get<ServerSource>(), get<ServerUrlsFactory>()) }
    single<OkHttpClient> { ApiClientFactory.buildDefaultClient() }
    // Responses are read with the app's Gson, which has the date adapters the models need.
    single<GsonConfig> { GsonConfig(get<GsonDomain>().gson) }
    factory<CallbackFactory2> { CallbackFactory2(get()) }
    // The ISO 8601 date formatter the network date adapter reads its dates with.
    single { IsoDateFormatter() }

    single { HeaderInterceptor(get<AppEnvironment>()) }
    single { HeaderInterceptor2(get<AppEnvironment>()) }
    single { VehicleHeaderInterceptor(get()) }
    single { TokenInterceptor(get<AppEnvironment>(), get()) }
    single { ErrorInterceptor(get<AppEnvironment>(), get<GsonConfig>(), get()) }
    single { TokenAuthenticator(get<AppEnvironment>(), get<Logger2>()) }
    // The vehicles and the app info are read only when an account update goes out.
    single { AccountInterceptor(inject(), inject(), get(), get<AppEnvironment>()) }

    single { ApiClientFactory.PrimaryClient(get(), signedInInterceptors(), networkInterceptors(), get(), converter(), CertificatePinner.DEFAULT, get<TokenAuthenticator>()) }
    single { ApiClientFactory.SecondaryClient(get(), listOf(get<ErrorInterceptor>()), networkInterceptors(), get(), converter(), CertificatePinner.DEFAULT, null) }
    single { ApiClientFactory.TertiaryClient(get(), signedInInterceptors(), networkInterceptors(), get(), converter(), CertificatePinner.DEFAULT, get<TokenAuthenticator>()) }
    // Token exchange: the caller sends its own Authorization header.
    single { ApiClientFactory.QuinaryClient(get(), appInterceptors(), networkInterceptors(), get(), converter(), CertificatePinner.DEFAULT, null) }
    single { ApiClientFactory.BasicClient(get(), appInterceptors(), networkInterceptors(), get(), converter()) }
    single { ApiClientFactory.DefaultedClient(baseOkHttpClient = get(), networkInterceptors = networkInterceptors(), urlProvider = get(), gsonConverterFactory = converter()) }
    single { ApiClientFactory.MinimalClient(get(), appInterceptors(), networkInterceptors(), get(), converter()) }
    // The error message parser the older repositories (pin, vehicle profile, schedule maintenance ...)
    // take first.
    single<ErrorParser> { DefaultErrorResponseProvider(get()) }
}

private fun Scope.converter() = get<GsonConfig>().converterFactory

private fun Scope.networkInterceptors(): List<Interceptor> = listOf(IdentityEncodingInterceptor())

/**
 * The error mapping runs first, so it sees what the others throw; the app headers go on every
 * call.
 */
private fun Scope.appInterceptors(): List<Interceptor> =
    listOf(get<ErrorInterceptor>(), get<HeaderInterceptor>(), get<HeaderInterceptor2>())

/**
 * The app headers, the selected vehicle's headers, the user's token and the account update's
 * vehicle headers.
 */
private fun Scope.signedInInterceptors(): List<Interceptor> =
    appInterceptors() + listOf(get<VehicleHeaderInterceptor>(), get<TokenInterceptor>(), get<AccountInterceptor>())

/**
 * Every Retrofit service of the app's backend, each built once by NetworkServiceModule on the
 * client configuration its provider names.
 */
private val networkServiceModule: Module = module {
    single { NetworkServiceModule.provideTokenService(get()) }
    single { NetworkServiceModule.provideSessionService(get()) }
    single { NetworkServiceModule.provideProfileService(get()) }
    single { NetworkServiceModule.provideVehicleService(get()) }
    single { NetworkServiceModule.provideDealerService(get()) }
    single { NetworkServiceModule.provideTranslationsService(get()) }
    single { NetworkServiceModule.provideOa21Service(get()) }
    single { NetworkServiceModule.provideAuthService(get()) }
    single { NetworkServiceModule.provideTormeVikService(get()) }
    single { NetworkServiceModule.provideAppContentService(get()) }
    single { NetworkServiceModule.provideVehicleHealthService(get()) }
    single { NetworkServiceModule.provideOneTrustConsentService(get()) }
    single { NetworkServiceModule.provideNewsService(get()) }
    single { NetworkServiceModule.provideEvreZaService(get()) }
    single { NetworkServiceModule.provideTripsService(get()) }
    single { NetworkServiceModule.provideMelraNixService(get()) }
    single { NetworkServiceModule.provideDestinationsService(get()) }
    single { NetworkServiceModule.provideCheckInitStatusService(get()) }
    single { NetworkServiceModule.provideNotificationPreferencesService(get()) }
    single { NetworkServiceModule.provideDealerApiService(get()) }
    single { NetworkServiceModule.providePoiService(get()) }
    single { NetworkServiceModule.providePaymentsService(get()) }
    single { NetworkServiceModule.provideRemoteService(get()) }
    single { NetworkServiceModule.provideRewardsService(get()) }
    single { NetworkServiceModule.provideTermsOfUseService(get()) }
    single { NetworkServiceModule.provideInsuranceService(get()) }
    single { NetworkServiceModule.provideAccountService(get()) }
    single { NetworkServiceModule.provideVehicleApiService(get()) }
    single { NetworkServiceModule.providePrivorioService(get()) }
    single { NetworkServiceModule.provideOptimizelyService(get()) }
    single { NetworkServiceModule.provideAccountClientService(get()) }
    single { NetworkServiceModule.provideCy17Service(get()) }
    single { NetworkServiceModule.provideGeocodeBatchService(get()) }
    single { NetworkServiceModule.provideSubscriptionService(get()) }
    single { NetworkServiceModule.provideNotificationBannersService(get()) }
}

/**
 * The network layer, loaded with the framework modules (frameworkModules).
 */
val networkModules: Array<Module> = arrayOf(
    networkClientModule,
    networkServiceModule
)
