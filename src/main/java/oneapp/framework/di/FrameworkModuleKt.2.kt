package oneapp.framework.di

import app.domain.aggregators.DashboardCardsRepository
import app.domain.aggregators.LocationSource
import app.tallatra.source.TallaTraSource
import app.tallatra.source.DrivingSummarySource
import app.tallatra.source.TripsPagingSource
import android.content.Context
import app.network.api.DestinationsApi
import app.network.api.MelraNixApi
import app.network.api.PoiApi
import consent.ConsentRepository2
import consentdata.ConsentSource
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import location.source.DestinationSource
import location.source.LocationDataSource
import evreza.aggregator.EvreZaService
import app.data.evreza.EvreZaPersonaRepository
import digitalkeysource.EvreZaRepository2
import app.data.evreza.EvreZaUnlockRepository
import app.data.evreza.WorkTriggerSource
import pritetor.PriteTorRepository
import tallatra.TallaTraRepository2
import app.env.ServerUrlsFactory
import app.feature.toggle.FeatureToggles
import fetch.Fetcher
import app.geo2.CountryBounds
import app.geo2.FuzzySearch
import app.geo2.LegacySeasonChecker
import helpers.ContextAwareHelper
import injection.InjectionParameters
import json.GsonDomain
import app.locale2.LocaleSettings
import app.map.source.IsoSource
import mileage.verification.MelraNixSource
import mileage.verification.MelraNixWriter
import app.mileage.MelraNixRepository2
import app.notification3.AndroidNotifier
import app.notification3.Notifier
import okhttp3.OkHttpClient
import oneapp.data.app.DashboardRepository
import oneapp.data.app.UserLocationRepository
import oneapp.data.consents.ConsentRepository
import oneapp.data.evreza.EvreZaRepository
import oneapp.data.tallatra.TallaTraRepository
import oneapp.data.insurance.InsuranceRepository
import oneapp.data.melranix.MelraNixRepository
import oneapp.data.albelio.AlbeLioRepository
import oneapp.data.payments.PaymentsRepository
import oneapp.data.subscriptions.SubscriptionsRepository
import oneapp.data.vehicle.remote.RemoteFeaturesRepository
import oneapp.domain.internal.text.IFuzzySearch
import oneapp.framework.LocaleProvider
import oneapp.framework.afterlogintasks.AfterLoginTasksService
import oneapp.framework.db.InAppMemory
import oneapp.framework.db.daos.melranix.MelraNixTimeStampDAO
import oneapp.framework.db.daos.remote.ClimateStatusDAO
import oneapp.framework.db.daos.remote.EvPhevStatusDAO
import oneapp.framework.db.daos.remote.RemoteCommandStatusDAO
import oneapp.framework.db.daos.remote.VehicleStatusDAO
import oneapp.framework.db.wrapper.DashboardCardsDefaultOrderWrapper
import oneapp.framework.db.wrapper.DashboardCardsOrderWrapper
import oneapp.framework.db.wrapper.DashboardCurrentCardsWrapper
import oneapp.framework.db.wrapper.DashboardHiddenCardsWrapper
import oneapp.framework.db.wrapper.DashboardUnavailableCardsWrapper
import oneapp.framework.db.wrapper.AlbeLioRecentsWrapper
import oneapp.framework.db.wrapper.POIStationFilterDAOWrapper
import oneapp.framework.db.wrapper.RecentChargingStationDAOWrapper
import oneapp.framework.db.wrapper.RemoteFeaturesDisclaimerWrapper
import oneapp.framework.downloader.Downloader
import oneapp.framework.location.UserLocationProvider2
import oneapp.framework.sources.app.DashboardRoomSource
import oneapp.framework.sources.insurance.InsurancePaginationSource
import oneapp.framework.sources.melranix.MelraNixRetrofitSource
import oneapp.framework.sources.melranix.MelraNixRoomSource
import oneapp.framework.sources.albelio.AlbeLioRetrofitSource
import oneapp.framework.sources.albelio.AlbeLioRoomSource
import oneapp.framework.sources.poi.POIsRetrofitSource
import oneapp.framework.sources.poi.POIsRoomSource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.sources.vehicle.remote.RemoteFeaturesRoomSource
import oneapp.framework.sources.privorio.PrivorioRetrofitSource
import oneapp.translations.data.TranslationsLocalSource
import oneapp.translations.data.TranslationsRemoteSource
import oneapp.translations.data.TranslationsRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import payments.PaymentMethodsRepository
import app.payments.source.PaymentMethodsRemoteSource
import app.payments.source.PaymentMethodsSource
import domain.poi.PoiRemoteSource
import domain.poi.UnifiedMapFiltersSource
import consent.source.SourceProvider
import app.server.ServerSource
import session.config.SessionConfig
import app.sources.DashboardSource
import app.sources.MapSource
import app.sources.UserSource
import storage.TempFileProvider
import app.strings.StringResolver
import app.subscription.SubscriptionAggregatorService
import app.domain.subscription.SubscriptionRequestSource
import app.domain.subscription.SubscriptionSource
import app.io.temp.TempFileCreator
import app.geo.TimeZoneResolver
import app.timezone.MapTimeZoneProvider
import translations.TranslationsSource
import trip.source.PagedTripSource
import trip.source.TripListSource
import trip.source.TripSource
import app.usecase.Refreshable
import app.vehicle.aggregators.VehicleRepository2
import vehicle.remote.source.ClimateScheduleSource
import vehicle.remote.source.AlviRaStatusSource
import app.privorio.PrivorioRepository2
import app.network.privorio.PrivorioApi
import app.work.WorkRepository

/**
 * Each dependency in this file is looked up by the type argument given to scope.get, at the moment
 * the factory runs. If no definition for that type is registered, Koin throws then, not when the
 * module is loaded.
 */
private fun createDataBridge(scope: Scope, parameters: InjectionParameters): SourceProvider =
    IsoSource(scope.get<CountryBounds>())

private fun createUserLocationRepository(scope: Scope, parameters: InjectionParameters): LocationSource =
    UserLocationRepository(scope.get<MapSource>())

private fun createDashboardRepository(scope: Scope, parameters: InjectionParameters): DashboardCardsRepository =
    DashboardRepository(scope.get<DashboardSource>())

private fun createSubscriptionsRepository(scope: Scope, parameters: InjectionParameters): SubscriptionAggregatorService =
    SubscriptionsRepository(scope.get<SubscriptionRequestSource>(), scope.get<SubscriptionSource>(), scope.get<DateFormatter>())

/**
 * AlviRaStatusSource resolves to the Room-backed source assembled below from four DAOs and
 * one wrapper.
 */
private fun createRemoteFeaturesRepository(scope: Scope, parameters: InjectionParameters): VehicleRepository2 =
    RemoteFeaturesRepository(scope.get<ClimateScheduleSource>(), scope.get<AlviRaStatusSource>())

/**
 * LocationDataSource and DestinationSource resolve to the Room and Retrofit destination sources
 * built further down.
 */
private fun createAlbeLioRepository(scope: Scope, parameters: InjectionParameters): AlbeLioRepository2 =
    AlbeLioRepository(scope.get<LocationDataSource>(), scope.get<DestinationSource>(), scope.get<UserSource>())

private fun createTallaTraRepository(scope: Scope, parameters: InjectionParameters): TallaTraRepository2 =
    TallaTraRepository(scope.get<DrivingSummarySource>(), scope.get<TallaTraSource>(), scope.get<TripsPagingSource>())

/**
 * The PagedTripSource this pulls in is built below from the same TripListSource and TripSource.
 * The repository therefore reaches those two both directly and through the pagination source.
 * Whether both paths share one instance depends on how those types are registered.
 */
private fun createInsuranceRepository(scope: Scope, parameters: InjectionParameters): PriteTorRepository =
    InsuranceRepository(scope.get<TripListSource>(), scope.get<TripSource>(), scope.get<PagedTripSource>())

/**
 * InAppMemory is also handed to the destinations Room source, so both read from the same
 * definition.
 */
private fun createInsurancePaginationSource(scope: Scope, parameters: InjectionParameters): PagedTripSource =
    InsurancePaginationSource(scope.get<TripListSource>(), scope.get<TripSource>(), scope.get<InAppMemory>())

private fun createPaymentsRepository(scope: Scope, parameters: InjectionParameters): PaymentMethodsRepository =
    PaymentsRepository(scope.get<PaymentMethodsRemoteSource>(), scope.get<PaymentMethodsSource>())

private fun createConsentRepository(scope: Scope, parameters: InjectionParameters): ConsentRepository2 =
    ConsentRepository(scope.get<ConsentSource>())

private fun createEvreZaRepository(scope: Scope, parameters: InjectionParameters): EvreZaService =
    EvreZaRepository(
        scope.get<EvreZaRepository2>(),
        scope.get<EvreZaUnlockRepository>(),
        scope.get<EvreZaPersonaRepository>(),
        scope.get<WorkTriggerSource>(),
    )

private fun createPrivorioRetrofitSource(scope: Scope, parameters: InjectionParameters): PrivorioRepository2 =
    PrivorioRetrofitSource(scope.get<PrivorioApi>())

/**
 * The writer resolves to the Retrofit source over MelraNixApi, and the source to the
 * Room source over the timestamp DAO. Both are defined further down, so this repository combines
 * one remote and one Room-backed dependency.
 */
private fun createMelraNixRepository(scope: Scope, parameters: InjectionParameters): MelraNixRepository2 =
    MelraNixRepository(
        scope.get<MelraNixWriter>(),
        scope.get<MelraNixSource>(),
    )

/**
 * Filters and recent charging stations are stored through the two wrappers, and GsonDomain handles
 * any JSON conversion this source does.
 */
private fun createPOIsRoomSource(scope: Scope, parameters: InjectionParameters): UnifiedMapFiltersSource =
    POIsRoomSource(
        scope.get<RecentChargingStationDAOWrapper>(),
        scope.get<POIStationFilterDAOWrapper>(),
        scope.get<GsonDomain>(),
    )

private fun createPOIsRetrofitSource(scope: Scope, parameters: InjectionParameters): PoiRemoteSource =
    POIsRetrofitSource(scope.get<PoiApi>())

private fun createTranslationsRepository(scope: Scope, parameters: InjectionParameters): TranslationsSource =
    TranslationsRepository(scope.get<TranslationsRemoteSource>(), scope.get<TranslationsLocalSource>())

private fun createMelraNixRoomSource(scope: Scope, parameters: InjectionParameters): MelraNixSource =
    MelraNixRoomSource(scope.get<MelraNixTimeStampDAO>())

private fun createMelraNixRetrofitSource(scope: Scope, parameters: InjectionParameters): MelraNixWriter =
    MelraNixRetrofitSource(scope.get<MelraNixApi>())

/**
 * TempFileCreator gets the Context registered through Koin's androidContext. Resolving this throws
 * if Koin was started without one, and so does resolving the Downloader below, which needs a
 * TempFileProvider.
 */
private fun createKoinAndroidHelper(scope: Scope, parameters: InjectionParameters): TempFileProvider =
    TempFileCreator(scope.androidContext())

/**
 * Resolving this pulls in the temp file factory above, so it needs Koin's Android context too. It
 * also needs the dispatchers and an OkHttpClient.
 */
private fun createDownloader(scope: Scope, parameters: InjectionParameters): Fetcher =
    Downloader(
        scope.get<TempFileProvider>(),
        scope.get<CoroutineDispatchers>(),
        scope.get<OkHttpClient>(),
    )

private fun createPreferencesSource(scope: Scope, parameters: InjectionParameters): LegacySeasonChecker =
    LegacySeasonChecker(scope.get<PreferenceHolder>())

private fun createCompositeSource(scope: Scope, parameters: InjectionParameters): SessionConfig =
    CompositeSource(scope.get<ServerSource>(), scope.get<ServerUrlsFactory>())

/**
 * androidApplication requires the registered Android context to be an Application. If it is some
 * other Context, this lookup throws.
 */
private fun createLocationProvider(scope: Scope, parameters: InjectionParameters): UserLocationProvider2 =
    UserLocationProvider2(scope.androidApplication())

/**
 * This takes nothing from the scope, so it can be resolved before any other definition exists.
 * Each call builds a new object.
 */
private fun createFuzzySearch(scope: Scope, parameters: InjectionParameters): IFuzzySearch =
    FuzzySearch()

private fun createAlbeLioRoomSource(scope: Scope, parameters: InjectionParameters): LocationDataSource =
    AlbeLioRoomSource(
        scope.get<AlbeLioRecentsWrapper>(),
        scope.get<InAppMemory>(),
    )

private fun createAlbeLioRetrofitSource(scope: Scope, parameters: InjectionParameters): DestinationSource =
    AlbeLioRetrofitSource(scope.get<DestinationsApi>())

private fun createDashboardRoomSource(scope: Scope, parameters: InjectionParameters): DashboardSource =
    DashboardRoomSource(
        scope.get<DashboardCardsOrderWrapper>(),
        scope.get<DashboardHiddenCardsWrapper>(),
        scope.get<DashboardCurrentCardsWrapper>(),
        scope.get<DashboardCardsDefaultOrderWrapper>(),
        scope.get<DashboardUnavailableCardsWrapper>(),
    )

private fun createRemoteFeaturesRoomSource(scope: Scope, parameters: InjectionParameters): AlviRaStatusSource =
    RemoteFeaturesRoomSource(
        scope.get<RemoteCommandStatusDAO>(),
        scope.get<VehicleStatusDAO>(),
        scope.get<RemoteFeaturesDisclaimerWrapper>(),
        scope.get<ClimateStatusDAO>(),
        scope.get<EvPhevStatusDAO>(),
    )

/**
 * Like the fuzzy search factory, this has no dependencies and builds a new provider on every call.
 */
private fun createDefaultService(scope: Scope, parameters: InjectionParameters): TimeZoneResolver =
    MapTimeZoneProvider()

private fun createAfterLoginTasksService(scope: Scope, parameters: InjectionParameters): Refreshable =
    AfterLoginTasksService(
        scope.get<CoroutineDispatchers>(),
        scope.get<WorkRepository>(),
    )

/**
 * This has no dependencies either. LocaleProvider is constructed without arguments each time it is
 * resolved.
 */
private fun createFrameworkDefaults(scope: Scope, parameters: InjectionParameters): LocaleSettings =
    LocaleProvider()

/**
 * ContextAwareHelper has the same Application requirement as the location provider, because it is
 * built from androidApplication rather than a plain Context.
 */
private fun createContextAwareHelper(scope: Scope, parameters: InjectionParameters): FeatureToggles =
    ContextAwareHelper(scope.androidApplication())

/**
 * This takes Context through an ordinary typed lookup, so it gets whatever Context definition the
 * graph holds. It works with any Context, not only an Application.
 */
private fun createContextualService(scope: Scope, parameters: InjectionParameters): Notifier =
    AndroidNotifier(scope.get<Context>(), scope.get<StringResolver>())
