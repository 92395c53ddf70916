/*
 * Immutable value with a nullable id and a nullable label.
 */
package app.consent.domain

data class ConsentDomainPreferenceOption(
    val id: String?,
    val label: String?
)
