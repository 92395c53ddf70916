/*
 * Keeps a mutable set of consent ids. The set is seeded once with the purpose ids that appear both
 * in the domain's purposes and among the data subject's CONFIRMED purposes, and callers can then
 * add or remove ids.
 */
package consent

import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import oneapp.domain.dto.consents.ConsentPurposeStatus
import oneapp.utilsnative.extensions.orEmpty

class ConsentTracker {

    /**
     * Cleared by the first updateConsents call, even when both arguments are null, so later calls
     * never reseed the set.
     */
    private var pending = true
    private val consents: MutableSet<String> = mutableSetOf()

    fun addConsent(consent: String) {
        consents.add(consent)
    }

    /**
     * Returns the backing set itself, not a copy.
     */
    fun getConsents(): Set<String> = consents

    fun removeConsent(consent: String) {
        consents.remove(consent)
    }

    fun updateConsents(consentDomain: ConsentDomain?, consentDataSubject: ConsentDataSubject?) {
        if (pending) {
            pending = false
            val confirmed = consentDataSubject?.purposes?.filter {
                it.status == ConsentPurposeStatus.CONFIRMED
            }?.mapNotNull {
                it.id
            }.orEmpty()
            consentDomain?.purposes?.forEach { purpose ->
                if (purpose.id.orEmpty() in confirmed) {
                    addConsent(purpose.id.orEmpty())
                }
            }
        }
    }
}
