/*
 * Groups a nullable id with a list of ConsentDomainPurpose entries.
 */
package app.consent.domain

data class ConsentDomain(
    val id: String?,
    val purposes: List<ConsentDomainPurpose>
)
