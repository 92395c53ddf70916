/*
 * Reports tracking consent as always GRANTED and discards callback registration and clearing, so
 * no listener is ever kept.
 */
package privacy.consent

import com.datadog.android.privacy.TrackingConsent
import consent.ConsentCallback

class NoOpTrackingConsentProvider : TrackingConsentProvider {

    override fun addCallback(callback: ConsentCallback) {
        // no op
    }

    override fun clearCallbacks() {
        // no op
    }

    override val consent: TrackingConsent
        get() = TrackingConsent.GRANTED
}
