/*
 * Holds the consent given at construction in a volatile property with a private setter, so any
 * thread reads the current value. Added callbacks are kept in a list that the synchronized methods
 * guard.
 */
package privacy.consent

import com.datadog.android.privacy.TrackingConsent
import consent.ConsentCallback
import java.util.LinkedList

class StoredTrackingConsentProvider(consent: TrackingConsent) : TrackingConsentProvider {

    @Volatile
    override var consent: TrackingConsent = consent
        private set

    private val callbacks = LinkedList<ConsentCallback>()

    @Synchronized
    override fun addCallback(callback: ConsentCallback) {
        callbacks.add(callback)
    }

    @Synchronized
    override fun clearCallbacks() {
        callbacks.clear()
    }
}
