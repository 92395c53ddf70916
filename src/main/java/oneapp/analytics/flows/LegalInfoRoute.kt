/*
 * Holds the legal-info route path and one default variant whose variant name is String.empty.
 */
package oneapp.analytics.flows

import oneapp.utilsnative.extensions.empty

object LegalInfoRoute {
    private val path = "/legal-info"
    fun getPath() = path

    sealed class LegalInfoType(val variant: String) {
        object LegalInfoDefault : LegalInfoType(variant = String.empty)
    }
}
