/*
 * Holds a title and optional subtitle as a CombinedConsentBaseItem.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

data class ConsentProductHeaderItem(
    var title: String,
    var subTitle: String?,
) : CombinedConsentBaseItem()
