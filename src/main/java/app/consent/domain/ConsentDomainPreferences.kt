/*
 * Nullable id and name plus a non-null list of preference options.
 */
package app.consent.domain

data class ConsentDomainPreferences(
    val id: String?,
    val name: String?,
    val options: List<ConsentDomainPreferenceOption>
)
