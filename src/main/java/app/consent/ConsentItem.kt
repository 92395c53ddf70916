/*
 * Consent entry whose identity for the counter framework is its consentId.
 */
package app.consent

data class ConsentItem(
    val consentKey: String,
    val consentId: String,
    val isChecked: Boolean
) : app.counter.Identifiable {
    override val id: Any
        get() = this.consentId
}
