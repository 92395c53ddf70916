/*
 * Declares a Room database kept only in memory: the 31 entity tables it holds, the type converters
 * Room uses for fields SQLite cannot store directly, and 31 DAO accessors. getOrCreate builds a
 * brand-new instance on every call and records it in the companion. It then opens the writable
 * connection at once and hands it to a no-op callback before returning the instance. Data lives
 * only as long as the instance that holds it. clearAll empties all tables on that instance, and
 * withInAppMemoryTransaction groups suspending DAO work into one Room transaction.
 */
package oneapp.framework.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.withTransaction
import java.io.InvalidObjectException
import oneapp.framework.db.converters.DateConverter
import oneapp.framework.db.converters.DateTimeConverter
import oneapp.framework.db.converters.DayListConverter
import oneapp.framework.db.converters.EmptyConverterE
import oneapp.framework.db.converters.EmptyConverterF
import oneapp.framework.db.converters.EmptyConverterH
import oneapp.framework.db.converters.EmptyConverterI
import oneapp.framework.db.converters.EmptyConverterK
import oneapp.framework.db.converters.LocalDateConverter
import oneapp.framework.db.converters.MapLatLngConverter
import oneapp.framework.db.converters.StringListConverter
import oneapp.framework.db.converters.tallatra.TripItemListBehaviorsConverter
import oneapp.framework.db.converters.tallatra.TripRouteListConverter
import oneapp.framework.db.converters.tallatra.TripSummaryHistogramDataConverter
import oneapp.framework.db.daos.activationreminder.ActivationReminderDAO
import oneapp.framework.db.daos.tallatra.TallaTraLastTripDAO
import oneapp.framework.db.daos.tallatra.TallaTraReportDAO
import oneapp.framework.db.daos.tallatra.TallaTraReportSummaryDAO
import oneapp.framework.db.daos.tallatra.TallaTraSummaryDAO
import oneapp.framework.db.daos.tallatra.TallaTraTemporaryTripDAO
import oneapp.framework.db.daos.tallatra.TallaTraTripsDAO
import oneapp.framework.db.daos.tallatra.TallaTraTripsQueryDAO
import oneapp.framework.db.daos.insurance.InsuranceSummaryDAO
import oneapp.framework.db.daos.insurance.InsuranceTripsDAO
import oneapp.framework.db.daos.insurance.InsuranceTripsQueryDAO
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
import oneapp.framework.db.daos.subscription.VehicleSubscriptionsDAO
import oneapp.framework.db.daos.vehicle.VehicleFetchLastNetworkErrorDAO
import oneapp.framework.db.entities.activiationreminder.ActivationReminderEntity
import oneapp.framework.db.entities.tallatra.TripItemsEntities
import oneapp.framework.db.entities.tallatra.TripReportEntities
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities
import oneapp.framework.db.entities.insurance.InsuranceDetailsEntity
import oneapp.framework.db.entities.insurance.UbiTripEntity
import oneapp.framework.db.entities.melranix.MelraNixTimeStampEntity
import oneapp.framework.db.entities.albelio.LocationEntity
import oneapp.framework.db.entities.albelio.LocationsErrorEntity
import oneapp.framework.db.entities.notification.NotificationBadgeEntity
import oneapp.framework.db.entities.payments.PaymentMethodsEntity
import oneapp.framework.db.entities.remote.ClimateStatusEntity
import oneapp.framework.db.entities.remote.EvPhevChargingScheduleEntity
import oneapp.framework.db.entities.remote.EvPhevStatusEntity
import oneapp.framework.db.entities.remote.RemoteCommandStatusEntity
import oneapp.framework.db.entities.remote.VehicleStatusEntity
import oneapp.framework.db.entities.subscription.ExternalSubscriptionEntity
import oneapp.framework.db.entities.subscription.VehicleSubscriptionsEntity
import oneapp.framework.db.entities.vehicle.VehicleFetchLastNetworkError
import db.converter.VehicleListConverter
import network.errors.NetworkErrorConverter

/**
 * Each listed class becomes a table in every instance, and a DAO cannot query an entity missing
 * from this list; Room reports that at compile time. Version 1 with exportSchema false means no
 * schema JSON is written. Since each build starts empty, changing the schema needs no migration.
 */
@Database(
    entities = [
        TripsSummaryEntities.Summary::class,
        TripItemsEntities.Item::class,
        TripItemsEntities.Query::class,
        TripItemsEntities.TripItemLast::class,
        TripItemsEntities.TripItemTemporary::class,
        TripReportEntities.TripReportItem::class,
        TripReportEntities.TripReportSummaryItem::class,
        RemoteCommandStatusEntity::class,
        VehicleStatusEntity::class,
        NotificationBadgeEntity::class,
        MelraNixTimeStampEntity::class,
        InsuranceDetailsEntity.Details::class,
        ClimateStatusEntity::class,
        UbiTripEntity.Item::class,
        UbiTripEntity.UbiQuery::class,
        EvPhevStatusEntity::class,
        EvPhevChargingScheduleEntity::class,
        ActivationReminderEntity::class,
        ExternalSubscriptionEntity::class,
        VehicleSubscriptionsEntity::class,
        VehicleSubscriptionsEntity.SubscriptionEntity::class,
        VehicleSubscriptionsEntity.SubscriptionEntity.TagEntity::class,
        VehicleSubscriptionsEntity.SubscriptionEntity.ProductIdEntity::class,
        VehicleSubscriptionsEntity.SubscriptionEntity.GoodwillIdEntity::class,
        VehicleSubscriptionsEntity.SubscriptionEntity.ComponentEntity::class,
        VehicleSubscriptionsEntity.SubscriptionEntity.SubscriptionPackageEntity::class,
        PaymentMethodsEntity::class,
        PaymentMethodsEntity.Record::class,
        LocationEntity::class,
        LocationsErrorEntity::class,
        VehicleFetchLastNetworkError::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Room checks these classes for a matching converter whenever an entity field or DAO parameter has
 * a type SQLite cannot store natively; if none of them handles such a type, annotation processing
 * fails.
 */
@TypeConverters(
    EmptyConverterK::class,
    EmptyConverterE::class,
    StringListConverter::class,
    EmptyConverterF::class,
    EmptyConverterI::class,
    EmptyConverterH::class,
    DateConverter::class,
    DateTimeConverter::class,
    LocalDateConverter::class,
    MapLatLngConverter::class,
    TripRouteListConverter::class,
    TripItemListBehaviorsConverter::class,
    TripSummaryHistogramDataConverter::class,
    VehicleListConverter::class,
    NetworkErrorConverter::class,
    DayListConverter::class
)
/**
 * Abstract because Room's annotation processor generates the subclass that implements every DAO
 * getter; ClearableDatabase is fulfilled by delegating to clearAllTables.
 */
abstract class InAppMemory: RoomDatabase(), ClearableDatabase {
    companion object {
        /**
         * Only written inside the synchronized getOrCreate, where it is overwritten with a newly
         * built instance on every call rather than reused.
         */
        private var Instance: InAppMemory? = null

        @Synchronized
        fun getOrCreate(context: Context): InAppMemory {
            // The in-memory builder writes nothing to a file, so a new instance starts with empty
            // tables and its contents are gone once it is closed or the process ends.
            Instance = Room.inMemoryDatabaseBuilder(
                context.applicationContext,
                InAppMemory::class.java
            ).addConverters(context).build()

            // Reading writableDatabase opens the database now, not on first DAO use. Should the
            // chain give null, the elvis returns Instance early, or throws InvalidObjectException
            // if Instance is null as well. Because NoOpDatabaseCallback ignores its argument, the
            // eager open is the only effect.
            NoOpDatabaseCallback().onDatabases(Instance?.openHelper?.writableDatabase ?: return Instance ?: throw InvalidObjectException("InAppMemory DB instance is null"))

            // Instance was just set to a non-null value and no other code writes the field, so
            // this returns the instance built by this call.
            return Instance ?: throw InvalidObjectException("InAppMemory DB instance is null")
        }
    }
    // clearAllTables deletes every row of every entity table in one transaction; Room rejects the
    // call on the main thread, so invoke clearAll from a background thread.
    override fun clearAll() = clearAllTables()
    // Room generates each getter's body. A DAO works only on the tables of the instance it came
    // from, so DAOs taken from an earlier getOrCreate result do not see data written through a
    // later one.
    abstract fun activationReminderDAO(): ActivationReminderDAO
    abstract fun climateStatusDAO(): ClimateStatusDAO
    abstract fun insuranceSummaryDAO(): InsuranceSummaryDAO
    abstract fun insuranceTripsDAO(): InsuranceTripsDAO
    abstract fun insuranceTripsQueryDAO(): InsuranceTripsQueryDAO
    abstract fun melraNixTimeStampDAO(): MelraNixTimeStampDAO
    abstract fun albeLioLocationsDAO(): AlbeLioLocationsDAO
    abstract fun albeLioLocationsErrorDAO(): AlbeLioLocationsErrorDAO
    abstract fun notificationBadgeDAO(): NotificationBadgeDAO
    abstract fun paymentMethodsDAO(): PaymentMethodsDAO
    abstract fun paymentRecordDAO(): PaymentRecordDAO
    abstract fun remoteCommandStatusDAO(): RemoteCommandStatusDAO
    abstract fun subscriptionComponentsDAO(): SubscriptionComponentsDAO
    abstract fun subscriptionGoodwillIdsDAO(): SubscriptionGoodwillIdsDAO
    abstract fun subscriptionPackageDAO(): SubscriptionPackageDAO
    abstract fun subscriptionProductsIdsDAO(): SubscriptionProductsIdsDAO
    abstract fun subscriptionTagsDAO(): SubscriptionTagsDAO
    abstract fun subscriptionsDAO(): SubscriptionsDAO
    abstract fun vehicleFetchLastNetworkErrorDAO(): VehicleFetchLastNetworkErrorDAO
    abstract fun vehicleStatusDAO(): VehicleStatusDAO
    abstract fun vehicleSubscriptionsDAO(): VehicleSubscriptionsDAO
    abstract fun externalSubscriptionDAO(): ExternalSubscriptionDAO
    abstract fun tallaTraLastTripDAO(): TallaTraLastTripDAO
    abstract fun tallaTraReportDAO(): TallaTraReportDAO
    abstract fun tallaTraReportSummaryDAO(): TallaTraReportSummaryDAO
    abstract fun tallaTraSummaryDAO(): TallaTraSummaryDAO
    abstract fun tallaTraTemporaryTripDAO(): TallaTraTemporaryTripDAO
    abstract fun tallaTraTripsDAO(): TallaTraTripsDAO
    abstract fun tallaTraTripsQueryDAO(): TallaTraTripsQueryDAO
    abstract fun evPhevChargingScheduleDAO(): EvPhevChargingScheduleDAO
    abstract fun evPhevStatusDAO(): EvPhevStatusDAO

    // withTransaction from room-ktx runs block in one database transaction on Room's transaction
    // dispatcher. If block throws, its writes are rolled back and the exception reaches the
    // caller. A nested call joins the outer transaction.
    suspend fun withInAppMemoryTransaction(block: suspend () -> Unit) = withTransaction {
        block()
    }
}
