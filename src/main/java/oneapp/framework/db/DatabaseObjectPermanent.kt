/*
 * Declares the Room database that stores recents, map filters, dashboard card order, rewards, user
 * settings and EvreZa screen, persona and guest vehicle data. Room's annotation processor
 * generates the concrete class from these annotations. Callers reach each table through the
 * abstract DAO accessors instead of building queries against tables themselves. The schema is at
 * version 17 and is exported, so Room can upgrade older on-device databases by running the
 * declared auto migrations in sequence. Two of those steps take specs from the companion object
 * because they drop tables.
 */
package oneapp.framework.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteTable
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec

import oneapp.framework.db.converters.DateConverter
import oneapp.framework.db.converters.DateTimeConverter
import oneapp.framework.db.converters.EmptyConverterE
import oneapp.framework.db.converters.EmptyConverterF
import oneapp.framework.db.converters.EmptyConverterH
import oneapp.framework.db.converters.EmptyConverterI
import oneapp.framework.db.converters.EmptyConverterK
import oneapp.framework.db.converters.LocalDateConverter
import oneapp.framework.db.converters.MapLatLngConverter
import oneapp.framework.db.converters.StringListConverter
import oneapp.framework.db.daos.dashboard.DashboardCardsDefaultOrderDAO
import oneapp.framework.db.daos.dashboard.DashboardCardsOrderDAO
import oneapp.framework.db.daos.dashboard.DashboardHiddenCardsDAO
import oneapp.framework.db.daos.evreza.EvreZaCalibrationDAO
import oneapp.framework.db.daos.evreza.EvreZaGuestVehicleDAO
import oneapp.framework.db.daos.evreza.EvreZaGuestVehicleDetailsDAO
import oneapp.framework.db.daos.evreza.EvreZaGuestVehicleOwnerDataDAO
import oneapp.framework.db.daos.evreza.EvreZaInfoDAO
import oneapp.framework.db.daos.evreza.EvreZaPersonaDAO
import oneapp.framework.db.daos.evreza.EvreZaPersonaGeneralDAO
import oneapp.framework.db.daos.evreza.EvreZaPersonaInfoDAO
import oneapp.framework.db.daos.evreza.EvreZaScreenDAO
import oneapp.framework.db.daos.mapfilter.MapFilterDAO
import oneapp.framework.db.daos.albelio.AlbeLioRecentsDAO
import oneapp.framework.db.daos.pois.ChargingStationRecentsDAO
import oneapp.framework.db.daos.rewards.RewardsWelcomeDAO
import oneapp.framework.db.daos.usersettings.UserSettingsDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity
import oneapp.framework.db.entities.evreza.EvreZaEntities
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities
import oneapp.framework.db.entities.evreza.EvreZaShareEntities
import oneapp.framework.db.entities.mapfilters.MapFilterEntity
import oneapp.framework.db.entities.albelio.RecentEntity
import oneapp.framework.db.entities.pois.RecentChargingStationEntity
import oneapp.framework.db.entities.rewards.RewardsWelcomeEntity
import oneapp.framework.db.entities.usersettings.UserSettingsEntity

/**
 * The auto migrations form an unbroken chain from 1 to 17, so a database at any older version can
 * be upgraded. For example, a version-3 install runs 3→4, dropping a table through its spec, then
 * 4→5, and so on up to 16→17. Raising the version needs a new AutoMigration entry. Room builds
 * auto migrations by comparing exported schema files, so exportSchema must stay true.
 */
@Database(
    entities = [
        RecentEntity::class,
        RecentChargingStationEntity::class,
        MapFilterEntity.FilterData::class,
        EvreZaEntities.EvreZaScreen::class,
        EvreZaEntities.EvreZaInfo::class,
        UserSettingsEntity::class,
        DashboardEntity.DashboardCardsOrderEntity::class,
        DashboardEntity.DashboardCardsHiddenEntity::class,
        DashboardEntity.DashboardCardsDefaultOrderEntity::class,
        RewardsWelcomeEntity::class,
        EvreZaShareEntities.EvreZaPersona::class,
        EvreZaShareEntities.EvreZaPersonaGeneral::class,
        EvreZaShareEntities.EvreZaPersonaInfo::class,
        EvreZaGuestEntities.GuestVehicle::class,
        EvreZaGuestEntities.GuestVehicleDetails::class,
        EvreZaGuestEntities.GuestVehicleOwnerData::class,
        EvreZaEntities.EvreZaCalibration::class,
    ],
    version = 17,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4, spec = DatabaseObjectPermanent.Migrations.MigrationFrom3To4::class),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 13, to = 14),
        AutoMigration(from = 14, to = 15),
        AutoMigration(from = 15, to = 16),
        AutoMigration(from = 16, to = 17, spec = DatabaseObjectPermanent.Migrations.MigrationFrom16To17::class),
    ]
)
/**
 * These converters are registered at database level, so every entity and DAO can use them to store
 * lists, dates and local dates as column values Room can persist.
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
)
/**
 * This class is abstract because Room generates the implementation. Instances come from Room's
 * database builder, not from a constructor.
 */
abstract class DatabaseObjectPermanent : RoomDatabase() {

    // The generated subclass implements each accessor. Any entity a DAO's queries use must also
    // appear in the entities array above.
    abstract fun dashboardCardsDefaultOrderDAO(): DashboardCardsDefaultOrderDAO
    abstract fun dashboardCardsOrderDAO(): DashboardCardsOrderDAO
    abstract fun dashboardHiddenCardsDAO(): DashboardHiddenCardsDAO
    abstract fun evreZaCalibrationDAO(): EvreZaCalibrationDAO
    abstract fun evreZaGuestVehicleDAO(): EvreZaGuestVehicleDAO
    abstract fun evreZaGuestVehicleDetailsDAO(): EvreZaGuestVehicleDetailsDAO
    abstract fun evreZaGuestVehicleOwnerDataDAO(): EvreZaGuestVehicleOwnerDataDAO
    abstract fun evreZaInfoDAO(): EvreZaInfoDAO
    abstract fun evreZaPersonaDAO(): EvreZaPersonaDAO
    abstract fun evreZaPersonaGeneralDAO(): EvreZaPersonaGeneralDAO
    abstract fun evreZaPersonaInfoDAO(): EvreZaPersonaInfoDAO
    abstract fun evreZaScreenDAO(): EvreZaScreenDAO
    abstract fun mapFilterDAO(): MapFilterDAO
    abstract fun albeLioRecentsDAO(): AlbeLioRecentsDAO
    abstract fun chargingStationRecentsDAO(): ChargingStationRecentsDAO
    abstract fun rewardsWelcomeDAO(): RewardsWelcomeDAO
    abstract fun userSettingsDAO(): UserSettingsDAO

    // The migration specs sit in the companion object so the @Database annotation can name them as
    // DatabaseObjectPermanent.Migrations classes.
    companion object Migrations{
        /**
         * The 3→4 step drops ChargingStationsFilterEntity along with its rows. Without this spec,
         * Room cannot tell whether a table missing from the new schema was deleted or renamed, and
         * it fails to build the migration.
         */
        @DeleteTable(tableName = "ChargingStationsFilterEntity")
        class MigrationFrom3To4: AutoMigrationSpec

        /**
         * DeleteTable.Entries lets one spec declare several deletions. Both dashboard tables and
         * their data are removed in the 16→17 step.
         */
        @DeleteTable.Entries(
            value= [
                DeleteTable(tableName = "DashboardCardOrderEntity"),
                DeleteTable(tableName = "DashboardHiddenCardsEntity"),
            ]
        )
        /**
         * The body is empty because the annotations do all the work. AutoMigrationSpec's
         * onPostMigrate hook keeps its default behavior.
         */
        class MigrationFrom16To17: AutoMigrationSpec
    }
}
