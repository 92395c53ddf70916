/*
 * Pairs an optional subject identifier with that subject's consent purposes.
 */
package app.consent.domain

data class ConsentDataSubject(
    val identifier: String?,
    val purposes: List<ConsentPurpose>
)
