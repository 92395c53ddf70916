/*
 * Opens the app's two Room databases, a main one that clearTables can wipe and a permanent one
 * that it leaves alone, and connects each table wrapper to its DAO. DatabaseObjectWrapper builds
 * every wrapper up front with one shared lock; initializeDatabase later fills in each wrapper's
 * dao on a background coroutine while holding that lock. Until that coroutine finishes, the
 * database fields are null and the wrappers have no dao. The transaction helpers and clearTables
 * act on whichever database instance is set when they run.
 */
package oneapp.framework.db

import android.content.Context
import androidx.room.withTransaction
import app.crashlytics2.Logger2
import app.settings.SettingsStore
import java.io.InvalidObjectException
import java.util.Locale
import kotlin.concurrent.withLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oneapp.framework.BuildConfig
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

/**
 * This class groups all DAO wrappers used for accessing the Room database in the One App
 */
class DatabaseObjectWrapper(private val context: Context,
                            private val sharedPreferences: SettingsStore,
                            private val crashlyticsManager: Logger2 ) {
    /**
     * Set by the coroutine started in initializeDatabase and read by other threads through the
     * transaction helpers and clearTables, so the write must be visible across threads; it is null
     * until that coroutine has opened the main database.
     */
    @Volatile
    private var database: DatabaseObject? = null
    /**
     * Follows the same visibility rule as database, and is assigned only after the main database
     * has opened and its DAOs have been bound.
     */
    @Volatile
    private var permanentDatabase: DatabaseObjectPermanent? = null
    /**
     * One lock instance handed to every wrapper and held by initializeDatabase for the whole
     * open-and-bind sequence, so anything else that takes this lock waits until both databases are
     * ready.
     */
    private val dbLock = DBLock()

    /**
     * Each of the 35 wrappers is created in init but gets its dao from exactly one database in
     * initializeDatabase: 20 are bound to the main database and 15 to the permanent one, so the
     * database a wrapper belongs to is decided by which let block assigns it.
     */
    val evreZaPersonaInfoDao: EvreZaPersonaInfoWrapper
    val evreZaScreenDao: EvreZaScreenWrapper
    val evreZaSecurityLockDao: EvreZaSecurityLockWrapper
    val poiStationFilterDao: POIStationFilterDAOWrapper
    val recentChargingStationDao: RecentChargingStationDAOWrapper
    val albeLioRecentsDao: AlbeLioRecentsWrapper
    val remoteFeaturesDisclaimerDao: RemoteFeaturesDisclaimerWrapper
    val rewardsDao: RewardsWrapper
    val rewardsTaskDao: RewardsTaskWrapper
    val rewardsWelcomeDao: RewardsWelcomeDAOWrapper
    val userSettingsDao: UserSettingsWrapper
    val vehicleConnectedSupportDao: VehicleConnectedSupportWrapper
    val vehicleDataConsentDao: VehicleDataConsentWrapper
    val vehicleDcmsDao: VehicleDcmsDAOWrapper
    val vehicleDetailsDao: VehicleDetailsDAOWrapper
    val vehicleFeaturesDao: VehicleFeaturesDAOWrapper
    val vehicleGeneralDao: VehicleGeneralDAOWrapper
    val vehicleHeadUnitDao: VehicleHeadUnitDAOWrapper
    val vehicleLegacyDao: VehicleLegacyDAOWrapper
    val vehicleOtherDao: VehicleOtherWrapper
    val vehiclePersonalizedSettingsDao: VehiclePersonalizedSettingsWrapper
    val alviRaDao: AlviRaWrapper
    val vehicleSelectedDao: VehicleSelectedWrapper
    val vehicleSubscriptionsDao: VehicleSubscriptionsWrapper
    val dashboardCardsOrderDao: DashboardCardsOrderWrapper
    val dashboardCurrentCardsDao: DashboardCurrentCardsWrapper
    val dashboardCardsDefaultOrderDao: DashboardCardsDefaultOrderWrapper
    val dashboardHiddenCardsDao: DashboardHiddenCardsWrapper
    val dashboardUnavailableCardsDao: DashboardUnavailableCardsWrapper
    val consentDao: ConsentDAOWrapper
    val evreZaPersonaDao: EvreZaPersonaWrapper
    val evreZaGuestVehicleDao: EvreZaGuestVehicleWrapper
    val evreZaGuestVehicleDetailsDao: EvreZaGuestVehicleDetailsWrapper
    val evreZaInfoDao: EvreZaInfoWrapper
    val evreZaCalibrationDao: EvreZaCalibrationWrapper

    /**
     * Computed on first read, which normally happens inside the initializeDatabase coroutine; the
     * value depends only on the build's brand, so it is the same for the whole process.
     */
    val databaseName: String by lazy {
        buildDatabaseName()
    }
    /**
     * Uses the same lazy rule as databaseName but a different prefix, so the two databases never
     * share a file name.
     */
    val permanentDatabaseName: String by lazy {
        buildPermanentDatabaseName()
    }

    /**
     * Only the wrappers and the shared lock are created here, and no database is touched, so
     * constructing this class is cheap and does no disk work.
     */
    init {
        albeLioRecentsDao = AlbeLioRecentsWrapper(dbLock)
        remoteFeaturesDisclaimerDao = RemoteFeaturesDisclaimerWrapper(dbLock)
        vehicleHeadUnitDao = VehicleHeadUnitDAOWrapper(dbLock)
        vehicleFeaturesDao = VehicleFeaturesDAOWrapper(dbLock)
        vehicleConnectedSupportDao = VehicleConnectedSupportWrapper(dbLock)
        vehicleDataConsentDao = VehicleDataConsentWrapper(dbLock)
        vehicleDetailsDao = VehicleDetailsDAOWrapper(dbLock)
        vehiclePersonalizedSettingsDao = VehiclePersonalizedSettingsWrapper(dbLock)
        vehicleGeneralDao = VehicleGeneralDAOWrapper(dbLock)
        vehicleLegacyDao = VehicleLegacyDAOWrapper(dbLock)
        vehicleOtherDao = VehicleOtherWrapper(dbLock)
        alviRaDao = AlviRaWrapper(dbLock)
        vehicleSubscriptionsDao = VehicleSubscriptionsWrapper(dbLock)
        vehicleSelectedDao = VehicleSelectedWrapper(dbLock)
        vehicleDcmsDao = VehicleDcmsDAOWrapper(dbLock)
        dashboardHiddenCardsDao = DashboardHiddenCardsWrapper(dbLock)
        dashboardCardsOrderDao = DashboardCardsOrderWrapper(dbLock)
        dashboardCurrentCardsDao = DashboardCurrentCardsWrapper(dbLock)
        dashboardCardsDefaultOrderDao = DashboardCardsDefaultOrderWrapper(dbLock)
        dashboardUnavailableCardsDao = DashboardUnavailableCardsWrapper(dbLock)
        recentChargingStationDao = RecentChargingStationDAOWrapper(dbLock)
        poiStationFilterDao = POIStationFilterDAOWrapper(dbLock)
        consentDao = ConsentDAOWrapper(dbLock)
        userSettingsDao = UserSettingsWrapper(dbLock)
        evreZaScreenDao = EvreZaScreenWrapper(dbLock)
        evreZaInfoDao = EvreZaInfoWrapper(dbLock)
        evreZaSecurityLockDao = EvreZaSecurityLockWrapper(dbLock)
        evreZaCalibrationDao = EvreZaCalibrationWrapper(dbLock)
        rewardsWelcomeDao = RewardsWelcomeDAOWrapper(dbLock)
        rewardsDao = RewardsWrapper(dbLock)
        rewardsTaskDao = RewardsTaskWrapper(dbLock)
        evreZaPersonaDao = EvreZaPersonaWrapper(dbLock)
        evreZaPersonaInfoDao = EvreZaPersonaInfoWrapper(dbLock)
        evreZaGuestVehicleDao = EvreZaGuestVehicleWrapper(dbLock)
        evreZaGuestVehicleDetailsDao = EvreZaGuestVehicleDetailsWrapper(dbLock)
    }

    /**
     * Opens an instance of the database used for the One App.
     *
     */
    fun initializeDatabase() {
        // Fixed at false, so the else branches run and both databases are opened through create,
        // which also receives the crash logger.
        val isUITest: Boolean = false

        // The coroutine runs on a background dispatcher and initializeDatabase returns at once, so
        // callers cannot assume the DAOs are bound when this method returns.
        GlobalScope.launch {
            // withLock releases the lock in a finally block, so the lock is freed even when one of
            // the throws below ends the coroutine.
            dbLock.withLock {
                database = if(isUITest) {
                    DatabaseObjectFactory<DatabaseObject>().createUnverified(context, sharedPreferences, databaseName, DatabaseObject::class.java  )

                } else {
                    DatabaseObjectFactory<DatabaseObject>().create(
                        context,
                        sharedPreferences,
                        crashlyticsManager,
                        databaseName,
                        DatabaseObject::class.java
                    )
                }

                // If this throws, the coroutine ends here, the permanent database is never opened,
                // and none of the wrappers receive a dao.
                if (database == null){
                    throw InvalidObjectException("ROOM DB instance is null")
                }

                // database is a mutable volatile property, so Kotlin cannot smart-cast it after
                // the null check; the safe-call let reads it once and gives a non-null value for
                // the bindings.
                database?.let {
                    // Each assignment hands a wrapper the DAO produced by this main database
                    // instance; a new wrapper for a main-database table needs both a field here
                    // and a line in this block.
                    remoteFeaturesDisclaimerDao.dao = it.remoteFeaturesDisclaimerDAO()
                    vehicleHeadUnitDao.dao = it.vehicleHeadUnitDAO()
                    vehicleFeaturesDao.dao = it.vehicleFeaturesDAO()
                    vehicleConnectedSupportDao.dao = it.vehicleConnectedSupportDAO()
                    vehicleDataConsentDao.dao = it.vehicleDataConsentDAO()
                    vehicleDetailsDao.dao = it.vehicleDetailsDAO()
                    vehiclePersonalizedSettingsDao.dao = it.vehiclePersonalizedSettingsDAO()
                    vehicleGeneralDao.dao = it.vehicleGeneralDAO()
                    vehicleLegacyDao.dao = it.vehicleLegacyDAO()
                    vehicleOtherDao.dao = it.vehicleOtherDAO()
                    alviRaDao.dao = it.alviRaDAO()
                    vehicleSubscriptionsDao.dao = it.vehicleSubscriptionsDAO()
                    vehicleSelectedDao.dao = it.vehicleSelectedDAO()
                    vehicleDcmsDao.dao = it.vehicleDcmsDAO()
                    consentDao.dao = it.consentDAO()
                    evreZaSecurityLockDao.dao = it.evreZaSecurityLockDAO()
                    rewardsDao.dao = it.rewardsDAO()
                    rewardsTaskDao.dao = it.rewardsTaskDAO()
                    dashboardCurrentCardsDao.dao = it.dashboardCurrentCardsDAO()
                    dashboardUnavailableCardsDao.dao = it.dashboardUnavailableCardsDAO()
                }

                // Opened only after every main-database wrapper is bound, so for as long as the
                // lock is held, a bound permanent wrapper means the main wrappers are bound too.
                permanentDatabase = if(isUITest) {
                    DatabaseObjectFactory<DatabaseObjectPermanent>().createUnverified(
                        context,
                        sharedPreferences,
                        permanentDatabaseName,
                        DatabaseObjectPermanent::class.java
                    )

                } else {
                    DatabaseObjectFactory<DatabaseObjectPermanent>().create(
                        context,
                        sharedPreferences,
                        crashlyticsManager,
                        permanentDatabaseName,
                        DatabaseObjectPermanent::class.java
                    )
                }
                if (permanentDatabase == null){
                    throw InvalidObjectException("ROOM DB instance is null")
                }
                // The same smart-cast reason applies here; these 15 wrappers keep their data
                // across clearTables because that method clears only the main database.
                permanentDatabase?.let {
                    albeLioRecentsDao.dao = it.albeLioRecentsDAO()
                    recentChargingStationDao.dao = it.chargingStationRecentsDAO()
                    poiStationFilterDao.dao = it.mapFilterDAO()
                    evreZaScreenDao.dao = it.evreZaScreenDAO()
                    evreZaInfoDao.dao = it.evreZaInfoDAO()
                    userSettingsDao.dao = it.userSettingsDAO()
                    dashboardCardsOrderDao.dao = it.dashboardCardsOrderDAO()
                    dashboardHiddenCardsDao.dao = it.dashboardHiddenCardsDAO()
                    dashboardCardsDefaultOrderDao.dao = it.dashboardCardsDefaultOrderDAO()
                    rewardsWelcomeDao.dao = it.rewardsWelcomeDAO()
                    evreZaPersonaDao.dao = it.evreZaPersonaDAO()
                    evreZaPersonaInfoDao.dao = it.evreZaPersonaInfoDAO()
                    evreZaGuestVehicleDao.dao = it.evreZaGuestVehicleDAO()
                    evreZaGuestVehicleDetailsDao.dao = it.evreZaGuestVehicleDetailsDAO()
                    evreZaCalibrationDao.dao = it.evreZaCalibrationDAO()
                }
            }

        }

    }

    /**
     * The given action will be executed in a single transaction, and all revert in case of an exception
     *
     * @param block The action to be performed in a single transaction
     */
    suspend fun withDbTransaction(block: suspend () -> Unit) {
        // Room's withTransaction commits when block returns and rolls back and rethrows if it
        // throws. Only DAOs from the main database take part: writes made through wrappers bound
        // to the permanent database inside block are not covered. If database is still null, block
        // does not run at all and the call returns normally.
        database?.withTransaction { block() }
    }

    /**
     * The given action will be executed in a single transaction, and all revert in case of an exception
     *
     * @param block The action to be performed in a single transaction
     */
    suspend fun withPermanentDbTransaction(block: suspend () -> Unit) {
        // Covers only the 15 wrappers bound to the permanent database. As with withDbTransaction,
        // a null permanentDatabase means block is skipped without any error.
        permanentDatabase?.withTransaction { block() }
    }

    /**
     * Clears all tables of the non-permanent database.
     */
    fun clearTables(){
        // Wipes every table of the main database only, so user settings, dashboard order and the
        // other permanent-database tables survive. Room does not allow clearAllTables on the main
        // thread, and the call does nothing if the database has not opened yet.
        database?.clearAllTables()
    }

    /**
     * Holds the name builders so they can be used by the lazy name properties without touching any
     * instance state.
     */
    private companion object {

        private fun buildDatabaseName(): String {
            // Lowercasing with Locale.ROOT keeps the file name the same on every device locale;
            // for example, a brand displayName of "Foo" gives "OneApp_foo.db".
            return "OneApp_" + BuildConfig.APP_BRAND.displayName.lowercase(Locale.ROOT) + ".db"
        }

        private fun buildPermanentDatabaseName(): String {
            // The extra "P_" keeps this file separate from the main database for the same brand;
            // the "Foo" example gives "OneApp_P_foo.db".
            return "OneApp_P_" + BuildConfig.APP_BRAND.displayName.lowercase(Locale.ROOT) + ".db"
        }
    }
}
