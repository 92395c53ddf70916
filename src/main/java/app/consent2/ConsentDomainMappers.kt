package app.consent2

import app.consent.domain.ConsentDomain
import app.consent.domain.ConsentDomainPreferenceOption
import app.consent.domain.ConsentDomainPreferences
import app.consent.domain.ConsentDomainPurpose
import com.melneren.oneapp.ui.consents.parcel.ConsentDomainParcel
import com.melneren.oneapp.ui.consents.parcel.ConsentDomainPreferenceOptionParcel
import com.melneren.oneapp.ui.consents.parcel.ConsentDomainPreferencesParcel
import com.melneren.oneapp.ui.consents.parcel.ConsentDomainPurposeParcel

/**
 * Mappers between Consent domain and associated view models
 *
 * Functions named like `toParcelXxxx` converts domain-like objects to parcelable view models.
 */

fun ConsentDomainParcel.toDomain() =
    ConsentDomain(
        id = id,
        purposes = purposes.map { it.toDomainPurpose() }
    )

/**
 * Options are the leaf level, with only an id and a label to copy.
 */
fun ConsentDomainPreferenceOptionParcel.toDomainOption() =
    ConsentDomainPreferenceOption(
        id = id,
        label = label
    )

fun ConsentDomainPreferencesParcel.toDomainPreferences() =
    ConsentDomainPreferences(
        id = id,
        name = name,
        options = options.map { it.toDomainOption() }
    )

fun ConsentDomainPurposeParcel.toDomainPurpose() =
    ConsentDomainPurpose(
        id = id,
        localizationKey = localizationKey,
        domain = domain,
        customPreferences = customPreferences.map { it.toDomainPreferences() }
    )

fun ConsentDomain.toParcel() =
    ConsentDomainParcel(
        id = id,
        purposes = purposes.map { it.toParcelPurpose() }
    )

fun ConsentDomainPreferenceOption.toParcelOption() =
    ConsentDomainPreferenceOptionParcel(
        id = id,
        label = label
    )

fun ConsentDomainPreferences.toParcelPreferences() =
    ConsentDomainPreferencesParcel(
        id = id,
        name = name,
        options = options.map { it.toParcelOption() }
    )

fun ConsentDomainPurpose.toParcelPurpose() =
    ConsentDomainPurposeParcel(
        id = id,
        localizationKey = localizationKey,
        domain = domain,
        customPreferences =
        customPreferences.map { it.toParcelPreferences() }
    )
