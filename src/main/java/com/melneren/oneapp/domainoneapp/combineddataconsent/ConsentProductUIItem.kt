/*
 * Describes one product with an optional image URL; description and alert message default to empty
 * strings.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

data class ConsentProductUIItem(
    var imageUrl: String?,
    var name: String,
    var description: String = "",
    var alertMessage: String = "",
) : CombinedConsentBaseItem()
