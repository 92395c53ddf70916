/*
 * Holds one consent entry as four string values and compares them by value: equals checks all four
 * fields, hashCode mixes the same four in the same order, and toString prints them under the label
 * DConsentRequestItem.
 */
package subscription

class ConsentRequestItem2(
    val consentId: String,
    val status: String?,
    val versionId: String?,
    val category: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentRequestItem2) return false

        if (consentId != other.consentId) return false
        if (status != other.status) return false
        if (versionId != other.versionId) return false
        if (category != other.category) return false

        return true
    }

    /**
     * consentId cannot be null, so it seeds the hash directly; each nullable field adds 0 when
     * null, so objects with matching nulls still hash alike.
     */
    override fun hashCode(): Int {
        var result = consentId.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (versionId?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DConsentRequestItem(consentId=$consentId, status=$status, versionId=$versionId, category=$category)"
    }

    companion object
}
