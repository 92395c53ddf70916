/*
 * Builds the Koin dependency graph for the older data layer: five private modules for data
 * providers, utilities, repositories, use cases and sources are bundled into the public
 * appOldModules array. Each define function registers lambdas that call a create helper. The
 * helper resolves constructor arguments with Scope.get() by the expected parameter type and
 * returns the object under an interface type. That return type, plus any qualifier, is the key
 * that other code must request. Repositories, use cases and most utilities are factories, built
 * anew on each request, while sources, data providers and several utilities are singles shared
 * across the container. Nothing is built when the modules load; each definition runs on its first
 * request, so a missing binding only surfaces then as a resolution error.
 */
package com.melneren.oneapp.di

import aggregate.AccountRepository
import analytics.DefaultNetworkConfig
import analytics2.EventTracker
import analytics2.NoOpEventTracker
import analytics2.NetworkConfig
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.LegacyAppFeatureStreamUseCase
import app.usecase4.FlowUseCase
import country.config.BrandTalleVikUtils
import country.config.TalleVikResolver
import com.google.android.gms.common.util.concurrent.HandlerExecutor
import com.melneren.oneapp.account.AccountManager
import com.melneren.oneapp.app.BuildVersionProvider
import com.melneren.oneapp.component.AppLifecycleObserver
import com.melneren.oneapp.component.IDPHelper
import com.melneren.oneapp.component.QRScanHelper
import com.melneren.oneapp.component.VprsSyncHelper
import com.melneren.oneapp.network.api.manager.AccountAPIManager
import com.melneren.oneapp.network.api.manager.AppDetailsAPIManager
import com.melneren.oneapp.network.api.manager.DealerScheduleAPIManager
import com.melneren.oneapp.network.api.manager.RemoteServiceAPIManager
import com.melneren.oneapp.network.api.manager.SXMAPIManager
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.network.api.manager.TelemetryAPIManager
import com.melneren.oneapp.network.api.manager.VehicleAPIManager
import com.melneren.oneapp.network.api.repository.IdpRepository
import com.melneren.oneapp.network.api.repository.PinRepository
import com.melneren.oneapp.network.api.repository.ScheduleMaintenanceRepository
import com.melneren.oneapp.network.api.repository.VaRepository
import com.melneren.oneapp.network.api.repository.VehicleDetailRepository
import com.melneren.oneapp.network.api.repository.VehiclePendingRegistrationRepository
import com.melneren.oneapp.network.api.repository.VehicleProfileRepository
import com.melneren.oneapp.network.dataproviders.NetworkDataProviderImpl
import com.melneren.oneapp.ui.login.ui.LoginFormState
import com.melneren.oneapp.util.AdvertisingIdHelper
import com.melneren.oneapp.util.LocaleManagerImpl
import com.melneren.oneapp.util.NetworkCheckEmitter
import com.melneren.oneapp.util.SupportedLocalesProvider
import com.melneren.oneapp.util.UrlEncoder
import app.tallevik.TalleVikProvider
import app.tallevik.TalleVikRepository
import app.env.AppEnvironment
import dealer.DealerRepository2
import app.data.source.DealerSource
import status.source.StatusSource
import app.route.RouteCalculationUseCase
import app.garage.source.VehicleOrdersSource
import app.map4.LocationsAddressUseCase
import app.map4.MapLocationStreamUseCase
import app.map4.MapLocationSuspendUseCase
import app.map4.MapUseCase
import app.map4.NamedLocationUseCase
import app.guidance.GuidanceStatusUseCase
import app.guidance.GuidanceUpdateUseCase
import java.text.NumberFormat
import java.util.concurrent.Executor
import app.locale3.LocaleProvider as LocaleProvider3
import location.LocationUseCase
import login.LoginBackgroundProvider
import app.network.GlobalNetworkListener
import app.notification2.NotificationRepository2
import app.domain.ProfileSource as NotificationLocalSource
import app.domain.PrivorioSource
import app.domain.WorkTriggerSource
import oneapp.data.accountsettings.profilepin.NewPinRepository
import oneapp.data.dealer.DealerRepository
import oneapp.data.garage.OrderRepository
import oneapp.data.notification.NotificationRepository
import oneapp.data.osb.OSBRepository
import oneapp.data.remoteclimate.RemoteClimateSettingsRepository
import oneapp.data.servicehistory.ServiceHistoryRepository
import oneapp.data.terms.TermsPrivacyRepository
import oneapp.data.user.UserRepository
import oneapp.data.usersettings.UserSettingsRepository
import oneapp.data.vehicle.VehicleRepository
import oneapp.data.vehicle.privacy.PrivacyInfoRepository
import oneapp.framework.db.DatabaseObjectWrapper
import oneapp.framework.db.daos.vehicle.VehicleFetchLastNetworkErrorDAO
import oneapp.framework.db.wrapper.VehicleConnectedSupportWrapper
import oneapp.framework.db.wrapper.VehicleDataConsentWrapper
import oneapp.framework.db.wrapper.VehicleDcmsDAOWrapper
import oneapp.framework.db.wrapper.VehicleDetailsDAOWrapper
import oneapp.framework.db.wrapper.VehicleFeaturesDAOWrapper
import oneapp.framework.db.wrapper.VehicleGeneralDAOWrapper
import oneapp.framework.db.wrapper.VehicleHeadUnitDAOWrapper
import oneapp.framework.db.wrapper.VehicleLegacyDAOWrapper
import oneapp.framework.db.wrapper.VehicleOtherWrapper
import oneapp.framework.db.wrapper.VehiclePersonalizedSettingsWrapper
import oneapp.framework.db.wrapper.AlviRaWrapper
import oneapp.framework.db.wrapper.VehicleSelectedWrapper
import oneapp.framework.db.wrapper.VehicleSubscriptionsWrapper
import oneapp.framework.sources.accountsettings.deleteaccount.DeleteAccountRetrofitSource
import oneapp.framework.sources.accountsettings.profilepin.PinRetrofitSource
import oneapp.framework.sources.dealer.DealerRetrofitSource
import oneapp.framework.sources.garage.OrderRetrofitSource
import oneapp.framework.sources.notification.NotificationRetrofitSource
import oneapp.framework.sources.notification.NotificationRoomSource
import oneapp.framework.sources.notification.NotificationWorkManagerSource
import oneapp.framework.sources.osb.OSBRetrofitSource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.sources.remoteclimate.RemoteClimateSettingsSource
import oneapp.framework.sources.servicehistory.ServiceHistoryRetrofitSource
import oneapp.framework.sources.terms.TermsPrivacyRetrofitSource
import oneapp.framework.sources.terms.TermsRoomSource
import oneapp.framework.sources.user.AccountRetrofitSource
import oneapp.framework.sources.user.RSARetrofitSource
import oneapp.framework.sources.user.UserProfileSource
import oneapp.framework.sources.user.UserWorkerSource
import oneapp.framework.sources.usersettings.UserSettingsRoomSource
import oneapp.framework.sources.vehicle.PrivacyModeRetrofitSource
import oneapp.framework.sources.vehicle.VehicleHawkSource
import oneapp.framework.sources.vehicle.VehicleRetrofitSource
import oneapp.framework.sources.vehicle.VehicleRoomSource
import oneapp.framework.sources.vehicle.remote.RemoteFeaturesRetrofitSource
import oneapp.usecases.appfeatures.ObserveAppFeaturesUC
import oneapp.usecases.appfeatures.ObserveAppFeaturesUCOld
import oneapp.usecases.apprating.AppRatingUC
import oneapp.usecases.location.GetLastKnownUserLocationUC
import oneapp.usecases.map.directions.GetDirectionsUC
import oneapp.usecases.map.geocoder.GeocoderUseCase
import oneapp.usecases.map.geocoder.GetAddressFromLocationUC
import oneapp.usecases.map.geocoder.GetBatchAddressesFromLocationsUC
import oneapp.usecases.map.geocoder.GetDetailsForMapPoiUC
import oneapp.usecases.map.geocoder.UpdatableAddressFromLocationUC
import oneapp.usecases.map.places.GetPlacesUC
import oneapp.usecases.map.places.RetrievePlaceUC
import oneapp.usecases.user.GetUserNameUC
import oneapp.usecases.usersettings.GetUserSettingsUC
import oneapp.usecases.usersettings.UpdateUserSettingsUC
import oneapp.utils.extensions.isAtLeastP
import app.domain.orders.OrdersAggregatorProvider
import org.koin.android.ext.koin.androidContext
import app.di.koin.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import osb.aggregation.VehicleRepository2
import vehicle2.TalriTia
import app.search4.PlaceUseCase
import app.search4.SearchUseCase
import app.privacy.PrivacyInfoRepository2
import app.vehicle.source.TalriTia as PrivacyModeSource
import app.profilepin.ProfilePinUseCase
import app.domain.request.RequestSource
import climate2.ClimateSettingsRepository
import app.source.SettingsSource
import vehicle.remote.source.ClimateScheduleSource
import app.servicehistory2.ServiceHistorySource
import domain.sources.profile.ProfileSource
import app.data.settings.UserSettingsSource
import app.locale2.LocaleProvider as LocaleProvider2
import aggregators.TermsAggregatorProvider
import app.terms2.TermsAndPrivacySource
import app.terms2.TermsOfUseSource
import user.UserIdUseCase
import usersource.UserSettingsSource as AccountSource
import usersource.SettingsSource as ProfileSettingsSource
import usersource.RsaContactSource
import usersource.WorkTriggerSource as UserWorkTrigger
import app.settings2.UserSettingsRepository2
import vehicle.aggregator.VehicleAggregatorRepository
import app.talritia.LegacyVehicleCache
import app.talritia.TalriTia as VehicleLocalSource
import app.talritia.VehicleRepository2 as VehicleRemoteSource

/**
 * The module lambda runs with the Module as its receiver; passing this to a plain function keeps
 * the registrations in one named place.
 */
private val repositoryModule: Module = module { defineRepositoryModule(this) }

/**
 * Every repository and API manager here is a factory, so each get() builds a fresh object and,
 * recursively, fresh copies of any factory dependencies; only single dependencies such as the
 * sources are shared between instances.
 */
private fun defineRepositoryModule(self: Module) {
    self.factory { createDealerScheduleAPIManager(this, it) }
    self.factory { createTelemetryAPIManager(this, it) }
    self.factory { createSubscriptionAPIManager(this, it) }
    self.factory { createIdpRepository(this, it) }
    self.factory { createVehiclePendingRegistrationRepository(this, it) }
    self.factory { createVehicleAPIManager(this, it) }
    self.factory { createSXMAPIManager(this, it) }
    self.factory { createVehicleProfileRepository(this, it) }
    self.factory { createScheduleMaintenanceRepository(this, it) }
    self.factory { createVehicleDetailRepository(this, it) }
    self.factory { createAccountAPIManager(this, it) }
    self.factory { createVaRepository(this, it) }
    self.factory { createRemoteServiceAPIManager(this, it) }
    self.factory { createAppDetailsAPIManager(this, it) }
    self.factory { createPinRepository(this, it) }
    self.factory { createPrivacyInfoRepository(this, it) }
    self.factory { createTermsPrivacyRepository(this, it) }
    self.factory { createUserSettingsRepository(this, it) }
    self.factory { createVehicleRepository(this, it) }
    self.factory { createDealerRepository(this, it) }
    self.factory { createOSBRepository(this, it) }
    // factoryOf resolves each UserRepository constructor parameter with get(), and bind adds
    // AccountRepository as a second key, so a request for either type runs this factory and yields
    // a new UserRepository.
    self.factoryOf(::UserRepository) { bind<AccountRepository>() }
    self.factory { createNotificationRepository(this, it) }
    self.factory { createServiceHistoryRepository(this, it) }
    self.factory { createOrderRepository(this, it) }
    self.factory { createRemoteClimateSettingsRepository(this, it) }
    self.factory { createNewPinRepository(this, it) }
}

/**
 * Both arguments are looked up by the parameter types Kotlin infers from the constructor; if any
 * type has no definition in the loaded modules, get() throws when this factory first runs, not at
 * startup.
 */
private fun createDealerScheduleAPIManager(args: Scope, definitionVar: ParametersHolder): DealerScheduleAPIManager {
    return DealerScheduleAPIManager(
        args.get(),
        args.get()
    )
}

private fun createTelemetryAPIManager(args: Scope, definitionVar: ParametersHolder): TelemetryAPIManager {
    return TelemetryAPIManager(
        args.get(),
        args.get()
    )
}

/**
 * Eight dependencies, each resolved independently by type; parameters that share a type would
 * receive results from the same definition.
 */
private fun createSubscriptionAPIManager(args: Scope, definitionVar: ParametersHolder): SubscriptionAPIManager {
    return SubscriptionAPIManager(
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get()
    )
}

private fun createIdpRepository(args: Scope, definitionVar: ParametersHolder): IdpRepository {
    return IdpRepository(
        args.get(),
        args.get(),
        args.get()
    )
}

/**
 * VehiclePendingRegistrationRepository is also requested directly by createVprsSyncHelper, and
 * each such request builds a separate instance through this factory.
 */
private fun createVehiclePendingRegistrationRepository(args: Scope, definitionVar: ParametersHolder): VehiclePendingRegistrationRepository {
    return VehiclePendingRegistrationRepository(
        args.get(),
        args.get(),
        args.get(),
        args.get()
    )
}

private fun createVehicleAPIManager(args: Scope, definitionVar: ParametersHolder): VehicleAPIManager {
    return VehicleAPIManager(
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get()
    )
}

private fun createSXMAPIManager(args: Scope, definitionVar: ParametersHolder): SXMAPIManager {
    return SXMAPIManager(
        args.get(),
        args.get(),
        args.get()
    )
}

private fun createVehicleProfileRepository(args: Scope, definitionVar: ParametersHolder): VehicleProfileRepository {
    return VehicleProfileRepository(
        args.get(),
        args.get(),
        args.get()
    )
}

private fun createScheduleMaintenanceRepository(args: Scope, definitionVar: ParametersHolder): ScheduleMaintenanceRepository {
    return ScheduleMaintenanceRepository(
        args.get(),
        args.get(),
        args.get()
    )
}

private fun createVehicleDetailRepository(args: Scope, definitionVar: ParametersHolder): VehicleDetailRepository {
    return VehicleDetailRepository(
        args.get(),
        args.get(),
        args.get()
    )
}

/**
 * AccountAPIManager is a factory, so every AccountManager built by createAccountManager receives
 * its own AccountAPIManager instance.
 */
private fun createAccountAPIManager(args: Scope, definitionVar: ParametersHolder): AccountAPIManager {
    return AccountAPIManager(
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get()
    )
}

private fun createVaRepository(args: Scope, definitionVar: ParametersHolder): VaRepository {
    return VaRepository(
        args.get(),
        args.get(),
        args.get()
    )
}

private fun createRemoteServiceAPIManager(args: Scope, definitionVar: ParametersHolder): RemoteServiceAPIManager {
    return RemoteServiceAPIManager(
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get()
    )
}

private fun createAppDetailsAPIManager(args: Scope, definitionVar: ParametersHolder): AppDetailsAPIManager {
    return AppDetailsAPIManager(
        args.get(),
        args.get()
    )
}

private fun createPinRepository(args: Scope, definitionVar: ParametersHolder): PinRepository {
    return PinRepository(
        args.get(),
        args.get(),
        args.get()
    )
}

/**
 * The concrete PrivacyInfoRepository is registered only under PrivacyInfoRepository2, so callers
 * must request the interface; a get for the concrete class finds no definition from this helper.
 */
private fun createPrivacyInfoRepository(args: Scope, definitionVar: ParametersHolder): PrivacyInfoRepository2 {
    return PrivacyInfoRepository(
        args.get()
    )
}

/**
 * TermsPrivacyRepository is keyed as TermsAggregatorProvider, not by its own class name.
 */
private fun createTermsPrivacyRepository(args: Scope, definitionVar: ParametersHolder): TermsAggregatorProvider {
    return TermsPrivacyRepository(
        args.get(),
        args.get()
    )
}

/**
 * Keyed as UserSettingsRepository2; the single argument is resolved by the constructor's parameter
 * type.
 */
private fun createUserSettingsRepository(args: Scope, definitionVar: ParametersHolder): UserSettingsRepository2 {
    return UserSettingsRepository(
        args.get()
    )
}

/**
 * VehicleRepository is exposed as VehicleAggregatorRepository and takes three dependencies
 * resolved by type.
 */
private fun createVehicleRepository(args: Scope, definitionVar: ParametersHolder): VehicleAggregatorRepository {
    return VehicleRepository(
        args.get(),
        args.get(),
        args.get()
    )
}

/**
 * DealerRepository is registered under DealerRepository2, a separate type from the
 * DealerRepository class it builds.
 */
private fun createDealerRepository(args: Scope, definitionVar: ParametersHolder): DealerRepository2 {
    return DealerRepository(
        args.get()
    )
}

/**
 * OSBRepository is keyed as osb.aggregation.VehicleRepository2, a different type from
 * app.talritia.VehicleRepository2, which the vehicle retrofit source uses under the alias
 * VehicleRemoteSource.
 */
private fun createOSBRepository(args: Scope, definitionVar: ParametersHolder): VehicleRepository2 {
    return OSBRepository(
        args.get()
    )
}

/**
 * NotificationRepository is exposed as NotificationRepository2 and takes three dependencies
 * resolved by type.
 */
private fun createNotificationRepository(args: Scope, definitionVar: ParametersHolder): NotificationRepository2 {
    return NotificationRepository(
        args.get(),
        args.get(),
        args.get()
    )
}

/**
 * Keyed as app.servicehistory2.ServiceHistorySource; the service history retrofit source is
 * registered under a different interface, domain.sources.profile.ProfileSource.
 */
private fun createServiceHistoryRepository(args: Scope, definitionVar: ParametersHolder): ServiceHistorySource {
    return ServiceHistoryRepository(
        args.get()
    )
}

/**
 * OrderRepository is registered under OrdersAggregatorProvider.
 */
private fun createOrderRepository(args: Scope, definitionVar: ParametersHolder): OrdersAggregatorProvider {
    return OrderRepository(
        args.get()
    )
}

/**
 * RemoteClimateSettingsRepository is exposed as ClimateSettingsRepository.
 */
private fun createRemoteClimateSettingsRepository(args: Scope, definitionVar: ParametersHolder): ClimateSettingsRepository {
    return RemoteClimateSettingsRepository(
        args.get()
    )
}

/**
 * Although it is named as a repository, NewPinRepository is registered under the ProfilePinUseCase
 * interface.
 */
private fun createNewPinRepository(args: Scope, definitionVar: ParametersHolder): ProfilePinUseCase {
    return NewPinRepository(
        args.get()
    )
}

/**
 * Same module-building pattern as the repository module, applied to use cases.
 */
private val useCaseModule: Module = module { defineUseCaseModule(this) }

/**
 * All use cases are factories, so each injection point receives its own use case object.
 */
private fun defineUseCaseModule(self: Module) {
    self.factory { createObserveAppFeaturesUCOld(this, it) }
    self.factory { createObserveAppFeaturesUC(this, it) }
    // Variants backed by the feature source registered for the not-logged-in state
    self.factory(named("app.features.not.logged.module")) { createObserveAppFeaturesNotLogged(this, it) }
    // Koin keys definitions by type plus qualifier, so this registration and the one above share
    // one qualifier without clashing, and neither replaces the unqualified registrations of the
    // same two interfaces at the top of this function.
    self.factory(named("app.features.not.logged.module")) { createObserveAppFeaturesNotLoggedUC(this, it) }
    self.factory { createGetAddressFromLocationUC(this, it) }
    self.factory { createGeocoderUC(this, it) }
    self.factory { createGetDetailsForMapPoiUC(this, it) }
    self.factory { createUpdatableAddressFromLocationUC(this, it) }
    self.factory { createGetDirectionsUC(this, it) }
    self.factory { createGetLastKnownUserLocationUC(this, it) }
    self.factory { createGetPlacesUC(this, it) }
    self.factory { createRetrievePlaceUC(this, it) }
    self.factory { createGetUserNameUC(this, it) }
    self.factory { createGetUserSettingsUC(this, it) }
    self.factory { createUpdateUserSettingsUC(this, it) }
    self.factory { createGetBatchAddressesFromLocationsUC(this, it) }
    self.factory { createAppRatingUC(this, it) }
}

/**
 * The unqualified legacy variant: both arguments are resolved without a qualifier.
 */
private fun createObserveAppFeaturesUCOld(args: Scope, definitionVar: ParametersHolder): LegacyAppFeatureStreamUseCase {
    return ObserveAppFeaturesUCOld(
        args.get(),
        args.get()
    )
}

/**
 * ObserveAppFeaturesUC is exposed as AppFeatureStreamUseCase and follows the same two-argument
 * pattern as the legacy variant.
 */
private fun createObserveAppFeaturesUC(args: Scope, definitionVar: ParametersHolder): AppFeatureStreamUseCase {
    return ObserveAppFeaturesUC(
        args.get(),
        args.get()
    )
}

/**
 * Builds the same class as createObserveAppFeaturesUCOld, but its first argument is fetched under
 * the not-logged qualifier; if nothing is registered for that type under that name, get throws
 * when this use case is requested. The second argument stays unqualified, so both variants share
 * that dependency's definition.
 */
private fun createObserveAppFeaturesNotLogged(args: Scope, definitionVar: ParametersHolder): LegacyAppFeatureStreamUseCase {
    return ObserveAppFeaturesUCOld(
        args.get(named("app.features.not.logged.module")),
        args.get()
    )
}

/**
 * Mirrors createObserveAppFeaturesNotLogged for the newer use case class: only the first argument
 * is qualified.
 */
private fun createObserveAppFeaturesNotLoggedUC(args: Scope, definitionVar: ParametersHolder): AppFeatureStreamUseCase {
    return ObserveAppFeaturesUC(
        args.get(named("app.features.not.logged.module")),
        args.get()
    )
}

/**
 * Registered under MapLocationStreamUseCase, while UpdatableAddressFromLocationUC goes under
 * MapLocationSuspendUseCase, so callers select the implementation by the interface they request.
 */
private fun createGetAddressFromLocationUC(args: Scope, definitionVar: ParametersHolder): MapLocationStreamUseCase {
    return GetAddressFromLocationUC(
        args.get()
    )
}

/**
 * GeocoderUseCase is the only definition in these modules keyed as MapUseCase.
 */
private fun createGeocoderUC(args: Scope, definitionVar: ParametersHolder): MapUseCase {
    return GeocoderUseCase(
        args.get()
    )
}

/**
 * GetDetailsForMapPoiUC is exposed as NamedLocationUseCase.
 */
private fun createGetDetailsForMapPoiUC(args: Scope, definitionVar: ParametersHolder): NamedLocationUseCase {
    return GetDetailsForMapPoiUC(
        args.get()
    )
}

private fun createUpdatableAddressFromLocationUC(args: Scope, definitionVar: ParametersHolder): MapLocationSuspendUseCase {
    return UpdatableAddressFromLocationUC(
        args.get()
    )
}

/**
 * GetDirectionsUC is exposed as RouteCalculationUseCase.
 */
private fun createGetDirectionsUC(args: Scope, definitionVar: ParametersHolder): RouteCalculationUseCase {
    return GetDirectionsUC(
        args.get()
    )
}

/**
 * GetLastKnownUserLocationUC is exposed as LocationUseCase.
 */
private fun createGetLastKnownUserLocationUC(args: Scope, definitionVar: ParametersHolder): LocationUseCase {
    return GetLastKnownUserLocationUC(
        args.get()
    )
}

/**
 * Takes two dependencies and is registered as SearchUseCase; RetrievePlaceUC is the PlaceUseCase
 * counterpart.
 */
private fun createGetPlacesUC(args: Scope, definitionVar: ParametersHolder): SearchUseCase {
    return GetPlacesUC(
        args.get(),
        args.get()
    )
}

private fun createRetrievePlaceUC(args: Scope, definitionVar: ParametersHolder): PlaceUseCase {
    return RetrievePlaceUC(
        args.get()
    )
}

/**
 * GetUserNameUC is exposed as UserIdUseCase.
 */
private fun createGetUserNameUC(args: Scope, definitionVar: ParametersHolder): UserIdUseCase {
    return GetUserNameUC(
        args.get()
    )
}

/**
 * Keyed as GuidanceStatusUseCase, so the reading side is requested through a guidance interface.
 */
private fun createGetUserSettingsUC(args: Scope, definitionVar: ParametersHolder): GuidanceStatusUseCase {
    return GetUserSettingsUC(
        args.get(),
        args.get()
    )
}

/**
 * The writing counterpart of createGetUserSettingsUC, keyed as GuidanceUpdateUseCase and built
 * from two dependencies.
 */
private fun createUpdateUserSettingsUC(args: Scope, definitionVar: ParametersHolder): GuidanceUpdateUseCase {
    return UpdateUserSettingsUC(
        args.get(),
        args.get()
    )
}

/**
 * GetBatchAddressesFromLocationsUC takes two dependencies and is exposed as
 * LocationsAddressUseCase.
 */
private fun createGetBatchAddressesFromLocationsUC(args: Scope, definitionVar: ParametersHolder): LocationsAddressUseCase {
    return GetBatchAddressesFromLocationsUC(
        args.get(),
        args.get()
    )
}

/**
 * AppRatingUC is the only definition in these modules under FlowUseCase, so an unqualified request
 * for FlowUseCase resolves to it.
 */
private fun createAppRatingUC(args: Scope, definitionVar: ParametersHolder): FlowUseCase {
    return AppRatingUC(
        args.get()
    )
}

/**
 * Same module-building pattern, applied to data sources.
 */
private val sourceModule: Module = module { defineSourceModule(this) }

/**
 * Every source is a single: the first get() builds it and later requests return that instance for
 * the life of the Koin container, so any state a source holds is shared by every repository that
 * uses it.
 */
private fun defineSourceModule(self: Module) {
    self.single { createPrivacyModeRetrofitSource(this, it) }
    self.single { createTermsPrivacyRetrofitSource(this, it) }
    self.single { createTermsRoomSource(this, it) }
    self.single { createUserSettingsRoomSource(this, it) }
    // Binds UserWorkerSource to usersource.WorkTriggerSource, imported as UserWorkTrigger, which
    // is a separate type from app.domain.WorkTriggerSource that NotificationWorkManagerSource is
    // registered under.
    self.singleOf(::UserWorkerSource) { bind<UserWorkTrigger>() }
    self.single { createVehicleRetrofitSource(this, it) }
    self.single { createDealerRetrofitSource(this, it) }
    self.single { createRemoteFeaturesRetrofitSource(this, it) }
    self.single { createDeleteAccountRetrofitSource(this, it) }
    self.single { createAccountRetrofitSource(this, it) }
    self.single { createPreferencesSource(this, it) }
    self.single { createOSBRetrofitSource(this, it) }
    self.single { createRSARetrofitSource(this, it) }
    self.single { createNotificationRetrofitSource(this, it) }
    self.single { createServiceHistoryRetrofitSource(this, it) }
    self.single { createOrderRetrofitSource(this, it) }
    self.single { createNotificationWorkManagerSource(this, it) }
    self.single { createNotificationRoomSource(this, it) }
    self.single { createVehicleRoomSource(this, it) }
    self.single { createVehicleHawkSource(this, it) }
    self.single { createRemoteClimateSettingsSource(this, it) }
    self.single { createPinRetrofitSource(this, it) }
}

/**
 * PrivacyModeRetrofitSource is keyed as app.vehicle.source.TalriTia, imported as
 * PrivacyModeSource; two other types with the same simple name are registered in this module.
 */
private fun createPrivacyModeRetrofitSource(args: Scope, definitionVar: ParametersHolder): PrivacyModeSource {
    return PrivacyModeRetrofitSource(
        args.get()
    )
}

/**
 * TermsPrivacyRetrofitSource is the remote terms source, keyed as TermsAndPrivacySource;
 * TermsRoomSource is keyed separately as TermsOfUseSource.
 */
private fun createTermsPrivacyRetrofitSource(args: Scope, definitionVar: ParametersHolder): TermsAndPrivacySource {
    return TermsPrivacyRetrofitSource(
        args.get(),
        args.get(),
        args.get()
    )
}

private fun createTermsRoomSource(args: Scope, definitionVar: ParametersHolder): TermsOfUseSource {
    return TermsRoomSource(
        args.get()
    )
}

/**
 * Keyed as app.data.settings.UserSettingsSource; AccountRetrofitSource uses
 * usersource.UserSettingsSource, imported as AccountSource, so the two never collide.
 */
private fun createUserSettingsRoomSource(args: Scope, definitionVar: ParametersHolder): UserSettingsSource {
    return UserSettingsRoomSource(
        args.get()
    )
}

/**
 * VehicleRetrofitSource is keyed as app.talritia.VehicleRepository2, imported as
 * VehicleRemoteSource.
 */
private fun createVehicleRetrofitSource(args: Scope, definitionVar: ParametersHolder): VehicleRemoteSource {
    return VehicleRetrofitSource(
        args.get(),
        args.get(),
        args.get()
    )
}

/**
 * DealerRetrofitSource is exposed as DealerSource.
 */
private fun createDealerRetrofitSource(args: Scope, definitionVar: ParametersHolder): DealerSource {
    return DealerRetrofitSource(
        args.get()
    )
}

/**
 * RemoteFeaturesRetrofitSource is exposed as ClimateScheduleSource.
 */
private fun createRemoteFeaturesRetrofitSource(args: Scope, definitionVar: ParametersHolder): ClimateScheduleSource {
    return RemoteFeaturesRetrofitSource(
        args.get()
    )
}

/**
 * DeleteAccountRetrofitSource is exposed as StatusSource.
 */
private fun createDeleteAccountRetrofitSource(args: Scope, definitionVar: ParametersHolder): StatusSource {
    return DeleteAccountRetrofitSource(
        args.get()
    )
}

private fun createAccountRetrofitSource(args: Scope, definitionVar: ParametersHolder): AccountSource {
    return AccountRetrofitSource(
        args.get(),
        args.get()
    )
}

/**
 * UserProfileSource is keyed as usersource.SettingsSource, imported as ProfileSettingsSource, a
 * different type from app.source.SettingsSource used by the remote climate settings source.
 */
private fun createPreferencesSource(args: Scope, definitionVar: ParametersHolder): ProfileSettingsSource {
    return UserProfileSource(
        args.get()
    )
}

/**
 * OSBRetrofitSource is keyed as vehicle2.TalriTia, the unaliased one of the three TalriTia types
 * registered in this module.
 */
private fun createOSBRetrofitSource(args: Scope, definitionVar: ParametersHolder): TalriTia {
    return OSBRetrofitSource(
        args.get()
    )
}

/**
 * RSARetrofitSource is exposed as RsaContactSource.
 */
private fun createRSARetrofitSource(args: Scope, definitionVar: ParametersHolder): RsaContactSource {
    return RSARetrofitSource(
        args.get()
    )
}

/**
 * NotificationRetrofitSource is exposed as PrivorioSource.
 */
private fun createNotificationRetrofitSource(args: Scope, definitionVar: ParametersHolder): PrivorioSource {
    return NotificationRetrofitSource(
        args.get()
    )
}

/**
 * Keyed as domain.sources.profile.ProfileSource; NotificationRoomSource uses
 * app.domain.ProfileSource, imported as NotificationLocalSource.
 */
private fun createServiceHistoryRetrofitSource(args: Scope, definitionVar: ParametersHolder): ProfileSource {
    return ServiceHistoryRetrofitSource(
        args.get()
    )
}

private fun createOrderRetrofitSource(args: Scope, definitionVar: ParametersHolder): VehicleOrdersSource {
    return OrderRetrofitSource(
        args.get()
    )
}

/**
 * NotificationWorkManagerSource is exposed as app.domain.WorkTriggerSource.
 */
private fun createNotificationWorkManagerSource(args: Scope, definitionVar: ParametersHolder): WorkTriggerSource {
    return NotificationWorkManagerSource(
        args.get()
    )
}

private fun createNotificationRoomSource(args: Scope, definitionVar: ParametersHolder): NotificationLocalSource {
    return NotificationRoomSource(
        args.get()
    )
}

/**
 * Builds the local vehicle store from fifteen database wrappers and DAOs and exposes it as
 * app.talritia.TalriTia, imported as VehicleLocalSource.
 */
private fun createVehicleRoomSource(args: Scope, definitionVar: ParametersHolder): VehicleLocalSource {
    // Dependencies are resolved in this order, then passed in constructor order
    val vehicleGeneralDAOWrapper: VehicleGeneralDAOWrapper = args.get()
    // Each local's declared type decides which definition get() looks up, independent of the
    // position where the local is later passed.
    val vehicleDetailsDAOWrapper: VehicleDetailsDAOWrapper = args.get()
    val vehicleDataConsentWrapper: VehicleDataConsentWrapper = args.get()
    val vehicleConnectedSupportWrapper: VehicleConnectedSupportWrapper = args.get()
    val vehicleHeadUnitDAOWrapper: VehicleHeadUnitDAOWrapper = args.get()
    val vehicleFeaturesDAOWrapper: VehicleFeaturesDAOWrapper = args.get()
    val vehicleSubscriptionsWrapper: VehicleSubscriptionsWrapper = args.get()
    val alviRaWrapper: AlviRaWrapper = args.get()
    val vehicleOtherWrapper: VehicleOtherWrapper = args.get()
    val vehicleLegacyDAOWrapper: VehicleLegacyDAOWrapper = args.get()
    val vehicleDcmsDAOWrapper: VehicleDcmsDAOWrapper = args.get()
    val vehicleSelectedWrapper: VehicleSelectedWrapper = args.get()
    // Resolved thirteenth but passed fifth, directly after the connected-support wrapper.
    val vehiclePersonalizedSettingsWrapper: VehiclePersonalizedSettingsWrapper = args.get()
    val vehicleFetchLastNetworkErrorDAO: VehicleFetchLastNetworkErrorDAO = args.get()
    // Resolved last but passed fourteenth, ahead of the network-error DAO.
    val databaseObjectWrapper: DatabaseObjectWrapper = args.get()
    return VehicleRoomSource(
        vehicleGeneralDAOWrapper,
        vehicleDetailsDAOWrapper,
        vehicleDataConsentWrapper,
        vehicleConnectedSupportWrapper,
        vehiclePersonalizedSettingsWrapper,
        vehicleHeadUnitDAOWrapper,
        vehicleFeaturesDAOWrapper,
        vehicleSubscriptionsWrapper,
        alviRaWrapper,
        vehicleOtherWrapper,
        vehicleLegacyDAOWrapper,
        vehicleDcmsDAOWrapper,
        vehicleSelectedWrapper,
        databaseObjectWrapper,
        vehicleFetchLastNetworkErrorDAO
    )
}

/**
 * VehicleHawkSource is exposed as LegacyVehicleCache.
 */
private fun createVehicleHawkSource(args: Scope, definitionVar: ParametersHolder): LegacyVehicleCache {
    return VehicleHawkSource(
        args.get()
    )
}

/**
 * Keyed as app.source.SettingsSource.
 */
private fun createRemoteClimateSettingsSource(args: Scope, definitionVar: ParametersHolder): SettingsSource {
    return RemoteClimateSettingsSource(
        args.get()
    )
}

/**
 * PinRetrofitSource is exposed as RequestSource.
 */
private fun createPinRetrofitSource(args: Scope, definitionVar: ParametersHolder): RequestSource {
    return PinRetrofitSource(
        args.get()
    )
}

/**
 * Same module-building pattern, applied to data providers.
 */
private val dataProviderModule: Module = module { defineDataProviderModule(this) }

/**
 * All four entries are singles, so the environment provider, IDP helper, network config and event
 * tracker each exist once per container.
 */
private fun defineDataProviderModule(self: Module) {
    self.single { createNetworkDataProvider(this, it) }
    self.single { createIdpHelper(this, it) }
    self.single { createDefaultStore(this, it) }
    self.single { createFallbackStore(this, it) }
}

/**
 * NetworkDataProviderImpl is exposed as AppEnvironment and takes eight dependencies, seven of them
 * resolved inline by type.
 */
private fun createNetworkDataProvider(args: Scope, definitionVar: ParametersHolder): AppEnvironment {
    // IDPHelper is a single in this module, so this is the same instance every other request for
    // IDPHelper receives; resolving it first only fixes the lookup order, and it is still passed
    // third.
    val idpHelper: IDPHelper = args.get()
    return NetworkDataProviderImpl(
        args.get(),
        args.get(),
        idpHelper,
        args.get(),
        args.get(),
        args.get(),
        args.get(),
        args.get()
    )
}

/**
 * androidContext() returns the Context registered with Koin and throws if none was set; because
 * IDPHelper is a single, it keeps that context for the container's lifetime.
 */
private fun createIdpHelper(args: Scope, definitionVar: ParametersHolder): IDPHelper {
    return IDPHelper(
        args.androidContext(),
        args.get()
    )
}

/**
 * Needs nothing from the scope; one DefaultNetworkConfig answers every request for NetworkConfig.
 */
private fun createDefaultStore(args: Scope, definitionVar: ParametersHolder): NetworkConfig {
    return DefaultNetworkConfig()
}

/**
 * A single NoOpEventTracker is the only EventTracker these modules register, so any class
 * resolving EventTracker through them receives it.
 */
private fun createFallbackStore(args: Scope, definitionVar: ParametersHolder): EventTracker {
    return NoOpEventTracker()
}

/**
 * Same module-building pattern, applied to shared utilities and platform objects.
 */
private val utilsModule: Module = module { defineUtilsModule(this) }

/**
 * Mixes singles with factories: singles are built once and shared, while factories build a new
 * object on each request.
 */
private fun defineUtilsModule(self: Module) {
    self.single { createCurrencyNumberFormat(this, it) }
    self.single { createKeyValueStore(this, it) }
    self.single { provideLoginUi(this, it) }
    self.single { provideDefaultSettings(this, it) }
    self.factory { createUtilityHelper(this, it) }
    self.factory { createQRScanHelper(this, it) }
    self.factory { createVprsSyncHelper(this, it) }
    self.factory { createBuildVersionProvider(this, it) }
    self.single { createPackageInfoHelper(this, it) }
    self.factory { createAccountManager(this, it) }
    self.factory { createContextHelper(this, it) }
    self.factory { createMainExecutor(this, it) }
    self.factory { createBluetoothAdapter(this, it) }
    self.factory { createAppPreferences(this, it) }
    self.factory { createSettingsHelper(this, it) }
    self.single { createAppLifecycleObserver(this, it) }
}

/**
 * The return type is inferred as NumberFormat. The fallback locale comes from a new
 * LocaleManagerImpl built by the createAppPreferences factory, and because this is a single, the
 * locale is read once on first request and later locale changes are not reflected.
 */
private fun createCurrencyNumberFormat(args: Scope, definitionVar: ParametersHolder) =
    NumberFormat.getCurrencyInstance(args.get<LocaleProvider3>().getFallbackLocale())

/**
 * TalleVikResolver takes two dependencies and is shared as the single TalleVikProvider.
 */
private fun createKeyValueStore(args: Scope, definitionVar: ParametersHolder): TalleVikProvider {
    return TalleVikResolver(
        args.get(),
        args.get()
    )
}

/**
 * LoginBackgroundProvider is referenced without a constructor call, so the existing object itself
 * is registered under LoginFormState.
 */
private fun provideLoginUi(args: Scope, definitionVar: ParametersHolder): LoginFormState {
    return LoginBackgroundProvider
}

private fun provideDefaultSettings(args: Scope, definitionVar: ParametersHolder): TalleVikRepository {
    // Same pattern: an existing value exposed as TalleVikRepository.
    return BrandTalleVikUtils
}

/**
 * Has no dependencies; each request gets a new UrlEncoder.
 */
private fun createUtilityHelper(args: Scope, definitionVar: ParametersHolder): UrlEncoder {
    return UrlEncoder()
}

/**
 * QRScanHelper is a factory built from two dependencies resolved by type.
 */
private fun createQRScanHelper(args: Scope, definitionVar: ParametersHolder): QRScanHelper {
    return QRScanHelper(
        args.get(),
        args.get()
    )
}

/**
 * The repository comes from a factory, so this helper gets its own instance rather than one shared
 * with other users of that repository.
 */
private fun createVprsSyncHelper(args: Scope, definitionVar: ParametersHolder): VprsSyncHelper {
    val vehiclePendingRegistrationRepository: VehiclePendingRegistrationRepository = args.get()
    val preferenceHolder: PreferenceHolder = args.get()
    return VprsSyncHelper(vehiclePendingRegistrationRepository, preferenceHolder)
}

private fun createBuildVersionProvider(args: Scope, definitionVar: ParametersHolder): BuildVersionProvider {
    return BuildVersionProvider()
}

/**
 * Registered as a single: the package name is read once from the Koin context and passed, together
 * with one resolved dependency, to NetworkCheckEmitter, which is exposed as GlobalNetworkListener.
 */
private fun createPackageInfoHelper(args: Scope, definitionVar: ParametersHolder): GlobalNetworkListener {
    val packageName = args.androidContext().packageName
    return NetworkCheckEmitter(packageName, args.get())
}

/**
 * A factory, so each request builds a new AccountManager; the locals are resolved first and then
 * passed as the first, second, third and fifth arguments.
 */
private fun createAccountManager(args: Scope, definitionVar: ParametersHolder): AccountManager {
    val accountAPIManager: AccountAPIManager = args.get()
    val preferenceHolder: PreferenceHolder = args.get()
    val context = args.androidContext()
    val databaseObjectWrapper: DatabaseObjectWrapper = args.get()

    // The ninth argument uses injectOrNull, which passes a Lazy that resolves on first access and
    // yields null when no definition exists, instead of throwing the way get() does; the other
    // inline arguments are resolved right away by type.
    return AccountManager(
        accountAPIManager,
        preferenceHolder,
        context,
        args.get(),
        databaseObjectWrapper,
        args.get(),
        args.get(),
        args.get(),
        args.injectOrNull(),
        args.get()
    )
}

/**
 * Each request builds a new AdvertisingIdHelper from the Koin context.
 */
private fun createContextHelper(args: Scope, definitionVar: ParametersHolder): AdvertisingIdHelper {
    return AdvertisingIdHelper(args.androidContext())
}

/**
 * A factory, so every request returns a newly obtained Executor.
 */
private fun createMainExecutor(args: Scope, definitionVar: ParametersHolder): Executor {
    val local: Executor
    // Context.getMainExecutor is only available from Android P
    if (args.isAtLeastP()) {
        local = args.androidContext().mainExecutor
    } else {
        // Below Android P, HandlerExecutor posts each task to a Handler on the main Looper, so on
        // both branches submitted tasks run on the main thread.
        local = HandlerExecutor(Looper.getMainLooper())
    }
    return local
}

/**
 * The type is inferred from the platform call, so the definition is keyed on BluetoothAdapter; as
 * a factory, it looks up the default adapter again on every request.
 */
private fun createBluetoothAdapter(args: Scope, definitionVar: ParametersHolder) =
    BluetoothAdapter.getDefaultAdapter()

/**
 * LocaleManagerImpl is exposed as app.locale3.LocaleProvider, imported as LocaleProvider3, and the
 * currency number format resolves its fallback locale through this definition.
 */
private fun createAppPreferences(args: Scope, definitionVar: ParametersHolder): LocaleProvider3 {
    return LocaleManagerImpl(
        args.get(),
        args.androidContext(),
        args.get(),
        args.get()
    )
}

/**
 * SupportedLocalesProvider is keyed as app.locale2.LocaleProvider, imported as LocaleProvider2, a
 * different type from LocaleProvider3 despite the shared simple name.
 */
private fun createSettingsHelper(args: Scope, definitionVar: ParametersHolder): LocaleProvider2 {
    return SupportedLocalesProvider(
        args.get()
    )
}

/**
 * A single, so one AppLifecycleObserver exists per container.
 */
private fun createAppLifecycleObserver(args: Scope, definitionVar: ParametersHolder): AppLifecycleObserver {
    return AppLifecycleObserver(
        args.get()
    )
}

/**
 * Definitions are looked up when first requested, not when the modules load, so entries in one
 * module can call get() for types registered by any other module in this array.
 */
val appOldModules: Array<Module> = arrayOf(
    dataProviderModule,
    utilsModule,
    repositoryModule,
    useCaseModule,
    sourceModule
)
