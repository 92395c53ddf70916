package oneapp.framework.di

import banner.WelsaVelRepository2
import country.CountryNameProvider
import evreza.AuthTokenRepository
import evreza.IdentityExchangeRepository
import evreza.WorkTrigger
import app.context.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import maps.ShipmentCatalogSource
import app.init.InitConfigProvider
import app.init.InitConfigProviderFactory
import app.init.MarketingCloudPushHandler
import app.init.MessagingCallbacks
import app.domain.notification.NotificationBannerRepository
import oneapp.data.banners.BannersRepository
import oneapp.data.welsavel.WelsaVelRepository
import oneapp.data.splashscreen.SplashScreenRepository
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.framework.btmanager.BluetoothCommandManager
import oneapp.framework.btmanager.ConnectionHolder
import oneapp.framework.btmanager.PrivorioBtCommandPaceMaker
import oneapp.framework.btmanager.PrivorioBtManager
import oneapp.framework.sources.evreza.EvreZaRetrofitSource
import oneapp.framework.sources.evreza.EvreZaRoomSource
import oneapp.framework.sources.evreza.EvreZaWorkManagerSource
import oneapp.framework.sources.mapbox.MapboxRetrofitSource
import oneapp.framework.sources.payments.PaymentsRetrofitSource
import oneapp.framework.sources.payments.PaymentsRoomSource
import oneapp.framework.sources.rewards.RewardsRetrofitSource
import oneapp.framework.sources.user.SupportRetrofitSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.dsl.binds
import org.koin.dsl.module
import payments.FuelPriceSource
import payments.LocationSource
import app.domain.PushNotificationSource
import rewards.ChargeAnalyticsSource
import splash.SplashScreenRepository2
import support.FeatureFlagSource
import unitformat.JpUnitFormatter
import unitformat.JpUnitTypeManager
import unitformat.UsUnitFormatter
import units.CurrencyFormatter
import app.units.UnitFormatter
import app.units.UnitTypeManager
import app.units.UnitValueFormatter

/**
 * Creates pace maker.
 * */
private fun Scope.createPrivorioBtCommandPaceMaker(): PrivorioBtCommandPaceMaker {
    // The scope is built here on the IO context and is not tied to any owner in this module, so
    // the pace maker's coroutines are never cancelled from here. Each call makes a fresh scope.
    return PrivorioBtCommandPaceMaker(
        scope = CoroutineScope(AppDispatchers.instance.ioContext),
        queue = get(),
        privorioBtCommandManager = get(),
        logger = get(),
    )
}

/**
 * The queue and pace maker come from the same container, so they are whatever those definitions
 * supply, shared or new.
 */
private fun Scope.createBluetoothCommandManager(): BluetoothCommandManager {
    return BluetoothCommandManager(
        queue = get(),
        paceMaker = get(),
    )
}

private fun Scope.createConnectionHolder(): ConnectionHolder {
    return ConnectionHolder(get())
}

private fun Scope.createPrivorioBtManager(): PrivorioBtManager {
    return PrivorioBtManager(get(), get())
}

private fun Scope.createWelsaVelRepository(): WelsaVelRepository2 =
    WelsaVelRepository(get())

private fun Scope.createEvreZaWorkManagerSource(): WorkTrigger =
    EvreZaWorkManagerSource(get(), get())

/**
 * Every DAO here is resolved when this source is first requested. If any one is not registered,
 * resolution fails at that point rather than at startup.
 */
private fun Scope.createEvreZaRoomSource(): AuthTokenRepository {
    return EvreZaRoomSource(
        identityCacheDao = get(),
        accessTokenDao = get(),
        personaDao = get(),
        dbObjectWrapper = get(),
        appUpdateDao = get(),
        countryVerificationDao = get(),
        countryNameDao = get(),
        geoMatchDao = get(),
        deviceWarmupDao = get(),
    )
}

private fun Scope.createBannersRepository(): NotificationBannerRepository {
    return BannersRepository(notificationSource = get())
}

private fun Scope.createSplashScreenRepository(): SplashScreenRepository2 {
    return SplashScreenRepository(get())
}

private fun Scope.createEvreZaRetrofitSource(): IdentityExchangeRepository {
    return EvreZaRetrofitSource(
        identityExchangeApi = get(),
        logger = get(),
    )
}

private fun Scope.createSupportRetrofitSource(): FeatureFlagSource {
    return SupportRetrofitSource(get())
}

private fun Scope.createRewardsRetrofitSource(): ChargeAnalyticsSource {
    // This depends on the CountryNameProvider single from CountryModule, so that module must be
    // loaded too.
    return RewardsRetrofitSource(
        rewardsApi = get(),
        countryNameProvider = get(),
    )
}

private fun Scope.createMapboxRetrofitSource(): ShipmentCatalogSource {
    return MapboxRetrofitSource(
        stringDecoder = get(),
        geocodingBatchClient = get(),
        localeProvider = get()
    )
}

private fun Scope.createPaymentsRoomSource(): LocationSource {
    return PaymentsRoomSource(
        paymentMethodsDao = get(),
        paymentRecordDao = get(),
    )
}

private fun Scope.createPaymentsRetrofitSource(): FuelPriceSource {
    return PaymentsRetrofitSource(get())
}

/**
 * A US formatter fills the CurrencyFormatter slot, while the two definitions below use the
 * Japanese types for UnitValueFormatter and UnitTypeManager.
 */
private fun Scope.createTransportBridge(): CurrencyFormatter {
    return UsUnitFormatter(get())
}

private fun Scope.createJpAlternateFactory(): UnitValueFormatter {
    return JpUnitFormatter(get())
}

private fun Scope.createJpThirdFactory(): UnitTypeManager {
    return JpUnitTypeManager(get())
}

val CountryModule = module {
    single<CountryNameProvider> { createCountryNameProvider() }
}

val InitModule = module {
    single<InitConfigProvider> { createInitConfigProvider() }
    // One MarketingCloudPushHandler instance serves both MessagingCallbacks and
    // PushNotificationSource, so callbacks and push data share the same state.
    single<MessagingCallbacks> { createMessagingCallbacks() } binds
        arrayOf(MessagingCallbacks::class, PushNotificationSource::class)
}

/**
 * The provider is built once, because InitModule registers it as a single, and every later
 * injection gets that same provider.
 */
private fun Scope.createInitConfigProvider(): InitConfigProvider {
    return InitConfigProviderFactory(
        serverSource = get(),
        stringDecoder = get(),
    ).createProvider()
}

private fun Scope.createCountryNameProvider(): CountryNameProvider {
    return CountryNameProvider(
        talleVikProvider = get()
    )
}

/**
 * androidContext() throws unless the Android context was supplied when Koin was started.
 */
private fun Scope.createMessagingCallbacks(): MessagingCallbacks {
    return MarketingCloudPushHandler(
        initConfigProvider = get(),
        context = androidContext(),
        stringDecoder = get(),
        logger = get(),
    )
}

/**
 * Factories build a new formatter on every injection, so callers never share formatter state.
 */
val CountrySpecificModule = module {
    factory<CurrencyFormatter> { createTransportBridge() }
    factory<UnitValueFormatter> { createJpAlternateFactory() }
    factory<UnitTypeManager> { createJpThirdFactory() }
    factory<UnitFormatter> { createRouteComposer() }
    factory<TimeFormatter> { createTimeFormatter() }
}
