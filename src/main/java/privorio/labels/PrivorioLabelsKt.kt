/*
 * Turns fields of Privorio details, additional users and tariff types into display strings through
 * a StringResolver. Each function picks a string resource id from the field values, then either
 * reads it with getLabel or fills its placeholder with getFormattedString. tariffLabel delegates
 * to tariffTypeLabel, so both give the same text for one tariff. The functions keep no state and
 * can be called in any order.
 */
package privorio.labels

import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.domain.dto.privorio.TariffType
import oneapp.domain.dto.privorio.Privorio
import oneapp.utilsnative.extensions.orEmpty

/**
 * The when has no else branch, so it must list every ConnectionType; UNRECOGNIZED falls back to
 * the general not-known label.
 */
fun Privorio.Details.connectionTypeLabel(stringProvider: StringResolver): String = stringProvider.getLabel(when (connectionType) {
    Privorio.ConnectionType.SIM4G -> StringResourceIds.calmelio_4g
    Privorio.ConnectionType.WIFI -> StringResourceIds.calmelio_wifi
    Privorio.ConnectionType.ETHERNET -> StringResourceIds.calmelio_ethernet
    Privorio.ConnectionType.BLUETOOTH -> StringResourceIds.calmelio_bluetooth
    Privorio.ConnectionType.ESIM -> StringResourceIds.calmelio_e_sim
    Privorio.ConnectionType.UNRECOGNIZED -> StringResourceIds.general_not_known
})

fun Privorio.Details.tariffLabel(stringProvider: StringResolver): String = energyContract.tariffType.tariffTypeLabel(stringProvider)

fun Privorio.Details.firmwareVersionText(
    stringProvider: StringResolver,
    isFirmwareUpdating: Boolean,
): String = if (isFirmwareUpdating) {
    stringProvider.getFormattedString(
        StringResourceIds.calmelio_installing_new_version,
        firmwareDetails.upcomingFirmware?.versionNumber.orEmpty()
    )
} else {
    stringProvider.getFormattedString(
        StringResourceIds.calmelio_current_version_installed,
        firmwareDetails.installedVersion
    )
}

fun Privorio.Details.firmwareUpdateInfo(
    stringProvider: StringResolver,
    isFirmwareUpdating: Boolean,
): String = stringProvider.getLabel(
    if (isFirmwareUpdating) {
        StringResourceIds.calmelio_installing_new_version_info_message
    } else if (firmwareDetails.upcomingFirmware != null) {
        StringResourceIds.calmelio_update_available
    } else {
        StringResourceIds.calmelio_latest_version_installed
    }
)

/**
 * Only a count of exactly 1 takes the singular label; every other count, 0 included, is formatted
 * into the plural string, so 3 gives that string with 3.
 */
fun Privorio.Details.rfidCardsText(stringProvider: StringResolver): String = if (rfIdCardsCount == 1) {
    stringProvider.getLabel(StringResourceIds.calmelio_1_rfid_card_added)
} else {
    stringProvider.getFormattedString(
        StringResourceIds.calmelio_n_rfid_cards_added,
        rfIdCardsCount
    )
}

/**
 * Any status other than ACCEPTED or INVITED falls through else to the not-known label.
 */
fun Privorio.AdditionalUser.userStatusLabel(stringProvider: StringResolver): String = stringProvider.getLabel(
    when (status) {
        Privorio.AdditionalUser.Status.ACCEPTED -> StringResourceIds.calmelio_user_active_label
        Privorio.AdditionalUser.Status.INVITED -> StringResourceIds.calmelio_user_pending_label
        else -> StringResourceIds.general_not_known
    }
)

/**
 * Same singular and plural rule as the RFID card count.
 */
fun Privorio.Details.usersText(stringProvider: StringResolver): String = if (usersCount == 1) {
    stringProvider.getLabel(StringResourceIds.calmelio_1_user_added)
} else {
    stringProvider.getFormattedString(
        StringResourceIds.calmelio_n_users_added,
        usersCount
    )
}

fun TariffType.tariffTypeLabel(stringProvider: StringResolver): String = stringProvider.getLabel(
    when (this) {
        TariffType.FLAT -> StringResourceIds.calmelio_tariff_type_flat
        TariffType.OFF_PEAK -> StringResourceIds.calmelio_tariff_type_off_peak
        TariffType.VARIABLE -> StringResourceIds.calmelio_tariff_type_variable
        // UNRECOGNIZED maps to the no-tariff label rather than the general not-known label used
        // for connection types.
        TariffType.UNRECOGNIZED -> StringResourceIds.calmelio_tariff_type_none
    }
)
