/*
 * Converts consent data subjects and their purposes between parcel and domain forms, field by
 * field. Nested lists are rebuilt by the per-element converters in this package, including the
 * preference mappers.
 */
package app.consent2

import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentPurpose
import com.melneren.oneapp.ui.consents.parcel.ConsentDataSubjectParcel
import com.melneren.oneapp.ui.consents.parcel.ConsentPurposeParcel

/**
 * The lists are mapped element by element, so the order is kept and an empty list stays empty.
 */
fun ConsentDataSubjectParcel.toDomainSubject() =
    ConsentDataSubject(
        identifier = identifier,
        purposes = purposes.map { it.toDomainPurpose() }
    )

fun ConsentPurposeParcel.toDomainPurpose() =
    ConsentPurpose(
        id = id,
        status = status,
        domain = domain,
        customPreferences = customPreferences.map { it.toDomainPreferences() }
    )

fun ConsentDataSubject.toParcelSubject() =
    ConsentDataSubjectParcel(
        identifier = identifier,
        purposes = purposes.map { it.toParcelPurpose() }
    )

/**
 * The qualified receiver is the same ConsentPurpose that is imported above.
 */
fun app.consent.domain.ConsentPurpose.toParcelPurpose() =
    ConsentPurposeParcel(
        id = id,
        status = status,
        domain = domain,
        customPreferences =
        customPreferences.map { it.toParcelPreferences() }
    )
