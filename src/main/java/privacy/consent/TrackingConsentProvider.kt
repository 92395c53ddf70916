/*
 * Exposes the current tracking consent and lets consent listeners be added or all removed at once.
 */
package privacy.consent

import com.datadog.android.privacy.TrackingConsent
import consent.ConsentCallback

interface TrackingConsentProvider {
    val consent: TrackingConsent
    fun addCallback(callback: ConsentCallback)
    fun clearCallbacks()
}
