/*
 * Converts consent request items, one at a time or as a list, into ConsentRequestItem2 values. It
 * copies consentId, status, versionId and category unchanged.
 */
package com.melneren.oneapp.domainoneapp.transformations

import com.melneren.oneapp.domainoneapp.combineddataconsent.ConsentRequestItem
import subscription.ConsentRequestItem2

fun List<ConsentRequestItem>.mapToDomain() = this.map {
    it.mapToDomain()
}

fun ConsentRequestItem.mapToDomain(
) = ConsentRequestItem2(
    consentId = this.consentId,
    status = this.status,
    versionId = this.versionId,
    category = this.category,
)
