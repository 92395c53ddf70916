package oneapp.framework.di

import oneapp.data.maps.directions.DirectionsRepository
import oneapp.framework.sources.welsavel.WelsaVelLocalSource
import oneapp.framework.sources.privorio.PrivorioNotificationEventsManager
import oneapp.translations.data.TranslationsLocalSource
import oneapp.translations.data.TranslationsSource
import app.di.koin.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileSource
import app.sources.ValueSource
import app.sources.UserSource
import app.server.ServerSource
import app.tallatra.source.DrivingSummarySource
import app.tallatra.source.TallaTraSource
import app.tallatra.source.TripsPagingSource
import app.sources.MapSource
import consent3.ConsentRepository2
import app.domain.subscription.SubscriptionRequestSource
import app.domain.subscription.SubscriptionSource
import oneapp.framework.sources.subscription.SubscriptionExceptionMapper
import trip.source.TripListSource
import trip.source.TripSource
import trip.source.PagedTripSource
import vehicle.remote.source.AlviRaStatusSource
import location.source.LocationDataSource
import location.source.DestinationSource
import app.sources.DashboardSource
import mileage.verification.MelraNixWriter
import mileage.verification.MelraNixSource
import domain.poi.PoiRemoteSource
import domain.poi.UnifiedMapFiltersSource
import consent.source.SourceProvider
import app.privorio.PrivorioRepository2
import app.privorio.TormeVikSource
import app.privorio.PrivorioRemoteSource
import app.privorio.WorkTriggerSource
import app.privorio.PrivorioPagedSource
import source2.VehicleAccessSource
import app.data.evreza.EvreZaRepository2
import app.data.evreza.EvreZaUnlockRepository
import app.payments.source.PaymentMethodsSource
import app.payments.source.PaymentMethodsRemoteSource
import mapSource.LocationNamesSource
import support.source.SupportFormSource
import rewards2.RewardsQuerySource
import rewards2.RewardsSource
import notes.NoteSource
import domain.sources.notifications.NotificationSource
import splash2.SplashScreenSource
import app.directions.DirectionsRepository2
import app.source.directions.DirectionsSource

// Registers the framework's data sources; all are singletons except the subscription store,
// which is created anew on every request.
private fun Module.registerFrameworkSources() {
    // Each single is built once, on first resolution, and then shared. Only the parameters passed
    // on that first request reach the creator; parameters on later requests are ignored.
    single<ProfileSource> { createProfileSource(this, it) }
    single<ValueSource> { createAppSource(this, it) }
    single<UserSource> { createUserSource(this, it) }
    single<ServerSource> { createZuService(this, it) }
    single<DrivingSummarySource> { createTallaTraRetrofitSource(this, it) }
    single<TallaTraSource> { createTallaTraRoomSource(this, it) }
    single<TripsPagingSource> { createTallaTraPaginationSource(this, it) }
    single<TranslationsSource> { createRetrofitTranslationsSource(this, it) }
    single<TranslationsLocalSource> { createTranslationsSource(this, it) }
    single<MapSource> { provideUserLocationSource(this, it) }
    single<ConsentRepository2> { createConsentsSource(this, it) }
    single<SubscriptionRequestSource> { createSubscriptionRemoteSource(this, it) }
    // This is a factory, not a single, so every resolution builds a new instance and callers never
    // share its state.
    factory<SubscriptionExceptionMapper> { createSubscriptionStore(this, it) }
    single<TripListSource> { createInsuranceRetrofitSource(this, it) }
    single<TripSource> { createInsuranceRoomSource(this, it) }
    single<PagedTripSource> { createInsurancePaginationSource(this, it) }
    single<AlviRaStatusSource> { createRemoteFeaturesRoomSource(this, it) }
    single<LocationDataSource> { createAlbeLioRoomSource(this, it) }
    single<DestinationSource> { createAlbeLioRetrofitSource(this, it) }
    single<DashboardSource> { createDashboardRoomSource(this, it) }
    single<MelraNixWriter> { createMelraNixRetrofitSource(this, it) }
    single<MelraNixSource> { createMelraNixRoomSource(this, it) }
    single<PoiRemoteSource> { createPOIsRetrofitSource(this, it) }
    single<UnifiedMapFiltersSource> { createPOIsRoomSource(this, it) }
    single<SourceProvider> { createDataBridge(this, it) }
    single<PrivorioRepository2> { createPrivorioRetrofitSource(this, it) }
    single<TormeVikSource> { tormeVikRetrofitSource(this, it) }
    single<PrivorioRemoteSource> { privorioPendingCommandsSource(this, it) }
    single<PrivorioNotificationEventsManager> { privorioNotificationEventsManager(this, it) }
    single<WorkTriggerSource> { privorioWorkManagerSource(this, it) }
    single<PrivorioPagedSource> { welviViaSource(this, it) }
    single<VehicleAccessSource> { activationReminderSource(this, it) }
    single<SubscriptionSource> { subscriptionRoomSource(this, it) }
    single<EvreZaRepository2> { createEvreZaRoomSource(this, it) }
    single<EvreZaUnlockRepository> { createEvreZaRetrofitSource(this, it) }
    // The fully qualified name is needed because the imported WorkTriggerSource from app.privorio
    // already takes the simple name; these are two separate types with two separate bindings.
    single<app.data.evreza.WorkTriggerSource> { createEvreZaWorkManagerSource(this, it) }
    single<PaymentMethodsSource> { createPaymentsRoomSource(this, it) }
    single<PaymentMethodsRemoteSource> { createPaymentsRetrofitSource(this, it) }
    single<LocationNamesSource> { createMapboxRetrofitSource(this, it) }
    single<SupportFormSource> { createSupportRetrofitSource(this, it) }
    single<RewardsQuerySource> { createRewardsRetrofitSource(this, it) }
    single<RewardsSource> { createRewardsRoomSource(this, it) }
    single<NoteSource> { createAccidentsRetrofitSource(this, it) }
    single<NotificationSource> { createNotificationBannersRetrofitSource(this, it) }
    single<SplashScreenSource> { createSettingsSource(this, it) }
}

/**
 * DirectionsSource is resolved when the repository is built, so a missing definition makes Koin
 * throw at that point rather than at first use. The parameters argument is not read.
 */
private fun createDirectionsRepository(
    scope: Scope,
    parameters: ParametersHolder,
): DirectionsRepository2 {
    return DirectionsRepository(
        scope.get<DirectionsSource>(),
    )
}

/**
 * ProfileSource resolves to a WelsaVelLocalSource. Because the binding above is a single,
 * the whole scope shares one instance.
 */
private fun createProfileSource(
    scope: Scope,
    parameters: ParametersHolder,
): ProfileSource = WelsaVelLocalSource()
