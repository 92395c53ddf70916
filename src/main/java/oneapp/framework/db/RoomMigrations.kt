package oneapp.framework.db

import androidx.room.migration.Migration

/**
 * Hand-written migrations added to every database builder. Room prefers a builder migration over
 * a generated auto-migration for the same versions, and both [DatabaseObject] and
 * [DatabaseObjectPermanent] (version 17) are built with this list, so it holds only the
 * [DatabaseObject] steps above version 17: they can never apply to the permanent database.
 */
object RoomMigrations {
    object Versions {
        fun all(): Array<Migration> = arrayOf(
            Migration17To18Rewards(),
            Migration18To19VehicleEmergency(),
            Migration19To20Alerts(),
            Migration20To21RewardsUrl(),
            Migration21To22EvreZaCalibration(),
            Migration22To23DashboardCards()
        )
    }
}
