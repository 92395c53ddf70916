/*
 * Converts user settings between the database entity and the domain model, field by field.
 */
package oneapp.framework.transformations

import oneapp.framework.db.entities.usersettings.UserSettingsEntity
import usersettings.UserSettings

/**
 * Null flags in the entity read as true, so saving back through toEntity stores true where null
 * was.
 */
fun UserSettingsEntity.toDomain(): UserSettings = UserSettings(
    id = id,
    shouldShowLegalDisclaimer = shouldShowLegalDisclaimer ?: true,
    shouldShowMigratedCustomerSubscriptions = shouldShowMigratedCustomerSubscriptions ?: true
)

fun UserSettings.toEntity(): UserSettingsEntity = UserSettingsEntity(
    id = id,
    shouldShowLegalDisclaimer = shouldShowLegalDisclaimer,
    shouldShowMigratedCustomerSubscriptions = shouldShowMigratedCustomerSubscriptions
)
