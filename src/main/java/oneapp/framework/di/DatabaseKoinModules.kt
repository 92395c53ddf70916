/*
 * Builds the Koin dependency graph for local storage and exports it as three modules. One module
 * eagerly builds and initializes a DatabaseObjectWrapper, then publishes each wrapper property on
 * it as its own singleton. A second module exposes InAppMemory under its own type and also as
 * RoomDatabase and ClearableDatabase, and publishes one DAO for each accessor it calls. A third
 * module registers the trip, vehicle-list and network-error converters, each built from one
 * injected dependency. Every binding is a single, so all consumers of a given type share one
 * instance per Koin container.
 */
package oneapp.framework.di

import androidx.room.RoomDatabase
import db.converter.VehicleListConverter
import network.errors.NetworkErrorConverter
import oneapp.framework.db.ClearableDatabase
import oneapp.framework.db.DatabaseObjectWrapper
import oneapp.framework.db.InAppMemory
import oneapp.framework.db.converters.tallatra.TripItemListBehaviorsConverter
import oneapp.framework.db.converters.tallatra.TripRouteListConverter
import oneapp.framework.db.converters.tallatra.TripSummaryHistogramDataConverter
import oneapp.framework.db.daos.activationreminder.ActivationReminderDAO
import oneapp.framework.db.daos.tallatra.TallaTraLastTripDAO
import oneapp.framework.db.daos.tallatra.TallaTraSummaryDAO
import oneapp.framework.db.daos.tallatra.TallaTraTripsDAO
import oneapp.framework.db.daos.tallatra.TallaTraTripsQueryDAO
import oneapp.framework.db.daos.insurance.InsuranceSummaryDAO
import oneapp.framework.db.daos.insurance.InsuranceTripsDAO
import oneapp.framework.db.daos.melranix.MelraNixTimeStampDAO
import oneapp.framework.db.daos.albelio.AlbeLioLocationsDAO
import oneapp.framework.db.daos.albelio.AlbeLioLocationsErrorDAO
import oneapp.framework.db.daos.notification.NotificationBadgeDAO
import oneapp.framework.db.daos.payments.PaymentMethodsDAO
import oneapp.framework.db.daos.payments.PaymentRecordDAO
import oneapp.framework.db.daos.remote.ClimateStatusDAO
import oneapp.framework.db.daos.remote.EvPhevChargingScheduleDAO
import oneapp.framework.db.daos.remote.EvPhevStatusDAO
import oneapp.framework.db.daos.remote.RemoteCommandStatusDAO
import oneapp.framework.db.daos.remote.VehicleStatusDAO
import oneapp.framework.db.daos.subscription.ExternalSubscriptionDAO
import oneapp.framework.db.daos.subscription.SubscriptionComponentsDAO
import oneapp.framework.db.daos.subscription.SubscriptionGoodwillIdsDAO
import oneapp.framework.db.daos.subscription.SubscriptionPackageDAO
import oneapp.framework.db.daos.subscription.SubscriptionProductsIdsDAO
import oneapp.framework.db.daos.subscription.SubscriptionTagsDAO
import oneapp.framework.db.daos.subscription.SubscriptionsDAO
import oneapp.framework.db.daos.vehicle.VehicleSubscriptionsDAO
import oneapp.framework.db.daos.vehicle.VehicleFetchLastNetworkErrorDAO
import oneapp.framework.db.wrapper.ConsentDAOWrapper
import oneapp.framework.db.wrapper.DashboardCardsDefaultOrderWrapper
import oneapp.framework.db.wrapper.DashboardCardsOrderWrapper
import oneapp.framework.db.wrapper.DashboardCurrentCardsWrapper
import oneapp.framework.db.wrapper.DashboardHiddenCardsWrapper
import oneapp.framework.db.wrapper.DashboardUnavailableCardsWrapper
import oneapp.framework.db.wrapper.EvreZaCalibrationWrapper
import oneapp.framework.db.wrapper.EvreZaGuestVehicleDetailsWrapper
import oneapp.framework.db.wrapper.EvreZaGuestVehicleWrapper
import oneapp.framework.db.wrapper.EvreZaInfoWrapper
import oneapp.framework.db.wrapper.EvreZaPersonaInfoWrapper
import oneapp.framework.db.wrapper.EvreZaPersonaWrapper
import oneapp.framework.db.wrapper.EvreZaScreenWrapper
import oneapp.framework.db.wrapper.EvreZaSecurityLockWrapper
import oneapp.framework.db.wrapper.AlbeLioRecentsWrapper
import oneapp.framework.db.wrapper.POIStationFilterDAOWrapper
import oneapp.framework.db.wrapper.RecentChargingStationDAOWrapper
import oneapp.framework.db.wrapper.RemoteFeaturesDisclaimerWrapper
import oneapp.framework.db.wrapper.RewardsTaskWrapper
import oneapp.framework.db.wrapper.RewardsWelcomeDAOWrapper
import oneapp.framework.db.wrapper.RewardsWrapper
import oneapp.framework.db.wrapper.UserSettingsWrapper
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
import org.koin.android.ext.koin.androidContext
import app.di.koin.Module
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Every binding after the first reads a property from the same DatabaseObjectWrapper singleton, so
 * the wrappers come from the instance on which initializeDatabase() has already run. Adding a
 * wrapper here needs a matching property on that class. The explicit type in single<Type> fixes
 * the key that callers use with get<Type>().
 */
private val databaseModule = module {
    // createdAtStart makes Koin build this instance when the container starts rather than on first
    // request. An exception thrown by initializeDatabase() is therefore raised during startup, and
    // both get() arguments must be resolvable from the modules loaded in that same start. apply
    // runs initializeDatabase() before the instance is stored, so no consumer receives a wrapper
    // that has not been initialized.
    single(createdAtStart = true) { DatabaseObjectWrapper(androidContext(), get(), get()).apply { initializeDatabase() } }
    // The property is read lazily on the first get<AlbeLioRecentsWrapper>(), and the result is
    // cached, so the property is not read again for later requests. The same holds for each line
    // below.
    single<AlbeLioRecentsWrapper> { get<DatabaseObjectWrapper>().albeLioRecentsDao }
    single<RemoteFeaturesDisclaimerWrapper> { get<DatabaseObjectWrapper>().remoteFeaturesDisclaimerDao }
    single<VehicleHeadUnitDAOWrapper> { get<DatabaseObjectWrapper>().vehicleHeadUnitDao }
    single<VehicleFeaturesDAOWrapper> { get<DatabaseObjectWrapper>().vehicleFeaturesDao }
    single<VehicleConnectedSupportWrapper> { get<DatabaseObjectWrapper>().vehicleConnectedSupportDao }
    single<VehicleDataConsentWrapper> { get<DatabaseObjectWrapper>().vehicleDataConsentDao }
    single<VehicleDetailsDAOWrapper> { get<DatabaseObjectWrapper>().vehicleDetailsDao }
    single<VehiclePersonalizedSettingsWrapper> { get<DatabaseObjectWrapper>().vehiclePersonalizedSettingsDao }
    single<VehicleGeneralDAOWrapper> { get<DatabaseObjectWrapper>().vehicleGeneralDao }
    single<VehicleLegacyDAOWrapper> { get<DatabaseObjectWrapper>().vehicleLegacyDao }
    single<VehicleOtherWrapper> { get<DatabaseObjectWrapper>().vehicleOtherDao }
    single<AlviRaWrapper> { get<DatabaseObjectWrapper>().alviRaDao }
    single<VehicleSubscriptionsWrapper> { get<DatabaseObjectWrapper>().vehicleSubscriptionsDao }
    single<VehicleSelectedWrapper> { get<DatabaseObjectWrapper>().vehicleSelectedDao }
    single<DashboardHiddenCardsWrapper> { get<DatabaseObjectWrapper>().dashboardHiddenCardsDao }
    single<DashboardCardsOrderWrapper> { get<DatabaseObjectWrapper>().dashboardCardsOrderDao }
    single<DashboardCurrentCardsWrapper> { get<DatabaseObjectWrapper>().dashboardCurrentCardsDao }
    single<DashboardCardsDefaultOrderWrapper> { get<DatabaseObjectWrapper>().dashboardCardsDefaultOrderDao }
    single<DashboardUnavailableCardsWrapper> { get<DatabaseObjectWrapper>().dashboardUnavailableCardsDao }
    single<RecentChargingStationDAOWrapper> { get<DatabaseObjectWrapper>().recentChargingStationDao }
    single<POIStationFilterDAOWrapper> { get<DatabaseObjectWrapper>().poiStationFilterDao }
    single<UserSettingsWrapper> { get<DatabaseObjectWrapper>().userSettingsDao }
    single<ConsentDAOWrapper> { get<DatabaseObjectWrapper>().consentDao }
    single<VehicleDcmsDAOWrapper> { get<DatabaseObjectWrapper>().vehicleDcmsDao }
    single<EvreZaScreenWrapper> { get<DatabaseObjectWrapper>().evreZaScreenDao }
    single<EvreZaInfoWrapper> { get<DatabaseObjectWrapper>().evreZaInfoDao }
    single<EvreZaSecurityLockWrapper> { get<DatabaseObjectWrapper>().evreZaSecurityLockDao }
    single<EvreZaCalibrationWrapper> { get<DatabaseObjectWrapper>().evreZaCalibrationDao }
    single<RewardsWelcomeDAOWrapper> { get<DatabaseObjectWrapper>().rewardsWelcomeDao }
    single<RewardsWrapper> { get<DatabaseObjectWrapper>().rewardsDao }
    single<RewardsTaskWrapper> { get<DatabaseObjectWrapper>().rewardsTaskDao }
    single<EvreZaPersonaWrapper> { get<DatabaseObjectWrapper>().evreZaPersonaDao }
    single<EvreZaPersonaInfoWrapper> { get<DatabaseObjectWrapper>().evreZaPersonaInfoDao }
    single<EvreZaGuestVehicleWrapper> { get<DatabaseObjectWrapper>().evreZaGuestVehicleDao }
    single<EvreZaGuestVehicleDetailsWrapper> { get<DatabaseObjectWrapper>().evreZaGuestVehicleDetailsDao }
}

/**
 * Unlike DatabaseObjectWrapper, this single is not created at start. getOrCreate therefore runs on
 * the first request for InAppMemory, RoomDatabase, ClearableDatabase or any DAO defined below.
 */
private val inAppMemoryModule = module {
    // binds adds RoomDatabase and ClearableDatabase as secondary types for this same instance, so
    // get<RoomDatabase>() or get<ClearableDatabase>() returns the InAppMemory object. The instance
    // also stays resolvable as InAppMemory, which every DAO line below relies on.
    single { InAppMemory.getOrCreate(androidContext()) } binds arrayOf(RoomDatabase::class, ClearableDatabase::class)

    // Each DAO accessor is called once, on the first request for that DAO type, and the returned
    // object is reused for the life of the container.
    single<TallaTraSummaryDAO> { get<InAppMemory>().tallaTraSummaryDAO() }
    single<TallaTraTripsDAO> { get<InAppMemory>().tallaTraTripsDAO() }
    single<TallaTraTripsQueryDAO> { get<InAppMemory>().tallaTraTripsQueryDAO() }
    single<TallaTraLastTripDAO> { get<InAppMemory>().tallaTraLastTripDAO() }
    single<RemoteCommandStatusDAO> { get<InAppMemory>().remoteCommandStatusDAO() }
    single<VehicleStatusDAO> { get<InAppMemory>().vehicleStatusDAO() }
    single<NotificationBadgeDAO> { get<InAppMemory>().notificationBadgeDAO() }
    single<MelraNixTimeStampDAO> { get<InAppMemory>().melraNixTimeStampDAO() }
    single<InsuranceSummaryDAO> { get<InAppMemory>().insuranceSummaryDAO() }
    single<ClimateStatusDAO> { get<InAppMemory>().climateStatusDAO() }
    single<InsuranceTripsDAO> { get<InAppMemory>().insuranceTripsDAO() }
    single<EvPhevStatusDAO> { get<InAppMemory>().evPhevStatusDAO() }
    single<EvPhevChargingScheduleDAO> { get<InAppMemory>().evPhevChargingScheduleDAO() }
    single<ActivationReminderDAO> { get<InAppMemory>().activationReminderDAO() }
    single<ExternalSubscriptionDAO> { get<InAppMemory>().externalSubscriptionDAO() }
    single<SubscriptionGoodwillIdsDAO> { get<InAppMemory>().subscriptionGoodwillIdsDAO() }
    single<SubscriptionProductsIdsDAO> { get<InAppMemory>().subscriptionProductsIdsDAO() }
    single<SubscriptionsDAO> { get<InAppMemory>().subscriptionsDAO() }
    single<SubscriptionTagsDAO> { get<InAppMemory>().subscriptionTagsDAO() }
    single<SubscriptionComponentsDAO> { get<InAppMemory>().subscriptionComponentsDAO() }
    single<SubscriptionPackageDAO> { get<InAppMemory>().subscriptionPackageDAO() }
    // The name is fully qualified because the imported simple name VehicleSubscriptionsDAO refers
    // to the vehicle package. This binding is the subscription package's type, which Koin keys
    // separately from that one.
    single<oneapp.framework.db.daos.subscription.VehicleSubscriptionsDAO> { get<InAppMemory>().vehicleSubscriptionsDAO() }
    single<PaymentMethodsDAO> { get<InAppMemory>().paymentMethodsDAO() }
    single<PaymentRecordDAO> { get<InAppMemory>().paymentRecordDAO() }
    single<AlbeLioLocationsDAO> { get<InAppMemory>().albeLioLocationsDAO() }
    single<AlbeLioLocationsErrorDAO> { get<InAppMemory>().albeLioLocationsErrorDAO() }
    single<VehicleFetchLastNetworkErrorDAO> { get<InAppMemory>().vehicleFetchLastNetworkErrorDAO() }
}

/**
 * Each converter takes one constructor dependency resolved by get(), with its type inferred from
 * the constructor. That type must be defined in a loaded module, or resolution fails when the
 * converter is first requested.
 */
private val converterModule = module {
    single { TripRouteListConverter(get()) }
    single { TripItemListBehaviorsConverter(get()) }
    single { TripSummaryHistogramDataConverter(get()) }
    single { VehicleListConverter(get()) }
    single { NetworkErrorConverter(get()) }
}

/**
 * These are the modules to load together. The eager DatabaseObjectWrapper above needs its get()
 * dependencies defined in the modules loaded alongside this array.
 */
val databaseModules: Array<Module> = arrayOf(
    databaseModule,
    inAppMemoryModule,
    converterModule,
)
