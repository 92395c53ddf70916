package oneapp.framework.db

import androidx.room.migration.Migration

/**
 * The hand-written migrations of [DatabaseObject] (version 23), in version order. The migrations
 * of [DatabaseObjectPermanent] come from its generated auto-migration list.
 */
object RoomMigrations {
    object Versions {
        fun all(): Array<Migration> = arrayOf(
            Migration2To3VehicleTables(),
            DashboardCardsTablesMigration3To4(),
            RecentEntityDropMigration4To5(),
            EvreZaScreenMigration5To6(),
            VehicleDcmsConsentMigration6To7(),
            EmptyMigration7To8(),
            EvreZaTablesDropMigration8To9(),
            EmptyMigration9To10(),
            LegalDisclaimerMigration11To12(),
            VehicleCarlineNameMigration12To13(),
            LegalDisclaimerDropMigration13To14(),
            DashboardTablesDropMigration14To15(),
            EvreZaSecurityLockMigration15To16(),
            Migration17To18Rewards(),
            Migration18To19VehicleEmergency(),
            Migration19To20Alerts(),
            Migration20To21RewardsUrl(),
            Migration21To22EvreZaCalibration(),
            Migration22To23DashboardCards()
        )
    }
}
